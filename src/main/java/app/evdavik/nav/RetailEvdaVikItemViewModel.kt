/*
 * List row model for one receipt item's mark checks. It picks a layout from preferences and the
 * oism/cz flags, and holds LiveData for the mark result, a check response and a processed flag.
 * Its methods map result codes and responses to visibility, colour, icons and status text for
 * binding. Equality and hashCode use only the five constructor values, never the LiveData
 * contents.
 */
package app.evdavik.nav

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
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.prefs.BoolPref

class RetailEvdaVikItemViewModel(
    val userContext: UserContext, val item: ReceiptItem,
    val oismDisabled: Boolean,
    val czDisabled: Boolean,
    val receiptType: ReceiptType
): ListItem {
    override val spanSize = 0
    /**
     * The simplified preference overrides the flags. Otherwise, both enabled gives the combined
     * layout and only cz enabled gives the cz layout. Every other case, including both disabled,
     * gives the oism layout.
     */
    override val layoutRes = if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DISPLAY_OF_TEST_RESULTS)) {
        R.layout.item_retail_simplified_display_of_test_results
    } else {
       if (!oismDisabled && !czDisabled) R.layout.item_retail_oism_cz_check
       else if (!czDisabled) R.layout.item_retail_cz_check
       else R.layout.item_retail_oism_check
    }

    val markResultLive: MutableLiveData<Int?> = MutableLiveData<Int?>(item.markResult)
    val markResultSource: LiveData<Int?>
        get() = markResultLive

    val responseLive = MutableLiveData<MarkCodeProductResponse?>()
    val responseSource: LiveData<MarkCodeProductResponse?>
        get() = responseLive

    val processedLive = MutableLiveData<Boolean>(false)
    val processedSource: LiveData<Boolean>
        get() = processedLive

    /**
     * Only -10 gives VISIBLE; every listed code and any other value, null included, gives GONE.
     */
    fun getVisibility(integer: Int?): Int {
        when (integer) {
                15,
                -1, 1, 5, 7, 17,
                0, 3, 8, 19 -> return View.GONE
                -10 -> return View.VISIBLE
                else -> return View.GONE
        }
    }

    /**
     * Visible when z is set and the local storage preference is on, or when a tobacco error
     * message is present. It is also visible when the first code fails any of the seven checks
     * getStatusMessage reports. A null response or empty codes list gives GONE.
     */
    fun getCodeVisibility(response: MarkCodeProductResponse?, z: Boolean): Int {
        if (z && userContext.getBooleanProperty(BoolPref.LOCAL_STORAGE_OF_SOLD_KM)) return View.VISIBLE
        if (!response?.errorTobaccoMessage.isNullOrEmpty()) return View.VISIBLE
        val c = response?.codes?.firstOrNull()
        if (c != null && (!c.utilised || (!c.realizable && c.utilised && c.sold != true) || c.sold == true || c.isBlocked == true
                    || !MarkCodeProductResponse.checkExpiredDate(c) ||
                    c.found != true || c.verified == false)) return View.VISIBLE
        return View.GONE
    }

    /**
     * Codes 1, 5, 7 and 17 use grayBlue; anything else, null included, uses colorText.
     */
    fun getTextColor(context: Context, integer: Int?): Int {
        val colorTextRes = when (integer) {
            1, 5, 7, 17 -> R.color.grayBlue
            else -> R.color.colorText
        }
        return ContextCompat.getColor(context, colorTextRes)
    }

    fun getIcon(context: Context, response: MarkCodeProductResponse?): Drawable? {
        return run {
            // The live response wins; otherwise the stored item.markCzResult?.info is used. If
            // neither exists, the queue icon is shown.
            val checked = response ?: item.markCzResult?.info
            val code = checked?.codes?.firstOrNull()
            when {
                checked == null -> ContextCompat.getDrawable(context, R.drawable.ic_queue)
                // Codes -1 and -11, or any local module result, fall to the help icon. Otherwise,
                // a client-side check gives a check mark and a tobacco error gives a close icon.
                // Example: code -10 with no codes passes the next test and shows no icon.
                checked.code != -1 && checked.code != -11 && checked.localModuleResult == null -> {
                    if (checked.checkedByClient) ContextCompat.getDrawable(context, R.drawable.ic_check)
                    else when {
                        !checked.errorTobaccoMessage.isNullOrEmpty() ->  ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                        (checked.code == -10 || MarkCodeProductResponse.isMarkValid(code)) && (code == null || !code.isBlocked) -> {
                            if (checked.code != -10) {
                                ContextCompat.getDrawable(context, R.drawable.ic_check)
                            } else {
                                null
                            }
                        }
                        else -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                    }
                }
                else -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            }
        }
    }

    fun getIconForCode(context: Context, integer: Int?): Drawable? {
        return when (integer) {
            -10 -> null
            15 -> ContextCompat.getDrawable(context, R.drawable.ic_check)
            0, 3, 8, 19 -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            -1, 1, 5, 7, 17 -> ContextCompat.getDrawable(context,
                R.drawable.ic_close_24)
            else -> run {
                ContextCompat.getDrawable(context, R.drawable.ic_queue)
            }
        }
    }

    /**
     * Uses the same response fallback as getIcon. -11 shows nothing, and no local result gives the
     * ignore icon. With a local result, a check appears for result code 0 with a first code, or
     * for checkByClient true. It becomes a close icon if that code is blocked; other results show
     * nothing.
     */
    fun getLocalModuleIcon(context: Context, response: MarkCodeProductResponse?): Drawable? {
        return run {
            val checked = response ?: item.markCzResult?.info
            val result = checked?.localModuleResult
            val code = result?.codes?.firstOrNull()
            when {
                checked == null -> ContextCompat.getDrawable(context, R.drawable.ic_queue)
                checked.code == -11 -> null
                result != null -> {
                    if (code != null  && result.code != null && result.code == 0 || result.checkByClient == true) {
                         if (code != null && code.isBlocked) ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                         else ContextCompat.getDrawable(context, R.drawable.ic_check)
                    } else {
                        null
                    }
                }
                else -> ContextCompat.getDrawable(context, R.drawable.ic_ignore)
            }
        }
    }

    /**
     * Returns the message for the first failed check in the order below, so a code failing several
     * reports only the earliest. A tobacco error wins over all of them. A null response, empty
     * codes or all checks passing give "".
     */
    fun getStatusMessage(response: MarkCodeProductResponse?, z: Boolean): String {
        if (z && userContext.getBooleanProperty(BoolPref.LOCAL_STORAGE_OF_SOLD_KM)) return "КМ найден в архиве продаж"
        if (!response?.errorTobaccoMessage.isNullOrEmpty()) return response!!.errorTobaccoMessage!!
        val c = response?.codes?.firstOrNull()
        return c?.let { code ->
            when {
                !code.realizable && code.utilised && code.sold != true -> "Товар не введен в оборот"
                code.sold == true -> "Товар выведен из оборота"
                code.isBlocked == true -> "Товар заблокирован ОГВ: RAR"
                !MarkCodeProductResponse.checkExpiredDate(code) -> "Истек срок годности"
                code.found != true -> "Код не найден"
                code.verified == false -> "Некорректный код проверки"
                !code.utilised -> "Статус отличный от \"В обороте\""
                else -> ""
            }
        } ?: ""
    }

    override fun hashCode(): Int {
        var result = userContext.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + (if (oismDisabled) 1 else 0)
        result = 31 * result + (if (czDisabled) 1 else 0)
        result = 31 * result + receiptType.hashCode()
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetailEvdaVikItemViewModel) return false
        if (userContext != other.userContext) return false
        if (item != other.item) return false
        if (oismDisabled != other.oismDisabled) return false
        if (czDisabled != other.czDisabled) return false
        if (receiptType != other.receiptType) return false
        return true
    }


    override fun toString(): String {
        return "RetailEvdaVikItemViewModel(userContext=$userContext, item=$item, oismDisabled=$oismDisabled, czDisabled=$czDisabled, receiptType=$receiptType)"
    }

}
