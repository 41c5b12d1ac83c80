/*
 * The view model is bound into the layout. The shared purchase-invoice menu is cut down to the
 * send item, and sending needs a yes in a confirmation dialog. When the view model reports
 * success, the screen closes and posts "RefreshResult" so the list below reloads. Errors appear as
 * snackbars and leave the screen open.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.accounting.newupd.NewUpdBaseFragment
import app.accounting.newupd.NewUpdViewModel
import app.base.EventObserver
import app.binding2.FragmentNewUpdBinding
import app.evnevex.ActionClickListener
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

/**
 * An incoming UPD from EDO: its goods, which can be picked and their quantities changed; sending
 * it makes a purchase invoice on the server.
 */
class NewUpdFragment : NewUpdBaseFragment() {

    val viewModel: NewUpdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is only needed here, so it stays local instead of being kept as a field.
        val binding: FragmentNewUpdBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_upd, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_purchase_invoice, menu)
        // Every item the inflated menu holds, other than send, is hidden. In a menu of filter,
        // search and send, only send stays visible.
        for (i in 0 until menu.size()) menu.getItem(i).isVisible = menu.getItem(i).itemId == R.id.menu_item_send_to_server
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other id falls through to super, which normally leaves it unhandled.
        if (item.itemId != R.id.menu_item_send_to_server) return super.onOptionsItemSelected(item)
        // Nothing is sent from here. Only the yes button's ActionClickListener acts; a null
        // listener on no just dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.send_to_server)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes, ActionClickListener(this, 1))
            .create().show()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // Closes first, then posts the refresh. The list's listener gets the result once it is
        // started again.
        viewModel.sendSuccess.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            setFragmentResult("RefreshResult", bundleOf())
        })
    }
}
