/*
 * Holds a nullable title and description for a form, as a BaseObservable.
 */
package app.accounting.newupd;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class NewUpdFormData extends BaseObservable {

    @Nullable
    public String title;

    @Nullable
    public String description;

}
