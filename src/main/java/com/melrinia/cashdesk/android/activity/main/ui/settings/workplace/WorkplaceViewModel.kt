/*
 * Backs the workplace settings screen. It holds the workplace being edited, the list items shown
 * and one-shot message, event and close signals. On creation it starts workplaceLoader in
 * viewModelScope, which cancels the work when the view model is cleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace

import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import app.db.dao.WorkplaceDao
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import e9.WorkplaceRepository2
import app.repository.WorkplaceTemplatesRepository
import kotlinx.coroutines.launch
import v7.WorkplaceItemFactory

class WorkplaceViewModel constructor(
    val context: Context,
    val userContext: UserContext,
    val settingsRepository: WorkplaceDao,
    val workplaceRepository: WorkplaceRepository2,
    organizationRepository: OrganizationRepository,
    val belroRexRepository: EvneVexRepository,
    val workplaceTemplatesRepository: WorkplaceTemplatesRepository
) : ViewModel() {
    var workplaceId: String? = null
    var workplace: WorkplaceEntity? = null

    val messageLiveData = MutableLiveData<Event<String>>()
    /**
     * This and the other alias fields refer to the same LiveData objects, so observers of either
     * see the same values.
     */
    val messageAlias = messageLiveData
    val eventLiveData = MutableLiveData<Event<Boolean>>()
    val eventAlias = eventLiveData
    val closeLiveData = MutableLiveData<Event<Any?>>()

    /**
     * Starts as an empty list, so observers get a non-null value before any items are posted.
     */
    val itemsLiveData = MutableLiveData<List<ListItem>>(listOf())
    val itemsAlias = itemsLiveData
    /**
     * LinkedHashMap keeps insertion order, so iterating it follows the order in which entries were
     * added.
     */
    val itemsMap: LinkedHashMap<Any, Any?> = LinkedHashMap()

    val itemFactory = WorkplaceItemFactory()

    init {
        viewModelScope.launch {
            workplaceLoader()
        }
    }
}
