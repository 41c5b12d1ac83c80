/*
 * Builds the list of scanner connection choices, with one ScannerItemHolder for each
 * ScannerConnection value in declaration order.
 */
package app.scanner.ui;

import androidx.lifecycle.MutableLiveData;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnection;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewModel;
import app.base.ListItem;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.EmptyList;

public final class ScannerConnectionViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<List<ListItem>> mutableConnections = new MutableLiveData<>(EmptyList.INSTANCE);
    /**
     * This is the same object as mutableConnections, not a read-only copy.
     */
    @NotNull
    public final MutableLiveData<List<ListItem>> connections = mutableConnections;

    public ScannerConnectionViewModel() {
        List<ListItem> connections = new ArrayList<>();
        for (ScannerConnection connection : ScannerConnection.values()) {
            connections.add(new ScannerItemHolder(connection));
        }
        // postValue delivers the list later on the main thread, so observers first see the initial
        // empty list.
        mutableConnections.postValue(connections);
    }
}
