/*
 * Shows one UPD document summary as two texts: totalText gets a title built from the document
 * number or date, and labelText gets the seller's name or INN. setItem stores the model in
 * mSummary, sets dirty bit 1 and requests a rebind. executeBindings later takes and clears the
 * flags under the lock, and it rewrites both texts when bit 1 or bit 2 is set. invalidateAll sets
 * bit 2, so a full refresh takes the same path. onFieldChange returns false for every change, so
 * setItem and invalidateAll are what start work here.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.accounting.newupds.NewUpdItemModel
import unnamed.StringOps
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import java.text.SimpleDateFormat
import java.util.Date

class ItemLayoutNewUpdBindingImpl(component: Any?, view: View, layout: ConstraintLayout, view1: TextView, view2: TextView) :
    ItemLayoutNewUpdBinding(component, view, layout, view1, view2) {
    private var dirtyFlags: Long = 0

    public override fun executeBindings() {
        var dirty: Long
        // The flags are read and cleared under the same lock that setItem and invalidateAll use,
        // so a flag set while this pass runs survives for the next pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val model: NewUpdItemModel? = mSummary
        var title: String? = null
        var participant: EdiParticipant? = null
        // Bit 1 comes from setItem and bit 2 from invalidateAll, and either one is enough to
        // recompute and rewrite both texts.
        val modelDirty: Long = dirty and 0x3L
        var name: String? = null
        if (modelDirty != 0L && model != null) {
            val document: EdiDocument<EdiUniversalTransferDocumentContent> = model.upd
            val content: EdiUniversalTransferDocumentContent? = document.content
            val numDoc: String? = content?.numDoc
            val content1: EdiUniversalTransferDocumentContent? = document.content
            // A present number wins, giving the number plus a trailing space through
            // StringOps.concatTwo. Otherwise dateDoc is read as epoch milliseconds and formatted
            // as dd.MM.yyyy in the default time zone, giving "УПД от " plus the date, or "-" when
            // there is no date either.
            if (numDoc != null) {
                title = StringOps.concatTwo(content1?.numDoc, " ")
            } else {
                val dateDoc = content1?.dateDoc
                val date: String? =
                    if (dateDoc != null) SimpleDateFormat("dd.MM.yyyy").format(Date(dateDoc.toLong())) else null
                title = if (date != null) "УПД от ".plus(date) else "-"
            }
            val sellerDocument: EdiDocument<EdiUniversalTransferDocumentContent> = model.upd
            val sellerName: String? = sellerDocument.content?.seller?.name
            // An empty seller name counts as missing. The INN is tried next with an "ИНН: "
            // prefix, and "-" is shown when both are null or empty.
            if (sellerName != null && sellerName.length > 0) {
                participant = sellerDocument.content?.seller
                name = participant!!.name!!
            } else {
                val inn: String? = sellerDocument.content?.seller?.inn
                if (inn != null && inn.length > 0) {
                    participant = sellerDocument.content?.seller
                    name = "ИНН: ".plus(participant!!.inn)
                } else {
                    name = "-"
                }
            }
        } else {
            // With a null model, both name and title stay null, so setting a null item clears the
            // two texts.
            name = null
        }
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.totalText, title)
            TextViewBindingAdapter.setText(this.labelText, name)
        }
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
            // This assigns rather than ORs, so it replaces a pending bit 1 with bit 2. Both bits
            // fall under the 0x3 mask, so the texts are still rewritten.
            dirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled: Boolean = true
        // Only variable id 266 is handled, and its value is cast to NewUpdItemModel. Any other id
        // returns false.
        if (266 == variableId) {
            setItem(value as NewUpdItemModel?)
        } else {
            handled = false
        }
        return handled
    }

    fun setItem(item: NewUpdItemModel?) {
        this.mSummary = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        // Listeners for id 266 are notified before requestRebind schedules executeBindings, which
        // reads the mSummary assigned just above.
        notifyPropertyChanged(266)
        super.requestRebind()
    }

    companion object {
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            viewIds.put(R.id.view6, 3)
        }
    }
}
