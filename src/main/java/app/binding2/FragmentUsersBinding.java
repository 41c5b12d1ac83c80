/*
 * Abstract users-list binding that holds the add button, empty text, search field and list passed
 * in by a generated subclass, plus the bindable searchState that the subclass fills. inflate
 * creates the concrete binding for R.layout.fragment_users through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import users.UsersViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for a searchable list with an add button and an empty-state text; no setter is
 * declared here.
 */
public abstract class FragmentUsersBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView itemList;

    /**
     * There is no setter; FragmentUsersBindingImpl assigns this in setVariable for id 617, marks
     * bit 0x8 and requests a rebind.
     */
    @Bindable
    public UsersViewModel searchState;

    /**
     * Views are stored exactly as given. The subclass supplies emptyView from its id-mapped slot
     * 6.
     */
    public FragmentUsersBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, TextView emptyView, SearchView searchView,
            RecyclerView itemList) {
        // Three observable fields are watched, more than any other binding in this set.
        super(_bindingComponent, _root, 3);
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.searchView = searchView;
        this.itemList = itemList;
    }

    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_users, root, attachToRoot);
    }
}
