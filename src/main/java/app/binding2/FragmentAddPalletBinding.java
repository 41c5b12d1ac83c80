/*
 * Holds typed references to the views of the fragment_add_pallet layout, plus the view model they
 * are bound to, so callers reach the views without lookups. Inflating through DataBindingUtil
 * yields the concrete binding. That binding fills these fields from its mapped view slots and then
 * rewrites the views from formState and its pallet whenever their observed values change.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.textfield.TextInputLayout;

import app.jaldator.JaldaTorViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for a settings form with inputs, a switch, a floating action menu, a list and a
 * progress bar.
 */
public abstract class FragmentAddPalletBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText nameInput;

    /**
     * Two-way bound to the pallet's searchText, so typing writes the text back and notifies field
     * 332.
     */
    @NonNull
    public final EditText emailInput;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final FloatingActionsMenu actionMenu;

    @NonNull
    public final FloatingActionButton cancelButton;

    /**
     * The binding sets this to GONE on every update of its mask, whatever busy holds.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Receives the items of formState.itemListView and is visible only while the pallet's
     * showReceipts is true.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView footerView;

    /**
     * The checked state follows pallet.busy. Toggling it sets showCalretec and busy to the new
     * state, and clears showReceipts when switched off.
     */
    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final View dividerView;

    /**
     * Written by setVariable with id 617, which also sets dirty bit 0x4 and requests a rebind;
     * assigning the field directly does neither.
     */
    @Bindable
    public JaldaTorViewModel formState;

    /**
     * Thirteen views are passed by position; reordering them here without the caller assigns each
     * to the wrong field.
     */
    public FragmentAddPalletBinding(Object _bindingComponent, View _root,
            TextView titleView, Button saveButton, EditText nameInput, EditText emailInput,
            FloatingActionButton addButton, FloatingActionsMenu actionMenu,
            FloatingActionButton cancelButton, ProgressBar progressBar, RecyclerView itemList,
            TextView footerView, SwitchCompat enableSwitch, TextInputLayout nameLayout,
            View dividerView) {
        // Two observable fields are watched for this layout.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.addButton = addButton;
        this.actionMenu = actionMenu;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.footerView = footerView;
        this.enableSwitch = enableSwitch;
        this.nameLayout = nameLayout;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FragmentAddPalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_pallet, root, attachToRoot);
    }

}
