/*
 * Shows a dialog whose caption is the error text passed in the navigation arguments.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.binding2.DialogBlockedOrganizationBinding
import app.dialog3.BlockedOrganizationDialogArgs
import app.dialog3.HiltDialogFragment
import com.melrinia.cashdesk.android.activity.R

/**
 * Tells that the chosen organization is blocked, with the cause the server gave.
 */
class BlockedOrganizationDialog : HiltDialogFragment() {

    /**
     * This is read lazily from the fragment's arguments on first use, and missing arguments throw
     * at that point.
     */
    private val args: BlockedOrganizationDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: DialogBlockedOrganizationBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_blocked_organization, container, false)
        // No lifecycle owner is set: only this one text is written, once.
        binding.captionView.text = args.error
        return binding.root
    }
}
