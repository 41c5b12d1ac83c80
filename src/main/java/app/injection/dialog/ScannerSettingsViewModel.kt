package app.injection.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event

/**
 * ViewModel, которая хранит событие с результатом.
 *
 * @property mutableResult Событие с результатом.
 *
 * @see BaseViewModel
 */
class ScannerSettingsViewModel(
    handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Each value is wrapped in an Event so an observer can handle a result once rather than on
     * every re-subscription.
     */
    private val result = MutableLiveData<Event<Any>>()
    /**
     * Exposes the same mutable instance, so other holders can post results directly.
     */
    val mutableResult: MutableLiveData<Event<Any>> = result
}
