/*
 * Base for payment screens: it inflates the layout with a theme chosen by receipt type and feeds
 * the answers of the fiscalize and print dialogs back into the view model's step chain. Each
 * answer resumes at step 2 or 4, passing back the pendingPrint and onComplete values the view
 * model saved before asking. Both overrides are final, so subclasses cannot drop this wiring.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import app.main.MainViewModel

/**
 * Базовый фрагмент оплаты: применяет тему по типу чека и обрабатывает ответы о фискализации и печати
 */
abstract class BasePaymentFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseBindingFragment<VB>(inflate, false) {
    /**
     * Fragment-scoped, so the saved pendingPrint and onComplete live only as long as this
     * fragment's view model.
     */
    override val viewModel: BaseEvriTorViewModel by viewModels()
    protected val sharedViewModel: MainViewModel by activityViewModels()

    final override fun onViewReady() {
        // Results are matched by key string, so the dialog must set exactly these keys. A yes sets
        // fiscalizeFlag true and moves on to the print decision.
        setFragmentResultListener("YES_FISCALIZE") { _, _ ->
            viewModel.processStep(
                step = 2,
                fiscalizeFlag = true,
                printFlag = null,
                pendingPrintFlag = viewModel.pendingPrint,
                onPrintComplete = viewModel.onComplete
            )
        }
        setFragmentResultListener("NO_FISCALIZE") { _, _ ->
            viewModel.processStep(
                step = 2,
                fiscalizeFlag = false,
                printFlag = null,
                pendingPrintFlag = viewModel.pendingPrint,
                onPrintComplete = viewModel.onComplete
            )
        }
        // Print answers enter at step 4, which stores printFlag and then pays.
        setFragmentResultListener("YES_PRINT"){_, _ ->
            viewModel.processStep(
                step = 4,
                fiscalizeFlag = null,
                printFlag = true,
                pendingPrintFlag = viewModel.pendingPrint,
                onPrintComplete = viewModel.onComplete
            )
        }
        setFragmentResultListener("NO_PRINT") { _, _ ->
            viewModel.processStep(
                step = 4,
                fiscalizeFlag = null,
                printFlag = false,
                pendingPrintFlag = viewModel.pendingPrint,
                onPrintComplete = viewModel.onComplete
            )
        }

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Reading receiptType here creates the view model before the view exists. For example, a
        // PURCHASE receipt gets AppThemeBlue.
        val themedContext: Context =
            ContextThemeWrapper(requireContext(), when (viewModel.receiptType) {
                // SALE, CORRECTION_SALE and any unlisted type all fall back to AppThemeAccent.
                ReceiptType.SALE, ReceiptType.CORRECTION_SALE -> R.style.AppThemeAccent
                ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.style.AppThemeOrange
                ReceiptType.PURCHASE -> R.style.AppThemeBlue
                ReceiptType.CORRECTION_PURCHASE -> R.style.AppThemeRed
                ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.style.AppThemeGreen
                else -> R.style.AppThemeAccent
            })
        // The cloned inflater carries the themed context, so handing it to the base class is what
        // applies the theme to the inflated binding.
        val themedInflater: LayoutInflater = inflater.cloneInContext(themedContext)
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }
}
