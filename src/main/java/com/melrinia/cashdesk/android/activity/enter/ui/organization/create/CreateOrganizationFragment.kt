/*
 * Hosts a form for creating an organization, bound to CreateOrganizationViewModel, and reacts to
 * its events. onCreateView inflates the binding, hides the action bar and, unless the isWizard
 * argument is set, marks the form active. onViewCreated subscribes to the view model's events:
 * navigate on with the created id, show an error, open a dialog, or leave through the activity's
 * back press. Text in the price field starts an INN search once it reaches 10 or 12 characters.
 * The isWizard flag is passed to the next screen and stops system back from popping the stack.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentCreateOrganizationBinding
import app.base.EventObserver
import app.filters.DecimalSeparatorFilter
import app.filters.MaxLengthInputFilter
import app.nav.organization.ActionCreateOrganizationToCreateNewEvneVex
import app.nav.organization.CreateOrganizationFragmentArgs
import app.nav.organization.CreateOrganizationViewModel
import app.nav.organization.HiltCreateOrganizationFragment
import app.ui.text.NoOpTextWatcher
import app.util.hideKeyboard
import app.util.showErrorSnackbar

class CreateOrganizationFragment : HiltCreateOrganizationFragment() {

    /**
     * These are the only two lengths the text watcher treats as a complete INN; reaching either
     * one starts a search.
     */
    private val longInnLength = 12
    private val shortInnLength = 10

    lateinit var binding: FragmentCreateOrganizationBinding
    val viewModel: CreateOrganizationViewModel by viewModels()

    private val args: CreateOrganizationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCreateOrganizationBinding.inflate(
            inflater, container, false
        ).also {
            // Setting the lifecycle owner lets bound LiveData in the layout update only while this
            // view exists.
            it.state = viewModel
            it.lifecycleOwner = viewLifecycleOwner
            // Stored here so onViewCreated, which runs afterwards, can reach the lateinit binding.
            binding = it
        }.also {

            (activity as AppCompatActivity).supportActionBar?.hide()

            if(!args.isWizard) {
                viewModel.formState.active = true
            }
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The created id goes into the next destination's action, together with the same isWizard
        // value.
        viewModel.createdOrgIdEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    ActionCreateOrganizationToCreateNewEvneVex(it).also { action ->
                        action.isWizard = args.isWizard
                    }
                )
            }
        )

        viewModel.errorMessage.observe(
            viewLifecycleOwner, EventObserver {
                activity?.showErrorSnackbar(it)
            }
        )

        viewModel.backEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_create_organization_to_melviTorDialog)
            )
        })

        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {

            // The keyboard is hidden first so it is not left open over the screen that the back
            // press returns to.
            requireActivity().hideKeyboard()
            // This back press runs through the activity's dispatcher, so the callback registered
            // below receives it while this view exists.
            requireActivity().onBackPressed()
        })

        // The enabled callback consumes every back press; in wizard mode it does nothing,
        // otherwise it pops one destination. It is removed when the view lifecycle ends.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(!args.isWizard) {
                        findNavController().popBackStack()
                    }
                }
            })

        binding.priceLayout.editText?.addTextChangedListener(
            object : NoOpTextWatcher() {

                override fun onTextChanged(
                    inn: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Only the 12-character case sets this focus target; it stays set if the text
                    // later gets shorter.
                    if (inn!!.length == longInnLength)
                        binding.nameLayout.nextFocusDownId = R.id.edit_text_email

                    // A complete INN starts the search; otherwise a shown result is collapsed
                    when {
                        // Example: at 11 characters with progress or buttons showing, the result
                        // area collapses; with neither showing, nothing changes.
                        inn.length != shortInnLength &&
                            inn.length != longInnLength -> {
                                if (
                                    binding.loadProgress.visibility == View.VISIBLE ||
                                    binding.buttonsRow.visibility == View.VISIBLE
                                ) {
                                    viewModel.formState.run {
                                        expanded = false
                                        visible = false
                                    }
                                }
                            }
                        else -> {
                            // Typing the tenth character searches those 10 characters; the search
                            // runs again if the text grows to 12.
                            viewModel.launchSearch(inn.toString())

                            viewModel.formState.run {
                                expanded = true
                                visible = false
                            }
                        }
                    }
                }
            })

        // Price input is capped at 12 characters, the long INN length that the watcher checks.
        binding.priceLayout.editText?.filters = arrayOf(
            DecimalSeparatorFilter(1),
            MaxLengthInputFilter(12)
        )

        // Quantity input is capped at 9 characters.
        binding.quantityLayout.editText?.filters = arrayOf(
            MaxLengthInputFilter(9)
        )
    }
}
