/*
 * A function object that rebuilds a caught Throwable as a new instance through a reflective
 * constructor, with the mode choosing which arguments are passed. The original always becomes the
 * new instance's cause. Any failure during construction returns null instead.
 */
package unnamed

import java.lang.reflect.Constructor

class ThrowableRewrapper(
    private val mode: Int,
    private val constructor: Any
) : (Throwable) -> Throwable? {

    /**
     * A mode outside 0..3 throws NullPointerException before the try, so that case is not turned
     * into null.
     */
    override fun invoke(throwable: Throwable): Throwable? {
        // Mode picks the constructor shape: (message, cause), (cause), (message) or ()
        if (mode !in 0..3) throw NullPointerException()
        // Catching Throwable covers reflection errors, a result that is not a Throwable, and
        // initCause failing when the new instance already has a cause.
        return try {
            when (mode) {
                0 -> (constructor as Constructor<*>).newInstance(throwable.message, throwable) as Throwable
                1 -> (constructor as Constructor<*>).newInstance(throwable) as Throwable
                2 -> ((constructor as Constructor<*>).newInstance(throwable.message) as Throwable)
                    .apply { initCause(throwable) }
                else -> ((constructor as Constructor<*>).newInstance() as Throwable)
                    .apply { initCause(throwable) }
            }
        } catch (e: Throwable) {
            null
        }
    }
}
