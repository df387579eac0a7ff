/*
 * Wraps an existing SSL socket factory so that each socket it creates, whether fresh or layered
 * over an already connected socket, passes through enableTls12 before it is returned. Cipher suite
 * queries go straight to the delegate.
 */
package app.net.tls

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Socket factory that hands out the sockets of [delegate] with TLS 1.2 enabled on each of them.
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    /**
     * Cipher suites come from the delegate; only the enabled protocols are changed.
     */
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over the already connected socket s, and passes autoClose to the delegate as
     * given.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls12(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls12(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Adds TLSv1.2 to the protocols the socket already has enabled; other sockets pass unchanged.
     */
    private fun enableTls12(socket: Socket): Socket {
        if (socket is SSLSocket && !socket.enabledProtocols.contains(TLS_V12)) {
            // The setter replaces the whole enabled list, so the current protocols are kept and
            // TLSv1.2 is appended: [TLSv1] becomes [TLSv1, TLSv1.2].
            socket.enabledProtocols = socket.enabledProtocols + TLS_V12
        }
        return socket
    }

    private companion object {
        const val TLS_V12 = "TLSv1.2"
    }
}
