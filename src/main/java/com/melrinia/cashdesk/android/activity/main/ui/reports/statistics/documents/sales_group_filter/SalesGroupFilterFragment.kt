/*
 * Builds a searchable, checkable tree of statistics sales groups and reports leaving the screen
 * through a fragment result. Text from the toolbar SearchView goes to filterAndDisplayGroups. That
 * method cancels any running rebuild, filters the view model's group tree with filterGroups, and
 * calls addGroupView for each surviving group, which builds a row and a child container and then
 * recurses into the group's sub items. Ticking a checkbox writes isChecked onto the group object
 * shown in that row, and setChildrenChecked pushes the value down to its descendants. Back
 * presses, the fab and detaching all set the "ON_BACK_PRESSED" result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter

import android.app.SearchManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentSalesGroupFilterFragmentBinding
import app.common.text.NullSafeStrings
import app.groups.ExpandToggleListener
import app.groups.HiltInjectedFragment
import app.groups.SalesGroupFilterViewModel
import app.statistics.Group as StatisticsGroup
import app.ui.text.CustomTypefaceSpan
import app.util.AppSettings
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesGroupFilterFragment : HiltInjectedFragment() {

    /**
     * Supplies the group tree, the loading flag, the typefaces and the text colour used by every
     * row.
     */
    private val viewModel: SalesGroupFilterViewModel by viewModels()

    private lateinit var binding: FragmentSalesGroupFilterFragmentBinding
    /**
     * Assigned only in onCreateOptionsMenu, and only when the search item exists.
     */
    private lateinit var searchView: SearchView
    /**
     * The latest rebuild. Each new query waits for it to end before clearing the layout, so rows
     * from two queries never mix.
     */
    private var filterJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the search box is never
        // wired.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sales_group_filter_fragment, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        if (menuItem != null) {
            // Throws if the search item has no action view.
            searchView = menuItem.actionView!!.findViewById<View>(R.id.searchView) as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

            // Submitting and every keystroke both trigger a full rebuild of the tree.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    filterAndDisplayGroups(query)
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    filterAndDisplayGroups(newText)
                    return true
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = FragmentSalesGroupFilterFragmentBinding.inflate(inflater, container, false)
        binding.model = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // An empty query matches every named group, so the first build shows the whole tree before
        // any search menu exists.
        filterAndDisplayGroups("")
        // Goes through the activity's back dispatch, which reaches the callback registered in
        // onViewCreated.
        binding.fab.setOnClickListener { activity?.onBackPressed() }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Sets the same empty result as the back callback, so removal by any route still delivers
        // it. After a back press it is set a second time.
        setFragmentResult("ON_BACK_PRESSED", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBackPressedCallback = object:OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setFragmentResult(
                    "ON_BACK_PRESSED",
                    bundleOf()
                )
                findNavController().popBackStack()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.let { AppSettings }
    }

    private fun filterAndDisplayGroups(query: String) {
        val previousJob = filterJob
        // Runs on the IO dispatcher in viewModelScope. Every change to attached views is switched
        // onto Main.
        filterJob = viewModel.viewModelScope.launch (Dispatchers.IO) {
            // Waits for the previous job, including its finally block, before touching the layout.
            previousJob?.cancelAndJoin()
            try {
                viewModel.loading.set(true)
                withContext(Dispatchers.Main) {
                    binding.contentLayout.removeAllViews()
                }
                val filteredGroups = filterGroups(query, viewModel.groups)
                for (group in filteredGroups) {
                    // Only top-level groups with id -1 are skipped, together with their children.
                    // A nested -1 group is still drawn by the recursion in addGroupView.
                    if (group.id != -1L) {
                        addGroupView(group, binding.contentLayout, query)
                    }
                }
                withContext(Dispatchers.Main) {
                    // The empty-state container shows only when filtering returned nothing at all.
                    if(filteredGroups.isEmpty()) { binding.container.visibility = View.VISIBLE }
                    else { binding.container.visibility = View.GONE }
                }
            } catch (e : CancellationException) {
                // Rethrown so that cancellation by a newer query is not reported as a load error.
                throw e
            } catch (e : Exception) {
                activity?.let { showErrorSnackbar(it, "Ошибка загрузки: ${e.message}") }
            } finally {
                // Runs on cancel too. The next job sets the flag back to true only after joining
                // this one.
                viewModel.loading.set(false)
            }
        }
    }

    /**
     * Views are built on the calling IO thread but attached to parent only inside
     * withContext(Main).
     */
    private suspend fun addGroupView(group: StatisticsGroup, parent: LinearLayout, query: String) {
        val layout = LinearLayout(requireContext())
        layout.apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Indent steps. For example, during a search level 2 becomes 1 and gives 40*1+16 = 56dp.
        // Without a query level 2 gives 96dp, and level 0 or 1 under a query gives 16dp.
        val paddingForExpandStart = if (query.isNotEmpty() && group.level > 0) group.level - 1 else group.level
        val startPadding = if (paddingForExpandStart == 0) AppSettings.dpToPx(16, requireContext()) else AppSettings.dpToPx(40 * paddingForExpandStart + 16, requireContext())
        // Null for a null name. It is compared with true, so a nameless group counts as a
        // non-match during a search.
        val containsQuery = group.name?.let { name -> name.lowercase().contains(query.lowercase()) }

        val expandButton = ImageView(requireContext())
        // The arrow is attached only for groups with sub items. It still gets a listener below.
        if (group.subItems.isNotEmpty()) {
            expandButton.apply {
                layoutParams = LinearLayout.LayoutParams(AppSettings.dpToPx(33, requireContext()),
                    AppSettings.dpToPx(33, requireContext())).apply { setMargins(startPadding, AppSettings.dpToPx(12, requireContext()), 0,AppSettings.dpToPx(12, requireContext())); gravity = Gravity.CENTER }
                if (query.isEmpty()) { setImageResource(if (group.subItems.isNotEmpty()) R.drawable.ic_expand_less_sales_group_filter else 0 ) }
                else {
                    // Groups kept only because a descendant matched get the _no_query arrow
                    // variant.
                    if (containsQuery == true) { setImageResource(if (group.subItems.isNotEmpty()) R.drawable.ic_expand_less_sales_group_filter else 0 ) }
                    else { setImageResource(if (group.subItems.isNotEmpty()) R.drawable.ic_expand_less_sales_group_filter_no_query else 0 ) }
                }
            }
            layout.addView(expandButton)
        }

        val checkBox = CheckBox(requireContext())
        // The group keeps a reference to the checkbox created for it.
        group.checkBox = checkBox
        checkBox.apply {
            layoutParams = LinearLayout.LayoutParams(
                AppSettings.dpToPx(33, requireContext()),
                AppSettings.dpToPx(33, requireContext())
            ).apply {
                // Leaf rows carry the indent on the checkbox because no arrow precedes it.
                if (group.subItems.isEmpty()) { setMargins(startPadding, AppSettings.dpToPx(12, requireContext()), 0,AppSettings.dpToPx(12, requireContext())) }
                else {setMargins(AppSettings.dpToPx(8, requireContext()), AppSettings.dpToPx(12, requireContext()), 0,AppSettings.dpToPx(12, requireContext()))}
                gravity = Gravity.CENTER
            }
            scaleX = 1.25F; scaleY = 1.25F
            if (query.isEmpty()) {  buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent)) }
            else {
                if (containsQuery == true) { buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent)) }
                else { buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.color_groups_disabled)) }
            }
        }
        withContext(Dispatchers.Main) {
            // The initial checked state is applied on Main.
            checkBox.isChecked = group.isChecked
        }

        // During a search, only groups whose own name matches can be toggled. A parent shown for a
        // matching child gets a disabled box with no listener.
        if (query.isNotEmpty()) {
            if (group.name?.let {
                    it.lowercase().contains(
                        query.lowercase()
                    )
                } != true) {
                checkBox.isEnabled = false
            } else {
                checkBox.isEnabled = true
                checkBox.setOnClickListener {
                    // Updates only the group objects. The checkboxes of the descendants keep the
                    // state they were drawn with.
                    group.isChecked = checkBox.isChecked
                    setChildrenChecked(group.subItems, checkBox.isChecked)
                }
            }
        } else {
            checkBox.isEnabled = true
            checkBox.setOnClickListener {
                group.isChecked = checkBox.isChecked
                setChildrenChecked(group.subItems, checkBox.isChecked)
            }
        }

        layout.addView(checkBox)

        val imageView = ImageView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(AppSettings.dpToPx(33, requireContext()), AppSettings.dpToPx(33, requireContext())).apply { gravity = Gravity.CENTER
                setMargins(AppSettings.dpToPx(8, requireContext()), AppSettings.dpToPx(12, requireContext()), 0,AppSettings.dpToPx(12, requireContext()))
            }
            if (query.isEmpty()) setImageResource(R.drawable.ic_folder_sales_group_filter)
            else {
                if (containsQuery == true) { setImageResource(R.drawable.ic_folder_sales_group_filter) }
                else { setImageResource(R.drawable.ic_folder_not_in_query_sales_group_filter) }
            }
        }
        layout.addView(imageView)

        // A null name shows as empty text.
        val spannable = SpannableString(group.name ?: "")
        if (query.isNotEmpty()) {
            group.name?.let { name ->
                val startIndex = name.lowercase().indexOf(query.lowercase())
                if (startIndex >= 0) {
                    spannable.setSpan(
                        CustomTypefaceSpan(viewModel.boldTypeface),
                        startIndex,
                        startIndex + query.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        val groupName = TextView(requireContext())
        groupName.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(AppSettings.dpToPx(8, requireContext()), AppSettings.dpToPx(12, requireContext()), AppSettings.dpToPx(16, requireContext()),AppSettings.dpToPx(12, requireContext())); gravity = Gravity.CENTER }
            textSize = 14f
            typeface = viewModel.regularTypeface
            if (query.isEmpty()) { setTextColor(viewModel.textColor) }
            else {
                if (containsQuery == true) { setTextColor(viewModel.textColor) }
                else { setTextColor(resources.getColor(R.color.grayBlue)) }
            }
            text = spannable
        }
        layout.addView(groupName)

        val childLayout = LinearLayout(requireContext())
        childLayout.apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Child containers start visible, so the tree is drawn fully expanded.
            // ExpandToggleListener receives this container to toggle.
            visibility = View.VISIBLE
        }

        withContext(Dispatchers.Main) {
            // The row goes in first and its container after it. Children fill the container, so
            // the output follows depth-first order.
            parent.addView(layout)
            parent.addView(childLayout)
        }

        if (query.isNotEmpty()) {
            if (group.name?.let {
                    it.lowercase().contains(
                        query.lowercase()
                    )
                } != true) {
                // Non-matching parents cannot be collapsed while searching.
                expandButton.isEnabled = false
            } else {
                expandButton.isEnabled = true
                withContext(Dispatchers.Main) {
                    // In this branch, query.isEmpty() is always false and containsQuery is true.
                    expandButton.setOnClickListener(ExpandToggleListener(childLayout, query.isEmpty(), expandButton, containsQuery))
                }
            }
        } else {
            expandButton.isEnabled = true
            withContext(Dispatchers.Main) {
                expandButton.setOnClickListener(ExpandToggleListener(childLayout, query.isEmpty(), expandButton, containsQuery))
            }
        }

        if (group.subItems.isNotEmpty()) {
            for (subGroup in group.subItems) {
                // Each child is added inside this group's container, one indent step deeper
                // through its own level.
                addGroupView(subGroup, childLayout, query)
            }
        }
    }

    companion object {
        /**
         * Matching groups are kept as the original objects, with all their sub items. A
         * non-matching parent with matching descendants is replaced by a new StatisticsGroup
         * carrying only the matching branches and a snapshot of isChecked. With an empty query,
         * every named group matches.
         */
        private fun filterGroups(query: String, groups: List<StatisticsGroup>): ArrayList<StatisticsGroup> {
            val filteredList = ArrayList<StatisticsGroup>()

            for (group in groups) {
                // With a non-empty query, a group with id 0 is dropped and its filtered children
                // are lifted into this list. For example, a root with id 0 holding Drinks[Tea,
                // Coffee] under the query "tea" yields [Drinks copy [Tea]].
                if (NullSafeStrings.length(query) > 0 && group.id == 0L) {
                    filteredList.addAll(filterGroups(query, group.subItems))
                } else {
                    // Compare case-insensitively using string values
                    if (group.name?.lowercase()?.contains(query.lowercase()) == true) {
                        filteredList.add(group)
                    } else if (group.subItems.isNotEmpty()) {
                        val filteredSubItems = filterGroups(query, group.subItems)
                        if (filteredSubItems.isNotEmpty()) {
                            filteredList.add(
                                StatisticsGroup(
                                    group.id,
                                    group.name,
                                    group.level,
                                    group.isChecked,
                                    filteredSubItems
                                )
                            )
                        }
                    }
                }
            }

            return filteredList
        }

        /**
         * True if any descendant at any depth is checked. The receiver's own flag is ignored.
         */
        fun StatisticsGroup.hasCheckedDescendant(): Boolean {
            for (subGroup in subItems) {
                if (subGroup.isChecked || subGroup.hasCheckedDescendant()) {
                    return true
                }
            }
            return false
        }

        /**
         * Sets every group in the list and all of their descendants to the same value.
         */
        fun setChildrenChecked(groups: List<StatisticsGroup>, checked: Boolean) {
            for (group in groups) {
                group.isChecked = checked
                setChildrenChecked(group.subItems, checked)
            }
        }
    }
}
