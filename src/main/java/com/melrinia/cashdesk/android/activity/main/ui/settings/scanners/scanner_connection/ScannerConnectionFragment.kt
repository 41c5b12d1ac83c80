/*
 * Gives BindingHiltFragment the inflate lambda for the connection-choice layout and a
 * ScannerConnectionViewModel. Each choice's label and navigation action come from the
 * ScannerConnection enum.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding2.FragmentScannerConnectionBindingImpl
import app.scanner.ui.BindingHiltFragment
import app.scanner.ui.ScannerConnectionViewModel
import com.melrinia.cashdesk.android.activity.R

/** Choice of the scanner connection; a tap opens that connection's setup (see ScannerConnection). */
class ScannerConnectionFragment : BindingHiltFragment<FragmentScannerConnectionBindingImpl>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_scanner_connection, container, attach) },
    false
) {
    // Scoped to this fragment by viewModels().
    override val viewModel: ScannerConnectionViewModel by viewModels()

}
