/*
 * Profile screen that inflates its data-binding layout, binds it to a ProfileUserViewModel, and
 * reacts to the view model's one-shot events. An organization status event shows a success
 * snackbar and pops back. Dialog events open a confirm dialog. Two other status events each toggle
 * an image switcher and list pair. Back presses ask for confirmation while the action button is
 * enabled, and otherwise navigate back at once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.DialogData
import app.base.Event
import app.base.EventObserver
import app.binding2.FragmentProfileUserBinding
import app.profile.ProfileUserHiltBase
import app.profile.ProfileUserViewModel
import app.util.showConfirmDialog
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileUserFragment : ProfileUserHiltBase() {

    internal val viewModel by viewModels<ProfileUserViewModel>()

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentProfileUserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  FragmentProfileUserBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        // Lets LiveData used in the layout update the views, following the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.organizationStatusView.observe(viewLifecycleOwner, EventObserver {
            // If the fragment has no activity, the snackbar is skipped, but the pop below still
            // runs.
            activity?.let {
                val content = getString(R.string.save_success_profile_message)

                showMessageSnackbar(it, content)
            }

            findNavController().popBackStack()
        })

        viewModel.dialogData.observe(viewLifecycleOwner, EventObserver {
            showConfirmDialog(requireActivity(), it)
        })

        viewModel.tradeObjectStatusView.observe(viewLifecycleOwner, EventObserver {
            // These views are nullable in the binding, so a layout without them simply skips the
            // toggle.
            if (binding.primaryImageSwitcher != null &&
                binding.itemsList != null) {
                viewModel.toggleContent(
                    requireContext(),
                    binding.primaryImageSwitcher!!,
                    binding.itemsList!!
                )
            }
        })

        viewModel.saveStatusView.observe(viewLifecycleOwner, EventObserver {
            if (binding.secondaryImageSwitcher != null &&
                binding.secondaryList != null) {
                viewModel.toggleContent(
                    requireContext(),
                    binding.secondaryImageSwitcher!!,
                    binding.secondaryList!!
                )
            }
        })

        // Enabled from the start; it intercepts every back press until removed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Posting to dialogData sends the question through the observer above that calls
                // showConfirmDialog; only the positive answer pops the back stack, and cancel
                // keeps the screen open.
                if (binding.actionButton != null &&
                    binding.actionButton!!.isEnabled) {

                    viewModel.dialogData.postValue(
                        Event(
                            DialogData(
                                message = getString(R.string.exit_profile_question),
                                positiveText = getString(R.string.yes),
                                negativeText = getString(R.string.cancel),
                                onPositive = {
                                    findNavController().popBackStack()
                                }
                            )
                        )
                    )
                } else {
                    findNavController().popBackStack()
                }

            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
