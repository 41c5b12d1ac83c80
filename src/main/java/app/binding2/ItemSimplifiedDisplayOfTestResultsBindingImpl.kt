/*
 * Binds one mark code check row from an EvdaVikItemViewModel: name and raw code, a text color from
 * the mark result, a status text whose visibility comes from the response, a local module block, a
 * result icon and a progress bar. Observer callbacks and setVariable only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits and re-registers the mark result and response
 * sources in slots 0 and 1 on every pass. It then writes each view only when a bit that feeds that
 * view is set.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.check.viewmodel.EvdaVikItemViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse

/**
 * Binds one mark code check row: name, raw code, result icon, progress bar and status text all
 * come from an EvdaVikItemViewModel and its two live sources.
 */
class ItemSimplifiedDisplayOfTestResultsBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) : ItemSimplifiedDisplayOfTestResultsBinding(
    bindingComponent,
    root,
    bindings[4] as ConstraintLayout,
    bindings[6] as ImageView,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[5] as ProgressBar,
    bindings[3] as TextView
) {
    /**
     * Bits: 1 mark result changed, 2 response changed, 4 view model replaced, 8 full refresh.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Collects ten views: slots 0 to 6 hold the root and the six views given to the superclass,
     * and slots 7 to 9 hold the ids in sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    )

    init {
        localModuleLayout.setTag(null)
        imageResultImage.setTag(null)
        rawCodeView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        nameView.setTag(null)
        progressBar.setTag(null)
        textView11.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Accepts only id 266; setting the view model raises bit 4, notifies the property and queues a
     * rebind, and any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            266 -> {
                viewModel = value as EvdaVikItemViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Pending bits are read and zeroed together under the lock, so changes made during this
        // pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var name: String? = null
        var rawCode: String? = null

        // 15 is every bit. The masks below pick the inputs of each view: 12 (view model or
        // refresh) for the texts, 13 adds the mark result for the color, and 14 adds the response
        // for the status.
        val dirtyFlagsAnd15 = dirtyFlags and 15L

        var imageDrawable: Drawable? = null
        var imageVisibility = 0
        var localModuleVisibile = 0
        var progressVisibility = 0
        var errorColor = 0
        var textStatusMessage: String? = null

        if (dirtyFlagsAnd15 != 0L) {

           if ((dirtyFlags and 12L) != 0L) {
                if (viewModel != null) {
                    rawCode = viewModel.item?.rawCode
                    name = viewModel.item?.name
                }
            }

            val markResultSourceResult = viewModel?.markResultSource
            val markCodeResponseSourceResult = viewModel?.markCodeResponseSource

            // Both sources are re-registered on any change, which moves the observers to the new
            // view model's sources after setVariable.
            updateLiveDataRegistration(0, markResultSourceResult)
            updateLiveDataRegistration(1, markCodeResponseSourceResult)

            val result = markResultSourceResult?.value
            val response = markCodeResponseSourceResult?.value

            if ((dirtyFlags and 13L) != 0L && viewModel != null) {
                errorColor = viewModel.getErrorColor(root.context, result)
            }

            if ((dirtyFlags and 14L) != 0L && viewModel != null) {
                imageVisibility = EvdaVikItemViewModel.getCodeVisibility(response)
                // The local module block shows only when a response exists and carries a local
                // module result; a null response hides it. With no view model, these values stay
                // 0, View.VISIBLE.
                localModuleVisibile = response?.let {
                    if (it.localModuleResult != null)
                        View.VISIBLE
                    else View.GONE
                } ?: View.GONE
                textStatusMessage = EvdaVikItemViewModel.getCodeStatusMessage(response)
            }

            if (viewModel != null) {
                // Visible while an enabled check is still pending, e.g. OISM enabled with result
                // -10, or CZ enabled with no response yet.
                progressVisibility =
                    if ((!viewModel.oismDisabled && (result == null || result == -10))
                        || (!viewModel.czDisabled && (response == null || response.code == -10))
                    ) View.VISIBLE
                    else View.GONE

                val context = root.context

                // Without a live response the result stored on the receipt item is used
                val firstResponse: MarkCodeProductResponse? =
                    response ?: viewModel.item?.markCzResult?.info
                // An empty or null codes list yields null.
                val codes = firstResponse?.codes?.firstOrNull()
                val codesLoc = firstResponse?.localModuleResult?.codes?.firstOrNull()
                // Null while a check is pending, as in the progress test but using the stored
                // fallback; otherwise a check mark or a cross. Because || binds loosest,
                // checkedByClient on the response gives a check mark even when CZ is disabled, and
                // a local module result with checkByClient true also gives one.
                imageDrawable = when {
                    !viewModel.oismDisabled && (result == null || result == -10) -> {
                        null
                    }
                    !viewModel.czDisabled && (firstResponse == null || firstResponse.code == -10) -> {
                        null
                    }
                    viewModel.czDisabled && !viewModel.oismDisabled && result != null && result == 15
                            || !viewModel.czDisabled && (codes != null && MarkCodeProductResponse.isMarkValid(codes)
                            || codesLoc != null && !codesLoc.isBlocked
                            || firstResponse != null && firstResponse.code == -1)
                            || firstResponse != null && firstResponse.checkedByClient -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_check)
                    }
                    firstResponse != null && firstResponse.localModuleResult != null && firstResponse.localModuleResult!!.checkByClient == true -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_check)
                    }
                    else -> {
                        // Reached when no passing condition holds, e.g. CZ enabled, response code
                        // 0, first code not valid, local code blocked and nothing checked by the
                        // client.
                        ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                    }
                }
            }

        }
        // A change of only the mark result (bit 1) skips this block and the name and code texts,
        // but still rewrites the icon, progress bar and text color.
        if ((dirtyFlags and 14L) != 0L) {
            localModuleLayout.visibility = localModuleVisibile
            TextViewBindingAdapter.setText(textView11, textStatusMessage)
            textView11.visibility = imageVisibility
        }
        if (dirtyFlagsAnd15 != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageResultImage, imageDrawable)
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 12L) != 0L) {
            TextViewBindingAdapter.setText(rawCodeView, rawCode)
            TextViewBindingAdapter.setText(nameView, name)
        }
        if ((dirtyFlags and 13L) != 0L) {
            rawCodeView.setTextColor(errorColor)
            nameView.setTextColor(errorColor)
        }
    }

    /**
     * Overwrites the pending bits with 8, which every mask includes, so the next pass rewrites
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only field id 0, the whole-value change, raises bit 1 and returns true so that the base
     * class schedules a rebind.
     */
    fun onChangeMarkResultSource(changedValue: Int): Boolean {
        if (changedValue == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Same pattern for the response source, raising bit 2.
     */
    private fun onChangeMarkCodeResponseSource(changedValue: Int): Boolean {
        if (changedValue == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Slots 0 and 1 match the updateLiveDataRegistration calls in executeBindings; other slots
     * report no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMarkResultSource(fieldId)
            1 -> return onChangeMarkCodeResponseSource(fieldId)
        }
        return false
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        /**
         * Three view ids mapped to array slots 7 to 9.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.separator, 7)
            sViewsWithIds.put(R.id.result_is_local_module, 8)
            sViewsWithIds.put(R.id.container_simplified_display_of_test_results, 9)
        }

    }
}
