/*
 * Declares the abstract binding for an opened keg card, which holds two buttons, a progress bar,
 * five text views and the bindable item view model. The constructor receives views already looked
 * up by the subclass and keeps them in final fields. setItem is implemented by the subclass, which
 * stores the item, marks it dirty and requests a rebind. That rebind fills the texts, sets the
 * click listeners and switches the loading visibility.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.kegopening.OpenedBeerKegViewModel;

/**
 * Base binding of the opened keg card: its two buttons, the progress bar and the keg's texts.
 */
public abstract class FragmentOpenedBeerKegBinding extends ViewDataBinding {
    @NonNull
    public final Button itemButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView markTextView;

    @NonNull
    public final TextView expirationDateTextView;

    /**
     * This view is not written by the subclass's bindings. It is passed in from a slot that is
     * mapped only by its view id.
     */
    @NonNull
    public final TextView nomenclatureTitleTextView;

    @NonNull
    public final TextView tapNameTextView;

    @NonNull
    public final TextView volumeTextView;

    @Bindable
    public OpenedBeerKegViewModel item;

    public FragmentOpenedBeerKegBinding(Object _bindingComponent, View _root, Button itemButton,
            Button deleteButton, ProgressBar progressBar, TextView markTextView,
            TextView expirationDateTextView, TextView nomenclatureTitleTextView,
            TextView tapNameTextView, TextView volumeTextView) {
        // One observed field: the view model's loading flag.
        super(_bindingComponent, _root, 1);
        this.itemButton = itemButton;
        this.deleteButton = deleteButton;
        this.progressBar = progressBar;
        this.markTextView = markTextView;
        this.expirationDateTextView = expirationDateTextView;
        this.nomenclatureTitleTextView = nomenclatureTitleTextView;
        this.tapNameTextView = tapNameTextView;
        this.volumeTextView = volumeTextView;
    }

    /**
     * A null item clears the texts and listeners, and it counts as not loading.
     */
    public abstract void setItem(@Nullable OpenedBeerKegViewModel item);
}
