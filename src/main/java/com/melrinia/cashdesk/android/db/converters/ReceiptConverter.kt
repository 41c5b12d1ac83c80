/*
 * Room type converters that turn JSON text columns back into receipt-related objects. Every method
 * maps a null or empty string to null and otherwise parses the text with the shared gson instance.
 * The only exception is Receipt, which goes through receiptGson. Malformed JSON surfaces as an
 * exception thrown from fromJson.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.google.gson.reflect.TypeToken
import serialization.receiptGson

object ReceiptConverter {

    @JvmStatic
    @TypeConverter
    fun obvimexInfoFromString(value: String?): ObvimexInfo? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, ObvimexInfo::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun appliedLoyaltyFromString(value: String?): AppliedLoyalty? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, AppliedLoyalty::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun receiptFromString(value: String?): Receipt? {
        // Only Receipt is parsed with receiptGson. The anonymous TypeToken here yields the plain
        // Receipt type.
        return if (value.isNullOrEmpty()) null
        else receiptGson.fromJson(value, object : TypeToken<Receipt>() {}.type)
    }

    @JvmStatic
    @TypeConverter
    fun receiptHistoryListFromString(value: String?): List<ReceiptHistory>? {
        // getParameterized keeps ReceiptHistory as the element type. With a raw List type, Gson
        // would fill the list with generic maps instead of ReceiptHistory objects.
        return if (value.isNullOrEmpty()) null
        else gson.fromJson<List<ReceiptHistory>>(
            value,
            TypeToken.getParameterized(List::class.java, ReceiptHistory::class.java).type
        )
    }

    @JvmStatic
    @TypeConverter
    fun transactionInfoFromString(value: String?): TransactionInfo? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, TransactionInfo::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun utmInfoFromString(value: String?): UtmInfo? {
        return if (value.isNullOrEmpty()) null
        else gson.fromJson(value, UtmInfo::class.java)
    }
}
