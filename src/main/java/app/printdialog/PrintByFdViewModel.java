/*
 * Keeps the application context and four LiveData holders for a print dialog's result, errors and
 * status.
 */
package app.printdialog;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class PrintByFdViewModel extends BaseViewModel {

    @NotNull
    public final Context appContext;
    @NotNull
    public final MutableLiveData<Event<Object>> resultEvent;
    @NotNull
    public final MutableLiveData<Event<Object>> errorEvent;

    @NotNull
    public final MutableLiveData<String> errorMessage2;

    @NotNull
    public final MutableLiveData<String> statusMessage;

    public PrintByFdViewModel(@NotNull Context appContext) {
        this.appContext = appContext;
        // The two event holders start with no value set, so observers receive nothing until one is
        // posted. The two message holders start as empty strings instead of null.
        this.resultEvent = new MutableLiveData<>();
        this.errorEvent = new MutableLiveData<>();
        this.errorMessage2 = new MutableLiveData<>("");
        this.statusMessage = new MutableLiveData<>("");
    }

}
