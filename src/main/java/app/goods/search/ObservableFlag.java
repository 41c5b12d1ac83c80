/*
 * Data-binding observable holding one enabled flag. Writing the field directly sends no change
 * notification to observers.
 */
package app.goods.search;

import androidx.databinding.BaseObservable;

public final class ObservableFlag extends BaseObservable {

    public boolean enabled;
}
