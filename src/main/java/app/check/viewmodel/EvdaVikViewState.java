/*
 * Holds visibility flags and a progress maximum for a data-bound view. The three visibility fields
 * start as View.GONE and maxProgress starts at 0. Only the two setters notify bindings, so writing
 * emptyVisibility or maxProgress directly does not refresh the view.
 */
package app.check.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

public final class EvdaVikViewState extends BaseObservable {
    public int buttonVisibility = View.GONE;
    public int progressVisibility = View.GONE;
    public int emptyVisibility = View.GONE;
    public int maxProgress;

    public void setButtonVisibility(int buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
        // generated binding field id
        notifyPropertyChanged(161);
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
        // generated binding field id
        notifyPropertyChanged(252);
    }
}
