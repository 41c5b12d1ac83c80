/*
 * Observable holder for one text value that starts out empty.
 */
package app.zenvitro;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class MarkCodesScanState extends BaseObservable {
    @NotNull
    public String text = "";
}
