/*
 * Binds the goods form to a fragment-scoped NomenclatureCreateViewModel and turns its one-shot
 * events into navigation. A finished save or delete closes the screen with an empty
 * "RefreshResult". A goods result goes back to the receipt as JSON under
 * "ADD_NOMENCLATURE_TO_RECEIPT". Deleting takes two steps: the menu calls deleteNomenclature, its
 * errorEvent opens the confirmation dialog, and a "DELETE" true answer runs
 * proceedDeleteNomenclature. Barcodes come from the scan screen's fragment result and from the
 * activity-scoped MainViewModel's scanner results, and both go to parseBarcode.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentNomenclatureCreateBinding
import app.main.MainViewModel
import app.nomenclature.create.HiltNomenclatureCreateFragment
import app.nomenclature.create.NomenclatureCreateViewModel
import app.nomenclature.create.NomenclatureFocusListener
import app.nomenclature.create.deleteNomenclature
import app.nomenclature.create.loadNomenclatureData
import app.nomenclature.create.proceedDeleteNomenclature
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.toJson
import kotlinx.coroutines.launch

/**
 * Adds a goods item (or group) or edits one: name, prices, barcode (typed or scanned), unit, VAT,
 * marking, supplier, picture; deletes it from the menu after a confirmation.
 */
class NomenclatureCreateFragment : HiltNomenclatureCreateFragment() {

    private val viewModel: NomenclatureCreateViewModel by viewModels()
    /**
     * Shared with the hosting activity, unlike the fragment-scoped viewModel; only its
     * scannerResult is read here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    lateinit var binding: FragmentNomenclatureCreateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the delete item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nomenclature_create, container, false)
        binding.setData(viewModel)
        // Needed for LiveData fields in the layout to update the views, and only while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.zipEdit.onFocusChangeListener = NomenclatureFocusListener(this, 0)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_receipt_item, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_item_delete) return super.onOptionsItemSelected(item)
        // Runs in the view model's scope, so it keeps going across a configuration change. Its
        // outcome is seen only through the events observed in onViewCreated.
        viewModel.viewModelScope.launch { viewModel.deleteNomenclature() }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
            // deleteNomenclature found nothing in the way: ask before deleting
            errorEvent.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_nomenclatureCreateFragment_to_deleteNomenclatureDialog))
            })
            // A false save result leaves the form open; true closes it the same way successEvent
            // does.
            saveResult.observe(viewLifecycleOwner, EventObserver { if (it) close() })
            successEvent.observe(viewLifecycleOwner, EventObserver { close() })
            // Unlike close(), this path sends no "RefreshResult": the item travels back serialised
            // with toJson and the screen is popped right after.
            nomenclatureResult.observe(viewLifecycleOwner, EventObserver { data ->
                setFragmentResult("ADD_NOMENCLATURE_TO_RECEIPT", bundleOf("ADD_NOMENCLATURE_TO_RECEIPT_BUNDLE" to data.toJson()))
                findNavController().navigateUp()
            })
        }
        // getBoolean yields false when the key is absent, so only an explicit true from the dialog
        // starts the deletion.
        setFragmentResultListener("DeleteNomenclatureResult") { _, bundle ->
            if (bundle.getBoolean("DELETE")) viewModel.viewModelScope.launch { viewModel.proceedDeleteNomenclature() }
        }
        // A picture picked on the picture screen comes with its path; a removed one reloads the item.
        setFragmentResultListener("PictureResult") { _, bundle ->
            val path = bundle.getString("picturePath")
            if (path != null) viewModel.updatePicture(path) else viewModel.viewModelScope.launch { viewModel.loadNomenclatureData() }
        }
        // getString returns null when "barcode" is missing, and that null is passed to
        // parseBarcode unchanged.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle -> viewModel.parseBarcode(bundle.getString("barcode"), false) }
        mainViewModel.scannerResult.observe(viewLifecycleOwner) { viewModel.parseBarcode(it, false) }
    }

    /**
     * Pops this screen first and then posts the result; the fragment manager holds it until a
     * listener for "RefreshResult" is at least started.
     */
    private fun close() {
        findNavController().navigateUp()
        setFragmentResult("RefreshResult", bundleOf())
    }
}
