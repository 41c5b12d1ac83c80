/*
 * Fills a goods info layout from a GoodInfoViewModel and keeps it current with a bit set of
 * pending work. setState and changes on the watched info object only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the object lock, reads the view
 * model once, and rewrites only the views whose mask overlaps the bits it took. Bit 0x2 means a
 * new view model, 0x200 a full invalidation, 0x1 a replaced info object, and 0x4 through 0x100
 * single info fields.
 */
package app.binding2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.facebook.drawee.view.SimpleDraweeView
import app.base.Event
import app.format.BindingAdapters
import app.goodinfo.GoodInfoData
import app.goodinfo.GoodInfoViewModel

/**
 * mapBindings fills the slots in the bindings array. Slot 0 is the root, 1 the image, 2 subtitle,
 * 3 title, 4 footer, 5 count, 6 status, 7 price, 8 the progress bar and 9 the button. The super
 * call reorders them into the base constructor's parameter order.
 */
class FragmentGoodInfoBindingImpl private constructor (
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentGoodInfoBinding(bindingComponent, root, bindings[9] as Button?,
    bindings[1] as SimpleDraweeView?, bindings[3] as TextView?, bindings[2] as TextView?,
    bindings[8] as ProgressBar?, bindings[7] as TextView?, bindings[5] as TextView?,
    bindings[6] as TextView?, bindings[4] as TextView?) {
    /**
     * Created on the first bind with a non-null view model and reused afterwards; each such rebind
     * points it at the current view model.
     */
    var detailClickListener: DetailClickListener? = null
    // Bit set of the bindings that still have to be executed
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout

    /**
     * Clearing the tags drops the markers that mapBindings used to locate views. This block runs
     * after the property initializers above, so invalidateAll replaces the initial -1 with 0x200,
     * and the first executeBindings fills every view.
     */
    init {
        actionButton.tag = null
        imageView.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        titleView.tag = null
        subtitleView.tag = null
        progressBar.tag = null
        priceView.tag = null
        countView.tag = null
        statusView.tag = null
        footerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Sixteen slots: the ten bound views at 0 to 9, plus the six title views from VIEW_IDS at 10
     * to 15, which are located but kept in no field.
     */
    constructor(root: View, bindingComponent : DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS))

    override fun setVariable(variable: Int, any: Any?): Boolean {
        // 617 is the id used for the state variable, the same one passed to notifyPropertyChanged;
        // any other id is refused with false.
        if(617 == variable){
            setState( any as GoodInfoViewModel?)
            return true
        }
        return false
    }
    override fun setState( state: GoodInfoViewModel?) {
        this.state = state
        // The lock lets executeBindings on another thread see the bit. Every mask below includes
        // 0x2, so a new view model refreshes all views.
        synchronized(this){
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var javaLangStringEmpty: String? = null
        var clientFormObject:GoodInfoData? = null
        var loadingGet = 0
        var clientFormPhone: String? = null
        var clientFormEmail: String? = null
        var clientFormErrorMessage: String? = null
        var clientFormAddress: String? = null
        var viewModelNomenclatureDataPicture: String? = null
        var viewModelDetailClick: DetailClickListener? = null
        var clientFormInitialName: String? = null
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // run sets fresh bits for the next run instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: GoodInfoViewModel? = this.state
        if ((dirtyFlags and 0x3ff) != 0L) {
            // Runs only for a new view model or a full invalidation. With a null view model
            // nothing here is set, so further down the button gets a null listener and the image a
            // null URL.
            if ((dirtyFlags and 0x202) != 0L && viewModel != null) {
                if ((detailClickListener == null)) {
                    detailClickListener = DetailClickListener()
                }
                viewModelDetailClick = detailClickListener!!
                viewModelDetailClick.viewModel = viewModel
                // read root.getContext()
                val context: Context = root.context
                val nomenclatureData = viewModel.nomenclatureData
                // The URL is built from the base_url and base_api string resources, then
                // protected/pictures/ and the picture value. With no nomenclature data, or no
                // picture, it stays null.
                if (nomenclatureData?.picture != null) {
                    viewModelNomenclatureDataPicture = context.resources.getString(R.string.base_url) +
                        context.resources.getString(R.string.base_api) + "protected/pictures/" +
                        nomenclatureData.picture
                }
            }
            // read viewModel.info
            clientFormObject = viewModel?.info
            // Watches the info object in slot 0 so that its field changes reach onFieldChange;
            // passing null, when the view model or its info is null, drops the earlier watch.
            this.updateRegistration(0, clientFormObject)
            // Example: a change to info field 313 sets 0x8, and 0x8 and 0x20b overlap, so only the
            // name is reread and then written to subtitleView. A fieldId 0 change sets 0x1, which
            // lies in every info mask.
            if ((dirtyFlags and 0x20b) != 0L) {
                if (clientFormObject != null) {
                    clientFormInitialName = clientFormObject.name
                }
            }
            if ((dirtyFlags and 0x283) != 0L) {
                if (clientFormObject != null) {
                    clientFormAddress = clientFormObject.stockQuantity
                }
            }
            if ((dirtyFlags and 0x223) != 0L) {
                if (clientFormObject != null) {
                    clientFormPhone = clientFormObject.barcode
                }
            }
            if ((dirtyFlags and 0x243) != 0L) {
                if (clientFormObject != null) {
                    clientFormEmail = clientFormObject.unit
                }
            }
            // Whenever this mask matches, the progress bar gets GONE, whatever the info holds.
            if ((dirtyFlags and 0x207) != 0L) {
                dirtyFlags = dirtyFlags or 0x1400
                loadingGet = View.GONE
            }
            if ((dirtyFlags and 0x213) != 0L) {
                if (clientFormObject != null) {
                    javaLangStringEmpty = clientFormObject.code
                }
            }
            if ((dirtyFlags and 0x303) != 0L) {
                if (clientFormObject != null) {
                    clientFormErrorMessage = clientFormObject.price
                }
            }
        }
        if ((dirtyFlags and 0x202) != 0L) {
            this.actionButton.setOnClickListener(viewModelDetailClick)
            BindingAdapters.setImageUrl(this.imageView, viewModelNomenclatureDataPicture)
        }
        // The button and root become visible and the progress bar takes GONE from loadingGet. All
        // bits of 0x207 lie inside 0x3ff, so the block above has always run when this matches.
        if ((dirtyFlags and 0x207) != 0L) {
            this.actionButton.visibility = View.VISIBLE
            rootLayout.setVisibility(View.VISIBLE)

            this.progressBar.visibility = loadingGet

        }
        // Info values go to views as follows: code to titleView, name to subtitleView, price to
        // priceView, unit to countView, stockQuantity to statusView and barcode to footerView. A
        // null info writes null to every view whose mask matched.
        if ((dirtyFlags and 0x213) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, javaLangStringEmpty)
        }
        if ((dirtyFlags and  0x20b) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, clientFormInitialName)
        }
        if ((dirtyFlags and 0x303) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, clientFormErrorMessage)
        }
        if ((dirtyFlags and 0x243) != 0L) {
            TextViewBindingAdapter.setText(this.countView, clientFormEmail)
        }
        if ((dirtyFlags and 0x283) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, clientFormAddress)
        }
        if ((dirtyFlags and 0x223) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, clientFormPhone)
        }
    }

    /**
     * True while any bit is pending, including the initial -1 before invalidateAll runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets exactly 0x200, replacing the pending bits rather than adding to them; 0x200 is in every
     * mask, so the next run rewrites all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the info object registered in executeBindings, is watched; changes reported for
     * any other slot are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelInfo(`object` as GoodInfoData?, fieldId)
            else -> return false
        }
    }

    private fun onChangeViewModelInfo( nomenclatureData: GoodInfoData?, fieldId: Int): Boolean {
        // Each info field id maps to one bit, and id 0 stands for the whole object changing.
        // Returning true makes the base class request a rebind; unknown ids return false and leave
        // the flags alone.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            313 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            310 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            613 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            529 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            611 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            455 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    // Listener Stub Implementations
    class DetailClickListener : View.OnClickListener {
        var viewModel: GoodInfoViewModel? = null
        override fun onClick(arg0: View) {
            // Throws if a click comes before executeBindings has assigned a view model; that
            // assignment happens before the listener is attached to the button.
            val viewModel1 = viewModel!!
            // postValue may be called from any thread; the Event wrapper carries the nomenclature
            // data to observers of nomenclature.
            viewModel1.nomenclature.postValue(Event(viewModel1.nomenclatureData))
        }
    }
    companion object {
        val VIEW_IDS: SparseIntArray?

        init {

            VIEW_IDS =  SparseIntArray()
            // Registers six title views under slots 10 to 15 so that mapBindings finds them by id;
            // they get no field and no expression.
            VIEW_IDS?.put(R.id.nomenclatureNameTitle, 10)
            VIEW_IDS?.put(R.id.nomenclatureBarcodeTitle, 11)
            VIEW_IDS?.put(R.id.textVendorCodeTitle, 12)
            VIEW_IDS?.put(R.id.textSellingPriceTitle, 13)
            VIEW_IDS?.put(R.id.textVatTitle, 14)
            VIEW_IDS?.put(R.id.textRemainTitle, 15)
        }
    }
}
