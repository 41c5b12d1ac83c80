/*
 * Hosts a trade-object creation form bound to CreateEvneVexViewModel and turns the view model's
 * one-shot events into UI actions: a tax-system choice dialog, navigation to a sync dialog, going
 * back, or an error snackbar. When the sync dialog reports back under "SyncRefsResult", it opens
 * the main activity with the user context and finishes the current one. The isWizard navigation
 * argument decides whether form errors show at once and whether back pops the stack. Edit
 * permission hides the submit button and makes the login and password layouts non-focusable.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.evnevex.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding2.FragmentCreateTradeObjectBinding
import app.base.EventObserver
import app.evnevex.ActionClickListener
import app.evnevex.ActionCreateEvneVexFragmentToMainActivity
import app.evnevex.CreateEvneVexFragmentArgs
import app.evnevex.CreateTradeObjectFragmentBase
import app.evnevex.CreateEvneVexViewModel
import app.evnevex.TaxSystemChoiceListener
import app.util.hideKeyboard
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import javax.inject.Inject

class CreateEvneVexFragment : CreateTradeObjectFragmentBase() {

    companion object {
        /**
         * Fixed index passed, with the view model, to the dialog's positive-button listener.
         */
        private const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var userContext: UserContext

    lateinit var binding: FragmentCreateTradeObjectBinding

    private val viewModel: CreateEvneVexViewModel by viewModels()
    private val navArgs: CreateEvneVexFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding gets the view model and the view's lifecycle owner, so data-binding
        // expressions can observe LiveData only while the view exists.
        binding =
            FragmentCreateTradeObjectBinding.inflate(
                inflater,
                container,
                false,
            ).apply {
                this.viewModel = this@CreateEvneVexFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
        (activity as AppCompatActivity).supportActionBar?.hide()
        // Outside the wizard flow, the form is told to show its errors as soon as the view is
        // built.
        if (!navArgs.isWizard)
            viewModel.form.showError()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                // Ticking items passes changes to TaxSystemChoiceListener. The OK button is
                // handled by ActionClickListener, not by the fragment.
                AlertDialog.Builder(requireActivity()).apply {

                    setMultiChoiceItems(
                        viewModel.taxSystemDescriptions,
                        viewModel.taxSystemChecked,
                        TaxSystemChoiceListener(viewModel)
                    )
                    setPositiveButton(
                        getString(R.string.ok),
                        ActionClickListener(viewModel, DEFAULT_INDEX)
                    )
                    create()
                    show()
                }
            }
        )
        viewModel.tradeObjectIdEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    ActionOnlyNavDirections(
                        R.id.action_createEvneVexFragment_to_syncRefsDialog
                    )
                )
            }
        )
        viewModel.pickerEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                // The keyboard is hidden first so it does not stay open over the previous screen.
                // The back press is routed through the activity's dispatcher, so the callback
                // registered below also sees it.
                requireActivity().hideKeyboard()
                requireActivity().onBackPressed()
            }
        )

        // The result bundle is ignored. Finishing the activity after navigating removes this
        // creation screen from the task.
        setFragmentResultListener("SyncRefsResult") { _, _ ->
            findNavController().navigate(
                ActionCreateEvneVexFragmentToMainActivity(
                    userContext
                )
            )
            requireActivity().finish()
        }

        viewModel.errorEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.showErrorSnackbar(it)
            }
        )
        // With TO_EDIT permission the submit button is removed from the layout and both input
        // layouts stop taking focus.
        if (userContext.hasPermission(Permission.TO_EDIT)) {
            binding.submitButton.visibility = View.GONE
            binding.loginLayout.isFocusable = false
            binding.passwordLayout.isFocusable = false
        }

        // The callback is enabled and bound to viewLifecycleOwner, so it is removed with the view.
        // In wizard mode it still consumes the press but does nothing, so back has no effect.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    if (!navArgs.isWizard) findNavController().popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
