/*
 * Throwing it with only a message leaves kind at 0, through the secondary constructor.
 */
package unnamed

/** A status bar notification that is not a LINE message to keep; [kind] tells where it was refused. */
class NotificationException(message: String, @JvmField val kind: Byte) : Exception(message) {
    constructor(message: String) : this(message, 0)
}
