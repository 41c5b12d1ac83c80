/*
 * Inflates the confirmation layout and binds BluetoothReplaceViewModel to it. The dialog is
 * dismissed on the first event from events, whatever that event holds.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogBluetoothScannerConfirmBindingImpl
import bluetoothscanner.BluetoothReplaceViewModel
import bluetoothscanner.BluetoothScannerConfirmDialogBase
import com.melrinia.cashdesk.android.activity.R

/** Tells that the scanner's setting was replaced ("confirm") or could not be; a tap closes it. */
class BluetoothScannerConfirmDialog : BluetoothScannerConfirmDialogBase() {

    /**
     * viewModels() scopes this view model to the dialog instance, so each new dialog gets its own.
     */
    private val viewModel: BluetoothReplaceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogBluetoothScannerConfirmBindingImpl>(inflater, R.layout.dialog_bluetooth_scanner_confirm, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Observed with viewLifecycleOwner, so no callback reaches the dialog after its view is
        // destroyed. Success and failure alike simply close it.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { dismiss() })
        return binding.root
    }
}
