/*
 * Observable holder for one public visible flag, true by default.
 */
package app.promotion.picture;

import androidx.databinding.BaseObservable;

public final class VisibilityObservable extends BaseObservable {

    public boolean visible = true;
}
