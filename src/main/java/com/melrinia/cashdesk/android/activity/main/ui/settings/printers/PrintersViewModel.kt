/*
 * Loads the printer settings for the current user's organization and exposes them as a LiveData
 * list of rows, reporting delete choices from each row's popup menu as events. Loading starts when
 * the view model is built and runs in viewModelScope. Each loaded printer becomes a
 * CertificateArrayFactory row whose tap handler builds a themed popup menu. Choosing delete posts
 * an Event that wraps the row to events for an observer to handle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers

import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import app.base.Event
import app.base.ListItem as ItemViewModel
import items.CertificateArrayFactory
import kotlinx.coroutines.launch
import repository.PrinterRepository

class PrintersViewModel(val context: Context, val userContext: UserContext, val printerRepository: PrinterRepository) : ViewModel() {

    private val _printers = MutableLiveData(emptyList<ItemViewModel>())
    /**
     * This is the same MutableLiveData object as _printers, so outside code can also set its
     * value.
     */
    val printersView = _printers
    val events = MutableLiveData<Event<Any>>()

    init {
        // Calling loadData again reloads and replaces the whole list.
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val content = arrayListOf<ItemViewModel>()
            content.addAll(printerRepository.loadPrinters(userContext.requiredOrgId()).map {
                // Each printer row opens a popup menu anchored to the tapped view
                CertificateArrayFactory(it) { anchorView, item ->
                    val contextWrapper = ContextThemeWrapper(context, R.style.PopupMenu )
                    PopupMenu(contextWrapper, anchorView, Gravity.BOTTOM).apply {
                        // The cast assumes the tapped item is the row itself; default printers get
                        // menu_terminals, others menu_terminals_full.
                        if ((item as CertificateArrayFactory).setting.isDefault())
                            inflate(R.menu.menu_terminals)
                        else
                            inflate(R.menu.menu_terminals_full)
                        setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(mi: MenuItem?): Boolean {
                                // A null menu item or any id other than delete returns false.
                                return when (mi?.itemId) {

                                    R.id.action_delete -> {
                                        events.postValue(Event(item))
                                        true
                                    }
                                    else -> false
                                }

                            }
                        })
                        show()
                    }
                }
            })
            // The whole list is posted at once, replacing the previous one.
            _printers.postValue(content)
        }
    }
}
