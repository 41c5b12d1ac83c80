/*
 * Data-binding model for a form block: a visibility flag plus nullable title, subtitle and hint
 * texts.
 */
package app.accounting.ralbevo;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class FormBindingModel extends BaseObservable {
    public boolean visible;
    @Nullable public String title;
    @Nullable public String subtitle;
    @Nullable public String hint;

    public FormBindingModel() {
        super();
    }
}
