/*
 * Concrete binding for activate_activity. It pushes the view model's viewData into two text fields
 * and into the visibility of two buttons and a progress bar, writes edits in those fields back to
 * viewData, and routes the two button clicks to the view model. Setters and change notifications
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks match. viewData is the one observed
 * field (slot 0): it is registered in executeBindings and reported back through onFieldChange.
 */
package ru.taltavia.mpi.client.lib.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melrinia.cashdesk.android.activity.BR;

public class ActivateActivityBindingImpl extends ActivateActivityBinding implements ru.taltavia.mpi.client.lib.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Each of these listeners forwards a click to _internalCallbackOnClick with the source id it
     * was built with, 1 or 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Writes the edited host URL back to viewModel.viewData
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of mboundView1 once setTextWatcher has installed this
            // listener.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.viewData != null
            boolean viewModelViewDataJavaLangObjectNull = false;
            // viewModel
            ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewModel viewModel = mViewModel;
            // viewModel.viewData
            ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewData viewModelViewData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no viewData the edit is dropped and nothing is written back.
            if (viewModelJavaLangObjectNull) {

                viewModelViewData = viewModel.getViewData();

                viewModelViewDataJavaLangObjectNull = (viewModelViewData) != (null);
                if (viewModelViewDataJavaLangObjectNull) {

                    viewModelViewData.setActivateHostUrl(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Writes the edited activation code back to viewModel.viewData
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.viewData != null
            boolean viewModelViewDataJavaLangObjectNull = false;
            // viewModel
            ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewModel viewModel = mViewModel;
            // viewModel.viewData
            ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewData viewModelViewData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelViewData = viewModel.getViewData();

                viewModelViewDataJavaLangObjectNull = (viewModelViewData) != (null);
                if (viewModelViewDataJavaLangObjectNull) {

                    // If the view data then notifies BR.activateCode, bit 0x8 is set and setText
                    // runs on mboundView2 again; the adapter skips text equal to what is shown, so
                    // the round trip stops there.
                    viewModelViewData.setActivateCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six bound views (the root plus five tagged children) into an array indexed
        // by tag; there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0, which holds viewModel.viewData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback1 = new ru.taltavia.mpi.client.lib.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ru.taltavia.mpi.client.lib.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules the first
        // executeBindings, which installs the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings contains it, and
                // listener and click setup runs only when it is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewModel) variable);
        }
        else  {
            // Any id other than BR.viewModel is rejected with false, so the caller can tell this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of the host URL, code and calling masks, so a new view model refreshes
            // all three. The listeners are not reinstalled, because that needs 0x10.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes the base class request a rebind; any other slot returns
                // false and changes nothing.
                return onChangeViewModelViewData((ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewData(ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewData ViewModelViewData, int fieldId) {
        // BR._all sets 0x1, which matches every viewData mask. A single property sets only its own
        // bit: BR.activateCode gives 0x8, which matches 0x1b but not 0x17 or 0x13, so only
        // mboundView2's text is refreshed. Other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.activateHostUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.activateCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive while this method
            // runs set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewModelViewDataCalling = false;
        java.lang.String viewModelViewDataActivateHostUrl = null;
        java.lang.String viewModelViewDataActivateCode = null;
        boolean viewModelViewDataCalling = false;
        ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewModel viewModel = mViewModel;
        ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewData viewModelViewData = null;
        int viewModelViewModelViewDataCallingViewGONEViewVISIBLE = 0;
        int viewModelViewModelViewDataCallingViewVISIBLEViewGONE = 0;

        // 0x1f covers bits 0x1 through 0x10, so viewData is read again and re-registered on any
        // recorded change.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewData
                    viewModelViewData = viewModel.getViewData();
                }
                // Moves the slot-0 observation to the current viewData. A null view model passes
                // null here, which leaves nothing observed; the views then get null text and
                // calling false.
                updateRegistration(0, viewModelViewData);

            // 0x17 is 0x1 | 0x2 | 0x4 | 0x10, so the host URL is read on a whole-object change, a
            // new view model, a host-URL change or a full refresh; 0x1b below is the same set with
            // 0x8 in place of 0x4.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModelViewData != null) {
                        // read viewModel.viewData.activateHostUrl
                        viewModelViewDataActivateHostUrl = viewModelViewData.getActivateHostUrl();
                    }
            }
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModelViewData != null) {
                        // read viewModel.viewData.activateCode
                        viewModelViewDataActivateCode = viewModelViewData.getActivateCode();
                    }
            }
            // 0x13 is 0x1 | 0x2 | 0x10. calling has no bit of its own, so it is read again only on
            // a whole-object change, a new view model or a full refresh.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModelViewData != null) {
                        // read viewModel.viewData.calling
                        viewModelViewDataCalling = viewModelViewData.isCalling();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelViewDataCalling) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }

                // read !viewModel.viewData.calling
                viewModelViewModelViewDataCalling = !viewModelViewDataCalling;
                // read !viewModel.viewData.calling ? View.GONE : View.VISIBLE
                viewModelViewModelViewDataCallingViewGONEViewVISIBLE = ((viewModelViewModelViewDataCalling) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.viewData.calling ? View.GONE : View.VISIBLE
                viewModelViewModelViewDataCallingViewVISIBLEViewGONE = ((viewModelViewDataCalling) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelViewDataActivateHostUrl);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the full-refresh bit. From then on the inverse listeners fire on
            // each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            // mCallback1 goes on mboundView3 and mCallback2 on mboundView4, which gives source ids
            // 1 and 2 in _internalCallbackOnClick.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelViewDataActivateCode);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: calling true hides both buttons (GONE) and shows the progress bar. calling
            // false, also the value when viewData is null, shows the buttons and hides the bar.
            this.mboundView3.setVisibility(viewModelViewModelViewDataCallingViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelViewModelViewDataCallingViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelViewModelViewDataCallingViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull0 = false;

        // Id 1 comes from mboundView3 and calls onActivateButtonClicked; id 2 comes from
        // mboundView4 and calls onScanQRButtonClicked. With no view model, or with any other id,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onActivateButtonClicked()
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onActivateButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel.onScanQRButtonClicked()
                viewModelJavaLangObjectNull0 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull0) {

                    viewModel.onScanQRButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Pending-change bits: 0x1 whole viewData changed, 0x2 new view model, 0x4 activateHostUrl,
     * 0x8 activateCode, 0x10 full refresh. Every read and write of the field happens under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
