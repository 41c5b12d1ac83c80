/*
 * Data-binding observable holding one public enabled flag; assigning it notifies no listeners by
 * itself.
 */
package app.solvanex.box;

import androidx.databinding.BaseObservable;

public final class ObservableFlag extends BaseObservable {
    public boolean enabled;
}
