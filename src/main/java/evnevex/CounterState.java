/*
 * Observable data-binding state holding one visibility flag; assigning the field directly does not
 * notify observers.
 */
package evnevex;

import androidx.databinding.BaseObservable;

public final class CounterState extends BaseObservable {
    public boolean visible;
}
