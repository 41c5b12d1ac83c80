/*
 * Holds three View visibility values for data binding, each starting hidden as View.GONE.
 */
package app.evdavik.nav;

import android.view.View;

import androidx.databinding.BaseObservable;

public final class EvdaVikVisibilityState extends BaseObservable {
    public int oismVisibility = View.GONE;
    public int czVisibility   = View.GONE;
    public int retailVisibility = View.GONE;
}
