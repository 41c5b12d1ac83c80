/*
 * Hosts a tabbed statistics screen whose pager pages are built from a list of groups, plus an
 * options menu for date filtering, group filtering and emailing a report. A fragment-scoped view
 * model owns the group list, user messages and the email action. An activity-scoped shared view
 * model holds the current filter with its counters and sums, and relays filter and group changes
 * to other observers in the same activity. Each emission of the group list rebuilds the pager
 * adapter and tab mediator. Results from the filter screens come back under fragment result keys
 * and are re-posted through the shared view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.toJson

import app.base.Event
import app.base.EventObserver
import app.binding2.FragmentStatisticsBinding
import app.onlineorders.CallbackDispatcher
import app.statistics.ActionStatisticsToSalesGroupFilter
import app.statistics.ActionStatisticsToSearchReceipts
import app.statistics.Group
import app.statistics.GroupsPagerAdapter
import app.statistics.HiltStatisticsFragment
import app.statistics.StatisticsSharedViewModel
import app.statistics.StatisticsGroupsViewModel
import app.ui.period.DocumentsFilter
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StatisticsFragment : HiltStatisticsFragment() {

    @Inject
    lateinit var userContext: UserContext

    /**
     * Scoped to this fragment, so the group list and messages live only as long as this screen's
     * back stack entry.
     */
    private val statisticsViewModel by viewModels<StatisticsGroupsViewModel>()
    private lateinit var binding: FragmentStatisticsBinding
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Scoped to the activity, so other fragments of the same activity read the same filter and
     * receive the events this fragment posts.
     */
    private val reportViewModel by activityViewModels<StatisticsSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the menu items
        // below never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_statistics, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner to the view's lifecycle lets LiveData bound in the layout
        // update only while the view exists.
        binding.tabState = statisticsViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_date_filter -> {
                findNavController().navigate(ActionStatisticsToSearchReceipts())
                true
            }
            R.id.menu_item_group_filter -> {
                // The group filter screen receives the current items as JSON; the non-null
                // assertion requires toJson to return a value for that list, or this click throws.
                findNavController().navigate(
                    ActionStatisticsToSalesGroupFilter(
                        statisticsViewModel.items.toJson()!!
                    )
                )
                true
            }
            R.id.menu_item_email -> {
                // The filter's numbered fields map by index: 1 and 2 are sell and sell refund, 3
                // purchase, 4 discount, 5 sbp, 6 purchase refund, then 7 to 26 run in blocks of
                // five (cash, card, prepayment, postpayment, other) for sell, sell refund,
                // purchase and purchase refund. For example, index 12 is the first of the sell
                // refund block, so value12 and amount12 become the sell refund cash count and sum.
                // valueN always feeds a count and amountN a sum.
                statisticsViewModel.sendEmail(
                    sellCount = reportViewModel.filter.value1,
                    sellSum = reportViewModel.filter.amount1,
                    sellRefundCount = reportViewModel.filter.value2,
                    sellRefundSum = reportViewModel.filter.amount2,
                    purchaseCount = reportViewModel.filter.value3,
                    discountCount = reportViewModel.filter.value4,
                    sbpCount = reportViewModel.filter.value5,
                    purchaseSum = reportViewModel.filter.amount3,
                    discountSum = reportViewModel.filter.amount4,
                    sbpSum = reportViewModel.filter.amount5,
                    purchaseRefundCount = reportViewModel.filter.value6,
                    purchaseRefundSum = reportViewModel.filter.amount6,
                    sellCashAmountSum = reportViewModel.filter.amount7,
                    sellCashAmountCount = reportViewModel.filter.value7,
                    sellCardAmountSum = reportViewModel.filter.amount8,
                    sellCardAmountCount = reportViewModel.filter.value8,
                    sellPrepaymentAmountSum = reportViewModel.filter.amount9,
                    sellPrepaymentAmountCount = reportViewModel.filter.value9,
                    sellPostpaymentAmountSum = reportViewModel.filter.amount10,
                    sellPostpaymentAmountCount = reportViewModel.filter.value10,
                    sellOtherAmountSum = reportViewModel.filter.amount11,
                    sellOtherAmountCount = reportViewModel.filter.value11,
                    sellRefundCashAmountSum = reportViewModel.filter.amount12,
                    sellRefundCashAmountCount = reportViewModel.filter.value12,
                    sellRefundCardAmountSum = reportViewModel.filter.amount13,
                    sellRefundCardAmountCount = reportViewModel.filter.value13,
                    sellRefundPrepaymentAmountSum = reportViewModel.filter.amount14,
                    sellRefundPrepaymentAmountCount = reportViewModel.filter.value14,
                    sellRefundPostpaymentAmountSum = reportViewModel.filter.amount15,
                    sellRefundPostpaymentAmountCount = reportViewModel.filter.value15,
                    sellRefundOtherAmountSum = reportViewModel.filter.amount16,
                    sellRefundOtherAmountCount = reportViewModel.filter.value16,
                    purchaseCashAmountSum = reportViewModel.filter.amount17,
                    purchaseCashAmountCount = reportViewModel.filter.value17,
                    purchaseCardAmountSum = reportViewModel.filter.amount18,
                    purchaseCardAmountCount = reportViewModel.filter.value18,
                    purchasePrepaymentAmountSum = reportViewModel.filter.amount19,
                    purchasePrepaymentAmountCount = reportViewModel.filter.value19,
                    purchasePostpaymentAmountSum = reportViewModel.filter.amount20,
                    purchasePostpaymentAmountCount = reportViewModel.filter.value20,
                    purchaseOtherAmountSum = reportViewModel.filter.amount21,
                    purchaseOtherAmountCount = reportViewModel.filter.value21,
                    purchaseRefundCashAmountSum = reportViewModel.filter.amount22,
                    purchaseRefundCashAmountCount = reportViewModel.filter.value22,
                    purchaseRefundCardAmountSum = reportViewModel.filter.amount23,
                    purchaseRefundCardAmountCount = reportViewModel.filter.value23,
                    purchaseRefundPrepaymentAmountSum = reportViewModel.filter.amount24,
                    purchaseRefundPrepaymentAmountCount = reportViewModel.filter.value24,
                    purchaseRefundPostpaymentAmountSum = reportViewModel.filter.amount25,
                    purchaseRefundPostpaymentAmountCount = reportViewModel.filter.value25,
                    purchaseRefundOtherAmountSum = reportViewModel.filter.amount26,
                    purchaseRefundOtherAmountCount = reportViewModel.filter.value26
                )

                true
            }
            else -> {
                // Unhandled items go to the default handling, which returns false unless something
                // else consumes them.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if ((activity as AppCompatActivity).supportActionBar != null) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        statisticsViewModel.itemsLiveData.observe(viewLifecycleOwner) { groups: List<Group> ->
            val adapter = GroupsPagerAdapter(this@StatisticsFragment, groups)
            binding.pager.adapter = adapter
            // Keeps two pages on each side of the visible one alive, so nearby group pages are not
            // recreated while swiping.
            binding.pager.offscreenPageLimit = 2
            // The previous mediator must be detached before a new one is made, or it keeps
            // listening to the replaced adapter and pager.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.tabStrip,
                binding.pager,
                // configures each tab of the groups pager
                CallbackDispatcher(this, 7)
            ).also { it.attach() }
        }

        // activity may be null once the fragment is detached; the snackbar is then skipped instead
        // of failing.
        statisticsViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.run { showErrorSnackbar(this, it) }
        })

        statisticsViewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.run { showMessageSnackbar(this, it) }
        })

        statisticsViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { msg ->
            val intent = Intent(Intent.ACTION_SEND)
            // This MIME type asks the chooser for apps that handle email messages.
            intent.type = "message/rfc822"
            // With no email in the user context, a null extra is stored and the recipient is left
            // for the user to fill in.
            intent.putExtra(Intent.EXTRA_EMAIL, userContext.email?.let { arrayOf(it) })
            intent.putExtra(Intent.EXTRA_TEXT, msg)

            // The chooser lets the user pick the mail app; the new-task flag starts it in a
            // separate task.
            startActivity(
                Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        })
        setFragmentResultListener("SEARCH KEY") { _, bundle ->
            val filter = bundle.get("SEARCH BUNDLE") as DocumentsFilter

            // The same filter is posted first as a first-load event and then as a reload event;
            // postValue allows this from any thread.
            reportViewModel.firstLoadLiveData.postValue(Event(filter))
            reportViewModel.reloadLiveData.postValue(Event(filter))
        }
        setFragmentResultListener("GROUPS_KEY") { _, bundle ->
            val groups = bundle.get("GROUPS_BUNDLE") as List<Group>
            // Stored before posting so both events carry the new selection, and so the next group
            // filter navigation serialises it.
            statisticsViewModel.items = groups
            reportViewModel.groupsLiveData.postValue(Event(statisticsViewModel.items))
            reportViewModel.groupsUpdateLiveData.postValue(Event(statisticsViewModel.items))
        }
        setFragmentResultListener("ON_BACK_PRESSED") { _, _ ->
            reportViewModel.groupsLiveData.postValue(Event(statisticsViewModel.items))
            reportViewModel.groupsUpdateLiveData.postValue(Event(statisticsViewModel.items))
        }
    }
}
