/*
 * A LiveData that delivers a value only while a set is pending. setValue raises the flag, and the
 * first observer to see it clears it, so with several observers only one gets each value.
 */
package app.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    companion object {
        const val INITIAL_VERSION = 0
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }


}
