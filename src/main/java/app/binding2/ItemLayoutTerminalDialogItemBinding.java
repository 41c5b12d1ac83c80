/*
 * Declares the abstract data-binding base for a name and value row, whose header field a subclass
 * sets in setVariable and reads when it fills both text views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hilt.terminaldialog.HeaderModel;

/**
 * Name and value pair; zero observable slots, so nothing is watched for changes.
 */
public abstract class ItemLayoutTerminalDialogItemBinding extends ViewDataBinding {

    /**
     * The subclass passes mapped slot 2 as nameText and slot 1 as valueText.
     */
    public ItemLayoutTerminalDialogItemBinding(
        Object bindingComponent,
        View view,
        TextView nameText,
        TextView valueText
    ) {
        super(bindingComponent, view, 0);
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @Bindable
    public HeaderModel header;
}
