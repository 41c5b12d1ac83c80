/*
 * Posts one cancel event on the view model, optionally after a five-second pause.
 */
package app.valvotra.info

import app.base.Event

class ObvimexNavigationTask(
    val delay: Boolean,
    val vm: ValvotraStatusViewModel
) {
    suspend fun run() {
        if(delay) {
            kotlinx.coroutines.delay(5000)
        }
        vm._cancelEvents.postValue(Event(Unit))
    }
}
