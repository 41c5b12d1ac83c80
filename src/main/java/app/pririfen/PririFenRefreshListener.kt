/*
 * Connects list screen gestures to the view model: a swipe-to-refresh reloads data through
 * syncData, and closing the search view hides the keyboard.
 */
package app.pririfen

import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.hideKeyboard
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListPririFenFragment

class PririFenRefreshListener(private val fragment: ListPririFenFragment) :
    SwipeRefreshLayout.OnRefreshListener,
    SearchView.OnCloseListener {

    override fun onRefresh() {
        fragment.viewModel.syncData()
    }

    override fun onClose(): Boolean {
        fragment.activity?.hideKeyboard()
        // Returning false lets the SearchView carry out its default close behavior.
        return false
    }
}
