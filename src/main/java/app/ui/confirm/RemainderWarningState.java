/*
 * Data-binding observable holding two styled texts that start as empty spannables; assigning a
 * field raises no change event by itself.
 */
package app.ui.confirm;

import android.text.SpannableString;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class RemainderWarningState extends BaseObservable {
    @NotNull public SpannableString warningText = new SpannableString("");
    @NotNull public SpannableString footerText = new SpannableString("");
}
