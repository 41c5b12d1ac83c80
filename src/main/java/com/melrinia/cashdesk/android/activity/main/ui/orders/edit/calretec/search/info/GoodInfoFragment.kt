/*
 * Inflates a data-bound good-details view backed by a fragment-scoped GoodInfoViewModel, and
 * navigates with ActionGoodInfoFragmentToPrintPriceDialog whenever that view model's nomenclature
 * emits. onCreateView must run first, as it creates the binding; onViewCreated then subscribes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentGoodInfoBinding
import app.goodinfo.ActionGoodInfoFragmentToPrintPriceDialog
import app.goodinfo.GoodInfoFragmentBase
import app.goodinfo.GoodInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData

class GoodInfoFragment : GoodInfoFragmentBase() {

    /**
     * Scoped to this fragment and created lazily on first access, which is setState in
     * onCreateView.
     */
    private val viewModel by viewModels<GoodInfoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment itself attaches the returned root to the
        // container.
        return FragmentGoodInfoBinding.inflate(inflater, container, false).run {
            setState(viewModel)
            // Ties LiveData updates in the binding to the view's lifecycle, so updates stop once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops the observer with the view, so a recreated view
        // registers one observer, not two.
        super.onViewCreated(view, savedInstanceState)
        // Opens the next screen for the nomenclature each time the view model emits one
        viewModel.nomenclature.observe(viewLifecycleOwner, EventObserver { it: NomenclatureData? ->
            findNavController().navigate(
                ActionGoodInfoFragmentToPrintPriceDialog(it!!.nomenclatureId)
            )
        })
    }
}
