/*
 * Binds one opened-keg view model to two buttons, a progress bar and four text views. setItem
 * stores the model and marks bit 0x2, the loading ObservableBoolean marks 0x1 through
 * onFieldChange, and invalidateAll marks 0x4. executeBindings clears the bits under the lock,
 * rewrites texts and click listeners when the model changed or a full rebind is pending, and swaps
 * button and progress bar visibility when any bit is pending. Two click listeners, each pointed at
 * the current model, post events through its messageResult and kegOpeningResult.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import app.base.Event
import app.ui.kegopening.OpenedBeerKegViewModel
import java.math.BigDecimal

class FragmentOpenedBeerKegBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    mapped: Array<Any?>
) : FragmentOpenedBeerKegBinding(
    bindingComponent,
    root,
    mapped[5] as Button,
    mapped[6] as Button,
    mapped[7] as ProgressBar,
    mapped[2] as TextView,
    mapped[3] as TextView,
    mapped[10] as TextView,
    mapped[1] as TextView,
    mapped[4] as TextView
) {
    /**
     * Kept between passes so each rebind reuses the same listener objects and only updates their
     * item.
     */
    var deleteListener: DeleteClickListener? = null
    var itemClickListener: ItemClickListener? = null
    var dirtyFlags: Long = -1L

    /**
     * Thirteen slots: the titles listed in viewIdsArray take slots 8 to 12 by id, while the root
     * and the other views in slots 0 to 7 are found by binding tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            13,
            null,
            viewIdsArray
        )
    )

    /**
     * Clears the tags mapBindings read; the bit 0x4 set by invalidateAll then makes the first pass
     * bind everything.
     */
    init {
        itemButton.tag = null
        deleteButton.tag = null
        (mapped[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        markTextView.tag = null
        expirationDateTextView.tag = null
        tapNameTextView.tag = null
        volumeTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(const: OpenedBeerKegViewModel?) {
        this.item = const
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val currentItem = item

        var deleteClick: DeleteClickListener? = null
        var mark: String? = null
        var clickClick: ItemClickListener? = null
        var expDate: String? = null
        var tapName: String? = null
        var volumeStr: String? = null
        var loading: ObservableBoolean? = null
        var buttonVisibility = 0
        var visFlag: Int

        if ((dirty and 0x7L) != 0L) {
            // 0x6 covers bits 0x2 and 0x4, so a loading-only change (0x1) skips this block and the
            // views keep their earlier texts and listeners.
            if ((dirty and 0x6L) != 0L) {
                val entity: KegOpeningEntity?
                if (currentItem != null) {
                    // The lateinit item is set here before the listener can reach a button, so a
                    // click never meets an uninitialized item.
                    deleteClick = (deleteListener ?: DeleteClickListener().also { deleteListener = it }).apply { item = currentItem }
                    entity = currentItem.kegOpening
                    clickClick = (itemClickListener ?: ItemClickListener().also { itemClickListener = it }).apply { item = currentItem }
                } else {
                    deleteClick = null
                    entity = null
                    clickClick = null
                }
                val volume: BigDecimal?
                if (entity != null) {
                    expDate = entity.expirationDate
                    tapName = entity.tapName
                    volume = entity.volume
                    mark = entity.mark
                } else {
                    mark = null
                    expDate = null
                    tapName = null
                    volume = null
                }
                // A null entity or volume leaves the volume text null; otherwise
                // BigDecimal.toString gives text such as "30.5".
                volumeStr = volume?.toString()
            }
            if (currentItem != null) {
                loading = currentItem.loading
            }
            // Re-registers slot 0 on the current model's loading flag, or drops it when there is
            // no model, so onFieldChange hears only the current one.
            updateRegistration(0, loading)
            val linkInverse = loading?.get() ?: false
            if ((dirty and 0x7L) != 0L) {
                dirty = if (linkInverse) dirty or 80L else dirty or 40L
            }
            // While loading, the progress bar is VISIBLE and both buttons get 8 (GONE); otherwise
            // the buttons stay 0 (VISIBLE) and the progress bar is GONE.
            visFlag = if (linkInverse) View.VISIBLE else View.GONE
            if (linkInverse) {
                buttonVisibility = 8
            }
        } else {
            // With no pending bits, nothing below is applied, so these defaults are never shown.
            deleteClick = null
            mark = null
            clickClick = null
            expDate = null
            tapName = null
            volumeStr = null
            visFlag = View.VISIBLE
        }

        if ((dirty and 0x6L) != 0L) {
            itemButton.setOnClickListener(clickClick)
            deleteButton.setOnClickListener(deleteClick)
            TextViewBindingAdapter.setText(markTextView, mark)
            TextViewBindingAdapter.setText(expirationDateTextView, expDate)
            TextViewBindingAdapter.setText(tapNameTextView, tapName)
            TextViewBindingAdapter.setText(volumeTextView, volumeStr)
        }
        if ((dirty and 0x7L) != 0L) {
            itemButton.visibility = buttonVisibility
            deleteButton.visibility = buttonVisibility
            progressBar.visibility = visFlag
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    /**
     * Only slot 0, the loading flag, is observed; field id 0 marks bit 0x1 and everything else is
     * ignored.
     */
    override fun onFieldChange(fieldId: Int, listener: Any, propertyId: Int): Boolean = when (fieldId) {
        0 -> {
            val obsBool = listener as ObservableBoolean
            if (propertyId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                true
            } else false
        }
        else -> false
    }

    override fun setVariable(fieldId: Int, value: Any?): Boolean {
        if (617 == fieldId) {
            setItem(value as OpenedBeerKegViewModel?)
            return true
        }
        return false
    }

    class DeleteClickListener : View.OnClickListener {
        /**
         * Set by executeBindings before this listener is attached to a button.
         */
        lateinit var item: OpenedBeerKegViewModel

        override fun onClick(view: View) {
            val viewModel = item
            // Posts an event with an empty payload; the listener passes no keg data, only the
            // signal.
            viewModel.messageResult.postValue(Event(Any()))
        }
    }

    class ItemClickListener : View.OnClickListener {
        lateinit var item: OpenedBeerKegViewModel

        override fun onClick(view: View) {
            val viewModel = item
            // Wraps the model's current kegOpening in an Event on kegOpeningResult.
            viewModel.kegOpeningResult.postValue(Event(viewModel.kegOpening))
        }
    }

    companion object {
        @JvmField
        val viewIdsArray = SparseIntArray().apply {
            put(R.id.text_view_tap_name_title, 0x8)
            put(R.id.text_view_code_title, 0x9)
            put(R.id.text_view_nomenclature_title, 0xA)
            put(R.id.text_view_expiration_date_title, 0xB)
            put(R.id.text_view_volume_title, 0xC)
        }
    }
}
