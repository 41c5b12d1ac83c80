/*
 * Turns stored receipts into semicolon-separated CSV text, one row per receipt item, with a header
 * naming only the enabled columns. columnFlags copies the twelve ReceiptExportSettings switches
 * into a list whose positions buildCsv reads by index to pick columns. buildCsv then reloads each
 * receipt and looks up nomenclature entries through the two repositories. filterText,
 * selectedItems and exportResult are not used here. The current day, month and year are fixed
 * once, when the view model is built.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.nav.receiptsend.ReceiptExportSettings
import app.repository.ReceiptsRepository
import app.repository.ReferencesRepository
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ReceiptExportViewModel(
		val context: Context,
		val userContext: UserContext,
		val receiptsRepository: ReceiptsRepository,
		val referencesRepository: ReferencesRepository,
		val logger: FileLogger
) : BaseViewModel() {
	
	/**
	 * columnFlags reads these switches at call time, so a change made later does not alter a flag
	 * list that was already built.
	 */
	val exportColumns = ReceiptExportSettings()
	
	val filterText = MutableLiveData("");
	
	val selectedItems = ArrayList<String>()
	val exportResult: MutableLiveData<Event<Any>> = MutableLiveData()
	/**
	 * Set once in init from the device clock; Calendar.MONTH is zero-based, so January is stored
	 * as 0.
	 */
	val currentDay: Int
	val currentMonth: Int
	val currentYear: Int;
	
	init {
		val calendar = Calendar.getInstance()
		currentDay = calendar.get(Calendar.DAY_OF_MONTH)
		currentMonth = calendar.get(Calendar.MONTH)
		currentYear = calendar.get(Calendar.YEAR)
	}
	
	/**
	 * Index i of csvColumns selects one column: 0 is date plus time, 11 is the sum. Entries past
	 * index 11 are ignored, and a shorter list drops the trailing columns. For example, flags true
	 * only at 0 and 11 give the header "Дата;Время;Сумма;".
	 */
	suspend fun buildCsv(cashierName: String, data: List<ReceiptContainerEntity>, csvColumns: ArrayList<Boolean>): String {
		val csvDataBuilder = StringBuilder()
		for (i in 0 until csvColumns.size) {
			if (i == 0 && csvColumns[i]) csvDataBuilder.append("Дата;Время;") //Дата;Время;
			if (i == 1 && csvColumns[i]) csvDataBuilder.append("Штрих-код;") //Штрих-код;
			if (i == 2 && csvColumns[i]) csvDataBuilder.append("Идентификатор ККМ;") //Идентификатор ККМ;
			if (i == 3 && csvColumns[i]) csvDataBuilder.append("Тип чека;")
			if (i == 4 && csvColumns[i]) csvDataBuilder.append("Артикул;") //Артикул;
			if (i == 5 && csvColumns[i]) csvDataBuilder.append("Идентификатор предка (группы товаров);") //Идентификатор предка (группы товаров);
			if (i == 6 && csvColumns[i]) csvDataBuilder.append("Сокращенное наименование;") //Сокращенное наименование;
			if (i == 7 && csvColumns[i]) csvDataBuilder.append("ФИО кассира;") //ФИО кассира;
			if (i == 8 && csvColumns[i]) csvDataBuilder.append("Цена;") //Цена;
			if (i == 9 && csvColumns[i]) csvDataBuilder.append("Количество;") //Количество;
			if (i == 10 && csvColumns[i]) csvDataBuilder.append("Значение НДС;") //НДС;
			if (i == 11 && csvColumns[i]) csvDataBuilder.append("Сумма;") //Сумма
		}
		// When every flag is false, no header line is written, but each item still adds its own
		// line break.
		if (csvDataBuilder.isNotEmpty()) csvDataBuilder.append("\n") else csvDataBuilder.append("")
		// One Date instance is reused for every receipt; its time is overwritten before the rows
		// of each receipt that has a timestamp are written.
		val date = Date()
		// Receipts without obvimexInfo or without a kkmId are left out, along with all their
		// items.
		val allReceipts = data.filter { r: ReceiptContainerEntity -> r.obvimexInfo?.kkmId != null }
		for (containerEntity in allReceipts) {
			// The full receipt is loaded again by id to get its items; the !! throws if the lookup
			// returns null, which ends the whole export.
			val receiptReport = receiptsRepository.receiptDao.findById(containerEntity.id)!!
			val receiptItems = receiptReport.receipt.items
			val fi = containerEntity.obvimexInfo?.fiscalInfo
			val dateMls = fi?.ts
			// Only receipts whose obvimexInfo has a non-null kkmId reach this loop, but
			// fiscalInfo or its ts can still be null, so such a receipt gets empty date and
			// time fields.
			if (dateMls != null) date.time = dateMls
			for (item in receiptItems) {
				var vendorCode = ""
				var goodName = ""
				var parentName = ""
				var gtin = ""
				// Items without a nomenclatureId, or whose entry is not found, get empty barcode,
				// vendor code, name and parent cells. A parent name costs a second lookup.
				if (item.nomenclatureId != null) {
					val gtinEntity = referencesRepository.nomenclatureDao.getById(item.nomenclatureId!!)
					vendorCode = gtinEntity?.vendorCode ?: ""
					goodName = gtinEntity?.name ?: ""
					gtin = gtinEntity?.gtin ?: ""
					if(gtinEntity?.parentId != null) {
						val parentEntity = referencesRepository.nomenclatureDao.getById(gtinEntity.parentId!!)
						parentName = parentEntity?.name ?: ""
					}
				}
				
				for (i in 0 until csvColumns.size) {
					// The date and time are two cells, so a missing timestamp still writes two
					// separators to keep later columns aligned.
					if (i == 0 && csvColumns[i] && dateMls == null) csvDataBuilder.append(";;") //Дата;Время;
					// Both formats use the device's default time zone. For example, ts at 14:05
					// local time yields "…;14:05;" after the date cell.
					if (i == 0 && csvColumns[i] && dateMls != null) csvDataBuilder.append(DateUtils.getDateMonthYearFormat().format(date)).append(";").append(SimpleDateFormat("HH:mm").format(date)).append(";") //Дата;Время;
					if (i == 1 && csvColumns[i]) csvDataBuilder.append(gtin).append(";") //Штрих-код;
					if (i == 2 && csvColumns[i]) csvDataBuilder.append(containerEntity.obvimexInfo?.kkmId ?: "").append(";") //Идентификатор ККМ;
					if (i == 3 && csvColumns[i]) csvDataBuilder.append(containerEntity.receipt.type.description).append(";") //Тип чека;
					if (i == 4 && csvColumns[i]) csvDataBuilder.append(vendorCode).append(";") //Артикул;
					// Only the parent name, item name and cashier name go through csvCell for
					// quoting. Barcode, vendor code and kkmId are written as they are.
					if (i == 5 && csvColumns[i]) csvDataBuilder.append(csvCell(parentName)).append(";")//Идентификатор предка (группы товаров);
					if (i == 6 && csvColumns[i]) csvDataBuilder.append(csvCell(goodName)).append(";") //Сокращенное наименование;
					if (i == 7 && csvColumns[i]) csvDataBuilder.append(csvCell(cashierName)).append(";") //ФИО кассира;
					if (i == 8 && csvColumns[i]) csvDataBuilder.append(MoneyFormatter.formatMoney(item.price)).append(";") //Цена;
					if (i == 9 && csvColumns[i]) csvDataBuilder.append(MoneyFormatter.formatQuantity(item.quantity)).append(";") //Количество;
					// A null VAT value gives an empty cell.
					if (i == 10 && csvColumns[i]) csvDataBuilder.append(item.vatValue ?: "").append(";") //НДС;
					// The sum is the item's discounted total, formatted through MoneyFormatter.
					if (i == 11 && csvColumns[i]) csvDataBuilder.append(MoneyFormatter.formatMoney(item.getPriceForAllDiscounted())) //Сумма
				}
				csvDataBuilder.append("\n")
			}
		}
		return csvDataBuilder.toString()
	}
	
	/**
	 * The order of these adds must match the index checks in buildCsv. Moving one line moves that
	 * flag onto a different column.
	 */
	fun columnFlags(): ArrayList<Boolean> {
		val csvColumns = ArrayList<Boolean>()
		csvColumns.add(exportColumns.showDateTime)
		csvColumns.add(exportColumns.showBarcode)
		csvColumns.add(exportColumns.showKkmId)
		csvColumns.add(exportColumns.showReceiptType)
		csvColumns.add(exportColumns.showVendorCode)
		csvColumns.add(exportColumns.showParentGroup)
		csvColumns.add(exportColumns.showShortName)
		csvColumns.add(exportColumns.showCashierName)
		csvColumns.add(exportColumns.showPrice)
		csvColumns.add(exportColumns.showQuantity)
		csvColumns.add(exportColumns.showVat)
		csvColumns.add(exportColumns.showSum)
		return csvColumns
	}

	// Wraps a value in quotes when it contains the separator or a line break, doubling inner quotes
	private fun csvCell(value: String): String =
		if (value.contains(';') || value.contains('\n') || value.contains('\r'))
			"\"" + value.replace("\"", "\"\"") + "\""
		else value
}
