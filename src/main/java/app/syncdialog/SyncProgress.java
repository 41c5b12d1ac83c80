/*
 * Holds the message and numeric progress of a reference-data sync as a data-binding observable,
 * with percentText starting at 0%.
 */
package app.syncdialog;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class SyncProgress extends BaseObservable {

    @NotNull
    public String message = "Подождите, идет обновление справочников ...";

    @NotNull
    public String percentText = "0%";

    public int progress;

    public int maxProgress;
}
