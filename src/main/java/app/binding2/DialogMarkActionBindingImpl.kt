/*
 * Connects a MarkOrderItemViewModel to a dialog: the model's prompt text fills messageView, and
 * two click listeners post an Event carrying true or false to the model's resultView. setModel,
 * invalidateAll and the prompt's property callbacks only OR bits into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and
 * touches only the views whose bits are set. Bit 0x1 marks the prompt as a whole, 0x2 the model,
 * 0x4 the prompt's text and 0x8 a full refresh.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.markorder.MarkOrderItemViewModel
import app.markorder.ObservableDescription

/**
 * The secondary constructor builds a four-slot view array. Slot 0 is the root ConstraintLayout,
 * and slots 3, 2 and 1 go to the base class as okButton, titleView and messageView.
 */
class DialogMarkActionBindingImpl private constructor(
    root: View, bindingComponent: DataBindingComponent?, bindings: Array<*>
) : DialogMarkActionBinding(
    root,
    bindings[3] as Button,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindingComponent
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Starts with every bit set; init replaces this with 0x8 through invalidateAll, so the first
     * executeBindings fills every view.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Created the first time a non-null model is bound, then only pointed at the current model.
     */
    var mModelPositivePressed1: PositiveClickListener? = null
    var mModelNegativePressed2: NegativeClickListener? = null

    init {
        // Clears the view tags that mapBindings matched on; setRootTag then ties this binding to
        // the root view.
        this.okButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.messageView.setTag(null)
        this.titleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setModel(model: MarkOrderItemViewModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(0x2L)
        }
        // 617 is the id setVariable maps to the model, so observers of this binding hear of the
        // change before the scheduled rebind.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            617 -> {
                setModel(variable as MarkOrderItemViewModel?)
            }
            else -> return false
        }
        return true
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(fieldId: Int, `object`: Any?, fieldId2: Int): Boolean {
        when (fieldId) {
            // Local slot 0 is the prompt registered in executeBindings; any other slot is ignored.
            0 -> return onChangeModelPrompt(`object` as ObservableDescription?, fieldId2)
        }
        return false
    }

    private fun onChangeModelPrompt(Model_prompt: ObservableDescription?, fieldId: Int): Boolean {
        // 0: all properties, 164: text
        if (fieldId == 0) {
            synchronized(this) {
                // A whole-object change sets 0x1, which lies in the 0xF mask, so the message text
                // is re-read.
                mDirtyFlags = mDirtyFlags.or(0x1L)
            }
            return true
        } else if (fieldId == 164) {
            synchronized(this) {
                // Only a text change sets 0x4; any other field returns false, so no rebind is
                // requested.
                mDirtyFlags = mDirtyFlags.or(0x4L)
            }
            return true
        }
        return false
    }

    public override fun executeBindings(): Unit {
        var tmpModelCompanionText: String? = null
        var flagsModel = 0L
        var modelPromptGetValue: ObservableDescription? = null
        var modelPositivePressed1: PositiveClickListener? = null
        var modelNegativePressed2: NegativeClickListener? = null
        synchronized(this) {
            flagsModel = mDirtyFlags
            // Flags are copied and cleared in one locked step, so a change arriving while the
            // views are updated sets fresh bits and gets its own pass.
            mDirtyFlags = 0L
        }
        val model = this.model
        // 0xF covers every input bit, so any change re-reads the prompt. For example, only 0x4 set
        // still gives a nonzero result and refreshes messageView.
        val modelGetId = 0xFL and flagsModel

        if (modelGetId != 0L) {
            // read model.prompt
            modelPromptGetValue = model?.prompt
            // Re-registers slot 0 on each pass, so changes of the current prompt reach
            // onFieldChange; a null model or prompt leaves nothing observed.
            updateRegistration(0, modelPromptGetValue)

            // read model.prompt.text
            tmpModelCompanionText = if (modelPromptGetValue != null) modelPromptGetValue.text else null
        }

        val modelModelPrompt = 10L and flagsModel

        // 10 is 0x2 | 0x8: the listeners are rebuilt only when the model is set or everything is
        // invalidated, not on prompt changes.
        if ((flagsModel and 10L) != 0L) {

                if (model != null) {
                    modelPositivePressed1 = mModelPositivePressed1
                    if (modelPositivePressed1 == null) {
                        modelPositivePressed1 = PositiveClickListener()
                        mModelPositivePressed1 = modelPositivePressed1
                    }
                    // The cached listener is reused and retargeted, so no new object is made per
                    // rebind; with a null model, both listeners stay null.
                    modelPositivePressed1!!.value = model
                } else {
                    modelPositivePressed1 = null
                }

                if (model != null) {
                    modelNegativePressed2 = mModelNegativePressed2
                    if (modelNegativePressed2 == null) {
                        modelNegativePressed2 = NegativeClickListener()
                        mModelNegativePressed2 = modelNegativePressed2
                    }
                    modelNegativePressed2!!.value = model
                } else {
                    modelNegativePressed2 = null
                }
        }
        if (modelModelPrompt != 0L) {
            // Null listeners remove click handling when no model is bound. okButton gets the
            // listener posting false, and titleView the one posting true.
            this.okButton.setOnClickListener(modelNegativePressed2)
            this.titleView.setOnClickListener(modelPositivePressed1)
        }
        if (modelGetId != 0L) {
            // A null prompt yields null text here, so the message is cleared.
            TextViewBindingAdapter.setText(this.messageView, tmpModelCompanionText)
        }
    }
    class PositiveClickListener : View.OnClickListener{
        public var value: MarkOrderItemViewModel? = null

        public override fun onClick(arg0: View) {
            // value is set before this listener is attached, because executeBindings only hands it
            // out for a non-null model. postValue delivers the Event to resultView observers on
            // the main thread.
            value!!.resultView.postValue(Event(true))
        }
    }
    class NegativeClickListener : View.OnClickListener{
        public var value: MarkOrderItemViewModel? = null

        public override fun onClick(arg0: View) {
            // Same path as PositiveClickListener, but it posts false.
            value!!.resultView.postValue(Event(false))
        }
    }
}
