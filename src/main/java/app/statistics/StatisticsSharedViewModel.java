/*
 * Bundles LiveData streams of Event-wrapped values for the statistics screens: a filter for the
 * first load, a filter for reloads, a group list and group list updates, plus one StatisticsState
 * kept for the view model's lifetime.
 */
package app.statistics;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.period.DocumentsFilter;

public final class StatisticsSharedViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Event<DocumentsFilter>> firstLoadLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<Event<DocumentsFilter>> reloadLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<Event<List<Group>>> groupsLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<Event<List<Group>>> groupsUpdateLiveData = new MutableLiveData();

    @NotNull
    public final StatisticsState filter = new StatisticsState();
}
