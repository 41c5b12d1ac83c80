/*
 * Adds a menu with a SearchView to the fragment and forwards its query changes, submits, closes
 * and opens to open hooks that subclasses override. onCreate turns on the options menu;
 * onCreateOptionsMenu inflates it and, only when an action_search item exists, sets up searchView
 * and the barcode button's visibility.
 */
package app.scan

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import com.melrinia.cashdesk.android.activity.R

open class SearchScanFragment : KeyEventFragment() {

    companion object{
        const val defaultFlag =0
    }

    /**
     * Assigned only in onCreateOptionsMenu when the menu has action_search; reading it earlier
     * throws.
     */
    lateinit var searchView: SearchView
    open fun getMenuResId(): Int {
        return R.menu.search_menu
    }
    open fun  onSearchCleared() {

    }
    open fun  onQueryChanged(query: String) {

    }
    open fun  onQuerySubmitted(query: String) {

    }


    /**
     * Read only while the menu is created, so it must be set before that.
     */
    var barcodeButtonVisible = false

    /**
     * Without this, onCreateOptionsMenu is never called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Overrides of getMenuResId need an action_search item whose action view contains
        // searchView, or no search wiring happens.
        inflater.inflate(getMenuResId(), menu)


// Связываем SearchView с SearchableActivity
        val searchItem = menu.findItem(R.id.action_search)
        val service = requireActivity().getSystemService(Context.SEARCH_SERVICE)

        if (searchItem != null) {
            searchView = searchItem.actionView!!.findViewById<View>(R.id.searchView) as SearchView
            if (service != null) {
                // Links the search view to the searchable configuration of the current activity.
                searchView.setSearchableInfo((service as SearchManager).getSearchableInfo(requireActivity().componentName))
            }

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Обработчик изменения текста в запросе

                    onQueryChanged(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    onQuerySubmitted(query)
                    return true
                }
            })
            // Returning true consumes the close event, so SearchView skips its default
            // clear-and-collapse handling.
            searchView.setOnCloseListener {
                onSearchCleared()
                true
            }
            // Opening the search also calls onSearchCleared, so subclasses handle open and close
            // the same way.
            searchView.setOnSearchClickListener { v ->
                onSearchCleared()
            }

            val barcodeButton =
                searchItem.actionView?.findViewById<AppCompatImageButton>(
                    R.id.barcodeButton
                )
            barcodeButton?.visibility = if (barcodeButtonVisible) View.VISIBLE else View.GONE
            barcodeButton?.setOnClickListener {
            }
        }
    }
}
