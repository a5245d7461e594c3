/*
 * Each observer is wrapped so that it runs only while pending is set, and the first wrapper to run
 * clears it.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set is handed to the observers once, and not again when
 * an observer comes back (for example after the screen is recreated).
 */
class EventChannel<T> : MutableLiveData<T>() {
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // Set before super.setValue dispatches, so active observers see it; with several observers
        // only the first to run gets the value.
        pending = true
        super.setValue(value)
    }
}
