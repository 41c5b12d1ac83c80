/*
 * Data-binding observable with no members of its own; it has only BaseObservable's listener
 * support.
 */
package app.checkbox.dropdown;

import androidx.databinding.BaseObservable;

public final class ObservableModel extends BaseObservable {
}
