/*
 * Holds the add button and list views of the modifiers layout plus the bound model field, which
 * the concrete binding reads on each binding pass. inflate goes through DataBindingUtil, so
 * callers receive the concrete binding already wired to the inflated views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrinia.cashdesk.android.activity.R;

import app.modifiers.nav.ModifiersViewModel;

/**
 * Base binding pairing an add button with a list driven by a ModifiersViewModel.
 */
public abstract class FragmentModifiersBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigning this field directly marks nothing dirty; in the shown binding only setVariable
     * sets the model bit and requests a rebind.
     */
    @Bindable
    public ModifiersViewModel mModel;

    static {
        NONE = 0;
    }

    public FragmentModifiersBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, RecyclerView recyclerView) {
        // One locally observed field is tracked by the base class.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentModifiersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false the view is measured against root's layout params but not added
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_modifiers, root, attachToRoot);
    }
}
