/*
 * Data-binding observable holding a visibility flag and a text value, starting hidden and empty.
 */
package app.elnonex;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class EmailEditState extends BaseObservable {
    public boolean visible;
    @NotNull
    public String text = "";
}
