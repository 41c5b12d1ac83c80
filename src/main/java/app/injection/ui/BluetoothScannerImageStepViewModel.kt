package app.injection.ui

import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.ScannersRepository
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage
import kotlinx.coroutines.launch

/**
 * ViewModel, которая хранит данные, которые
 * используются в [ScannerImageStepFragment].
 *
 * @property settingImage Информация о настройке сканера штрихкода.
 * @property uiState Представление, которое используется для привязки.
 *
 * @property scannersRepository Репозиторий сканеров.
 * @param handle Сервис сохранения состояния.
 *
 * @see BaseViewModel
 */
class BluetoothScannerImageStepViewModel(
    private val scannersRepository: ScannersRepository,
    handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Both keys must match those written by ScannerImagePagerAdapter; a missing argument leaves
     * the value null and the screen empty.
     */
    private val settingImage = handle.get<ScannerSettingImage?>("stepImage")
    private val stepCount = handle.get<Int?>("size")
    val uiState = ObservableItem()

    init {
        // Repository lookups run in the view model scope, so they are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            settingImage?.let {
                val setting = scannersRepository.findSettingStep(it.settingStepId)
                // Числа ниже - идентификаторы свойств привязки данных.
                uiState.title = it.title
                uiState.notifyPropertyChanged(578)
                // With order 2 and four steps this reads "2 из 4"; stepCount prints as "null" if
                // the size argument was absent.
                uiState.description = "${it.order} из $stepCount"
                uiState.notifyPropertyChanged(319)
                val image = scannersRepository
                    .findImage(it.order, setting.id).image
                // Decodes the whole byte array; the resulting bitmap is null when the bytes are
                // not a supported image.
                uiState.image = BitmapFactory.decodeByteArray(
                    image,
                    0,
                    image.size
                )
                // Each notification follows its assignment so the bound view reads the new value.
                uiState.notifyPropertyChanged(253)
            }
        }
    }
}
