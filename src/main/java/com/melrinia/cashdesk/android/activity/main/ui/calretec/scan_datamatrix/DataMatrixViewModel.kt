/*
 * Validates a scanned marking code for the nomenclature row passed in through saved state, then
 * hands that row back with the code attached. checkBarcode is the entry point. It accepts short
 * input only in one 20-character form, echoes other short input back with an error prompt, and
 * refuses longer codes when marking control is on and there is no network. setBarcodeToReceiptItem
 * then takes a 14-character GTIN from the code according to its shape, compares it with the stored
 * nomenclature's GTIN and checks the code against the item's mark type. Results and errors leave
 * as one-shot Event values on LiveData, and prompt and barcode text reach the UI through
 * inputState with notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.datamatrix.DataMatrixInputState
import app.repository.CrptRepository
import app.repository.NomenclatureRepository2
import app.repository.OrganizationRepository
import app.repository.ScannersRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal
import java.util.regex.Pattern

class DataMatrixViewModel(
    val context: Context,
    val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository2,
    val organizationRepository: OrganizationRepository,
    val crptRepository: CrptRepository,
    val scannersRepository: ScannersRepository,
    prefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel() {

    enum class Type {
        SINGLE,
        MULTI,
        FREE_PRICE
    }

    /**
     * Номенклатура, из строки которой мы пришли.
     * Сюда будем возвращать результат сканирования (кода и количества).
     */
    val nomenclature: NomenclatureData = gson.fromJson(
        state.get<String>("data"),
        NomenclatureData::class.java,
    )

    /**
     * Type of receipt for which the scanning was started
     */
    val receiptType: ReceiptType = Gson().fromJson(
        state.get<String>("receiptType").let {
            // A missing or empty key falls back to SALE serialized to JSON, so the parse below
            // always gets a string.
            if (it.isNullOrEmpty()) {
                ReceiptType.SALE.toJson()!!
            } else it
        },
        object : TypeToken<ReceiptType>() {}.type,
    )

    val errorMessages = MutableLiveData<Event<Any>>()
    val nomenclatureResult = MutableLiveData<Event<NomenclatureData>>()
    /**
     * Carries no payload: it only signals a GTIN mismatch and is posted together with the error
     * text.
     */
    val gtinMismatchEvents = MutableLiveData<Event<Any>>()

    // Binding ids: 59 is the barcode property, 60 is the prompt property
    val inputState = DataMatrixInputState().apply {
        barcode = ""
        prompt = ""
    }

    /**
     * Режим сканирования
     */
    val scanMode: Type = Type.SINGLE

    suspend fun checkBarcode(
        barcode: String
    ) {
        // Input under 29 characters passes only when it is exactly 20 characters like
        // "AB-123456-CDEFGHIJ12" (2 + 1 + 6 + 1 + 10).
        if (barcode.length < 29) {
            if (barcode.length == 20 && Pattern.compile("\\w{2}-\\d{6}-\\w{10}")
                    .matcher(barcode).matches()
            ) {
                inputState.apply {
                    prompt = ""
                    notifyPropertyChanged(60)
                }

                setBarcodeToReceiptItem(
                    barcode,
                )

                return
            }

            // Rejected input is written into the barcode field so it stays visible, and the error
            // text replaces the prompt.
            inputState.apply {
                prompt = ""
                notifyPropertyChanged(60)

                this.barcode = barcode
                notifyPropertyChanged(59)

                prompt = context.getString(R.string.receipts_datamatrix_error)
                notifyPropertyChanged(60)
            }
            return
        }

        // With marking control on, a code of 29 or more characters is refused before any parsing
        // when the network is unavailable.
        if (userContext.getBooleanProperty(BoolPref.MARKING_CONTROL)) {
            if (!AppSettings.isNetworkAvailable(context)) {
                errorMessage.postValue(Event(context.getString(R.string.marking_validation_error)))
                return
            }
        }

        inputState.apply {
            prompt = ""
            notifyPropertyChanged(60)
        }

        setBarcodeToReceiptItem(
            barcode,
        )
    }

    suspend fun setBarcodeToReceiptItem(
        scannedCode: String,
    ) {
        var extentedGtin: String? = null
        var markCodeData = scannedCode
        // The serial part is extracted below but not used further
        if (markCodeData.length == 29) {
            // A 29-character code carries its GTIN in the first 14 characters.
            extentedGtin = markCodeData.take(14)
            markCodeData.substring(14, 21)
        } else if (markCodeData.contains("?kiz=")) {
            // The code is cut to the 20 characters at offsets 33 to 52, and extentedGtin stays
            // null, so the GTIN check below fails whenever the nomenclature has a GTIN.
            markCodeData = markCodeData.substring(33, 53)
        } else if (markCodeData.length == 127 || markCodeData.contains("\u001d") ||
            Pattern.compile("(01\\d{14}21\\S+)").matcher(markCodeData).matches()
        ) {
            if (Pattern.compile("\u001d").matcher(markCodeData).find()) {
                val gs1Codes = markCodeData.split("\u001d".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // When the code starts with the separator, the first split element is empty, so
                // the second one holds the data.
                val code = if (markCodeData.startsWith("\u001d")) {
                    gs1Codes[1]
                } else {
                    gs1Codes[0]
                }
                // After the leading "01" come 14 GTIN characters, e.g. "0104601234567890215abc"
                // gives "04601234567890", with "21" and the serial following at offset 16.
                extentedGtin = code.substring(2, 16)
                code.substring(18)
            } else {
                extentedGtin = markCodeData.substring(2, 16)
                markCodeData.substring(18, minOf(31, markCodeData.length))
            }
        } else if (markCodeData.length == 130) {
            // 130-character codes keep their GTIN at offsets 3 to 16.
            extentedGtin = markCodeData.substring(3, 17)
        }

        // scanMode is fixed at SINGLE, so the checks below always run.
        if (scanMode != Type.SINGLE) {
            return
        }

        val nom2 = nomenclatureRepository.loadNomenclature(nomenclature.nomenclatureId, false)
        // The check applies only when the stored nomenclature has a non-empty GTIN, and the
        // comparison is case-sensitive; a null extentedGtin never matches.
        if (!nom2?.gtin.isNullOrEmpty()) {
            if (!nom2?.gtin.equals(extentedGtin, false)) {
                errorMessage.postValue(Event(context.getString(R.string.receipts_gtin_doesnt_match)))
                gtinMismatchEvents.postValue(Event(Any()))
                return
            }
        }

        var mc = AppSettings.detectMarkCodeType(markCodeData)

        // TOBACCO accepts a 29-character code or the "01" + 14 digits + "21" + serial form once
        // separators are removed. OTHER, SHOES and PERFUME also accept codes detected as KMK or
        // GS1_M, or the XX-nnnnnn-XXXXXXXXXX form. Every other mark type, or a null nom2, passes.
        val isValid = when (nom2?.markType) {
            MarkType.TOBACCO -> {
                markCodeData.length == 29 || (markCodeData.replace(
                    0x1D.toChar().toString(), "",
                ).let { code ->
                    Pattern
                        .compile("(01\\d{14}21\\S+)")
                        .matcher(code).matches()
                })
            }

            MarkType.OTHER, MarkType.SHOES, MarkType.PERFUME -> {
                (markCodeData.replace(0x1D.toChar().toString(), "").let { code ->
                    Pattern
                        .compile("(01\\d{14}21\\S+)")
                        .matcher(code).matches()
                }) || mc == MarkCodeEnum.KMK || mc == MarkCodeEnum.GS1_M ||
                    Pattern.compile("(\\S{2}-\\d{6}-\\S{10})")
                        .matcher(markCodeData).matches()
            }

            else -> true
        }

        if (isValid) {
            nomenclature.apply {
                dataMatrix = markCodeData
                // Weighted items keep their existing quantity; every other item is set to one per
                // scanned code.
                if (nom2?.weighted != true)
                    quantity = BigDecimal.ONE
            }

            // The mutated nomenclature object itself is posted, so observers receive the same
            // instance that came in through saved state.
            nomenclatureResult.postValue(Event(nomenclature))
        } else {
            errorMessage.postValue(Event(context.getString(R.string.receipts_datamatrix_error)))
        }

    }
}
