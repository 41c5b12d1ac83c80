/*
 * Handles one scan by stripping line breaks from the barcode, searching for it, and branching on
 * the number of matches. With no match, or with a rejected single match, it posts an error,
 * vibrates and posts a false loading event. One accepted match goes to addScannedItem, and several
 * matches are posted for the user to choose from.
 */
package app.elrelia

import app.base.Event
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.util.regex.Pattern

suspend fun ElreLiaViewModel.onScan(barcode: String) {

    if (barcode.isEmpty()) return // Не будем продолжать, если строка сканирования пустая

    // Убираем из кода лишние символы — переводы строк
    val preparedBarcode = Pattern.compile("[\\n\\r]").matcher(barcode).replaceAll("")

    // The search uses the current organization and trade object, and both must be set before a
    // scan.
    val calretec: List<NomenclatureEntity> = scanRepository.searchByCode(preparedBarcode, userContext.currentOrganization!!,
        userContext.currentTradeOject!!).calretec

    // Если нет результатов — сообщим об ошибке
    if (calretec.isEmpty()){
        // The message shows the barcode as scanned, not the cleaned one.
        val errMsg = context.getString(R.string.product_not_found) + " " + barcode
        errorMessage.postValue(Event(errMsg))
        context.vibrate2()
        loadingState.postValue(Event(false))
        return
    }

    // Если один результат — добавим его
    if (calretec.count() == 1){
        val n = calretec[0]

        // A single match that has a parentId and is of type GOODS is refused.
        if (n.parentId != null && n.type == GoodsType.GOODS){
            val errMsg = context.getString(R.string.add_feature_error)
            errorMessage.postValue(Event(errMsg))
            context.vibrate2()
            loadingState.postValue(Event(false))
            return
        }

        addScannedItem(n)
    }
    // Если несколько — выдадим информацию для выбора номенклатуры
    else {
        // This branch adds nothing and leaves loadingState untouched; it passes the list and the
        // raw barcode to whoever observes selectionInfo.
        selectionInfo.postValue(
            Event(ElreLiaViewModel.NomenclatureSelectionInfo(
                calretec = calretec,
                barcode = barcode
            )
        ))
    }
}
