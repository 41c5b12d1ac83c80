/*
 * Binds a CalretecViewModel to a list screen. The screen has an add button tinted by receipt type,
 * a title built from the items and the busy state, a recycler with click, long-click and diff
 * callbacks plus a next-page hook, and three views whose visibility follows the busy state. The
 * items LiveData is observed as local field 0 and the busy state as local field 1. Their
 * callbacks, like setNomenclature and invalidateAll, only OR bits into dirtyFlags and request a
 * rebind; executeBindings then takes and clears the bits and refreshes each view group whose mask
 * overlaps them.
 */
package app.binding2

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.ui.nomenclature.NextPageAction
import app.calretec.callbacks.CalretecViewState
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.floatingactionbutton.FloatingActionButton as MaterialFloatingActionButton

/**
 * Slot 0 is the root layout, and slots 7 to 10 are located through sViewsWithIds. The order of the
 * casts must match the base constructor's parameters.
 */
class FragmentCalretecBindingImpl private constructor(
    component: DataBindingComponent?,
    rootView: View,
    objects: Array<Any?>
) : FragmentCalretecBinding(
    component,
    rootView,
    objects[10] as FloatingActionButton,
    objects[9] as FloatingActionButton,
    objects[4] as View,
    objects[8] as FloatingActionsMenu,
    objects[1] as TextView,
    objects[3] as View,
    objects[6] as ProgressBar,
    objects[2] as ProgressBar,
    objects[5] as TextView,
    objects[7] as View
), NextPageAction.NextPageHost {

    /**
     * These three listeners are created when first needed and then reused, with only their
     * viewModel replaced on each pass.
     */
    var clickListener: NomenclatureClickListener? = null
    var selectListener: NomenclatureItemSelectListener? = null
    var itemClickListener: NomenclatureItemClickListener? = null
    /**
     * dirtyFlags starts with all bits set, so bindings are pending until invalidateAll in init
     * replaces them with bit 128.
     */
    var dirtyFlags: Long = -1L
    /**
     * This callback is built once in init with this binding as its host and is passed to every
     * recycler binding.
     */
    val itemCallback: NextPageAction

    constructor(rootView: View, component: DataBindingComponent?) : this(
        component,
        rootView,
        ViewDataBinding.mapBindings(component, rootView, 11, null, sViewsWithIds)
    )

    init {
        overlay.tag = null
        titleText.tag = null
        (objects[0] as ConstraintLayout).tag = null
        divider.tag = null
        firstProgress.tag = null
        secondProgress.tag = null
        counterText.tag = null
        setRootTag(rootView)
        itemCallback = NextPageAction(this)
        invalidateAll()
    }

    override fun setNomenclature(nomenclature: CalretecViewModel?) {
        this.mNomenclature = nomenclature
        synchronized(this) {
            // Bit 4 is in every mask used by executeBindings (132, 143, 133, 166, 198 and 150), so
            // a new model refreshes every view.
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Each listener here requires viewModel to be set, which executeBindings does before handing
     * the listener on.
     */
    class NomenclatureClickListener : View.OnClickListener {

        var viewModel: CalretecViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onSearchClicked(view)
        }
    }

    class NomenclatureItemClickListener : ItemLongClickCallback {
        var viewModel: CalretecViewModel? = null
        override fun onItemLongClick(view: View, item: ListItem) {
            viewModel!!.onItemDetails(view, item)
        }
    }

    class NomenclatureItemSelectListener : ItemClickCallback {
        var viewModel: CalretecViewModel? = null
        override fun onItemClick(view: View, item: ListItem) {
            viewModel!!.onItemClick(view, item)
        }
    }

    override fun executeBindings() {
        var receiptType: ReceiptType? = null
        var items: List<ListItem>? = null
        var toolbarTitle: String? = null
        var stateVisibility: Int
        var counterTextVisibility = 0
        var firstProgressVisibility = View.VISIBLE
        var secondProgressVisibility = View.VISIBLE
        var backgroundTint: ColorStateList? = null
        var clickListenerSetListener: NomenclatureClickListener? = null
        var stateEditable: Boolean
        var stateLoadingGet: Boolean
        var selectListenerSetListener: NomenclatureItemSelectListener? = null
        var itemCallbackCompareWithEnter: Pair<Function2<ListItem, ListItem, Boolean>, Function2<ListItem, ListItem, Boolean>>? = null
        var itemClickListenerCompareWithEnter: NomenclatureItemClickListener? = null
        // The flags are read and zeroed in one locked step. A change during this pass therefore
        // sets new bits and schedules its own pass.
        var dirtyFlags = synchronized(this) {
            this.dirtyFlags.also { this.dirtyFlags = 0L }
        }
        val viewModel = mNomenclature

        if (dirtyFlags and 255L != 0L) {
            // 132 is bits 128 and 4. With no model, the receipt type stays null and the tint is
            // still resolved for that null type.
            if (dirtyFlags and 132L != 0L) {
                if (viewModel != null) {
                    val clickListenerNew = clickListener
                        ?: NomenclatureClickListener().also { clickListener = it }
                    clickListenerNew.viewModel = viewModel
                    clickListenerSetListener = clickListenerNew
                    receiptType = viewModel.receiptType
                }

                // Tint of the add button depends on the receipt type
                backgroundTint = ContextCompat.getColorStateList(this.root.context, ReceiptTypeStyles.getTextColorResId(receiptType))
            }

            // 143 is bits 128, 8, 4, 2 and 1. It contains every bit of 133, so the items are
            // always read before the recycler is bound.
            if (dirtyFlags and 143L != 0L) {
                val itemsLiveData = viewModel?.itemsLiveData
                updateLiveDataRegistration(0, itemsLiveData)
                items = itemsLiveData?.value
            }

            // 133 is bits 128, 4 and 1. With no model, the listeners and diff callbacks stay null
            // while the item list is still bound.
            if (dirtyFlags and 133L != 0L && viewModel != null) {
                itemCallbackCompareWithEnter = viewModel.diffCallbacks

                val selectListenerNew = selectListener
                    ?: NomenclatureItemSelectListener().also { selectListener = it }
                selectListenerNew.viewModel = viewModel

                val itemClickListenerNew = itemClickListener
                    ?: NomenclatureItemClickListener().also { itemClickListener = it }
                itemClickListenerNew.viewModel = viewModel

                selectListenerSetListener = selectListenerNew
                itemClickListenerCompareWithEnter = itemClickListenerNew
            }

            // The busy state is registered as local field 1 on every pass, so onChangeBusyState
            // follows whichever object the current model holds.
            val bs = viewModel?.busyState
            updateRegistration(1, bs)

            // Under mask 166 (bits 128, 32, 4 and 2), counterText takes the busy state's
            // visibility. With no busy state it falls back to 0, which is View.VISIBLE.
            stateVisibility = bs?.visibility ?: 0
            if (dirtyFlags and 166L != 0L)
                counterTextVisibility = stateVisibility

            if (dirtyFlags and 143L != 0L)
                toolbarTitle = viewModel?.getToolbarTitle(root.context, items!!, bs!!.title)

            // 198 is bits 128, 64, 4 and 2. firstProgress shows only while the state is editable,
            // and a missing state counts as not editable, so the view is GONE.
            if (dirtyFlags and 198L != 0L) {
                stateEditable = bs?.editable ?: false
                dirtyFlags = dirtyFlags or (if (stateEditable) 512L else 256L)
                firstProgressVisibility = if (!stateEditable) View.GONE else View.VISIBLE
            }

            // 150 is bits 128, 16, 4 and 2. secondProgress shows only while loading; for example,
            // a change with field id 281 sets bit 16 and refreshes just this view.
            if (dirtyFlags and 150L != 0L) {
                stateLoadingGet = if (bs != null) bs.loading.get() else false
                dirtyFlags = dirtyFlags or (if (stateLoadingGet) 2048L else 1024L)
                secondProgressVisibility = if (!stateLoadingGet) View.GONE else View.VISIBLE
            }
        }

        if (dirtyFlags and 132L != 0L) {
            // The tint list is applied only when the build SDK is 21 or higher. The click listener
            // is set on every SDK level.
            if (ViewDataBinding.getBuildSdkInt() >= 21)
                (overlay as MaterialFloatingActionButton).backgroundTintList = backgroundTint
            (overlay as MaterialFloatingActionButton).setOnClickListener(clickListenerSetListener)
        }

        if (dirtyFlags and 143L != 0L)
            TextViewBindingAdapter.setText(titleText, toolbarTitle)

        if (dirtyFlags and 133L != 0L) {
            BindingAdapters.bindRecyclerItems(
                divider as RecyclerView,
                items,
                selectListenerSetListener,
                itemClickListenerCompareWithEnter,
                false, false,
                itemCallbackCompareWithEnter,
                itemCallback
            )
        }

        if (dirtyFlags and 198L != 0L)
            firstProgress.visibility = firstProgressVisibility

        if (dirtyFlags and 150L != 0L)
            secondProgress.visibility = secondProgressVisibility

        if (dirtyFlags and 166L != 0L)
            counterText.visibility = counterTextVisibility
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the items LiveData and local field 1 is the busy state, matching the
     * registrations in executeBindings. Other ids are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as LiveData<*>
                onChangeItems(fieldId)
            }
            1 -> onChangeBusyState(`object` as CalretecViewState, fieldId)
            else -> false
        }
    }

    /**
     * Field id 0 sets bit 1, which masks 143 and 133 contain, so the title and the recycler are
     * refreshed.
     */
    fun onChangeItems(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Field id 0 marks the whole state as changed with bit 2. Ids 441, 281, 200 and 398 set bits
     * 8, 16, 32 and 64, and each of those refreshes only the views whose masks contain it.
     */
    private fun onChangeBusyState(`object`: CalretecViewState, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                true
            }
            441 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                true
            }
            281 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16L
                }
                true
            }
            200 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32L
                }
                true
            }
            398 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Only id 617 is accepted, the id that setNomenclature notifies. Other ids return false.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        return when (variableId) {
            617 -> {
                setNomenclature(`object` as CalretecViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * The four slots filled here are the last four casts in the constructor. mapBindings fills
     * them by view id.
     */
    companion object {
        // Views without binding expressions, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.view_fab_shadow, 7)
            put(R.id.fab_menu, 8)
            put(R.id.add_nomenclature, 9)
            put(R.id.add_group, 10)
        }
    }
}
