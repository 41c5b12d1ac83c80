/*
 * Binds a scan screen's view model to its views: a ScanState taken from the view model fills two
 * text views, and a reusable click listener on the camera button forwards to the view model.
 * Setters and observed-field callbacks only OR bits into dirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose masks they hit. The constructor must have every view field assigned before invalidateAll
 * schedules the first full pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.database.migrations.ProviderHelper;
import app.nomenclature.scan.CalretecScanViewModel;
import app.nomenclature.scan.ScanState;

import com.melrinia.cashdesk.android.activity.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ScanBinding extends FragmentCalretecScanBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Views found by id land at fixed slots 4 to 6 of the seven-entry array from mapBindings;
        // slot 0 is the ConstraintLayout and slots 1 to 3 are the views with bound attributes.
        viewIdIndex.put(R.id.scanViewLayout, 4);
        viewIdIndex.put(R.id.scanPreviewView, 5);
        viewIdIndex.put(R.id.flashlightButton, 6);
    }
    /**
     * Created on the first bind that has a view model and then reused; executeBindings refreshes
     * its viewModel field each time.
     */
    public ClickHandler clickHandler;
    /**
     * Bits: 0x1 ScanState change with field id 0, 0x2 view model set, 0x4 field 305, 0x8 field
     * 437, 0x10 full invalidation. All ones until the constructor's invalidateAll narrows it to
     * 0x10.
     */
    public long dirtyFlags = -1L;

    public ScanBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private ScanBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[1]
            , (FloatingActionButton) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (PreviewView) bindings[5]
            );
        this.cameraButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: 0x10 alone falls inside every mask in
                // executeBindings, so all views refresh.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 617 is accepted; any other id returns false so the caller knows nothing was set,
        // and a value of another type fails at the cast.
        if (617 == variableId) {
            setViewModel((app.nomenclature.scan.CalretecScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable app.nomenclature.scan.CalretecScanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners of id 617 are told before the rebind that applies bit 0x2 is requested.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ScanState registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeScanBindings((app.nomenclature.scan.ScanState) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets its own bit and returns true; unknown ids return false.
     * Example: id 305 sets 0x4, which hits mask 0x17 but not 0x1b, so only statusText is
     * rewritten.
     */
    private boolean onChangeScanBindings(app.nomenclature.scan.ScanState scanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving during this pass set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String scanBindingsName = null;
        app.nomenclature.scan.CalretecScanViewModel viewModel = this.mViewModel;
        java.lang.String scanBindingsDescription = null;
        app.nomenclature.scan.ScanState scanBindings = null;
        ClickHandler viewModelClickHandler = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    scanBindings = viewModel.getScanBindings();
                }
                // Registers the current ScanState, possibly null, as local field 0 each pass, so
                // its field changes reach onFieldChange even after the view model swaps it.
                updateRegistration(0, scanBindings);


                // 0x1b covers 0x1, 0x2, 0x8 and 0x10, every change except field 305; with a null
                // ScanState the description stays null.
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (scanBindings != null) {
                            scanBindingsDescription = scanBindings.description;
                        }
                }
                // 0x17 covers 0x1, 0x2, 0x4 and 0x10, skipping only field 437.
                if ((dirtyFlags & 0x17L) != 0) {
                        if (scanBindings != null) {
                            scanBindingsName = scanBindings.name;
                        }
                }
        }
        // Only a new view model or full invalidation (0x12) touches the listener; ScanState
        // changes leave it as is.
        if ((dirtyFlags & 0x12L) != 0) {
            // the handler is reused; without a view model the listener is cleared
            if (viewModel != null) {
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                clickHandler.viewModel = viewModel;
                viewModelClickHandler = clickHandler;
            }
            this.cameraButton.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, scanBindingsName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, scanBindingsDescription);
        }
    }

    /**
     * Its only state is viewModel, which executeBindings sets before attaching the listener.
     */
    public static final class ClickHandler implements android.view.View.OnClickListener {

        public app.nomenclature.scan.CalretecScanViewModel viewModel;

        @Override
        public final void onClick(android.view.View arg0) {
            // Passes an empty string and the view model's messages to ProviderHelper.INSTANCE;
            // viewModel is non-null here because the listener is attached only together with a
            // non-null model.
            app.database.migrations.ProviderHelper.INSTANCE.postMessage("", viewModel.getMessages()) ;
        }
    }
}
