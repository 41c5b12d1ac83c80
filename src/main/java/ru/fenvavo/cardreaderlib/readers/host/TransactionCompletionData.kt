/*
 * Holds the outcome of one host-reader transaction as read-only values filled in through the
 * nested Builder. Callers set values on a Builder, either with the chained setter methods or by
 * assigning its public properties, then call build(), which passes the builder to the private
 * constructor whose init copies each builder value into the matching property. Values never set
 * keep the builder defaults: null for objects, 0 for the two Int fields and false for the two
 * flags. toString reports only some of the fields.
 */
package ru.fenvavo.cardreaderlib.readers.host

import java.util.Date

import ru.fenvavo.cardreaderlib.enums.CardTransType

class TransactionCompletionData private constructor(builder: Builder) {

    /**
     * Stays 0 when the builder's resultCode is never set.
     */
    val resultCode: Int
    val authorizationCode: String?
    val rrn: String?
    val transactionNumber: String?
    val maskedCardNumber: String?
    val cardExpiryDate: String?
    val errorMessage: String?
    val operationDateTime: Date?
    val terminalNumber: String?
    val paymentSystemName: String?
    val cardNumberHash: String?
    val requestId: Int
    /**
     * Filled from the builder's transactionTypeHostReader, which the fluent setter
     * transactionTypeD200 writes.
     */
    val transactionTypeHostReader: TransactionTypeHostReader?
    val isPinEntered: Boolean
    /**
     * isPinEntered and isSign are read from the builder's pinEntered and sign, so the names differ
     * between the two classes.
     */
    val isSign: Boolean
    val cardEntryType: CardTransType?
    val receipt: String?

    init {
        resultCode = builder.resultCode
        authorizationCode = builder.authorizationCode
        rrn = builder.rrn
        transactionNumber = builder.transactionNumber
        maskedCardNumber = builder.maskedCardNumber
        cardExpiryDate = builder.cardExpiryDate
        errorMessage = builder.errorMessage
        // Only the Date reference is copied, so later changes to that Date object also show up in
        // this instance.
        operationDateTime = builder.operationDateTime
        terminalNumber = builder.terminalNumber
        paymentSystemName = builder.paymentSystemName
        cardNumberHash = builder.cardNumberHash
        requestId = builder.requestId
        transactionTypeHostReader = builder.transactionTypeHostReader
        isPinEntered = builder.pinEntered
        isSign = builder.sign
        cardEntryType = builder.cardEntryType
        receipt = builder.receipt
    }

    /**
     * Leaves out transactionTypeHostReader, isPinEntered, isSign, cardEntryType and receipt; a
     * null string prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "TransactionCompletionData{" +
                "resultCode=" + resultCode +
                ", authorizationCode='" + authorizationCode + '\'' +
                ", rrn='" + rrn + '\'' +
                ", transactionNumber='" + transactionNumber + '\'' +
                ", maskedCardNumber='" + maskedCardNumber + '\'' +
                ", cardExpiryDate='" + cardExpiryDate + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", operationDateTime=" + operationDateTime +
                ", terminalNumber='" + terminalNumber + '\'' +
                ", paymentSystemName='" + paymentSystemName + '\'' +
                ", cardNumberHash='" + cardNumberHash + '\'' +
                ", requestId=" + requestId +
                '}'
    }

    /**
     * Each setter stores its argument and returns this, so calls chain, as in
     * Builder().resultCode(0).rrn(x).build(); the public vars also allow direct assignment.
     */
    class Builder {
        var resultCode: Int = 0
        var authorizationCode: String? = null
        var rrn: String? = null
        var transactionNumber: String? = null
        var maskedCardNumber: String? = null
        var cardExpiryDate: String? = null
        var errorMessage: String? = null
        var operationDateTime: Date? = null
        var terminalNumber: String? = null
        var paymentSystemName: String? = null
        var cardNumberHash: String? = null
        var requestId: Int = 0
        var transactionTypeHostReader: TransactionTypeHostReader? = null
        var pinEntered: Boolean = false
        var sign: Boolean = false
        var cardEntryType: CardTransType? = null
        var receipt: String? = null

        /**
         * May be called more than once; each call gives a new instance whose values later builder
         * changes do not affect, apart from a shared Date.
         */
        fun build(): TransactionCompletionData {
            return TransactionCompletionData(this)
        }

        fun resultCode(resultCode: Int): Builder {
            this.resultCode = resultCode
            return this
        }

        fun authorizationCode(authorizationCode: String?): Builder {
            this.authorizationCode = authorizationCode
            return this
        }

        fun rrn(rrn: String?): Builder {
            this.rrn = rrn
            return this
        }

        fun transactionNumber(transactionNumber: String?): Builder {
            this.transactionNumber = transactionNumber
            return this
        }

        fun maskedCardNumber(maskedCardNumber: String?): Builder {
            this.maskedCardNumber = maskedCardNumber
            return this
        }

        fun cardExpiryDate(cardExpiryDate: String?): Builder {
            this.cardExpiryDate = cardExpiryDate
            return this
        }

        fun errorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun operationDateTime(operationDateTime: Date?): Builder {
            this.operationDateTime = operationDateTime
            return this
        }

        fun terminalNumber(terminalNumber: String?): Builder {
            this.terminalNumber = terminalNumber
            return this
        }

        fun paymentSystemName(paymentSystemName: String?): Builder {
            this.paymentSystemName = paymentSystemName
            return this
        }

        fun cardNumberHash(cardNumberHash: String?): Builder {
            this.cardNumberHash = cardNumberHash
            return this
        }

        fun requestId(requestId: Int): Builder {
            this.requestId = requestId
            return this
        }

        /**
         * Writes transactionTypeHostReader even though its name differs; no setter carries the
         * property's own name.
         */
        fun transactionTypeD200(transactionTypeHostReader: TransactionTypeHostReader?): Builder {
            this.transactionTypeHostReader = transactionTypeHostReader
            return this
        }

        /**
         * Stored as pinEntered here and exposed as isPinEntered on the built object.
         */
        fun pinEntered(pinEntered: Boolean): Builder {
            this.pinEntered = pinEntered
            return this
        }

        fun sign(sign: Boolean): Builder {
            this.sign = sign
            return this
        }

        fun cardEntryType(cardEntryType: CardTransType?): Builder {
            this.cardEntryType = cardEntryType
            return this
        }

        fun receipt(receipt: String?): Builder {
            this.receipt = receipt
            return this
        }
    }
}
