/*
 * Observable holder for one nullable string exposed as a public field.
 */
package app.binding;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ObservableText extends BaseObservable {
    @Nullable public String text;
}
