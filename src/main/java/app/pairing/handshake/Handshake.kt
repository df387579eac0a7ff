package app.pairing.handshake

/**
 * Declares no members; it only nests the generic Wrapper marker.
 */
interface Handshake {

    interface Wrapper<T>

}
