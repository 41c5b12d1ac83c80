/*
 * Wraps one receipt item as a list row on the mark-check screen and supplies its display values.
 * The row layout is fixed at construction from a simplified-display preference and the two
 * disabled flags. Two LiveData pairs hold the item's numeric mark result and a mark-code product
 * response for binding. The instance helpers turn these values into visibility, colour and icon
 * choices, and the companion helpers turn the first code of a response into a status message and
 * its visibility. Equality and hashing use only the four constructor values, never the LiveData
 * contents.
 */
package app.check.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.ListItem

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.prefs.BoolPref

/**
 * equals, hashCode and toString are written out by hand, and each must keep using the same four
 * constructor values.
 */
@Suppress("deprecation")
data class EvdaVikItemViewModel(
        val userContext: UserContext,
        val item: ReceiptItem,
        val oismDisabled: Boolean,
        val czDisabled: Boolean
) : ListItem {
    // The layout is chosen once, when the item is created
    private val itemLayoutResId: Int = when {
        // The preference outranks both flags. Without it, oismDisabled=true and czDisabled=false
        // gives item_cz_check, and both flags true falls through to item_oism_check.
        userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DISPLAY_OF_TEST_RESULTS) ->
            R.layout.item_simplified_display_of_test_results
        !oismDisabled && !czDisabled -> R.layout.item_oism_cz_check
        !czDisabled -> R.layout.item_cz_check
        else -> R.layout.item_oism_check
    }

    /**
     * Seeded once with item.markResult; later changes to the item's field reach observers only if
     * they are posted here.
     */
    val markResultData = MutableLiveData(item.markResult)
    val markResultSource: LiveData<Int?> = markResultData


    /**
     * Starts empty; the drawable helpers then fall back to item.markCzResult?.info when they are
     * passed null.
     */
    val markCodeResponseData = MutableLiveData<MarkCodeProductResponse?>()
    val markCodeResponseSource: LiveData<MarkCodeProductResponse?> = markCodeResponseData


    /**
     * Every item reports view type 0, whichever of the layouts it picked.
     */
    override val layoutId: Int
        get() = itemLayoutResId

    override val viewType: Int
        get() = 0

    /**
     * Only -10 yields VISIBLE; every other value, null included, yields GONE.
     */
    fun getMarkVisibility(integer: Int?): Int {
        return when (integer) {
            -10 -> View.VISIBLE
            15 -> View.GONE
            -1 -> View.GONE
            1 -> View.GONE
            5 -> View.GONE
            7 -> View.GONE
            17 -> View.GONE
            0 -> View.GONE
            3 -> View.GONE
            8 -> View.GONE
            else -> if (integer != null) View.GONE else View.GONE
        }
    }

    /**
     * Must stay in step with hashCode below, which mixes the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvdaVikItemViewModel) return false

        if (userContext != other.userContext) return false
        if (item != other.item) return false
        if (oismDisabled != other.oismDisabled) return false
        if (czDisabled != other.czDisabled) return false

        return true
    }

    /**
     * 1, 5, 7 and 17 use grayBlue, and these same four get the close icon in getErrorDrawable; any
     * other value, or null, uses colorText.
     */
    fun getErrorColor(context: Context, integer: Int?): Int {
        return when (integer) {
            1 -> ContextCompat.getColor(context, R.color.grayBlue)
            5 -> ContextCompat.getColor(context, R.color.grayBlue)
            7 -> ContextCompat.getColor(context, R.color.grayBlue)
            17 -> ContextCompat.getColor(context, R.color.grayBlue)
            else -> ContextCompat.getColor(context, R.color.colorText)
        }
    }

    /**
     * Uses the given response, or the item's stored CZ result when none is given. The branches are
     * tried in order, so an earlier match hides the later ones.
     */
    fun getMarkDrawable(
            context: Context,
            markCodeProductResponse: MarkCodeProductResponse?
    ): Drawable? {
        var markCodeProductResponse: MarkCodeProductResponse? = markCodeProductResponse
        if (markCodeProductResponse == null) {
            markCodeProductResponse = item.markCzResult?.info
        }
        val cZCodeDTO = markCodeProductResponse?.codes?.firstOrNull()
        return when {
            markCodeProductResponse == null -> ContextCompat.getDrawable(context, R.drawable.ic_queue)
            // Because this branch comes before checkedByClient, a response that has a
            // localModuleResult shows the help icon even when it was checked by the client.
            markCodeProductResponse.code == -1 || markCodeProductResponse.code == -11 || markCodeProductResponse.localModuleResult != null -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            markCodeProductResponse.checkedByClient -> ContextCompat.getDrawable(context, R.drawable.ic_check)
            // Close icon when the code is not -10 and isMarkValid rejects the first code, or when
            // the first code is blocked. For example, code 0 with a blocked first code shows
            // close.
            !(
                    markCodeProductResponse.code == -10 ||
                            MarkCodeProductResponse.isMarkValid(cZCodeDTO)
                    ) || cZCodeDTO != null && cZCodeDTO.isBlocked -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            // Reached only when nothing above matched. So code -10 with an unblocked first code
            // returns null rather than a check.
            markCodeProductResponse.code != -10 -> ContextCompat.getDrawable(context, R.drawable.ic_check)
            else -> null
        }
    }

    /**
     * Picks the icon for the local module result, falling back to the item's stored CZ result like
     * getMarkDrawable.
     */
    fun getLocalModuleDrawable(
            context: Context,
            markCodeProductResponse: MarkCodeProductResponse?
    ): Drawable? {
        val markCodeProductResponse = markCodeProductResponse ?: item.markCzResult?.info
        val localModuleResult = markCodeProductResponse?.localModuleResult
        return when {
            markCodeProductResponse == null -> ContextCompat.getDrawable(context, R.drawable.ic_queue)
            // Code -11 hides the icon before the local module result is even looked at.
            markCodeProductResponse.code == -11 -> null
            localModuleResult == null -> ContextCompat.getDrawable(context, R.drawable.ic_ignore)
            else -> {
                val it = localModuleResult.codes?.firstOrNull()
                // This reads as (first code present and code == 0) or checkByClient == true. For
                // example, checkByClient true with no codes gives it == null, so isBlocked is not
                // true and the check icon is shown.
                if (it != null && localModuleResult.code == 0 || localModuleResult.checkByClient == true) {
                    if (it?.isBlocked == true) {
                        ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_check)
                    }
                } else null
            }
        }
    }

    /**
     * 15 gives check; -1, 1, 5, 7 and 17 give close; 0, 3, 8 and 19 give help; -10 gives null; any
     * other value, including null, gives the queue icon.
     */
    fun getErrorDrawable(context: Context, integer: Int?): Drawable? {
        return when (integer) {
            15 -> ContextCompat.getDrawable(context, R.drawable.ic_check)
            -1 -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            1 -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            5 -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            7 -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            17 -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            0 -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            3 -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            8 -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            19 -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            -10 -> null
            else -> ContextCompat.getDrawable(context, R.drawable.ic_queue)
        }
    }

    /**
     * Booleans count as 1 or 0, each step multiplying by 31, matching equals.
     */
    override fun hashCode(): Int {
        var result = userContext.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + (if (oismDisabled) 1 else 0)
        result = 31 * result + (if (czDisabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EvdaVikItemViewModel(userContext=$userContext, item=$item, oismDisabled=$oismDisabled, czDisabled=$czDisabled)"
    }


    companion object {
        /**
         * Tests the same seven conditions as getCodeStatusMessage, so the message is shown when
         * that method returns text and hidden when the response has no first code.
         */
        fun getCodeVisibility(response: MarkCodeProductResponse?): Int {
            val code = response?.codes?.firstOrNull()
            return if (code != null && (!code.utilised ||
                            !code.realizable && code.utilised && !code.sold ||
                            code.sold ||
                            code.isBlocked ||
                            !MarkCodeProductResponse.checkExpiredDate(code) ||
                            !code.found ||
                            !code.verified)
            ) View.VISIBLE else View.GONE
        }

        /**
         * The first matching condition wins. A code that is both sold and blocked gets the sold
         * text, and an unutilised code that was not found gets the not-found text, because the
         * utilised check comes last.
         */
        fun getCodeStatusMessage(response: MarkCodeProductResponse?): String {
            val message: String
            val code = response?.codes?.firstOrNull()
            message = if (code == null) ""
            else if (!code.realizable && code.utilised && !code.sold)
                "Товар не введен в оборот"
            else if (code.sold)
                "Товар выведен из оборота"
            else if (code.isBlocked)
                "Товар заблокирован ОГВ: RAR"
            else if (!MarkCodeProductResponse.checkExpiredDate(code))
                "Истек срок годности"
            else if (!code.found)
                "Код не найден"
            else if (!code.verified)
                "Некорректный код проверки"
            else if (!code.utilised)
                "Статус отличный от \"В обороте\""
            else ""
            return message
        }
    }
}
