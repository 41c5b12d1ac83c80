/*
 * Binds a workplace form to a WorkplaceViewModel. The model's name, address and code fill three
 * text fields two-way, its enabled and visible flags switch buttons and progress views, and its
 * items LiveData fills a RecyclerView. setViewModel, the model's property callbacks and the items
 * LiveData set bits in dirtyFlags. executeBindings takes and clears those bits under a lock and
 * updates only the views that depend on them. The save and cancel listeners are kept across
 * rebinds and launch their continuations on a background dispatcher within viewModelScope.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import app.coroutines.CoroutineDispatchers;
import app.coroutines.CoroutineLauncher;
import app.format.BindingAdapters;
import app.workplace.WorkplaceCancelAction;
import workplace.WorkplaceModel;
import workplace.SaveWorkplaceContinuation;
import workplace.WorkplaceViewModel;

public final class FragmentWorklaceBindingImpl extends FragmentWorklaceBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Index 9 is a view with an id but no bound expression, and mapBindings uses this map to
        // place it.
        viewIdMap.put(R.id.text_input_workplace_name, 9);
    }

    @NonNull
    public final TextInputEditText nameInput;
    /**
     * Bit map: 0x1 model object, 0x2 items value, 0x4 view model, 0x10 address, 0x20 name, 0x40
     * code, 0x80 the flag behind the enabled views, 0x100 the flag behind the visible views, 0x200
     * full rebind. The constructor narrows the starting -1 to 0x200.
     */
    public long dirtyFlags = -1L;
    public SaveClickListener saveClickListener;
    public CancelClickListener cancelClickListener;
    /**
     * Copies nameInput's text into model.name and notifies id 627. That comes back through
     * onChangeViewModelModel as bit 0x20 and rebinds nameInput. Nothing is written while the view
     * model or its model is null.
     */
    public final InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(nameInput);
            WorkplaceViewModel androidDatabindingViewModel = viewModel;
            if (androidDatabindingViewModel != null) {
                WorkplaceModel androidDatabindingViewModelModel = androidDatabindingViewModel.getModel();
                if (androidDatabindingViewModelModel != null) {
                    androidDatabindingViewModelModel.name = textString;
                    androidDatabindingViewModelModel.notifyPropertyChanged(627);
                }
            }
        }
    };
    /**
     * The same pattern for statusText: its text goes into model.address and id 626 is notified,
     * which becomes bit 0x10.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(statusText);
            WorkplaceViewModel androidDatabindingViewModel = viewModel;
            if (androidDatabindingViewModel != null) {
                WorkplaceModel androidDatabindingViewModelModel = androidDatabindingViewModel.getModel();
                if (androidDatabindingViewModelModel != null) {
                    androidDatabindingViewModelModel.address = textString;
                    androidDatabindingViewModelModel.notifyPropertyChanged(626);
                }
            }
        }
    };
    /**
     * The same pattern for footerText: its text goes into model.code and id 628 is notified. The
     * resulting bit 0x40 also recomputes footerText's visibility through mask 0x245.
     */
    public final InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(footerText);
            WorkplaceViewModel androidDatabindingViewModel = viewModel;
            if (androidDatabindingViewModel != null) {
                WorkplaceModel androidDatabindingViewModelModel = androidDatabindingViewModel.getModel();
                if (androidDatabindingViewModelModel != null) {
                    androidDatabindingViewModelModel.code = textString;
                    androidDatabindingViewModelModel.notifyPropertyChanged(628);
                }
            }
        }
    };

    public FragmentWorklaceBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Ten views are mapped by binding index from the inflated root.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, viewIdMap));
    }

    // the view array is mapped once and shared between the super call and the body
    private FragmentWorklaceBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[5], (Button) bindings[7], (ProgressBar) bindings[8], (RecyclerView) bindings[4], (ProgressBar) bindings[6], (TextView) bindings[1], (TextView) bindings[3]);
         this.actionButton.setTag(null);
         this.titleText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // nameInput (index 2) is the one view held in this class. The other bound views come from
        // the superclass constructor by index.
        this.nameInput = (TextInputEditText) bindings[2];
        this.nameInput.setTag(null);
         this.loadingIndicator.setTag(null);
         this.recyclerView.setTag(null);
         this.progressBar.setTag(null);
         this.statusText.setTag(null);
         this.footerText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x200 is in every mask executeBindings tests, so this alone rebinds all views
                // and installs the three text watchers.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 617 sets the view model. Any id other than 617 or 605 returns false.
        boolean variableSet = true;
        if (617 == variableId) {
            setViewModel((WorkplaceViewModel) variable);
        }
        else if (605 == variableId) {
            // accepted without being stored
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable WorkplaceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the listener, model and items masks, so a new view model rereads all
            // of them and re-registers both observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model observable and local field 1 is the items LiveData, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel(fieldId);
            case 1 :
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelModel(int fieldId) {
        // fieldId 0 means the whole model changed and dirties every model-derived view. Each named
        // id dirties one group. For example, 628 sets 0x40, so only footerText's text and
        // visibility are redone.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 626) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 628) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 602) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(int fieldId) {
        // The LiveData registration reports a new value with fieldId 0. It sets 0x2, which only
        // the items mask 0x206 tests.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a change made during this pass set new bits for a later
            // pass.
            this.dirtyFlags = 0;
        }
        boolean androidDatabindingViewModelModelVisible = false;
        String androidDatabindingViewModelModelName = null;
        List androidDatabindingViewModelItemsGetValue = null;
        String androidDatabindingViewModelModelAddress = null;
        WorkplaceViewModel androidDatabindingViewModel = viewModel;
        int androidDatabindingViewModelModelEnabledViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewModelModelEnabled = false;
        int androidDatabindingViewModelModelVisibleViewGONEViewVISIBLE = 0;
        SaveClickListener workplaceViewModelSaveClickListener = null;
        CancelClickListener workplaceViewModelCancelClickListener = null;
        WorkplaceModel androidDatabindingViewModelModel = null;
        String androidDatabindingViewModelModelCode = null;
        int androidDatabindingViewModelModelEnabledViewGONEViewVISIBLE = 0;
        LiveData androidDatabindingViewModelItems = null;
        int androidDatabindingViewModelModelVisibleViewVISIBLEViewGONE = 0;
        int viewModelModelCodeEmptyViewGONEViewVISIBLE = 0;

        boolean viewModelModelCode_empty = false;
        if ((dirtyFlags & 0x3f7L) != 0) {


                // With a null view model both listener locals stay null, so the click listeners on
                // actionButton and titleText are cleared.
                if ((dirtyFlags & 0x204L) != 0 && androidDatabindingViewModel != null) {
                        if (saveClickListener == null) {
                                saveClickListener = new SaveClickListener();
                            }
                        saveClickListener.value = androidDatabindingViewModel;
                        workplaceViewModelSaveClickListener = saveClickListener;


                        if (cancelClickListener == null) {
                                cancelClickListener = new CancelClickListener();
                            }
                        cancelClickListener.value = androidDatabindingViewModel;
                        workplaceViewModelCancelClickListener = cancelClickListener;
                }

            if ((dirtyFlags & 0x3f5L) != 0) {


                        // read viewModel.model
                        androidDatabindingViewModelModel = androidDatabindingViewModel != null ? androidDatabindingViewModel.getModel() : null;
                    // Registering the current model, or null, as local field 0 moves observation
                    // to it, so a replaced model no longer reaches this binding.
                    updateRegistration(0, androidDatabindingViewModelModel);
                    if ((dirtyFlags & 0x225L) != 0 && androidDatabindingViewModelModel != null) {
                        // read viewModel.model.name
                        androidDatabindingViewModelModelName = androidDatabindingViewModelModel.name;
                    }
                    if((dirtyFlags & 0x285L) != 0) {
                            // read viewModel.model.enabled
                            androidDatabindingViewModelModelEnabled = androidDatabindingViewModelModel != null ? androidDatabindingViewModelModel.enabled : false;
                            if(androidDatabindingViewModelModelEnabled) {
                                    dirtyFlags |= 0x220000L;
                            }
                            else {
                                    dirtyFlags |= 0x110000L;
                            }
                            // read viewModel.model.enabled ? View.VISIBLE : View.GONE
                            androidDatabindingViewModelModelEnabledViewVISIBLEViewGONE = ((androidDatabindingViewModelModelEnabled) ? (View.VISIBLE) : (View.GONE));
                            // read viewModel.model.enabled ? View.GONE : View.VISIBLE
                            androidDatabindingViewModelModelEnabledViewGONEViewVISIBLE = ((androidDatabindingViewModelModelEnabled) ? (View.GONE) : (View.VISIBLE));
                    }
                    if((dirtyFlags & 0x305L) != 0) {
                            // read viewModel.model.visible
                            androidDatabindingViewModelModelVisible = androidDatabindingViewModelModel != null ? androidDatabindingViewModelModel.visible : false;
                            if(androidDatabindingViewModelModelVisible) {
                                    dirtyFlags |= 0xa000L;
                            }
                            else {
                                    dirtyFlags |= 0x5000L;
                            }
                            // read viewModel.model.visible ? View.GONE : View.VISIBLE
                            androidDatabindingViewModelModelVisibleViewGONEViewVISIBLE = ((androidDatabindingViewModelModelVisible) ? (View.GONE) : (View.VISIBLE));
                            // read viewModel.model.visible ? View.VISIBLE : View.GONE
                            androidDatabindingViewModelModelVisibleViewVISIBLEViewGONE = ((androidDatabindingViewModelModelVisible) ? (View.VISIBLE) : (View.GONE));
                    }
                    if((dirtyFlags & 0x245L) != 0) {
                            // read viewModel.model.code
                            androidDatabindingViewModelModelCode = androidDatabindingViewModelModel != null ? androidDatabindingViewModelModel.code : null;
                            // read viewModel.model.code.empty
                            viewModelModelCode_empty = (androidDatabindingViewModelModelCode) != null ? androidDatabindingViewModelModelCode.isEmpty() : false;
                            if(viewModelModelCode_empty) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                            viewModelModelCodeEmptyViewGONEViewVISIBLE = ((viewModelModelCode_empty) ? (View.GONE) : (View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x215L) != 0 && androidDatabindingViewModelModel != null) {
                        // read viewModel.model.address
                        androidDatabindingViewModelModelAddress = androidDatabindingViewModelModel.address;
                    }
            }
                if ((dirtyFlags & 0x206L) != 0) {


                        // read viewModel.items
                        androidDatabindingViewModelItems = androidDatabindingViewModel != null ? androidDatabindingViewModel.getItems() : null;
                    updateLiveDataRegistration(1, androidDatabindingViewModelItems);


                        // read viewModel.items.getValue()
                        androidDatabindingViewModelItemsGetValue = androidDatabindingViewModelItems != null ? (List) androidDatabindingViewModelItems.getValue() : null;
                }
        }
        if ((dirtyFlags & 0x204L) != 0) {

                this.actionButton.setOnClickListener(workplaceViewModelSaveClickListener);
                // actionButton runs the save action and a tap on titleText runs the cancel action.
                this.titleText.setOnClickListener(workplaceViewModelCancelClickListener);
        }
        if ((dirtyFlags & 0x285L) != 0) {

                this.actionButton.setVisibility(androidDatabindingViewModelModelEnabledViewGONEViewVISIBLE);
                this.progressBar.setVisibility(androidDatabindingViewModelModelEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x305L) != 0) {

                this.titleText.setVisibility(androidDatabindingViewModelModelVisibleViewGONEViewVISIBLE);
                this.loadingIndicator.setVisibility(androidDatabindingViewModelModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x225L) != 0) {

                TextViewBindingAdapter.setText(this.nameInput, androidDatabindingViewModelModelName);
        }
        // Only a full rebind installs the watchers and sets recyclerView to VISIBLE. Later passes
        // leave both alone.
        if ((dirtyFlags & 0x200L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextListener);
                this.recyclerView.setVisibility(View.VISIBLE);
                TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, secondTextListener);
                TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, thirdTextListener);
        }
        if ((dirtyFlags & 0x206L) != 0) {

                // A null view model, LiveData or value passes a null list to bindRecyclerItems.
                BindingAdapters.bindRecyclerItems(this.recyclerView, androidDatabindingViewModelItemsGetValue, null, null, false, false, null, null);
        }
        if ((dirtyFlags & 0x215L) != 0) {

                TextViewBindingAdapter.setText(this.statusText, androidDatabindingViewModelModelAddress);
        }
        if ((dirtyFlags & 0x245L) != 0) {

                TextViewBindingAdapter.setText(this.footerText, androidDatabindingViewModelModelCode);
                this.footerText.setVisibility(viewModelModelCodeEmptyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static final class SaveClickListener implements View.OnClickListener {
        public WorkplaceViewModel value;

        @Override
        public final void onClick(View arg0) {
            WorkplaceViewModel viewModel = this.value;
            // Launches SaveWorkplaceContinuation with viewModelScope and the background
            // dispatcher. value is set in executeBindings before this listener is attached to a
            // view.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.background, null, new SaveWorkplaceContinuation(viewModel), 2);
        }
    }
    public static final class CancelClickListener implements View.OnClickListener {
        public WorkplaceViewModel value;

        @Override
        public final void onClick(View arg0) {
            WorkplaceViewModel viewModel = this.value;
            // The same launch path, here for WorkplaceCancelAction.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.background, null, new WorkplaceCancelAction(viewModel), 2);
        }
    }
}
