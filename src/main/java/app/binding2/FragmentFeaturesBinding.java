/*
 * Holds the views of the fragment_features layout (an add button, an empty-state text and a list)
 * plus a bindable FeaturesViewModel for a subclass to bind. The constructor only stores the views
 * it is given and reserves one observed field. inflate goes through DataBindingUtil, which returns
 * the binding for the layout as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrinia.cashdesk.android.activity.R;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel;

/**
 * Base binding for a list with an empty-state text and an add button; no setter for the list state
 * is declared here.
 */
public abstract class FragmentFeaturesBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView itemList;

    @Bindable
    public FeaturesViewModel listState;

    public FragmentFeaturesBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, TextView emptyView, RecyclerView itemList) {
        // One observable field is watched for this layout.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.itemList = itemList;
    }

    @NonNull
    public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. When root is null the flag
        // has no effect and the view comes back unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_features, root, attachToRoot);
    }
}
