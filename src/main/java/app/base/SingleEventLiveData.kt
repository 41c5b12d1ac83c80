package app.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.onlineorders.OrdersMapObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    companion object {
        const val INITIAL_VERSION = 0
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped in an OrdersMapObserver of kind 1.
        super.observe(owner, OrdersMapObserver(1, this, observer))
    }

    override fun setValue(t: T?) {
        // pending is set to true before the value is dispatched.
        pending.set(true)
        super.setValue(t)
    }


}
