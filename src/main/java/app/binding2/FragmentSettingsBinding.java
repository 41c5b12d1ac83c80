/*
 * Holds the list view and bindable settings view model shared by the layout-specific bindings,
 * which implement setViewModel to store the model, mark it dirty and schedule a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel;

/**
 * Base binding for the settings list, with one observable slot reserved.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public SettingsViewModel viewModel;

    public FragmentSettingsBinding(Object obj, View view, RecyclerView recyclerView) {
        // Each implementation registers the view model's items LiveData in slot 0, the only slot
        // this count allows.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
