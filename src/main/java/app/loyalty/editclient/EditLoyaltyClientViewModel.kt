/*
 * Backs the edit-loyalty-client screen by copying the client from saved state into the shared form
 * object and turning its loyalty cards into list items. On creation, loadData fetches the active
 * and new loyalties and the client's card history through the repository, then fills the form and
 * cardsView. save only checks whether the form's card number already exists and posts the answer.
 * saveCardsProceed sends the shown cards plus one new active card, then reloads. Repository errors
 * are posted to errorMessage through ProviderHelper.postMessage.
 */
package app.loyalty.editclient

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.CardToLoyaltyStatus
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCard
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import kotlinx.coroutines.launch
import textpair.LoyaltyCardItemModel

class EditLoyaltyClientViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val loyaltyRepository: LoyaltyRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * The "client" entry must be in the saved state, or creating the view model fails here.
     */
    private val client: Client = state.get<Client>("client")!!
    val clientForm: EditLoyaltyClientFormData = EditLoyaltyClientFormData()
    private var loyalties: List<LoyaltyV2>? = null
    private var cardContainers: List<LoyaltyCardContainer>? = null
    /**
     * Starts as an empty list, so its value is non-null before loadData posts anything.
     */
    private val cardsLiveData = MutableLiveData<List<LoyaltyCardItemModel>>(emptyList())
    val cardsView: MutableLiveData<List<LoyaltyCardItemModel>> = cardsLiveData
    val saveResultLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Filled from loyalties in loadData and keyed by id, so each card container's loyaltyId can be
     * matched to its loyalty.
     */
    private val loyaltyById: MutableMap<Long, LoyaltyV2> = HashMap()

    init {
        viewModelScope.launch {
            loadData()
        }
    }

    fun generateCardNumber() = viewModelScope.launch {
        val org = userContext.currentOrganization!!
        val cardNumber = loyaltyRepository.generateCardNumber(org) {
            ProviderHelper.postMessage(it, errorMessage)
        }
        // Only a non-empty generated number is written, into initialEmail, which is the field save
        // and saveCardsProceed read as the card number.
        if (!cardNumber.isNullOrEmpty()) {
            clientForm.initialEmail = cardNumber
            clientForm.notifyPropertyChanged(93)
        }
    }

    fun navigateToScanBarcode(view: View) {
        view.findNavController().navigate(ActionEditLoyaltyClientFragmentToScanBarcodeFragment())
    }

    fun save() = viewModelScope.launch {
        val org = userContext.currentOrganization!!
        val result = loyaltyRepository.checkIfCardNumberExists(clientForm.initialEmail.orEmpty(), org) {
            ProviderHelper.postMessage(it, errorMessage)
        }
        // The boolean from the existence check is posted, wrapped in an Event, so the screen can
        // decide whether to go on to saveCardsProceed.
        saveResultLiveData.postValue(Event(result!!))
    }

    fun saveCardsProceed() = viewModelScope.launch {
        val cards = ArrayList<LoyaltyCardContainer>()
        cardsLiveData.value!!.map { it.cardContainer }.let { cards.addAll(it) }
        val form = clientForm
        // The loyalty is chosen by matching errorMessage against loyalty names. An empty value, or
        // a name that matches nothing, leaves the new card with a null loyalty id.
        val loyalty: LoyaltyV2? = when {
            form.errorMessage.isNullOrEmpty() -> null
            else -> loyalties!!.firstOrNull { it.name == form.errorMessage!! }
        }
        val container =
            LoyaltyCardContainer(
                LoyaltyCard(clientForm.initialEmail.orEmpty(), client.id, CardToLoyaltyStatus.ACTIVE),
                loyalty?.id
            )
        // The new card goes after every card already shown, so the whole set reaches
        // notifyLoyaltyClients in one call.
        cards.add(container)
        val org = userContext.currentOrganization!!
        loyaltyRepository.notifyLoyaltyClients(org, cards) {
            ProviderHelper.postMessage(it, errorMessage)
        }
        cardContainers = loyaltyRepository.getLoyaltyHistory(client.id!!, userContext.currentOrganization!!) {
            ProviderHelper.postMessage(it, errorMessage)
        }
        // loadData runs in its own coroutine and fetches the history again, so the list is rebuilt
        // from the server's state.
        viewModelScope.launch {
            loadData()
        }
    }

    private suspend fun loadData() {
        // The view model's loading flag stays true until the early return or the end of the
        // method.
        loading.set(true)
        val org = userContext.currentOrganization!!
        loyalties = loyaltyRepository.getLoyaltyList(
            org, listOf(LoyaltyV2Status.ACTIVE, LoyaltyV2Status.NEW)
        ) { errorMessage ->
            ProviderHelper.postMessage(errorMessage, this@EditLoyaltyClientViewModel.errorMessage)
        }
        cardContainers = loyaltyRepository.getLoyaltyHistory(client.id!!, userContext.currentOrganization!!) { errorMessage ->
            ProviderHelper.postMessage(errorMessage, this@EditLoyaltyClientViewModel.errorMessage)
        }
        val loyalties = this.loyalties
        // clientForm.loading is true only when some loyalty exists, and tags then receives the
        // loyalty names.
        if (!loyalties.isNullOrEmpty()) {
            clientForm.loading = true
            clientForm.notifyPropertyChanged(288)
            clientForm.tags = loyalties.map { it.name }
            clientForm.notifyPropertyChanged(287)
        } else {
            clientForm.loading = false
            clientForm.notifyPropertyChanged(288)
        }
        // Each client field is copied only when non-empty, so a blank value leaves the form field
        // as it was. For example, lastName goes to name, firstName to phone and patronymic to
        // email.
        if (!client.lastName.isNullOrEmpty()) {
            clientForm.name = client.lastName
            clientForm.notifyPropertyChanged(274)
        }
        if (!client.firstName.isNullOrEmpty()) {
            clientForm.phone = client.firstName
            clientForm.notifyPropertyChanged(217)
        }
        if (!client.patronymic.isNullOrEmpty()) {
            clientForm.email = client.patronymic
            clientForm.notifyPropertyChanged(339)
        }
        if (!client.address.isNullOrEmpty()) {
            clientForm.address = client.address
            clientForm.notifyPropertyChanged(22)
        }
        if (!client.phone.isNullOrEmpty()) {
            clientForm.comment = client.phone
            clientForm.notifyPropertyChanged(353)
        }
        if (!client.email.isNullOrEmpty()) {
            clientForm.status = client.email
            clientForm.notifyPropertyChanged(197)
        }

        // With no loyalties or no cards, nothing is posted, so cardsView keeps its previous list.
        if (this.loyalties.isNullOrEmpty() || cardContainers.isNullOrEmpty()) {
            loading.set(false)
            return
        }
        loyalties!!.forEach { loyaltyById[it.id] = it }
        val cards: MutableList<LoyaltyCardItemModel> = ArrayList()
        // Containers whose loyaltyId has no entry in loyaltyById are skipped. For example, three
        // containers where one points to a loyalty outside the fetched statuses give two items.
        cardContainers!!.forEach { cardContainer ->
            loyaltyById[cardContainer.loyaltyId]?.let { loyaltyV2 ->
                cards.add(LoyaltyCardItemModel(context, loyaltyV2, cardContainer))
            }
        }
        cardsLiveData.postValue(cards)
        loading.set(false)
    }
}
