/*
 * Observable holder of a public enabled flag; writing the field notifies no observers.
 */
package users;

import androidx.databinding.BaseObservable;

public final class FlagState extends BaseObservable {

    public boolean enabled;
}
