/*
 * Declares the eight view references and the bindable AddKkmViewModel that a subclass binds for
 * the KKM add screen. The constructor stores each view the subclass passes in and gives
 * ViewDataBinding two observable slots. The views are final and non-null, so they stay fixed for
 * the life of the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.kkm.add.AddKkmViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the add-KKM card list. It has no abstract setter here, so the state is set
 * through setVariable or through the subclass.
 */
public abstract class FragmentKkmsAddBinding extends ViewDataBinding
{
    /**
     * Assigned 0 once in the static block below, and nothing in this class reads it.
     */
    public static final int bindingVersion;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemList;
    /**
     * Starts null and is never assigned in this class.
     */
    @Bindable
    public AddKkmViewModel state;
    
    static
    {
        bindingVersion = 0;
    }
    
    /**
     * Argument order matters here. The two TextView parameters and the two Button parameters share
     * types, so swapping them still compiles but binds the wrong views.
     */
    public FragmentKkmsAddBinding(final Object dataBindingComponent, final View root, final TextView titleText, final Button confirmButton, final TextView subtitleText, final Button cancelButton, final TextView messageText, final TextInputLayout inputLayout, final ProgressBar progressBar, final RecyclerView itemList)
    {
        // Two observable slots are reserved for the subclass's registrations.
        super(dataBindingComponent, root, 2);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.itemList = itemList;
    }
}
