/*
 * Holds the label TextView of an additional-setting row and the AdditionalSettingItemModel bound
 * to it in mSummary. The 0 passed to the base reserves no observed slots.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.additionalsettings.AdditionalSettingItemModel;

public abstract class ItemLayoutAdditionalSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @Bindable
    public AdditionalSettingItemModel mSummary;

    public ItemLayoutAdditionalSettingBinding(Object _bindingComponent, View _root,
            TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }
}
