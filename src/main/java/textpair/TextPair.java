/*
 * Holds an observable title and subtitle that start empty and may be null.
 */
package textpair;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class TextPair extends BaseObservable {
    @Nullable
    public String title = "";
    @Nullable
    public String subtitle = "";
}
