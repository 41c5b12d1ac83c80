/*
 * Fills the profile form from UserContext, then fetches the user's organizations and the trade
 * objects of the current organization on the IO dispatcher. It resolves which entries match the
 * ids stored in UserContext and publishes their names and per-item selection flags as LiveData.
 * Everything runs from init in one order: profile fields, then the lists, then rebuildSelections,
 * which needs the name lists and selected names already set in profileBindings. Load errors are
 * posted as message events on organizationStatus or tradeObjectStatus.
 */
package app.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.db.dao.UserDao
import app.repository.OrganizationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity

class ProfileUserViewModel(
    context: Context,
    internal val userContext: UserContext,
    internal val organizationRepository: OrganizationRepository,
    internal val userRepository: UserDao
) : BaseViewModel() {

    /**
     * Stays null when userContext.userId is null, and is then passed as null to
     * getOrganizationsByUser.
     */
    internal var currentUser: UserEntity? = null
    val profileBindings = FormFieldsState()
    internal var belroRex: List<EvneVexEntity>? = ArrayList()
    internal var organizations: List<OrganizationEntity>? = emptyList()

    private val organizationItems = MutableLiveData<List<ListItem>>(emptyList())
    /**
     * Each View field refers to the same MutableLiveData object as its backing field, so observers
     * of either see the same posts.
     */
    val organizationItemsView = organizationItems
    private val tradeObjectItems = MutableLiveData<List<ListItem>>(emptyList())
    val tradeObjectItemsView = tradeObjectItems

    internal val organizationStatus = MutableLiveData<Event<Any>>()
    val organizationStatusView = organizationStatus

    internal val tradeObjectStatus = MutableLiveData<Event<Any>>()
    val tradeObjectStatusView = tradeObjectStatus

    private val saveStatus = MutableLiveData<Event<Any>>()
    val saveStatusView = saveStatus

    internal var selectedOrganization: OrganizationEntity? = null
    internal var selectedTradeObject: EvneVexEntity? = null
    private val selectedOrgItems = ArrayList<ListItem>()
    private val selectedTradeItems = ArrayList<ListItem>()

    init {
        viewModelScope.launch {
            userContext.userId?.let {
                currentUser = userRepository.getById(it.toLong())
            }
            profileBindings.apply {
                firstName = userContext.firstName ?: ""
                notifyPropertyChanged(BR.firstName)
                lastName = userContext.lastName ?: ""
                notifyPropertyChanged(BR.lastName)
                pictureId = userContext.pictureId
                notifyPropertyChanged(BR.pictureId)
                login = userContext.login ?: ""
                notifyPropertyChanged(BR.login)
                middleName = userContext.patronymic ?: ""
                notifyPropertyChanged(BR.middleName)
                inn = userContext.inn ?: ""
                notifyPropertyChanged(BR.inn)
                position = userContext.position ?: ""
                notifyPropertyChanged(BR.position)
            }

            // Launched from inside the outer coroutine, so it starts only after currentUser is
            // looked up and the profile fields are set.
            viewModelScope.launch(Dispatchers.IO) {
                organizations = organizationRepository.getOrganizationsByUser(
                    currentUser,
                    notifyError = {
                        organizationStatus.postValue(Event("Ошибка при получении списка организаций!"))
                    },
                    withUser = false
                )
                // With no current organization, belroRex keeps its initial empty list. If findById
                // finds nothing, belroRex becomes null.
                userContext.currentOrganization?.let {
                    selectedOrganization = organizationRepository.organizationDao.findById(it)
                    belroRex = selectedOrganization?.let { selected ->
                        organizationRepository.getBelroRexForOrganization(
                            selected, notifyError = {
                                tradeObjectStatus.postValue(Event("Ошибка при получении торговых точек!"))
                            }
                        )
                    }
                }

                // An empty list clears the selection. A null list takes the else branch, where any
                // returns null, and selectedTradeObject keeps its previous value. Ids are compared
                // as strings, so an entity with id 42 matches "42".
                if (belroRex?.isEmpty() == true) {
                    selectedTradeObject = null
                } else {
                    if (belroRex?.any { it.id?.toString() == userContext.currentTradeOject } == true) {
                        selectedTradeObject =
                            belroRex?.find { it.id?.toString() == userContext.currentTradeOject }
                    }
                }

                // The organization chosen by findById is replaced when the fetched list holds a
                // matching id. It is cleared when the list is null or empty, and kept when a
                // non-empty list has no match.
                if (organizations.isNullOrEmpty()) {
                    selectedOrganization = null
                } else {
                    if (organizations?.any { it.id?.toString() == userContext.currentOrganization } == true) {
                        selectedOrganization =
                            organizations?.find { it.id?.toString() == userContext.currentOrganization }
                    }
                }

                profileBindings.apply {
                    // Null names become empty strings so that each name stays at the same index as
                    // its entity.
                    organizationNames = organizations?.map { it.name ?: "" }
                    selectedOrganizationName = selectedOrganization?.name ?: ""
                    evneVexNames = belroRex?.map { it.name ?: "" }
                    selectedEvneVexName = selectedTradeObject?.name ?: ""
                }
                rebuildSelections()
            }
        }
    }


    /**
     * Selection is decided by name equality, so duplicate names are all flagged. For names A, B, A
     * with A selected, the flags are true, false, true. Both lists are cleared first so that
     * repeated calls do not append to earlier results.
     */
    internal fun rebuildSelections() {
        selectedOrgItems.clear()
        selectedTradeItems.clear()
        profileBindings.apply {
            organizationNames.orEmpty().forEach {
                if (selectedOrganizationName == it) {
                    selectedOrgItems.add(
                        ProfileOrgItem(it, true)
                    )
                } else
                    selectedOrgItems.add(ProfileOrgItem(it, false))
            }
            // postValue is used because init calls this from the IO dispatcher rather than the
            // main thread.
            organizationItems.postValue(selectedOrgItems)

            evneVexNames.orEmpty().forEach {
                if (selectedEvneVexName == it) {
                    val item = ProfileToItem(it, true)
                    selectedTradeItems.add(
                        item
                    )
                } else
                    selectedTradeItems.add(
                        ProfileToItem(it, false)
                    )
            }
            tradeObjectItems.postValue(selectedTradeItems)
        }
    }

}
