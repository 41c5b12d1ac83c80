/*
 * Observable holder for a non-null comment string that starts empty.
 */
package inventory.dialogs;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class CommentState extends BaseObservable {


    @NotNull
    public String comment = "";
}
