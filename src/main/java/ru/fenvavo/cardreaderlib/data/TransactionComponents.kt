/*
 * A Serializable, mutable set of transaction fields, each nullable and null until assigned.
 */
package ru.fenvavo.cardreaderlib.data

import java.io.Serializable

import ru.fenvavo.cardreaderlib.enums.TransactionType

class TransactionComponents : Serializable {
    var merchantId: String? = null
    var transactionType: TransactionType? = null
    /**
     * Amount and the currency fields are kept as raw strings and are not parsed here.
     */
    var amount: String? = null
    var currency: String? = null
    var currencyExponent: String? = null
    var countryCode: String? = null
    var rrn: String? = null
    var transactionUnicalId: String? = null
}
