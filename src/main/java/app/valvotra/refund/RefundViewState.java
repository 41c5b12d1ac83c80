/*
 * Mutable set of display values for one refund view item, extending the data binding
 * BaseObservable; the text fields are annotated non-null and start as empty strings, while icon
 * and errorMessage may be null.
 */
package app.valvotra.refund;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Assigning a field does not notify observers by itself; notifyChange or notifyPropertyChanged has
 * to be called for bound views to refresh.
 */
public final class RefundViewState extends BaseObservable {

    @Nullable
    public Drawable icon;
    public boolean visible;
    public boolean confirmed;
    public boolean loading;
    public boolean checked;
    public boolean cancelable;
    public boolean editable;
    public boolean enabled;
    public boolean showError;
    @Nullable
    public String errorMessage;
    @NotNull
    public String title = "";
    @NotNull
    public String amount = "";
    @NotNull
    public String currency = "";
    @NotNull
    public String buttonText = "";
    @NotNull
    public String subtitle = "";
    @NotNull
    public String hint = "";

}
