/*
 * Observable holder for three nullable text lines and a selection flag; it has no setters, so it
 * never notifies observers itself.
 */
package app.form;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class ScanFormState extends BaseObservable {

    @Nullable public String firstLine;
    @Nullable public String secondLine;
    @Nullable public String thirdLine;
    public boolean selected;
}
