/*
 * Holds a receipt's fiscal fields and renders them in two ways: description() builds a multi-line
 * readable summary, and url() builds a query string. url() takes its time from extractReceiptTime,
 * which prefers the date printed in the receipt text and falls back to ts. Both methods need type
 * and ts to be set, or the !! operators throw NullPointerException.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import android.util.Log
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class FiscalInfo(
    val type: ReceiptType? = null,
    val fn: String? = null,
    val fd: String? = null,
    val fp: String? = null,
    val ts: Long? = null,
    val amount: BigDecimal? = null,
    var receipt: String? = null,
) {
    fun description(): String {
        val fiscalAmount = amount
        val fiscalType = type!!.description
        val fiscalFiscalNumber = fn
        val fiscalDocument = fd
        val fiscalSign = fp
        val format = SimpleDateFormat("dd.MM HH:mm")
        // The pattern has no year, so the summary shows only day, month and time, in the device's
        // default time zone.
        val fiscalTime = format.format(Date(ts!!))

        // A null amount, fn, fd or fp is not rejected; the string template prints it as "null".
        return "Тип $fiscalType\n" +
                "ФН $fiscalFiscalNumber\n" +
                "ФД $fiscalDocument ФП $fiscalSign\n" +
                "Сумма $fiscalAmount\n" +
                "Время $fiscalTime "
    }

    fun url(): String {
        val fiscalDate = extractReceiptTime(ts!!, receipt)
        val fiscalAmount = amount
        val fiscalNumber = fn
        val fiscalDocument = fd
        val fiscalSign = fp
        // The n parameter is the type code shifted by one, so code 0 yields n=1.
        val rt = type!!.code + 1

        return "t=${fiscalDate}" +
                "&s=${fiscalAmount}" +
                "&fn=${fiscalNumber}" +
                "&i=${fiscalDocument}" +
                "&fp=${fiscalSign}" +
                "&n=${rt}"
    }

    private fun extractReceiptTime(fiscalTime: Long, receiptContent: String?): String? {
        if (receiptContent != null) {
            val rows = receiptContent.split("\n").toTypedArray()
            // находим строку с 32 дефисами
            for (i in 1 until rows.size) {
                // Scanning starts at index 1 so rows[i - 1] always exists. The first separator
                // line ends the scan, whether or not the row above it parses.
                if (rows[i].trim() == "--------------------------------") {

                    try {
                        // вычлиняем дату/время из строки выше
                        val inputFormat = SimpleDateFormat("dd:MM:yy HH:mm", Locale.getDefault())
                        // A row above such as "05:03:24 14:30" parses to 5 March 2024 and returns
                        // "20240305T1430". An unparseable row throws and lands in the catch.
                        val dateFiscal = inputFormat.parse(rows[i - 1].trim())
                        val outputFormat: DateFormat =
                            SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.getDefault())
                        return if (dateFiscal != null) {
                            outputFormat.format(dateFiscal)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Log.e("ParseError", e.message.toString())
                        // само время берется из внутреннего таймстемпа, т.е. не совсем правильно
                        return SimpleDateFormat("yyyyMMdd'T'HHmm").format(Date(fiscalTime))
                    }
                }
            }
        }
        // само время берется из внутреннего таймстемпа, т.е. не совсем правильно
        return SimpleDateFormat("yyyyMMdd'T'HHmm").format(Date(fiscalTime))
    }
}
