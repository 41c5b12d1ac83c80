/*
 * Shows a goods item's picture through NomenclaturePictureViewModel and feeds new pictures from
 * two activity-result contracts, camera preview and content picker, into one helper. keepPicture
 * writes the bytes to a fixed cache file, shows that file and returns its path under
 * "PictureResult". Removal goes through the view model; on its deletedEvent the screen closes with
 * an empty "PictureResult". The edit screen tells the two cases apart by whether "picturePath" is
 * present.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentNomenclaturePictureBinding
import app.nomenclature.picture.HiltPictureFragment
import app.nomenclature.picture.NomenclaturePictureViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import java.io.File
import java.io.OutputStream

/**
 * The picture of a goods item, full size; the menu takes a new one with the camera, picks one from
 * the device (handed to the form under "PictureResult", which uploads it on save) or removes it
 * from the item. The edit screen reloads the item on an empty "PictureResult".
 */
class NomenclaturePictureFragment : HiltPictureFragment() {

    private val viewModel: NomenclaturePictureViewModel by viewModels()
    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is started. A null uri means the picker was cancelled, and nothing
     * changes.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) keepPicture { out -> requireContext().contentResolver.openInputStream(uri)!!.use { it.copyTo(out) } }
    }
    /**
     * The preview contract returns a small Bitmap, not a full-size file. It is stored as JPEG at
     * quality 90, and a null bitmap from a cancelled camera is ignored.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) keepPicture { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentNomenclaturePictureBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nomenclature_picture, container, false)
        binding.setPhoto(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_nomenclature_picture, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The input is null because the preview contract takes no argument.
            R.id.menu_item_take_picture -> takePicture.launch(null)
            R.id.menu_item_pick_picture -> pickPicture.launch("image/*")
            R.id.menu_item_clear -> viewModel.deletePicture()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Writes the new picture to the app's cache, shows it and hands its path to the goods form. */
    private fun keepPicture(write: (OutputStream) -> Unit) {
        // The file name is fixed, so each new picture overwrites the previous one.
        val file = File(requireContext().cacheDir, "nomenclature_picture.jpg")
        // use closes the stream before loadPicture reads the path, so the file is complete when
        // shown.
        file.outputStream().use(write)
        viewModel.loadPicture(file.path)
        setFragmentResult("PictureResult", bundleOf("picturePath" to file.path))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.deletedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            setFragmentResult("PictureResult", bundleOf())
        })
    }
}
