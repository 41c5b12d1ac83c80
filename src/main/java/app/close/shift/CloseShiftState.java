/*
 * Observable holder with a single public title field.
 */
package app.close.shift;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class CloseShiftState extends BaseObservable {
    @NotNull
    public String title;
 }
