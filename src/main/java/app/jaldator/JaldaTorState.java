/*
 * Keeps mutable screen state as public fields on a data-binding BaseObservable: a version starting
 * at 1, a document item, a busy flag, hint and search text, and three visibility flags.
 */
package app.jaldator;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem;

import org.jetbrains.annotations.Nullable;

public final class JaldaTorState extends BaseObservable {
    public long version = 1L;
    @Nullable
    public DocumentItem documentItem;

    public boolean busy;
    @Nullable
    public String hintText;

    @Nullable
    public String searchText;
    public boolean showCalretec;

    public boolean showReceipts;
    public boolean showBeerKegOpening;
}
