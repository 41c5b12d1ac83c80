/*
 * Builds a semicolon-separated text report with one row per receipt line item. The report's
 * columns are switched on or off by ColumnFlags. getSelectedColumns turns the flags into an
 * ordered list of twelve booleans. buildReportText walks that list once for the header row and
 * again for every item of every receipt that has a kkmId, loading the full receipt through
 * receiptsRepository and item names through referencesRepository. Free-text cells pass through
 * csvCell so that embedded separators cannot break a row.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.repository.ReceiptsRepository
import app.repository.ReferencesRepository
import formatting.NumberFormatter
import report.ColumnFlags
import app.common.log.FileLogger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Captures the current day, month and year when it is created and holds the column choices that
 * buildReportText reads.
 */
class ReceiptSendReportViewModel(
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val referencesRepository: ReferencesRepository,
    val logger: FileLogger
) : BaseViewModel() {

    /**
     * Each field_ flag decides whether one report column is written; getSelectedColumns reads them
     * every time it runs.
     */
    val columnFlags = ColumnFlags()
    val filterText = MutableLiveData("")

    val columnNames = ArrayList<String>()
    val exportState = MutableLiveData<Event<Any>>()


    val dayOfMonth: Int
    val month: Int
    val year: Int

    /**
     * Calendar.getInstance uses the default time zone, and Calendar.MONTH is zero-based, so a
     * construction date in March stores month as 2.
     */
    init {
        val now = Calendar.getInstance()
        dayOfMonth = now.get(Calendar.DAY_OF_MONTH)
        month = now.get(Calendar.MONTH)
        year = now.get(Calendar.YEAR)
    }

    // Order of the flags matches the column order of the report built in buildReportText
    private fun getSelectedColumns(): ArrayList<Boolean> {
        // The list always has twelve entries, indexes 0 to 11, and buildReportText matches columns
        // by these indexes. Inserting a flag here would shift every later column.
        val selectedColumns = ArrayList<Boolean>()

        selectedColumns.apply {
            add(columnFlags.field_date)
            add(columnFlags.field_barcode)
            add(columnFlags.field_kkm_serial)
            add(columnFlags.field_receipt_type)
            add(columnFlags.field_vendor_code)
            add(columnFlags.field_parent_name)
            add(columnFlags.field_name)
            add(columnFlags.field_cashier)
            add(columnFlags.field_cost)
            add(columnFlags.field_count)
            add(columnFlags.field_vat_rate)
            add(columnFlags.field_cost_all)
        }
        return selectedColumns

    }


    /**
     * Each row is written by walking selectedColumns in index order, so a column's position
     * follows its index. Example: with only indexes 0 and 8 selected, the header is
     * Дата;Время;Цена; and each item row is date;time;price; followed by a line break.
     */
    private suspend fun buildReportText(
        cashierName: String,
        receipts: List<ReceiptContainerEntity>,
        selectedColumns: ArrayList<Boolean>
    ): String {


        val reportBuilder = StringBuilder()

        // Index 0 produces two header cells because the date column writes a date cell and a time
        // cell.
        for ((i, selected) in selectedColumns.withIndex()) {

            if (i == 0 && selected) {
                reportBuilder.append("Дата;Время;")
            }

            if (i == 1 && selected) {
                reportBuilder.append("Штрих-код;")
            }

            if (i == 2 && selected) {
                reportBuilder.append("Идентификатор ККМ;")
            }

            if (i == 3 && selected) {
                reportBuilder.append("Тип чека;")

            }
            if (i == 4 && selected) {
                reportBuilder.append("Артикул;")

            }
            if (i == 5 && selected) {
                reportBuilder.append("Идентификатор предка (группы товаров);")

            }
            if (i == 6 && selected) {
                reportBuilder.append("Сокращенное наименование;")
            }

            if (i == 7 && selected) {
                reportBuilder.append("ФИО кассира;")
            }
            if (i == 8 && selected) {
                reportBuilder.append("Цена;")

            }
            if (i == 9 && selected) {
                reportBuilder.append("Количество;")

            }
            if (i == 10 && selected) {
                reportBuilder.append("Значение НДС;")

            }
            if (i == 11 && selected) {
                reportBuilder.append("Сумма;")
            }

        }

        // The line break is added only when at least one column is selected. With none selected,
        // the header stays empty and each item row is just a line break.
        if (reportBuilder.isNotEmpty()) {
            reportBuilder.append("\n")
        } else {
            reportBuilder.append("")
        }


        val dateTime = Date()
        // Receipts are filtered on the passed-in list, but items come from the container reloaded
        // by id. So item data comes from the repository copy, while the receipt type and kkmId
        // come from the passed-in entity.
        receipts.filter { it.obvimexInfo?.kkmId != null }.forEach { current ->
            val receiptContainerEntity = receiptsRepository.getReceiptContainer(current.id)

            // Receipts without a kkmId were filtered out above; a receipt with a missing
            // fiscalInfo or ts is skipped here. The single Date instance is reused and overwritten
            // for each receipt.
            val ts = current.obvimexInfo?.fiscalInfo?.ts ?: return@forEach
            // Date.time is in milliseconds since the epoch, so ts is read as such.
            dateTime.time = ts

            val rootNomItems = receiptContainerEntity.receipt.items


            for (receiptItem in rootNomItems) {

                // Without a nomenclatureId, the article, name, barcode and parent name stay empty
                // strings, so those cells are written empty rather than left out.
                val nomenclatureId = receiptItem.nomenclatureId

                var article = ""
                var name = ""
                var barcode = ""
                var parentName = ""

                if (nomenclatureId != null) {
                    // Each item takes up to two lookups: its nomenclature and, when that has a
                    // parentId, the parent. A null result also leaves the fields empty.
                    val nomenclature = referencesRepository.getNomenclature(nomenclatureId)
                    article = nomenclature?.vendorCode ?: ""
                    name = nomenclature?.name ?: ""
                    barcode = nomenclature?.gtin ?: ""
                    // The parent nomenclature is the product group; only its name goes into the report
                    val parentNomenclatureId = nomenclature?.parentId
                    if (parentNomenclatureId != null) {
                        val parentNomenclature =
                            referencesRepository.getNomenclature(parentNomenclatureId)
                        parentName = parentNomenclature?.name ?: ""
                    }
                }



                for ((i, selected) in selectedColumns.withIndex()) {

                    if (i == 0 && selected) {


                        // A new SimpleDateFormat is created for each item, using the default
                        // locale and time zone. HH:mm gives 24-hour time, for example 14:05.
                        reportBuilder.append(DateUtils.dateMonthYearFormat.format(dateTime))
                        reportBuilder.append(";")
                        reportBuilder.append(SimpleDateFormat("HH:mm").format(dateTime))
                        reportBuilder.append(";")

                    }

                    if (i == 1 && selected) {

                        reportBuilder.append(barcode)
                        reportBuilder.append(";")
                    }

                    if (i == 2 && selected) {

                        reportBuilder.append(current.obvimexInfo?.kkmId ?: "")
                        reportBuilder.append(";")

                    }

                    if (i == 3 && selected) {


                        reportBuilder.append(current.receipt.type.description)
                        reportBuilder.append(";")

                    }
                    if (i == 4 && selected) {


                        reportBuilder.append(article)
                        reportBuilder.append(";")
                    }
                    if (i == 5 && selected) {


                        // Parent name, name and cashier go through csvCell, so a ';' or a line
                        // break inside them is quoted instead of splitting the row.
                        reportBuilder.append(csvCell(parentName))
                        reportBuilder.append(";")
                    }
                    if (i == 6 && selected) {

                        reportBuilder.append(csvCell(name))
                        reportBuilder.append(";")
                    }
                    if (i == 7 && selected) {
                        reportBuilder.append(csvCell(cashierName))
                        reportBuilder.append(";")
                    }
                    if (i == 8 && selected) {


                        reportBuilder.append(NumberFormatter.formatPrice(receiptItem.price))
                        reportBuilder.append(";")
                    }
                    if (i == 9 && selected) {

                        reportBuilder.append(NumberFormatter.formatQuantity(receiptItem.quantity))
                        reportBuilder.append(";")
                    }
                    if (i == 10 && selected) {


                        // vatValue is appended as it is, and a null value gives an empty cell.
                        reportBuilder.append(receiptItem.vatValue ?: "")
                        reportBuilder.append(";")
                    }
                    if (i == 11 && selected) {

                        // priceForAllDiscounted is formatted with formatPrice, like column 8, and
                        // no ';' follows this cell.
                        reportBuilder.append(
                            NumberFormatter.formatPrice(receiptItem.priceForAllDiscounted)
                        )
                    }
                }

                // Every item ends its row here, whatever columns are selected.
                reportBuilder.append("\n")

            }

        }

        return reportBuilder.toString()

    }

    // Wraps a value in quotes when it contains the separator or a line break, doubling inner quotes
    private fun csvCell(value: String): String =
        if (value.contains(';') || value.contains('\n') || value.contains('\r'))
            "\"" + value.replace("\"", "\"\"") + "\""
        else value


}
