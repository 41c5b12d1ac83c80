/*
 * Backs a scanner picker. At creation, one coroutine syncs scanners when online, reads the stored
 * list and publishes the vendor names, keeping loading true until it finishes. selectedScanner is
 * assigned from outside.
 */
package app.scanner.bluetooth

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.database.migrations.ProviderHelper.postMessage
import app.repository.ScannersRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import kotlinx.coroutines.launch

class BluetoothScannerViewModel(
    private val context: Context,
    private val scannersRepository: ScannersRepository,
) : BaseViewModel() {

    var selectedScanner: ScannerEntity? = null
    val state = ScannerListObservable()
    var scanners: List<ScannerEntity> = emptyList()

    init {
        viewModelScope.launch {
            loading.set(true)

            if (AppSettings.isNetworkAvailable(context)) {
                // Sync errors go to errorMessage, and the stored list is still read afterward.
                scannersRepository.syncScanners { postMessage(it, errorMessage) }
            }

            scanners = scannersRepository.findAllScanners()
            // The names keep the same order as scanners.
            state.items = scanners.map { it.vendor.name }
            // идентификатор свойства для data binding
            state.notifyPropertyChanged(615)

            loading.set(false)
        }
    }
}
