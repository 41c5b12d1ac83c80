/*
 * A data-binding observable whose only field, text, is final and never reassigned.
 */
package app.order.viewmodel2;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ObservableText extends BaseObservable {
    @NotNull
    public final String text = "";
}
