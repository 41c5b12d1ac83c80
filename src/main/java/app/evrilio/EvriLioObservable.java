/*
 * Holds a screen's bindable state: text, an optional bitmap, three flags, a nullable confirmed
 * value and an integer type starting at 4.
 */
package app.evrilio;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EvriLioObservable extends BaseObservable {
    @NotNull
    public String text = "";
    @Nullable public Bitmap bitmap;

    public boolean visible;
    public boolean loading;
    public boolean enabled;

    /**
     * Boxed so that null is a third state apart from true and false.
     */
    @Nullable
    public Boolean confirmed;
    public int type = 4;
}
