/*
 * Loads the Bluetooth setup steps for the scanner whose id is saved in the state handle and
 * publishes them through steps. deleteResult and saveResult are event holders that this class
 * creates but does not fill.
 */
package app.scanner.viewpager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.ScannersRepository
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity
import kotlinx.coroutines.launch

class BluetoothScannerViewPagerViewModel(
        private val scannersRepository: ScannersRepository,
        state: SavedStateHandle
) : BaseViewModel() {

    /**
     * This is null when the state holds no "scannerId"; no load is then started, and steps never
     * gets a value.
     */
    private val scannerId = state.get<Long>("scannerId")

    val steps = MutableLiveData<List<ScannerSettingStepEntity>>()
    val deleteResult = MutableLiveData<Event<Any>>()
    val saveResult = MutableLiveData<Event<Any>>()

    init {
        MutableLiveData<Any>()
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        // postValue is used because it can be called from a background thread.
        viewModelScope.launch {
            scannerId?.let { steps.postValue(scannersRepository.getBluetoothSettingsSteps(it)) }
        }
    }
}
