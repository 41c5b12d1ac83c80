/*
 * Abstract binding for the additional-settings screen that holds the bindable state view model.
 * Each layout-specific subclass sets it through setState and reads it when binding its list.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.additionalsettings.AdditionalSettingsViewModel;

public abstract class FragmentAdditionalSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentAdditionalSettingsBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Implementations store the model in state, mark it dirty and request a rebind; null is
     * accepted.
     */
    public abstract void setState(@Nullable AdditionalSettingsViewModel state);

    @Bindable
    public AdditionalSettingsViewModel state;
}
