/*
 * Builds TLS 1.2 socket factories backed by the platform's default X509 trust manager and applies
 * them to HTTPS URL connections. configureConnection first asks isTlsRequired. Only when that
 * returns true and the connection is an HttpsURLConnection does it call createSocketFactory, which
 * reads the lazily created trustManager. Because isTlsRequired returns false, every connection
 * takes the logging-only branch.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import java.net.URLConnection
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Helper for configuring TLS 1.2 on connections
 */
class Tls12Helper {
    companion object {
        /**
         * Create and return a new [Tls12SocketFactory] instance
         */
        @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
        fun createSocketFactory(): Tls12SocketFactory {
            // Each call makes a fresh SSLContext with no key managers and a null SecureRandom, so
            // the provider's default randomness is used.
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            val sslSocketFactory = sslContext.socketFactory
            return Tls12SocketFactory(sslSocketFactory)
        }

        /**
         * Get the first X509TrustManager in the default TrustManagerFactory
         */
        @Suppress("MemberVisibilityCanBePrivate")
        val trustManager: X509TrustManager by lazy {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates;
            // first throws NoSuchElementException if no X509 manager is returned.
            trustManagerFactory.init(null as KeyStore?)
            trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        /**
         * Determine whether or not TLS configuration is necessary for this device.
         * Always false, so connections are left unchanged.
         */
        @SuppressLint("ObsoleteSdkInt")
        fun isTlsRequired(): Boolean {
            val sdkInt = Build.VERSION.SDK_INT
            return false
        }

        /**
         * Configure TLS 1.2 for a [URLConnection]
         */
        fun configureConnection(connection: URLConnection) {
            Log.d("TLSv12Helper", "Checking if TLS configuration is necessary...")
            if (isTlsRequired() && connection is HttpsURLConnection) {
                // Any exception from createSocketFactory, such as an unavailable protocol, is
                // caught and logged, and the connection keeps its existing socket factory.
                try {
                    Log.d("TLSv12Helper", "Configuring TLS for connection $connection")
                    connection.sslSocketFactory = createSocketFactory()
                } catch (e: Exception) {
                    Log.d("TLSv12Helper", "Error configuring TLS for connection: $connection")
                }
            } else {
                Log.d("TLSv12Helper", "TLS configuration is unnecessary for connection: $connection")
            }
        }
    }
}
