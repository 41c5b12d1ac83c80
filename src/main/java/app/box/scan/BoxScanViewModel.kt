/*
 * Holds the expected box barcodes read from saved state and checks each scanned barcode against
 * them and against barcodes already scanned. A duplicate or an unknown barcode posts a one-shot
 * error message through errorMessage. Only a new, known barcode is posted to barcodeOutput, and
 * what happens next is left to its observer.
 */
package app.box.scan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken

/**
 * Вью модель для [BoxScanFragment]
 *
 * @property barcodeOutput LiveData, в которую постится отсканированный штрихкод, в случае, если
 * короб еще не был отсканирован
 */
class BoxScanViewModel(
    msposRepository: MsposRepository,
    val context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

    val boxBarcodes: List<String>
    val scannedBarcodes = ArrayList<String>()
    val scannedCountLiveData = MutableLiveData(0)

    private val barcodeLiveData = MutableLiveData<String>()
    val barcodeOutput = barcodeLiveData

    private val messageLiveData = MutableLiveData<Event<Any>>()
    val messageOutput = messageLiveData

    init {
        // Parses the JSON string saved under "boxes" as a list of strings. The !! means the view
        // model cannot be built without that argument, and malformed JSON throws from the
        // constructor.
        boxBarcodes = gson.fromJson<List<String>>(
            state.get<String>("boxes")!!,
            TypeToken.getParameterized(List::class.java, String::class.java).type
        )
    }

    /**
     * Обрабатывает отсканированный штрихкод короба.
     *
     * @param barcode строка с отсканированным штрихкодом
     */
    fun onBarcodeScanned(barcode: String) {
        // The duplicate check runs first, so a barcode that was already scanned reports
        // box_scanned even though it is also listed.
        when {
            scannedBarcodes.contains(barcode) -> {
                errorMessage.postValue(Event(context.getString(R.string.box_scanned)))
            }
            barcode !in boxBarcodes -> {
                errorMessage.postValue(Event(context.getString(R.string.not_find_box)))
            }
            else -> {
                barcodeLiveData.postValue(barcode)
            }
        }
    }
}
