/*
 * Declares the typed view references and the bindable view model of the boxes screen binding. The
 * subclass fills the final view fields from its mapped view array and implements setViewModel, so
 * that a new view model reaches these views on the next binding pass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import app.solvanex.boxes.BoxesViewModel;

public abstract class FragmentBoxesBinding extends ViewDataBinding {

    public FragmentBoxesBinding(Object bindingComponent,
                          View root,
                          FloatingActionButton button,
                          Button actionButton,
                          FloatingActionButton button2,
                          FloatingActionsMenu fabMenu,
                          FloatingActionButton button3,
                          View divider) {
        // The 2 tells ViewDataBinding how many observed local fields to track. It matches local
        // field ids 0 and 1, which the subclass handles in onFieldChange.
        super(bindingComponent, root, 2);
        this.button = button;
        this.actionButton = actionButton;
        this.fabSecond = button2;
        this.fabMenu = fabMenu;
        this.fabThird = button3;
        this.divider = divider;
    }

    @Bindable
    public BoxesViewModel viewModel;


    /**
     * Assigning the viewModel field directly sets no dirty bit and starts no rebind. Only this
     * setter does both.
     */
    public abstract void setViewModel(@Nullable BoxesViewModel viewModel);


    @NonNull
    public final FloatingActionButton button;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FloatingActionButton fabSecond;
    @NonNull
    public final FloatingActionsMenu fabMenu;
    @NonNull
    public final FloatingActionButton fabThird;
    @NonNull
    public final View divider;
    public static final int sDefaultFlags = 0;
}
