/*
 * Loads one scanner setup step by its id from the saved-state arguments and exposes the step's
 * images as LiveData and its scanner as a property. previousPage and nextPage carry one-shot page
 * events, and formData backs the step header.
 */
package app.scanner.bluetooth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.ScannersRepository
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import kotlinx.coroutines.launch

/**
 * One step of the Bluetooth scanner setup, read from the "stepId" argument that
 * ScannerStepsPagerAdapter writes: its images and its scanner.
 */
class ActionsViewModel(
    private val scannersRepository: ScannersRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null when the argument is absent; then init loads nothing and images never get a value.
     */
    private val stepId = handle.get<Long>("stepId")

    val images = MutableLiveData<List<ScannerSettingImage>>()
    val previousPage = MutableLiveData<Event<Any>>()
    val nextPage = MutableLiveData<Event<Any>>()
    var scanner: ScannerEntity? = null
    val formData = ActionsFormData()

    init {
        viewModelScope.launch {
            stepId?.let {
                val step = scannersRepository.findSettingStep(it)
                // scanner is set inside the coroutine, so it stays null until the step has loaded.
                scanner = scannersRepository.findScanner(step.scannerId)
                images.postValue(step.imageList)
            }
        }
    }
}
