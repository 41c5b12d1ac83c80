/*
 * Holds the totals shown for a set of documents. It keeps counts and BigDecimal sums split by
 * receipt type, payment channel and open versus closed state, along with group quantities, a note,
 * grouped receipts and a time range. Most counters are observable properties whose setters store
 * the value and then call notifyPropertyChanged, so bound views refresh on each assignment.
 * reset() zeroes those observable counters through their setters, so each one sends its own
 * notification, and it leaves the plain fields and the date range unchanged. Callers refill the
 * fields after reset() to rebuild a summary.
 */
package app.documents

import androidx.databinding.BaseObservable

import app.statistics.Group as StatisticsGroup

import com.melrinia.cashdesk.android.core.utils.DateUtils

import java.math.BigDecimal
import java.util.Calendar

/**
 * Extends androidx.databinding BaseObservable, which keeps the registered callbacks and delivers
 * each notifyPropertyChanged call to them. This class adds only state and setters.
 */
class DocumentsStatistics : BaseObservable() {

    /**
     * Every observable property follows this pattern: assign the backing field first, then notify.
     * A listener that reads the property inside the callback therefore sees the new value. The
     * integer is the field id handed to notifyPropertyChanged, and each setter passes its own. A
     * copied setter that kept another property's id would refresh the wrong binding.
     */
    var receiptCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(509)
        }

    /**
     * Sums start at BigDecimal.ZERO and keep exact decimal scale. The setter has no equality
     * check, so assigning ZERO to an income that is already zero still sends a notification.
     */
    var income: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(528)
        }

    var refundCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(520)
        }

    var refundIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(527)
        }

    var voidCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(409)
        }

    var voidIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(433)
        }

    var creditCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(424)
        }

    var creditIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(431)
        }

    /**
     * This quartet keeps the channel's income and refund values side by side instead of beside the
     * other refund pairs. reset() clears all four at its very end.
     */
    var sbpCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(138)
        }

    var sbpRefundCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(137)
        }

    var sbpIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(140)
        }

    var sbpRefundIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(139)
        }




    /**
     * Per-channel pairs for incoming receipts. generateStatisticsForEmail prints these pairs, plus
     * the sbp pair, under the income heading in this order: cash, cashless, sbp, prepayment,
     * postpayment, other.
     */
    var cashCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(507)
        }

    var cashIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(508)
        }

    var cashlessCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(505)
        }

    var cashlessIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(506)
        }

    var prepaymentCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(514)
        }

    var prepaymentIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(515)
        }

    var postpaymentCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(512)
        }

    var postpaymentIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(513)
        }

    var otherCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(510)
        }

    var otherIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(511)
        }

    /**
     * Refund counterparts of the channel pairs above. The email text prints them under the refund
     * heading in the same channel order.
     */
    var cashRefundCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(518)
        }

    var cashRefundIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(519)
        }

    var cashlessRefundCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(516)
        }

    var cashlessRefundIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(517)
        }

    var prepaymentRefundCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(525)
        }

    var prepaymentRefundIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(526)
        }

    var postpaymentRefundCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(523)
        }

    var postpaymentRefundIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(524)
        }

    var otherRefundCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(521)
        }

    var otherRefundIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(522)
        }

    /**
     * Further payment-type count and sum pairs. They notify and reset exactly like the channel
     * pairs.
     */
    var cardCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(407)
        }

    var cardIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(408)
        }

    var debtCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(405)
        }

    var debtIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(406)
        }

    var giftCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(414)
        }

    var giftIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(415)
        }

    var bonusCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(412)
        }

    var bonusIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(413)
        }

    var loyaltyCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(410)
        }

    var loyaltyIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(411)
        }

    var certificateCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(422)
        }

    var certificateIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(423)
        }

    var depositCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(420)
        }

    var depositIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(421)
        }

    var advanceCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(429)
        }

    var advanceIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(430)
        }

    var creditNoteCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(427)
        }

    var creditNoteIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(428)
        }

    var otherPaymentCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(425)
        }

    var otherPaymentIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(426)
        }

    /**
     * These plain fields have no custom setter, so assigning them sends no change notification and
     * bound views are not refreshed. reset() also skips them, so a caller rebuilding the summary
     * must overwrite each one or the previous values remain.
     */
    var groupSellQuantity: BigDecimal = BigDecimal.ZERO
    var groupSellSum: BigDecimal = BigDecimal.ZERO
    var groupSellRefundQuantity: BigDecimal = BigDecimal.ZERO
    var groupSellRefundSum: BigDecimal = BigDecimal.ZERO
    var groupPurchaseQuantity: BigDecimal = BigDecimal.ZERO
    var groupPurchaseSum: BigDecimal = BigDecimal.ZERO
    var groupPurchaseRefundQuantity: BigDecimal = BigDecimal.ZERO
    var groupPurchaseRefundSum: BigDecimal = BigDecimal.ZERO
    var discountSum: BigDecimal = BigDecimal.ZERO

    /**
     * Null until a caller sets it. Nothing in this class reads or clears it.
     */
    var note: String? = null

    /**
     * Replaced as a whole list, not mutated in place. Starts empty, sends no notification and is
     * kept by reset().
     */
    var receipts: List<StatisticsGroup> = emptyList()

    /**
     * Open/closed split, observable like the counters above.
     */
    var openCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(169)
        }
    var closedCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(484)
        }
    var openIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(176)
        }
    var closedIncome: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(485)
        }


    /**
     * Evaluated once, when the object is built, from DateUtils.rollTimeToTheBeginningOfTheDay
     * applied to a Calendar for the current moment. The value is epoch milliseconds. It is not
     * recomputed by reset(), so an instance kept past midnight still holds the previous day's
     * start unless a caller assigns it.
     */
    var dateFrom: Long = Calendar.getInstance().let {
        DateUtils.rollTimeToTheBeginningOfTheDay(it).timeInMillis
    }
    /**
     * The construction moment in epoch milliseconds, fixed at that point. Documents created
     * afterwards fall after dateTo unless a caller moves it forward.
     */
    var dateTo: Long = Calendar.getInstance().timeInMillis

    /**
     * Clears only the properties with notifying setters, going through the setters so every bound
     * view refreshes once per assignment. Between two assignments a listener can observe a
     * half-cleared state, for example income already zero while receiptCount still holds its old
     * value.
     */
    fun reset() {
        receiptCount = 0
        income = BigDecimal.ZERO

        refundCount = 0
        refundIncome = BigDecimal.ZERO

        voidCount = 0
        voidIncome = BigDecimal.ZERO

        creditCount = 0
        creditIncome = BigDecimal.ZERO

        cashCount = 0
        cashIncome = BigDecimal.ZERO

        cashlessCount = 0
        cashlessIncome = BigDecimal.ZERO

        prepaymentCount = 0
        prepaymentIncome = BigDecimal.ZERO

        postpaymentCount = 0
        postpaymentIncome = BigDecimal.ZERO

        otherCount = 0
        otherIncome = BigDecimal.ZERO

        cashRefundCount = 0
        cashRefundIncome = BigDecimal.ZERO

        cashlessRefundCount = 0
        cashlessRefundIncome = BigDecimal.ZERO

        prepaymentRefundCount = 0
        prepaymentRefundIncome = BigDecimal.ZERO

        postpaymentRefundCount = 0
        postpaymentRefundIncome = BigDecimal.ZERO

        otherRefundCount = 0
        otherRefundIncome = BigDecimal.ZERO

        cardCount = 0
        cardIncome = BigDecimal.ZERO

        debtCount = 0
        debtIncome = BigDecimal.ZERO

        giftCount = 0
        giftIncome = BigDecimal.ZERO

        bonusCount = 0
        bonusIncome = BigDecimal.ZERO

        loyaltyCount = 0
        loyaltyIncome = BigDecimal.ZERO

        certificateCount = 0
        certificateIncome = BigDecimal.ZERO

        depositCount = 0
        depositIncome = BigDecimal.ZERO

        advanceCount = 0
        advanceIncome = BigDecimal.ZERO

        creditNoteCount = 0
        creditNoteIncome = BigDecimal.ZERO

        otherPaymentCount = 0
        otherPaymentIncome = BigDecimal.ZERO

        // The open and closed pairs are cleared sum before count, the reverse of the pairs above.
        // With separate notifications, the order decides which stale half a listener may briefly
        // see.
        openIncome = BigDecimal.ZERO
        openCount = 0

        closedIncome = BigDecimal.ZERO
        closedCount = 0

        sbpCount = 0
        sbpRefundCount = 0
        sbpIncome = BigDecimal.ZERO
        sbpRefundIncome = BigDecimal.ZERO
    }

}
