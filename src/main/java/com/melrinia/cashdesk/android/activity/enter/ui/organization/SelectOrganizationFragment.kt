/*
 * Binds SelectOrganizationViewModel to fragment_organizations and turns its events into
 * navigation. Errors go to a snackbar, and a blocked organization and an expiring tariff go to
 * their dialogs. A data event leads to creating a new organization, and a finished sync leads to
 * the trade object screen. The binding is made in onCreateView and must exist before onViewCreated
 * registers the observers. Every route goes through navigateSafely.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentOrganizationsBinding
import app.selectorg.nav.ActionSelectAndSyncOrgToBlockedOrganizationDialog
import app.selectorg.nav.ActionSelectAndSyncOrgToCreateNewOrganization
import app.selectorg.nav.ActionSelectAndSyncOrgToExpiredTariffOrganizationDialog
import app.selectorg.nav.ActionSelectAndSyncOrgToSelectEvneVexFragment
import app.selectorg.nav.HiltBaseFragment
import app.selectorg.nav.SelectOrganizationViewModel
import app.util.navigateSafely
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.organization.GetExpirationOrganizationTariffInfoResponse
import com.melrinia.cashdesk.android.utils.gson

/**
 * Lists the user's organizations; a chosen one is synced (member, device, workplace) and the trade
 * object screen follows. Blocked organizations and expiring tariffs open their dialogs.
 */
class SelectOrganizationFragment : HiltBaseFragment() {

    /** Filled by the fragment component (injectSelectOrganizationFragment). */
    @JvmField
    var userContext: UserContext? = null

    val viewModel: SelectOrganizationViewModel by viewModels()

    private lateinit var binding: FragmentOrganizationsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is assigned here; reading it before onCreateView throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_organizations, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        viewModel.blockedEvent.observe(viewLifecycleOwner, EventObserver {
            // The event's content is handed to the dialog as its argument.
            findNavController().navigateSafely(ActionSelectAndSyncOrgToBlockedOrganizationDialog(it))
        })
        viewModel.expirationEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafely(ActionSelectAndSyncOrgToExpiredTariffOrganizationDialog(it))
        })
        viewModel.dataEvent.observe(viewLifecycleOwner, EventObserver {
            // The event's content is unused; only its arrival matters.
            findNavController().navigateSafely(ActionSelectAndSyncOrgToCreateNewOrganization())
        })
        // The view model posts the organization id here once member, device and workplace are synced; an organization
        // whose expiry notice it posted goes no further.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // expirationEvent.value is the last notice posted, even one already handled. With no
            // notice, Gson's fromJson of null gives null, so the compare differs and navigation
            // goes on. With a notice for organization 7, a sync event for 7 stops here, while one
            // for 8 proceeds.
            if (gson.fromJson(viewModel.expirationEvent.value?.content, GetExpirationOrganizationTariffInfoResponse::class.java)?.organizationId != it)
                findNavController().navigateSafely(ActionSelectAndSyncOrgToSelectEvneVexFragment())
        })
    }
}
