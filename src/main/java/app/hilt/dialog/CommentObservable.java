/*
 * Observable holder for a comment string that starts out as an empty string.
 */
package app.hilt.dialog;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class CommentObservable extends BaseObservable {

    @NotNull
    public String comment = "";
}
