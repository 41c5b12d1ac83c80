/*
 * Holds typed references to the views of the fragment_displacement_document layout, together with
 * a bindable displacement document view model. Callers get an instance from inflate, which hands
 * the layout to DataBindingUtil, and then pass a view model to setDocument so that the layout's
 * bound expressions can read it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class DisplacementDocumentBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final FloatingActionsMenu actionsMenu;
    @NonNull
    public final FloatingActionButton editButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final View emptyView;
    @Bindable
    public DisplacementDocumentViewModel document;

    /**
     * The parameter order differs from the field order. Callers must pass the views by position:
     * emptyView comes right after the root view, and the binding component comes last.
     */
    public DisplacementDocumentBinding(View _root, View emptyView,
            Button leftButton, Button rightButton, ProgressBar progressBar, TextView titleText,
            TextView subtitleText, TextView totalText, TextView summaryText,
            ConstraintLayout rootLayout, RecyclerView recyclerView,
            FloatingActionButton addButton, FloatingActionButton editButton,
            FloatingActionsMenu actionsMenu, Object _bindingComponent) {
        // The 2 tells ViewDataBinding how many observable slots to allocate for change listeners.
        super(_bindingComponent, _root, 2);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.addButton = addButton;
        this.actionsMenu = actionsMenu;
        this.editButton = editButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.totalText = totalText;
        this.summaryText = summaryText;
        this.emptyView = emptyView;
    }

    /**
     * Null is accepted, which leaves the layout expressions with no document to read.
     */
    public abstract void setDocument(@Nullable DisplacementDocumentViewModel document);

    @NonNull
    public static DisplacementDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // If root is null, nothing is attached, whatever attachToRoot says. If root is given and
        // attachToRoot is false, root only supplies the layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_displacement_document, root, attachToRoot);
    }
}
