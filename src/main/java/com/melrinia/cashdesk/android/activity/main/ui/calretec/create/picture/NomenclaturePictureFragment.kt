package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.PhotoCardBinding2
import app.nomenclature.picture.HiltPictureFragment
import app.nomenclature.picture.NomenclaturePictureViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

/**
 * The picture of a goods item, full size; the menu removes it from the item. The edit screen
 * reloads the item on "PictureResult".
 */
class NomenclaturePictureFragment : HiltPictureFragment() {

    private val viewModel: NomenclaturePictureViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PhotoCardBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_nomenclature_picture, container, false)
        binding.setPhoto(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_simple_clear, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_item_clear) return super.onOptionsItemSelected(item)
        viewModel.deletePicture()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.loadErrorEvent.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.deletedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            setFragmentResult("PictureResult", bundleOf())
        })
    }
}
