/*
 * Holds a name and a description, both starting empty, on a BaseObservable.
 */
package app.nomenclature.scan;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ScanState extends BaseObservable {
    @NotNull
    public String name = "";

    @NotNull
    public String description = "";
}
