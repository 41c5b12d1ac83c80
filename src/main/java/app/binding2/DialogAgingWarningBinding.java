/*
 * Declares the aging-warning dialog binding: the model variable the layout reads and the setModel
 * setter that the generated implementation fills in; the layout observes no local fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selriria.ExposedStatusViewModel;

public abstract class DialogAgingWarningBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public DialogAgingWarningBinding(Object component, View root, int flag) {
        super(component, root, flag);
    }

    public abstract void setModel(@Nullable ExposedStatusViewModel var1);
    @Bindable
    public ExposedStatusViewModel mModel;
}
