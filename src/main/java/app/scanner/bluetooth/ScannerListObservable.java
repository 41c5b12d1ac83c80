/*
 * Data-binding observable holding a non-null list of strings, starting as Kotlin's shared empty
 * list.
 */
package app.scanner.bluetooth;

import androidx.databinding.BaseObservable;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class ScannerListObservable extends BaseObservable {
    @NotNull
    public List<String> items = EmptyList.INSTANCE;
}
