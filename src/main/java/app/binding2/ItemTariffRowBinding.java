/*
 * Typed view holder for the item_tariff_row layout that exposes its two text views. The static
 * inflate method builds an instance through DataBindingUtil, which picks the concrete binding
 * registered for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

public abstract class ItemTariffRowBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public ItemTariffRowBinding(Object bindingComponent, View root, TextView firstText2, TextView secondText2) {
        // The 0 tells the base class that this binding has no observable fields to watch.
        super(bindingComponent, root, 0);
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

  @NonNull
  public static ItemTariffRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row comes back
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.item_tariff_row, root, attachToRoot);
  }
}
