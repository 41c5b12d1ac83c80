/*
 * Data-binding observable holding five public strings. Assigning a field sends no change
 * notification, so bound views refresh only when rebound.
 */
package app.formfields;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ObservableStrings extends BaseObservable {

    public @NotNull
    String text1;
    public @NotNull
    String text2;
    public @NotNull
    String text3;
    public @NotNull
    String text4;
    public @NotNull
    String text5;
}
