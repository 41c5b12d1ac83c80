/*
 * Observable view state; spanCount starts at 8, the three flags at false.
 */
package app.selectorg.nav;

import androidx.databinding.BaseObservable;

public final class ObservableState extends BaseObservable {
    public boolean selected;
    public int spanCount = 8;
    public boolean dirty;
    public boolean loading;
}
