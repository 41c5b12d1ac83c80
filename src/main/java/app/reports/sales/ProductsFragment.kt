/*
 * Shows product sales for a group list given at construction. When the view is created, the
 * fragment hands the groups to its own sales view model. It then listens to the activity-wide
 * statistics model: a filter reload copies the dates and search text and recomputes, a group
 * change replaces the groups and recomputes, and errors appear as a snackbar.
 */
package app.reports.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.common.log.FileLogger
import app.statistics.Group as StatisticsGroup
import app.statistics.StatisticsSharedViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

class ProductsFragment(val groups: List<StatisticsGroup> = emptyList()) : HiltFragmentBase() {
    lateinit var logger: FileLogger
    private val salesViewModel: ProductSalesViewModel by viewModels()
    /**
     * This model is scoped to the activity, so its reload and group events come from whatever else
     * shares that activity.
     */
    private val reportViewModel by activityViewModels<StatisticsSharedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sales, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before the observers attach. With the default empty list, no ids are
        // selected, so updateData keeps only items without a nomenclature.
        salesViewModel.reportData.items = groups
        reportViewModel.reloadLiveData.observe(viewLifecycleOwner, EventObserver { filter ->
            salesViewModel.reportData.fromTime = filter.dateFrom
            salesViewModel.reportData.toTime = filter.dateTo
            salesViewModel.reportData.searchText = filter.searchText
            // Called only after all three fields are set, because the recomputation reads them.
            salesViewModel.updateData()
        })
        reportViewModel.groupsUpdateLiveData.observe(viewLifecycleOwner, EventObserver { groups ->
            salesViewModel.reportData.items = groups
            salesViewModel.updateData()
        })
        salesViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { showErrorSnackbar(it, message) }
        })
    }
}
