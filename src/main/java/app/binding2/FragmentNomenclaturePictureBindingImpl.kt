/*
 * Binds a NomenclaturePictureViewModel to a screen with an image view and a name text. The image
 * comes from a bitmap or a server URI, and the loaded flag decides whether the image or the name
 * text is shown. Setters and change callbacks only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The bits are 0x1 for the whole PictureState, 0x2 for the photo variable, 0x4 for picture,
 * 0x8 for loaded and 0x10 for full invalidation.
 */
package app.binding2

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.format.BindingAdapters
import app.nomenclature.picture.NomenclaturePictureViewModel
import app.nomenclature.picture.PictureState
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.facebook.drawee.view.SimpleDraweeView

/**
 * objects holds the views found by mapBindings: index 0 is the root ConstraintLayout, 1 the
 * SimpleDraweeView and 2 the name TextView, in the order the casts read them.
 */
class FragmentNomenclaturePictureBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : FragmentNomenclaturePictureBinding(component, view, objects[1] as SimpleDraweeView, objects[2] as TextView) {
    /**
     * Starts with every bit set; init then replaces it with 0x10 through invalidateAll.
     */
    var dirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    init {
        (objects[0] as ConstraintLayout).tag = null
        this.imageView.tag = null
        this.nameText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setPhoto(photo: NomenclaturePictureViewModel?) {
        this.photo = photo
        // OR keeps bits that are already pending, and the lock stops executeBindings from taking
        // the flags halfway through the update.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // binding variable id
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x10 is part of every mask that
            // executeBindings tests (0x1f, 0x17, 0x1b and 0x12), so it alone rebinds everything.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun executeBindings() {
        var uriPhoto: String? = null
        var visibilityPictureBindingsLoadedPhotoLoadedIntNullViewVISIBLEViewGONE: Int = 0
        var phraseToDisplayPhoto: Bitmap? = null
        var visibilityPhotoPictureBindingsLoaded = 0
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock means bits set while this pass runs stay for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val photoData: NomenclaturePictureViewModel? = photo
        if ((dirtyFlags and 0x1fL) != 0L) {
            // read photo.pictureBindings
            val pictureBindingsPhoto: PictureState? = photoData?.pictureBindings
            // Slot 0 is watched, so property changes on this PictureState come back through
            // onFieldChange with localFieldId 0.
            updateRegistration(0, pictureBindingsPhoto)

            // 0x17 covers 0x1, 0x2, 0x4 and 0x10. With no PictureState the bitmap stays null, and
            // null is what bindBitmap receives.
            if ((dirtyFlags and 0x17L) != 0L && pictureBindingsPhoto != null) {
                // read photo.pictureBindings.picture
                phraseToDisplayPhoto = pictureBindingsPhoto.picture
            }

            // 0x1b covers 0x1, 0x2, 0x8 and 0x10. For example, loaded true gives the name text 8
            // (GONE) and the image 0 (VISIBLE), while false or no PictureState gives the reverse.
            if ((dirtyFlags and 0x1bL) != 0L) {
                var boolean = false
                if (pictureBindingsPhoto != null) {
                    // read photo.pictureBindings.loaded
                    boolean = pictureBindingsPhoto.loaded
                }
                // marks which branch of the loaded state was taken
                dirtyFlags = dirtyFlags or if (boolean) 0x140L else 0xa0L
                if (boolean) {
                    visibilityPictureBindingsLoadedPhotoLoadedIntNullViewVISIBLEViewGONE = 8
                } else {
                    visibilityPictureBindingsLoadedPhotoLoadedIntNullViewVISIBLEViewGONE = 0
                }
                if (boolean) {
                    visibilityPhotoPictureBindingsLoaded = 0
                } else {
                    visibilityPhotoPictureBindingsLoaded = 8
                }
            }
            // Only 0x2 or 0x10 rebuilds the URI, so a picture change alone (0x4) rebinds the
            // bitmap and leaves the image URI as it was.
            if ((dirtyFlags and 0x12L) != 0L && photoData != null) {
                val context = root.context
                // read photo.nomenclatureData
                val nomenclatureDataPhoto: NomenclatureData? = photoData.nomenclatureData
                val sizeValuePhoto: Long? = nomenclatureDataPhoto?.picture
                val currentPictureBindings = photoData.pictureBindings
                // the picture is requested from the server only while no bitmap is present
                if (sizeValuePhoto != null && currentPictureBindings.picture == null) {
                    // The URI is base_url, then base_api, then "protected/pictures/", then the
                    // picture value. If a bitmap is already present, uriPhoto stays null.
                    uriPhoto = context.resources.getString(R.string.base_url) +
                            context.resources.getString(R.string.base_api) + "protected/pictures/" +
                            nomenclatureDataPhoto?.picture
                }
                if (uriPhoto != null && uriPhoto.length != 0) {
                    // The loaded value used for visibility was read before this assignment, so
                    // this pass still shows the earlier state.
                    currentPictureBindings.loaded = true
                }
            }
        }

        if ((dirtyFlags and 0x12L) != 0L) {
            // When the photo was set but no URI was built, null is passed here.
            BindingAdapters.bindImageUri(this.imageView, uriPhoto)
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            BindingAdapters.bindBitmap(this.imageView, phraseToDisplayPhoto)
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
            this.imageView.visibility = visibilityPhotoPictureBindingsLoaded
            this.nameText.visibility = visibilityPictureBindingsLoadedPhotoLoadedIntNullViewVISIBLEViewGONE
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 617 is the same id that setPhoto notifies; any other id returns false.
        if (617 == variableId) {
            setPhoto(variable as NomenclaturePictureViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangePhotoPictureBindings(observable as PictureState?, fieldId)
            else -> return false
        }
    }

    private fun onChangePhotoPictureBindings(observable: PictureState?, fieldId: Int): Boolean {
        // Field 0 marks the whole PictureState (0x1), 254 marks only the bitmap binding (0x4) and
        // 258 only the visibility binding (0x8). Returning true asks for a rebind; any other field
        // returns false.
        when (fieldId) {
            // whole observable
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            // picture
            254 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            // loaded
            258 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
}
