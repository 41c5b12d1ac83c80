/*
 * Data-binding observable holding one public string that starts as empty rather than null.
 */
package app.ui.base;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ObservableText extends BaseObservable {
    @NotNull
    public String text = "";
}
