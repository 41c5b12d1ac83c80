/*
 * Declares the typed view handles and the bindable view model for the add-box fragment layout. A
 * data-binding subclass fills these in and keeps them up to date. The constructor only stores the
 * views it is handed. inflate leaves layout loading to DataBindingUtil, which builds the concrete
 * binding for R.layout.fragment_add_box.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.textfield.TextInputLayout;
import com.melrinia.cashdesk.android.activity.R;

import addbox.navigation.AddBoxViewModel;

public abstract class FragmentAddBoxBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final FloatingActionsMenu actionMenu;
    @NonNull
    public final FloatingActionButton cancelButton;
    @NonNull
    public final EditText codeField;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleView;

    /**
     * This field is public so the subclass's executeBindings and listeners can read it directly.
     * Only setting it through the subclass's setVariable marks it dirty and schedules a rebind; a
     * plain assignment does neither.
     */
    @Bindable
    public AddBoxViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentAddBoxBinding(Object _bindingComponent, View _root, TextView titleView, Button submitButton, EditText searchField, EditText codeField, FloatingActionButton addButton, FloatingActionsMenu actionMenu, FloatingActionButton cancelButton, ProgressBar progressBar, RecyclerView itemList, TextInputLayout codeLayout, TextInputLayout nameLayout, View emptyView) {
        // The 2 tells the base class how many observable slots to keep. The subclass registers the
        // row LiveData in slot 0 and the form state in slot 1.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.searchField = searchField;
        this.codeField = codeField;
        this.addButton = addButton;
        this.actionMenu = actionMenu;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.codeLayout = codeLayout;
        this.nameLayout = nameLayout;
        this.emptyView = emptyView;
    }

    @NonNull
    public static FragmentAddBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The binding type is inferred from the return type. With a null root and attachToRoot
        // false, the views come back detached for the caller to place.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_box, root, attachToRoot);
    }
}
