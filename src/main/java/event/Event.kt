/*
 * Hands its value out once: getContentIfNotHandled marks it taken on the first call, while
 * peekContent always returns it.
 */
package event

/** A value for the screen that is acted on once: the first take gets it, later takes get null. */
class Event<out T>(private val content: T?) {
    private var handled = false

    fun peekContent(): T? = content

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    companion object {
        fun <T> empty(): Event<T> = Event(null)
    }
}

fun <T> T.toEvent(): Event<T> = Event(this)
