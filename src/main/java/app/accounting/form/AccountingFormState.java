/*
 * Holds a nullable title and description, plus an enabled flag that starts false, as observable
 * form state.
 */
package app.accounting.form;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class AccountingFormState extends BaseObservable {
    @Nullable
    public String title;

    @Nullable
    public String description;

    public boolean enabled;
}
