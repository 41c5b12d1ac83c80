/*
 * Shows a searchable list of trade objects and turns one-shot view-model events into navigation,
 * error snackbars or a sync dialog. An error event opens the sync dialog, and its "SyncRefsResult"
 * reply makes the view model check organization promotions. That check ends in either a promotions
 * event, which navigates with the promotions as JSON, or a no-promotions event, which triggers a
 * back press. A navigation event leaves for terminal mode or the main activity and then finishes
 * this activity. Search text filters the loaded list locally, and back presses are intercepted for
 * as long as the view lives.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.evnevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentTradeObjectsBinding
import app.util.navigateSafely
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.AppPreferences
import evnevex.BaseFragment
import evnevex.ActionToOrganizationPromotions
import evnevex.ActionToMainActivity
import evnevex.EvneVexFragmentArgs
import evnevex.TradeObjectItemModel
import java.util.Locale
import javax.inject.Inject

class SelectEvneVexFragment : BaseFragment() {

    @Inject lateinit var userContext: UserContext
    @Inject lateinit var prefs: AppPreferences

    private val viewModel: SelectEvneVexViewModel by viewModels()

    private val args by navArgs<EvneVexFragmentArgs>()

    private lateinit var binding: FragmentTradeObjectsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is not attached to the container, and its lifecycle owner is the view's, so
        // bound LiveData stops updating once the view is destroyed.
        binding = FragmentTradeObjectsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            setEvneVex(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        (activity as AppCompatActivity).supportActionBar?.hide()
        viewModel.navigator.visible = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, EventObserver {
            // Sets the processing flag before opening the sync dialog, whose result comes back
            // through the listener registered below.
            viewModel.processing = true
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_selectEvneVexFragment_to_syncRefsDialog))
        })

        viewModel.navigationEventLiveData.observe(viewLifecycleOwner, EventObserver {
            // In terminal mode, navigation is skipped unless the fragment is attached and this
            // fragment is still the current destination.
            if (prefs.isEnabled(BoolPref.NO_WEBSERVER_TERMINAL_MODE)) {
                // Переходим в режим совместного использования терминала
                if (isAdded && findNavController().currentDestination?.id == R.id.selectEvneVexFragment)
                    findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_selectEvneVexFragment_to_terminalModeActivity))
            } else {
                findNavController().navigateSafely(ActionToMainActivity(userContext))
            }
            // Runs in both branches, even when the terminal-mode guard skipped navigation.
            requireActivity().finish()
        })

        viewModel.promotionsEventLiveData.observe(viewLifecycleOwner, EventObserver {
            // The promotions are passed as a JSON argument, and the non-null assertion throws if
            // serialization returns null.
            findNavController().navigateSafely(
                ActionToOrganizationPromotions(
                    it.toJson()!!
                )
            )
        })

        // The key must match the one the sync dialog sets when it returns its result.
        setFragmentResultListener("SyncRefsResult") { _, _ ->
            viewModel.checkOrganizationPromotions()
        }

        viewModel.noPromotionsEventLiveData.observe(viewLifecycleOwner, EventObserver {
            // The back press goes through the activity's dispatcher, so the callback registered
            // below receives it while this view is alive.
            requireActivity().onBackPressed()
        })

        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does nothing, because the list is already filtered on every change.
                return true
            }

            // A null query leaves the list unchanged, and an empty one restores the full filtered
            // list. Otherwise names are matched case-insensitively as substrings, so "cafe"
            // matches "Main Cafe". Both branches assert that the list is loaded and throw if it is
            // still null.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    if (newText.isEmpty()) {
                        viewModel.belroRexData.postValue(viewModel.filteredObjectsLiveData.value!!)
                    } else {
                        val newObjects = (viewModel.filteredObjectsLiveData.value as List<TradeObjectItemModel>)
                            .filter { it.evneVex.name
                                .lowercase(Locale.ROOT)
                                .contains(newText.lowercase(Locale.ROOT))
                            }
                        viewModel.belroRexData.postValue(newObjects)
                    }
                }
                return true
            }
        })

        // The callback is enabled from the start, so it consumes every back press. The stack is
        // popped only when the popBackStack argument is true; otherwise back is ignored.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (args.popBackStack)
                    findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
