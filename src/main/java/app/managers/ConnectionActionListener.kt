package app.managers

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The listeners waiting on a connection action of the signed-in user; sign-out drops them all.
 */
object ConnectionActionListener {
    private val listeners = CopyOnWriteArraySet<Any>()

    @JvmStatic
    fun clear() = listeners.clear()
}
