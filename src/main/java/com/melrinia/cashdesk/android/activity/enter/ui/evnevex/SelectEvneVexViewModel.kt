/*
 * Backs a screen for choosing a trade object within the current organization, and starts loading
 * in LoadDataCoroutine when it is created. Each screen stream is a mutable holder exposed through
 * a read-only LiveData getter. Selecting an item writes its id into the shared UserContext and may
 * persist it as the user's default. It then hands off to HandleTsdCoroutine on the IO dispatcher.
 * checkOrganizationPromotions either emits the organization's promotions or refreshes screen
 * content and signals navigation.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.evnevex

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.db.dao.UserDao
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.OrganizationPromotionsRepository
import app.repository.OrganizationRepository
import app.repository.SessionAuthenticator
import app.repository.SettingsRepository
import app.util.AppSettings
import app.util.navigateSafely
import buyer.screen.ScreenContentRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import kotlinx.coroutines.launch
import evnevex.CounterState
import evnevex.HandleTsdCoroutine
import evnevex.LoadDataCoroutine
import evnevex.ToOrganizationAction
import evnevex.TradeObjectItemModel
import kotlinx.coroutines.Dispatchers

class SelectEvneVexViewModel(
    private val context: Context,
    internal val userContext: UserContext,
    internal val organizationRepository: OrganizationRepository,
    private val organizationPromotionsRepository: OrganizationPromotionsRepository,
    internal val sessionRepository: SessionAuthenticator,
    private val screenContentRepository: ScreenContentRepository,
    appModeRepository: SettingsRepository,
    internal val userRepository: UserDao,
    prefs: AppPreferences
) : BaseViewModel() {

    val navigator = CounterState()

    val belroRexData = MutableLiveData<List<ListItem>>(emptyList())
    val belroRexLiveData: LiveData<List<ListItem>>
        get() = belroRexData

    /**
     * Internal rather than private, so other code in the module can post filtered results straight
     * into this holder.
     */
    internal val filteredObjectsData = MutableLiveData<List<ListItem>>(emptyList())
    val filteredObjectsLiveData: LiveData<List<ListItem>>
        get() = filteredObjectsData

    internal val errorMessageData = MutableLiveData<Event<String>>()
    val errorMessageLiveData: LiveData<Event<String>>
        get() = errorMessageData

    private val navigationEvent = MutableLiveData<Event<Any>>()
    val navigationEventLiveData: LiveData<Event<Any>>
        get() = navigationEvent

    /**
     * Read by selectTradeObject: while true on the web-server flavor, further selections are
     * dropped; on other flavors it has no effect there.
     */
    var processing = false

    /**
     * When null, selectTradeObject skips saving the chosen organization and trade object as
     * defaults.
     */
    var userEntity: UserEntity? = null

    data class PromotionsData(
        val organizationPromotions: List<OrganizationPromotion>,
        val promotions: List<Promotion>
    )

    private val promotionsEvent = MutableLiveData<Event<PromotionsData>>()
    val promotionsEventLiveData: LiveData<Event<PromotionsData>>
        get() = promotionsEvent

    private val noPromotionsEvent = MutableLiveData<Event<Any>>()
    val noPromotionsEventLiveData: LiveData<Event<Any>>
        get() = noPromotionsEvent

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { LoadDataCoroutine(this@SelectEvneVexViewModel).run() }
    }

    fun openOrganizationSelection(view: View) {
        // Throws NullPointerException if no current organization is set.
        view.findNavController().navigateSafely(ToOrganizationAction(userContext.currentOrganization!!))
    }

    fun selectTradeObject(view: View, item: ListItem) {
        if (processing && AppSettings.isWebServerFlavor()) return

        // Any ListItem other than TradeObjectItemModel fails this cast with ClassCastException.
        val newId = (item as TradeObjectItemModel).evneVex.id

        userContext.currentTradeOject = newId
        // Remember the chosen organization and trade object as the user's defaults
        if (AppSettings.isWebServerFlavor()) {
            userEntity?.defaultOrganizationId = userContext.currentOrganization
            userEntity?.defaultEvneVexId = userContext.currentTradeOject
            // The database update runs in its own coroutine, so the selection below goes ahead
            // without waiting for the save to finish.
            userEntity?.let { safeLet ->
                viewModelScope.launch {
                    userRepository.update(safeLet)
                }
            }
        }

        // Read before launching, so the IO coroutine gets the organization that was current when
        // the user selected; it throws if none is set.
        val orgId = userContext.currentOrganization!!
        // Runs on the Dispatchers.IO dispatcher rather than the default view-model dispatcher.
        viewModelScope.launch(Dispatchers.IO) { HandleTsdCoroutine(this@SelectEvneVexViewModel, orgId).run() }
    }

    fun showNoPromotionsMessage(view: View) {
        // postValue may be called from any thread, and a fresh Event is posted on each call.
        noPromotionsEvent.postValue(Event(Any()))
    }

    fun checkOrganizationPromotions() {
        viewModelScope.launch {
            val orgId = userContext.currentOrganization!!
            val organizationPromotions = organizationPromotionsRepository.getOrganizationPromotions(orgId)

            // Promotions are fetched even when the list is empty; in that case
            // getPromotionsForList receives an empty ArrayList and the else branch below runs.
            val promotionIds = organizationPromotions.map { it.promotionId }
            val promotions = organizationPromotionsRepository.getPromotionsForList(ArrayList(promotionIds))

            // With, for example, two organization promotions, both lists go out together in one
            // PromotionsData event; with none, the flow continues without showing promotions.
            if (organizationPromotions.isNotEmpty()) {
                promotionsEvent.postValue(Event(PromotionsData(organizationPromotions, promotions)))
            } else {
                // Screen content for the current organization is processed before the navigation
                // event is posted.
                screenContentRepository.processNeedUpdate(context, userContext.requiredOrgId())
                navigationEvent.postValue(Event(Any()))
            }
        }
    }

}
