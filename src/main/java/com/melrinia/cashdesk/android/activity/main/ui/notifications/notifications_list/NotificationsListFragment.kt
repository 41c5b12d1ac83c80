/*
 * Shows the notifications list screen, binding a fragment-scoped list view model to its layout and
 * turning the view model's one-shot events into UI actions. onCreateView builds the binding and
 * enables the options menu, and onViewCreated attaches observers tied to the view lifecycle. Error
 * and info events become snackbars, and exposure events make the activity-scoped view model reload
 * the notification count. A back press goes to the view model, whose exit event opens the enter
 * activity and finishes this one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentNotificationsListBindingImpl
import app.format.DrawableDividerDecoration
import app.main.MainViewModel
import app.notifications.NotificationsListFragmentBase
import app.notifications.NotificationsListViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class NotificationsListFragment : NotificationsListFragmentBase() {

    /**
     * Scoped to this fragment, so its state lives only as long as the fragment does.
     */
    private val viewModel: NotificationsListViewModel by viewModels()
    /**
     * Scoped to the activity, so a count reload here reaches everything else that shares this
     * instance.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_notifications, menu)
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentNotificationsListBindingImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications_list, container, false)

        binding.listState = viewModel
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val dividerItemDecoration = DrawableDividerDecoration(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_divider_padding_16dp
            )!!
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // Show the placeholder while the list has no items
        val count = binding.recyclerView.childCount
        if (count == 0)
            binding.countView.visibility = View.VISIBLE
        else
            binding.countView.visibility = View.GONE

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returns true after marking all read; any other item goes to the superclass.
            R.id.read_all_notification -> {
                viewModel.readAllNotifications()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EventObserver handles each event once, so a snackbar is not shown again after a
        // configuration change.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showMessageSnackbar(it)
        })

        viewModel.eventsExposed.observe(viewLifecycleOwner, EventObserver {
            sharedViewModel.loadNotificationsCount()
        })

        // Enabled from the start and removed with the view lifecycle, so back never pops directly
        // while this view exists; the view model decides through exitEvent.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    context?.let { ctx ->
                        viewModel.onExitRequested(ctx as ViewComponentManager.FragmentContextWrapper)
                    }
                }
            })

        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            // Navigates first, then finishes this activity so back cannot return to it.
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
    }
}
