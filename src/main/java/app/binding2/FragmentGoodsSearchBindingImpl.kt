/*
 * Fills the goods search screen from a GoodsSearchViewModel. setItem and onFieldChange set dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock and then
 * updates only the views whose bits are set. Slot 0 watches the items LiveData and slot 1 the
 * loading ObservableBoolean, so a change in either comes back through onFieldChange. The two
 * listeners are created once and reused, each holding the current view model.
 */
package app.binding2

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.Event
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.goods.search.GoodSearchItemViewModel
import app.goods.search.GoodsSearchViewModel
import app.goods.search.select
import com.getbase.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch

/**
 * Binding of fragment_goods_search: the found goods fill the list (a tap opens the good), the
 * empty text shows when nothing is found, the progress bar follows loading and the button asks the
 * screen to open the barcode scanner. Bits: 0x1 items, 0x2 loading, 0x4 view model, 0x8 full
 * rebind.
 */
class FragmentGoodsSearchBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentGoodsSearchBinding(
    bindingComponent,
    root,
    bindings[1] as TextView,
    bindings[2] as ConstraintLayout,
    bindings[3] as RecyclerView,
    bindings[4] as ProgressBar,
    bindings[5] as FloatingActionButton,
    bindings[6] as ProgressBar
) {
    var scanListener: ScanClickListener? = null
    var itemListener: GoodClickListener? = null
    /**
     * Starts with every bit set until the init block's invalidateAll narrows it to the full-rebind
     * bit 0x8.
     */
    var mDirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    /**
     * Declared after the fields, so mDirtyFlags and both listener fields already hold their
     * initial values when invalidateAll runs here.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        emptyText.tag = null
        contentLayout.tag = null
        recyclerView.tag = null
        loadingBar.tag = null
        fabAdd.tag = null
        footerProgress.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            setItem(variable as GoodsSearchViewModel?)
            return true
        }
        return false
    }

    override fun setItem(item: GoodsSearchViewModel?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only property id 0 (the whole observable changed) and slots 0 and 1 are handled. For
        // example, slot 1 with id 0 sets 0x2, slot 0 with id 0 sets 0x1, and any other id returns
        // false.
        if (fieldId != 0 || localFieldId > 1) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or if (localFieldId == 0) 0x1L else 0x2L
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = item
        var items: List<GoodSearchItemViewModel>? = null
        var emptyVisibility = View.GONE
        var loadingVisibility = View.GONE
        var scan: ScanClickListener? = null
        var itemClick: GoodClickListener? = null
        // 0xd covers items, view model and full rebind. A null list leaves emptyVisibility GONE,
        // so the empty text stays hidden until a list arrives.
        if (dirtyFlags and 0xdL != 0L) {
            val itemsData: LiveData<List<GoodSearchItemViewModel>>? = viewModel?.items
            updateLiveDataRegistration(0, itemsData)
            items = itemsData?.value
            emptyVisibility = if (items != null && items.isEmpty()) View.VISIBLE else View.GONE
        }
        // 0xe covers loading, view model and full rebind. A null model or a null loading field
        // reads as not loading, so the bar is hidden.
        if (dirtyFlags and 0xeL != 0L) {
            val loading: ObservableBoolean? = viewModel?.loading
            updateRegistration(1, loading)
            loadingVisibility = if (loading?.get() == true) View.VISIBLE else View.GONE
        }
        // With a null model both listeners stay null, so the list gets no click callback and the
        // button's listener is cleared. Otherwise the cached listeners are reused and only their
        // value changes.
        if (dirtyFlags and 0xdL != 0L && viewModel != null) {
            scan = scanListener ?: ScanClickListener().also { scanListener = it }
            scan.value = viewModel
            itemClick = itemListener ?: GoodClickListener().also { itemListener = it }
            itemClick.value = viewModel
        }
        if (dirtyFlags and 0xdL != 0L) {
            BindingAdapters.bindRecyclerItems(recyclerView, items, itemClick, null, false, false, null, null)
            emptyText.visibility = emptyVisibility
        }
        if (dirtyFlags and 0xeL != 0L) {
            loadingBar.visibility = loadingVisibility
        }
        // 0xc is contained in 0xd, so scan has already been prepared in the same pass whenever
        // this branch runs.
        if (dirtyFlags and 0xcL != 0L) {
            fabAdd.setOnClickListener(scan)
        }
    }

    /** Asks the screen to open the barcode scanner. */
    class ScanClickListener : View.OnClickListener {
        var value: GoodsSearchViewModel? = null

        override fun onClick(view: View) {
            // The listener is only installed after value is set, so clicks through this binding do
            // not hit a null here. The message carries a bare Any as its payload.
            value!!.message.postValue(Event(Any()))
        }
    }

    /** Opens the tapped good. */
    class GoodClickListener : ItemClickCallback {
        var value: GoodsSearchViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            val viewModel = value!!
            // select runs in the view model's coroutine scope, so the call is cancelled if the
            // view model is cleared first.
            viewModel.viewModelScope.launch { viewModel.select(item, view) }
        }
    }
}
