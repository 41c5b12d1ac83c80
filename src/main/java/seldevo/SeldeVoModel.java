/*
 * Observable data-binding holder for a dialog's title, message and button text, each declared
 * non-null.
 */
package seldevo;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class SeldeVoModel extends BaseObservable {
    @NotNull
    public String title;
    @NotNull
    public String message;
    @NotNull
    public String buttonText;
}
