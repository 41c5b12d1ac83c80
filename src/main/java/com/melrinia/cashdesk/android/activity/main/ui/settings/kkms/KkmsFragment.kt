package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.KkmsFragmentBinding
import app.tallaro.HiltKkmsFragment
import app.tallaro.KkmsToAddKkmDirections
import app.tallaro.KkmsViewModel
import app.util.navigateSafely
import com.melrinia.cashdesk.android.activity.R

/** Fiscal registers of the organisation; a tap edits one, the button adds one (kkmId -1); a saved one reloads the list. */
class KkmsFragment : HiltKkmsFragment() {

    private val viewModel: KkmsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<KkmsFragmentBinding>(inflater, R.layout.fragment_kkms, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener { findNavController().navigateSafely(KkmsToAddKkmDirections(-1L)) }
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadData() }
        return binding.root
    }
}
