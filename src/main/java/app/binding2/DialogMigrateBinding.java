/*
 * Base binding for the migration dialog. It holds labelText and the bindable MigrationViewModel,
 * and leaves setViewModel to DialogMigrateBindingImpl, which stores the model and schedules a
 * rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel;

public abstract class DialogMigrateBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @NonNull
  public final TextView labelText;

  @Bindable
  public MigrationViewModel mViewModel;

  public DialogMigrateBinding(Object _bindingComponent, View _root,
      TextView labelText) {
    // Reserves one observed-field slot, which the subclass uses for the view model's
    // migrationState.
    super(_bindingComponent, _root, 1);
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable MigrationViewModel viewModel);
}
