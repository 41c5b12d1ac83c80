/*
 * Binds a layout of ten buttons, a logo, title, subtitle and footer texts and two included layouts
 * to a PinViewModel and its PinState. setItem and the field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the PinState values the bits call for, and updates just the views whose mask matches. Reusable
 * click listeners forward taps to the view model, and two inverse listeners copy edited subtitle
 * and footer text back into PinState's message and prompt. Which texts and which included root are
 * visible depends on whether the message is empty and whether entry is complete.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.pin.PinState;
import app.pin.PinViewModel;

import com.melrinia.cashdesk.android.activity.R;

public final class FragmentPinBindingSw350dpImpl extends FragmentPinBinding {
  /**
   * Describes the 19 binding slots that mapBindings fills; the size must equal the count passed in
   * the public constructor.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);

  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    // The two include layouts sit inside the view at slot 3 and are stored at slots 16 and 17; the
    // name, slot and layout arrays must stay index-aligned.
    INCLUDES.setIncludes(3, 
            new String[] {"include_first_pin_input", "include_second_pin_input"},
            new int[] {16, 17},
            new int[] {R.layout.include_first_pin_input,
                R.layout.include_second_pin_input});
    // Views listed here are found by id rather than by tag; only the grid layout is listed, at
    // slot 18.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.gridLayout, 18);
  }

  /**
   * Each of the three listener instances is created on first need in executeBindings and then
   * reused, with only the view model it calls being replaced.
   */
  public FragmentPinBindingSw350dpImpl.FirstClickListener mFirstClick;

  public FragmentPinBindingSw350dpImpl.SecondClickListener mSecondClick;

  public FragmentPinBindingSw350dpImpl.ThirdClickListener mThirdClick;

  /**
   * Runs when subtitleText changes through the text watcher installed on a full rebind, writing
   * the current text into PinState.setMessage; it does nothing if item or its pinState is null.
   */
  public final InverseBindingListener codeTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.pinState.message
      String codeTextandroidTextInt = TextViewBindingAdapter.getTextString(FragmentPinBindingSw350dpImpl.this.subtitleText);
      // viewModel
      PinViewModel viewModel = FragmentPinBindingSw350dpImpl.this.item;
      // viewModel.pinState
      PinState pinState = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.pinState != null
      boolean viewModelPinState = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        pinState = viewModel.pinState;

        viewModelPinState = (pinState) != (null);
        if (viewModelPinState) {

          pinState.setMessage(codeTextandroidTextInt);
        }
      }
    }
  };
  /**
   * Same two-way path for footerText, writing its text into PinState.setPrompt under the same null
   * checks.
   */
  public final InverseBindingListener nameTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.pinState.prompt
      String nameTextandroidTextInt = TextViewBindingAdapter.getTextString(FragmentPinBindingSw350dpImpl.this.footerText);
      // viewModel
      PinViewModel viewModel = FragmentPinBindingSw350dpImpl.this.item;
      // viewModel.pinState
      PinState pinState = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.pinState != null
      boolean viewModelPinState = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        pinState = viewModel.pinState;

        viewModelPinState = (pinState) != (null);
        if (viewModelPinState) {

          pinState.setPrompt(nameTextandroidTextInt);
        }
      }
    }
  };

  /**
   * Pending-update bits, always touched under synchronized(this): 0x1, 0x2 and 0x4 come from local
   * fields 0, 1 and 2, 0x8 from setItem, 0x10, 0x20 and 0x40 from PinState field ids 360, 359 and
   * 225, and 0x80 from invalidateAll. The initial -1 has every bit set until the constructor's
   * invalidateAll replaces it with 0x80.
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root view and returns the 19-slot array that the private constructor
   * unpacks.
   */
  public FragmentPinBindingSw350dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
  }

  /**
   * Slot indexes must agree with INCLUDES and VIEW_IDS, and the argument order must follow the
   * superclass constructor's parameters; contentLayout comes from slot 0 here.
   */
  private FragmentPinBindingSw350dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (Button) bindings[4],
        (Button) bindings[14],
        (Button) bindings[5],
        (Button) bindings[6],
        (Button) bindings[7],
        (Button) bindings[8],
        (Button) bindings[9],
        (Button) bindings[10],
        (Button) bindings[11],
        (Button) bindings[12],
        (ImageView) bindings[15],
        (TextView) bindings[13],
        (TextView) bindings[2],
        (IncludeFirstPinInputBinding) bindings[16],
        (TextView) bindings[1],
        (IncludeSecondPinInputBinding) bindings[17],
        (LinearLayout) bindings[0]);
    // only type-checked, the view is not kept
    FrameLayout gridLayout = (FrameLayout) bindings[18];
    // Clears the tags that were used to locate each view, now that the references are held in
    // fields.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    this.fifthButton.setTag(null);
    this.sixthButton.setTag(null);
    this.seventhButton.setTag(null);
    this.eighthButton.setTag(null);
    this.ninthButton.setTag(null);
    this.tenthButton.setTag(null);
    this.logoImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // Registers the included binding as a child of this one; gridInclude is registered the same
    // way below.
    setContainedBinding(this.toolbarInclude);
    ((ConstraintLayout) bindings[3]).setTag(null);
    this.footerText.setTag(null);
    setContainedBinding(this.gridInclude);
    this.contentLayout.setTag(null);
    // setRootTag links the root view to this binding; invalidateAll then schedules the first full
    // pass with flag 0x80.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the lock; the included bindings are asked afterwards, so a pending
    // change in either child also counts as pending here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (gridInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x80 falls inside every mask in executeBindings, so one full
        // pass refreshes every view and reinstalls the text watchers. Both children are reset too
        // before the rebind is requested.
        mDirtyFlags = 0x80L;
    }
    toolbarInclude.invalidateAll();
    gridInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 617 is accepted and routed to setItem; any other id returns false. A value
    // that is not a PinViewModel throws ClassCastException at the cast.
    if (617 == variableId) {
      setItem((PinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PinViewModel ViewModel) {
    this.item = ViewModel;
    synchronized(this) {
      // 0x8 lies inside the 0x88 mask, so the next pass rebinds the click listeners and the
      // included models as well as every text and visibility.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding that variable 617 changed; requestRebind then schedules
    // executeBindings rather than running it now.
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same lifecycle owner to both included bindings.
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
    gridInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id the change listener was registered under; an unknown id
    // returns false, so nothing is rebound.
    switch (localFieldId) {
      case 0 :
        return onFirstFieldChange(fieldId);
      case 1 :
        return onOtherFieldChange(fieldId);
        case 2 :
            return onOthersFieldChange(fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks 0x1, and 0x1 falls in none of the masks in executeBindings, so the pass
   * it triggers only runs the included bindings.
   */
  public boolean onFirstFieldChange(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Handles changes on pinState, registered as local field 1. Field 0 sets 0x2, which every mask
   * includes; 360 sets 0x10, found only in 0x9a (footer prompt text); 359 sets 0x20, found only in
   * 0xaa (subtitle text and both text visibilities); 225 sets 0x40, found only in 0xca (visibility
   * of the two included roots). Any other id returns false.
   */
  public boolean onOtherFieldChange(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 360: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 359: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 225: {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
    }
    return false;
  }

    /**
     * Local field 2 marks 0x4 for field id 0; like 0x1, no mask in executeBindings tests it.
     */
    private boolean onOthersFieldChange(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a change that arrives while views are
      // updating sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPinStatePrompt = null;
    boolean viewModelPinStateEntryComplete = false;
    int viewModelPinStateMessage2Int = 0;
    android.view.View.OnClickListener viewModelOnBackspaceClickedAndroidViewViewAndroidAppPinPinViewModelFirstClickListener = null;
    android.view.View.OnClickListener viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener = null;
    android.view.View.OnClickListener viewModelResetInputAndroidViewViewAndroidAppPinPinViewModelThirdClickListener = null;
    int viewModelPinStateMessage2Int1 = 0;
    int viewModelPinStateEntryComplete1Int1 = 0;
    java.lang.String viewModelPinStateMessage = null;
    boolean viewModelPinStateMessageJavaLangStringIsEmpty = false;
    PinViewModel viewModel = item;
    int viewModelPinStateEntryComplete1Int = 0;
    PinState viewModelPinState = null;

    // 0xfa is the union of 0x2, 0x8, 0x10, 0x20, 0x40 and 0x80; when none of them is set, no view
    // model value is read.
    if ((dirtyFlags & 0xfaL) != 0) {

        // Listeners are filled in only for a non-null item; with a null item they stay null, and
        // the 0x88 block below removes every click handler.
        if ((dirtyFlags & 0x88L) != 0 && viewModel != null) {
            // read viewModel::resetInput
            if (mThirdClick == null) {
                mThirdClick = new FragmentPinBindingSw350dpImpl.ThirdClickListener();
            }
            // Reassigning value on the cached instance points the listener already attached at the
            // new view model.
            mThirdClick.value = viewModel;
            viewModelResetInputAndroidViewViewAndroidAppPinPinViewModelThirdClickListener = mThirdClick;
            // read viewModel::onDigitClicked
            if (mSecondClick == null) {
                mSecondClick = new FragmentPinBindingSw350dpImpl.SecondClickListener();
            }
            mSecondClick.value = viewModel;
            viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener = mSecondClick;
            // read viewModel::onBackspaceClicked
            if (mFirstClick == null) {
                mFirstClick = new FragmentPinBindingSw350dpImpl.FirstClickListener();
            }
            mFirstClick.value = viewModel;
            viewModelOnBackspaceClickedAndroidViewViewAndroidAppPinPinViewModelFirstClickListener = mFirstClick;
        }

        if (viewModel != null) {
            // read viewModel.pinState
            viewModelPinState = viewModel.pinState;
        }
        // Runs on every pass through this block, pointing local field 1 at the current pinState so
        // that its property changes reach onOtherFieldChange; a null pinState drops the old
        // registration.
        updateRegistration(1, viewModelPinState);

        // Example: field id 360 alone gives flags 0x10, and 0x10 & 0x9a is non-zero, so only the
        // prompt is read and later set on footerText.
        if ((dirtyFlags & 0x9aL) != 0 && viewModelPinState != null) {
            // read viewModel.pinState.prompt
            viewModelPinStatePrompt = viewModelPinState.prompt;
        }
        // With a null pinState, entryComplete stays false, which leaves the toolbarInclude root
        // VISIBLE and the gridInclude root GONE.
        if ((dirtyFlags & 0xcaL) != 0) {

                if (viewModelPinState != null) {
                    // read viewModel.pinState.entryComplete
                    viewModelPinStateEntryComplete = viewModelPinState.entryComplete;
                }

                if((dirtyFlags & 0xcaL) != 0) {
                    if(viewModelPinStateEntryComplete) {
                            dirtyFlags |= 0x8800L;
                    }
                    else {
                            dirtyFlags |= 0x4400L;
                    }
                }

                // read viewModel.pinState.entryComplete ? View.GONE : View.VISIBLE
                viewModelPinStateEntryComplete1Int1 = ((viewModelPinStateEntryComplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.pinState.entryComplete ? View.VISIBLE : View.GONE
            viewModelPinStateEntryComplete1Int = ((viewModelPinStateEntryComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: message "" makes isEmpty true, so subtitleText becomes GONE and footerText
        // VISIBLE. A null message leaves isEmpty false, so subtitleText stays VISIBLE and
        // footerText GONE.
        if ((dirtyFlags & 0xaaL) != 0) {

                if (viewModelPinState != null) {
                    // read viewModel.pinState.message
                    viewModelPinStateMessage = viewModelPinState.message;
                }

                if (viewModelPinStateMessage != null) {
                    // read viewModel.pinState.message.isEmpty()
                    viewModelPinStateMessageJavaLangStringIsEmpty = viewModelPinStateMessage.isEmpty();
                }

                if((dirtyFlags & 0xaaL) != 0) {
                    if(viewModelPinStateMessageJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x2200L;
                    }
                    else {
                            dirtyFlags |= 0x1100L;
                    }
                }

                // read viewModel.pinState.message.isEmpty() ? View.VISIBLE : View.GONE
                viewModelPinStateMessage2Int = ((viewModelPinStateMessageJavaLangStringIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.pinState.message.isEmpty() ? View.GONE : View.VISIBLE
            viewModelPinStateMessage2Int1 = ((viewModelPinStateMessageJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // All ten buttons share one listener, and onDigitClicked receives whichever view was tapped.
    if ((dirtyFlags & 0x88L) != 0) {
        this.firstButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.secondButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.thirdButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.fourthButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.fifthButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.sixthButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.seventhButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.eighthButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.ninthButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        this.tenthButton.setOnClickListener(viewModelOnDigitClickedAndroidViewViewAndroidAppPinPinViewModelSecondClickListener);
        // Here logoImage triggers resetInput and titleText triggers onBackspaceClicked.
        this.logoImage.setOnClickListener(viewModelResetInputAndroidViewViewAndroidAppPinPinViewModelThirdClickListener);
        this.titleText.setOnClickListener(viewModelOnBackspaceClickedAndroidViewViewAndroidAppPinPinViewModelFirstClickListener);
        // Passes the same view model down to both included bindings, which bind it during their
        // own pass at the end of this method.
        this.toolbarInclude.setModel(viewModel);
        this.gridInclude.setItem(viewModel);
    }
    if ((dirtyFlags & 0xaaL) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, viewModelPinStateMessage);
        this.subtitleText.setVisibility(viewModelPinStateMessage2Int1);
        this.footerText.setVisibility(viewModelPinStateMessage2Int);
    }
    // Only invalidateAll sets 0x80, so the watchers feeding the inverse listeners are installed on
    // the first pass and after each full invalidate, not on every item change.
    if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter
                    .setTextWatcher(this.subtitleText,
                            (TextViewBindingAdapter.BeforeTextChanged) null,
                            (TextViewBindingAdapter.OnTextChanged) null,
                            (TextViewBindingAdapter.AfterTextChanged) null,
                            codeTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.footerText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameTextandroidTextAttrChanged);
        }
    // Exactly one included root is shown: toolbarInclude while entry is incomplete, gridInclude
    // once it is complete.
    if ((dirtyFlags & 0xcaL) != 0) {
        this.toolbarInclude.getRoot().setVisibility(viewModelPinStateEntryComplete1Int1);
        this.gridInclude.getRoot().setVisibility(viewModelPinStateEntryComplete1Int);
    }
    if ((dirtyFlags & 0x9aL) != 0) {
        TextViewBindingAdapter.setText(this.footerText, viewModelPinStatePrompt);
    }
    // Runs pending bindings of the included layouts in this same pass, after their models were set
    // above.
    executeBindingsOn(toolbarInclude);
    executeBindingsOn(gridInclude);
  }

    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        public PinViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the tapped view to onBackspaceClicked on the current value;
            // the instance is attached to titleText.
            this.value.onBackspaceClicked(arg0); 
        }
    }
  /**
   * Digit listener shared by all ten buttons, forwarding to onDigitClicked on the view model set
   * in executeBindings.
   */
  public static class SecondClickListener implements android.view.View.OnClickListener{
      public PinViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onDigitClicked(arg0); 
    }
  }
  /**
   * Forwards clicks to resetInput; the instance is attached to logoImage.
   */
  public static class ThirdClickListener implements android.view.View.OnClickListener{
      public PinViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
        this.value.resetInput(arg0); 
    }
  }
}
