/*
 * Declares the abstract binding for the sync dialog: it holds the bound ItemDetails and the label
 * view, and leaves setItem to the generated implementation.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ItemDetails;

public abstract class DialogSyncBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	@Bindable
	public ItemDetails item;
	@NonNull
	public final TextView label;

	public DialogSyncBinding(Object _bindingComponent, View _root, TextView label) {
		// The 1 reserves one observed-object slot, which the implementation uses for the item's
		// wait model.
		super(_bindingComponent, _root, 1);
		this.label = label;
	}

	public abstract void setItem(@Nullable ItemDetails item);
}
