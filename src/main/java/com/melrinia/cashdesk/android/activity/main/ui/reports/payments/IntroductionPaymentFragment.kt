/*
 * Binds IntroductionPaymentViewModel to the cash in / cash out layout and reacts to three one-shot
 * events. Errors and info texts become snackbars. The result event runs ShiftReportPrintCoroutine
 * for this fragment and its MainActivity, in the fragment's lifecycleScope, so that work is
 * cancelled if the fragment is destroyed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.EventObserver
import app.binding2.FragmentIntoductionPaymentBinding
import app.common.log.FileLogger
import app.main.MainViewModel
import app.payments.intro.IntroductionPaymentFragmentBase
import app.payments.intro.IntroductionPaymentViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.AppPreferences
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Cash in / cash out: the amount, type, basis and comment are entered through the binding; the
 * confirm button runs the cash operation on the KKM (ShiftReportPrintCoroutine).
 */
class IntroductionPaymentFragment : IntroductionPaymentFragmentBase() {

    /**
     * Field injection fills these three before use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var logger: FileLogger

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: AppPreferences

    val viewModel by viewModels<IntroductionPaymentViewModel>()
    /**
     * Assigned rather than delegated with by, so this holds the Lazy itself and the view model is
     * reached through mainViewModel.value.
     */
    val mainViewModel = activityViewModels<MainViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentIntoductionPaymentBinding>(inflater, R.layout.fragment_intoduction_payment, container, false)
        binding.setData(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // A detached fragment has no activity, so the event is then dropped without running
            // the cash operation.
            val activity = activity as MainActivity? ?: return@EventObserver
            lifecycleScope.launch { ShiftReportPrintCoroutine(this@IntroductionPaymentFragment, activity).print() }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { activity?.showMessageSnackbar(it) })
    }
}
