/*
 * Drives a step-by-step marking-code scan over one online order. On creation it loads the order by
 * the saved "orderId", keeps only items whose needMarcCodeScan() is true and publishes the first
 * as currentItem. The screen passes each scanned string to validateScan, which checks its layout
 * by length and publishes it through scannedCode only if it passes; otherwise it posts the
 * datamatrix error message. applyAction then settles the current item, either cutting its quantity
 * to the codes it holds or splitting the rest off as an UNKNOWN item, and moves to the next one.
 * After the last item the order is saved and a one-off event is posted.
 */
package app.zenvitro

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.CrptRepository
import app.repository.NomenclatureRepository2
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.MrpHelper
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.MsposRepository
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.UUID
import java.util.regex.Pattern

class MarkCodesScanViewModel(
        val context: Context,
        val userContext: UserContext,
        onlineOrdersRepository: OnlineOrdersRepository,
        val organizationRepository: OrganizationRepository,
        val crptRepository: CrptRepository,
        val codeRepository: NomenclatureRepository2,
        msposRepository: MsposRepository,
        state: SavedStateHandle
) : BaseViewModel() {


    /**
     * Set inside the init coroutine before currentItem gets its first value, and applyAction
     * returns while currentItem is empty, so container is never read before it is loaded.
     */
    lateinit var container: OnlineOrderContainer
    val onlineOrdersRepository: OnlineOrdersRepository
    /**
     * A separate filtered list: UNKNOWN items that applyAction appends to
     * container.onlineOrderItems are not added here, so they are never stepped through.
     */
    internal lateinit var itemsForScan: List<OnlineOrderItem>
    /**
     * Position in itemsForScan; it only grows, by one per applyAction, and stops at the last
     * index.
     */
    internal var currentIndex = 0

    internal val _currentItemData = MutableLiveData<OnlineOrderItem>()
    val currentItem: LiveData<OnlineOrderItem> = _currentItemData
    val actionTextState = MarkCodesScanState()

    internal val _scannedCodeData = MutableLiveData<String>()
    val scannedCode: LiveData<String> = _scannedCodeData

    internal val _eventData = MutableLiveData<Event<Any>>()
    val event: LiveData<Event<Any>> = _eventData

    /**
     * One more than the number of codes the current item already holds in elteTec, recomputed on
     * each item change; for example, an item with 2 codes gives 3.
     */
    var requiredScanCount = 1

    init {
        this.onlineOrdersRepository = onlineOrdersRepository
        val orderPaymentId: String? = state.get("orderPaymentId")
        viewModelScope.launch {
            // Reads the same preference and permission as applyAction, so the label matches the
            // branch applyAction takes: "skip" when the value is not "1" and SKIP_DATAMATRIX is
            // granted, otherwise "delete from order".
            val useSkipInsteadOfDelete = userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == "1"
            actionTextState.text = if (!useSkipInsteadOfDelete && userContext.hasPermission(Permission.SKIP_DATAMATRIX))
                context.getString(R.string.skip)
            else
                context.getString(R.string.delete_from_order)
            actionTextState.notifyPropertyChanged(6)

            // The saved state must hold "orderId" as a number; a missing value makes the !! throw
            // inside the coroutine.
            val orderId = state.get<Number>("orderId")!!.toLong()
            container = onlineOrdersRepository.loadOrderById(orderId)
            // At least one item must need a scan, since index 0 is read right after; container is
            // assigned before currentItem is posted.
            itemsForScan = container.onlineOrderItems.filter { it.needMarcCodeScan() }
            requiredScanCount = 1 + (itemsForScan[currentIndex].elteTec?.size ?: 0)
            _currentItemData.postValue(itemsForScan[currentIndex])
        }
    }

    // проверка формата кода маркировки по длине; при успехе код считается отсканированным
    fun validateScan(previousWord: String) {
        // Chooses a layout by exact length (20, 29, 31, 38, 42, 78, 85, 92 or 129) or by the range
        // 43–57, and any other length is an error. Each failed check posts the error and returns,
        // so scannedCode is set only when every check for the matched layout passes.
        val word = previousWord
        // Two word characters, a hyphen, six digits, a hyphen and ten word characters add up to
        // exactly 20.
        if (word.length == 20) {
            val pattern = Pattern.compile("\\w{2}-\\d{6}-\\w{10}")
            val matcher = pattern.matcher(word)
            if (!matcher.matches()) {
                showScanError()
                return
            }
        } else if (word.length == 29) { // формат без идентификаторов: GTIN-код-МРЦ-...
            // Only the price is checked in this layout: characters 21–24 go to
            // MrpHelper.calculateMrp, and the scan fails if the result is below the current item's
            // price. With no current item or no price the check is skipped.
            val gtin = word.substring(0, 14)
            val code = word.substring(14, 21)
            val priceCode = word.substring(21, 25)
            val price = currentItem.value?.price
            if (price != null && MrpHelper.calculateMrp(priceCode) < price) { //если цена из кода меньше цены на кассе
                showScanError()
                return
            }
            val finz3is101010 = word.substring(25, 29)
        } else if (word.length == 31) { //общий формат 01-GTIN-21-шифр-const '\u001D'-93-const
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // Separator positions are compared directly rather than passed to isPrintableAscii,
            // because that function rejects code 29.
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 24)) || word[24] != 29.toChar() || word.substring(25, 27) != "93" || !isPrintableAscii(word.substring(27, 31))) {
                showScanError()
                return
            }
            checkGtin(word)
            val code = word.substring(18, 24)
            val finz3is101010 = word.substring(27, 31)
        } else if (word.length == 38) {
            //формат 01-GTIN-21-шифр-const '\u001D-93-const
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // Same fields as the 31-character layout, but the serial part spans 18–30 (13
            // characters), which moves the separator to 31 and "93" to 32–33.
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 31)) || word[31] != 29.toChar() || word.substring(32, 34) != "93" || !isPrintableAscii(word.substring(34, 38)))
            {
                showScanError()
                return
            }
            checkGtin(word)
            val code = word.substring(18, 31)
            val finz3is101010 = word.substring(34, 38)
        }
        else if (word.length == 42) {
            // 01-GTIN-21-код-const '\u001D'-93-...-const '\u001D'-3103-...
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // Here a second separator at 31 comes before "3103" at 32–35, and the last six
            // characters, 36–41, must be digits.
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 24)) || word[24] != 29.toChar() || word.substring(25, 27) != "93" || !isPrintableAscii(word.substring(27, 31)) || word[31] != 29.toChar() || word.substring(32, 36) != "3103")
            {
                showScanError()
                return
            }
            val gros = word.substring(36, 42)
            if (!isDigits(gros)) {
                showScanError()
                return
            }
            checkGtin(word)
            val code = word.substring(18, 24)
            val finz = word.substring(27, 31)
            val bros = word.substring(36, 42)
        } else if (word.length >= 43 && word.length <= 57) {
            // 01-GTIN-21-код-const '\u001D'-8005-цена-...
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // The serial part is seven characters at 18–24, then the separator at 25, "8005" at
            // 26–29 and six price digits at 30–35.
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 25)) || word[25] != 29.toChar() || word.substring(26, 30) != "8005")
            {
                showScanError()
                return
            }
            // At length 43 the first block-93 form fits exactly: "93" at 36–37, four characters at
            // 38–41 and the separator at 42. substring(43) is then empty, which isDigits accepts.
            val priceCode = word.substring(30, 36)
            if (!isDigits(priceCode)) {
                showScanError()
                return
            }
            // блок 93 либо сразу после цены (с цифрами после разделителя), либо после разделителя групп
            if (word.substring(36, 38) != "93" || !isPrintableAscii(word.substring(38, 42)) || word[42] != 29.toChar() || !isDigits(word.substring(43))) {
                // Reached only when the first form fails. This second form puts the separator at
                // 36, "93" at 37–38 and four printable characters at 39–42.
                if (word[36] != 29.toChar() || word.substring(37, 39) != "93" || !isPrintableAscii(word.substring(39, 43))) {
                    showScanError()
                    return
                }
            }
            checkGtin(word)
            val code = word.substring(18, 25)
            val gros = word.substring(30, 36)
            val price = currentItem.value?.price
            // The six price digits are parsed with a zero fallback and passed to
            // MathUtils.movePoint with 2 before the comparison; a missing price skips the check.
            if (price != null && MathUtils.movePoint(MathUtils.parseOrZero(gros, 0), 2) < price) { //если цена из кода меньше цены на кассе
                showScanError()
                return
            }
        }
        else if(word.length == 78){
            // 01-gtin-21-Code-const'\u001D'-91-GTIN_MATERIAL-const'\u001D'-92-MATERIAL_NUMBER
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // Offsets for 78 characters: a six-character serial at 18–23, separator at 24, "91" at
            // 25–26, four characters at 27–30, separator at 31, "92" at 32–33 and 44 printable
            // characters at 34–77.
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 24)) ||
                    word[24] != 29.toChar() || word.substring(25, 27) != "91" || !isPrintableAscii(word.substring(27, 31))
                    || word[31] != 29.toChar() || word.substring(32, 34) != "92" || !isPrintableAscii(word.substring(34, 78)))
            {
                showScanError()
                return
            }
            checkGtin(word)
            val code = word.substring(18, 24)
            val gtinMaterial = word.substring(27, 31)
            val materialNumber = word.substring(34, 78)
        }
        else if (word.length == 85) {
            // 01-gtin-21-Code-const'\u001D'-91-GTIN_MATERIAL-const'\u001D'-92-MATERIAL_NUMBER
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // The 85-character layout lengthens the serial to 13 characters (18–30), which moves
            // every later field right by seven.
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 31)) ||
                    word[31] != 29.toChar() || word.substring(32, 34) != "91" || !isPrintableAscii(word.substring(34, 38))
                    || word[38] != 29.toChar() || word.substring(39, 41) != "92" || !isPrintableAscii(word.substring(41, 85)))
            {
                showScanError()
                return
            }
            checkGtin(word)
            val code = word.substring(18, 31)
            val gtinMaterial = word.substring(34, 38)
            val materialNumber = word.substring(41, 85)
        }
        else if(word.length == 92){
            // 01-gtin-21-Code-const'\u001D'-91-GTIN_MATERIAL-const'\u001D'-92-MATERIAL_NUMBER
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // For 92 characters the serial is 20 characters (18–37), and the 44-character tail
            // starts at 48.
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 38)) ||
                    word[38] != 29.toChar() || word.substring(39, 41) != "91" || !isPrintableAscii(word.substring(41, 45))
                    || word[45] != 29.toChar() || word.substring(46, 48) != "92" || !isPrintableAscii(word.substring(48, 92)))
            {
                showScanError()
                return
            }
            checkGtin(word)
            val code = word.substring(18, 38)
            val gtinMaterial = word.substring(41, 45)
            val materialNumber = word.substring(48, 92)
        }
        else if(word.length == 129){
            if (!word.startsWith("01")) {
                showScanError()
                return
            }
            val gtin = word.substring(2, 16)
            // Same field positions as the 85-character layout, but the tail after "92" is 88
            // characters (41–128).
            if (!isDigits(gtin) || word.substring(16, 18) != "21" || !isPrintableAscii(word.substring(18, 31)) ||
                    word[31] != 29.toChar() || word.substring(32, 34) != "91" || !isPrintableAscii(word.substring(34, 38))
                    || word[38] != 29.toChar() || word.substring(39, 41) != "92" || !isPrintableAscii(word.substring(41, 129)))
            {
                showScanError()
                return
            }
            checkGtin(word)
            val code = word.substring(18, 31)
            val gtinMaterial = word.substring(34, 38)
            val materialNumber = word.substring(41, 129)
        }
        else {
            showScanError()
            return
        }
        //если ошибок в валидации нет, то можно считать код отсканированым
        _scannedCodeData.postValue(word)
    }

    /**
     * Settles the current item and advances. The reason is stored only in the first branch; a null
     * reason is stored as it is.
     */
    fun applyAction(reason: OnlineOrderItemReason?) {
        // Nothing happens until the init coroutine has posted the first item.
        val item = currentItem.value ?: return
        //чек на то что сейчас - скип, а не удаление
        val useSkipInsteadOfDelete = userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == "1"
        // The item keeps only its scanned units: quantity becomes the elteTec count, so 2 codes
        // give 2 and an item with no codes drops to 0. Both branches call updateOrderTotalAmount
        // after changing quantities.
        if (useSkipInsteadOfDelete || !userContext.hasPermission(Permission.SKIP_DATAMATRIX)) {
            item.quantity = BigDecimal.valueOf(item.elteTec?.size?.toLong() ?: 0)
            item.reason = reason
            container.updateOrderTotalAmount()
        } else {
            // Otherwise the unscanned remainder is split off. missingAmount comes from
            // MathUtils.subtract on the quantity and the code count, and it becomes both quantity
            // fields of a copy.
            val missingAmount = MathUtils.subtract(3, item.quantity, BigDecimal.valueOf(item.elteTec?.size?.toLong() ?: 0))
            //добавляем unknown ном (из этой позиции) в конец списка
            val unknownItem = item.copy()
            unknownItem.id = null
            unknownItem.uuid = UUID.randomUUID().toString()
            unknownItem.markType = MarkType.UNKNOWN
            unknownItem.originalQuantity = missingAmount
            unknownItem.quantity = missingAmount
            unknownItem.origElteTec = null
            unknownItem.elteTec = null
            unknownItem.codeForOfd = null
            container.onlineOrderItems.add(unknownItem)

            //сохраняем в item количество кодов маркировки
            val scanQty = item.elteTec?.size?.toBigDecimal() ?: BigDecimal.ZERO
            item.quantity = scanQty
            container.updateOrderTotalAmount()
        }

        // On the last item the order is saved inside a coroutine before the event is posted, so
        // observers get the event only after saveOrder returns.
        if (currentIndex == itemsForScan.size - 1) {  //за пределы списка не выходим
            // кончились товары на сканирование
            viewModelScope.launch {
                onlineOrdersRepository.saveOrder(container, true)
                _eventData.postValue(Event(Any()))
            }
        } else {
            // Advances, then clears scannedCode so the next item starts with no accepted code;
            // requiredScanCount is recomputed for the new item.
            currentIndex++
            _currentItemData.postValue(itemsForScan[currentIndex])
            requiredScanCount = 1 + (itemsForScan[currentIndex].elteTec?.size ?: 0)
            _scannedCodeData.postValue(null)
        }
    }



    /**
     * Posts through errorMessage from BaseViewModel, wrapped in an Event.
     */
    fun showScanError() {
        errorMessage.postValue(Event(context.getString(R.string.receipts_datamatrix_error)))
    }

    /**
     * Accepts only codes 0x21–0x7E, so space, the group separator and non-ASCII characters fail;
     * an empty string passes.
     */
    private fun isPrintableAscii(code: String): Boolean {
        for (i in 0 until code.length) {
            val c = code[i]
            if (c.code <= 0x20 || c.code >= 0x7f) return false
        }
        return true
    }


    private fun checkGtin(word: String) {
        word.substring(2, 16)
    }

    /**
     * Accepts characters from '0' up to but not including ':', which is '0'–'9'. Empty input
     * passes, and the 43–57 branch relies on this when nothing follows position 43.
     */
    private fun isDigits(code: CharSequence): Boolean {
        for (aCode in code) {
            if (aCode.toInt() < '0'.toInt() || aCode.toInt() >= ':'.toInt()) return false
        }
        return true
    }

}
