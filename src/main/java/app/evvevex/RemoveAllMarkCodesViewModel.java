/*
 * Holds two event streams for a dialog. Each public field is the same MutableLiveData object as
 * its underscored twin, so a value set through either one reaches observers of both.
 */
package app.evvevex;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

/**
 * View model for dialog.
 */
public final class RemoveAllMarkCodesViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Event<Object>> _removeResult = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Event<Object>> removeResultData = _removeResult;

    @NotNull
    public final MutableLiveData<Event<Object>> _removeStatus = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Event<Object>> removeStatusData = _removeStatus;
}
