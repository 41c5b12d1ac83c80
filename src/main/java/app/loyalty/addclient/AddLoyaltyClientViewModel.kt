/*
 * Backs a form that adds a loyalty client and can attach a card and a loyalty program to them. On
 * creation it loads the organization's ACTIVE and NEW programs and offers their names to formState
 * as suggestions. save checks the form, copies it into the single client object and asks the
 * repository for the client's id. It then either checks the entered card number and posts
 * saveResult, or posts clientCreated. saveCardsProceed is meant to follow a saveResult and relies
 * on client.id and loyaltyCards being set.
 */
package app.loyalty.addclient

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import androidx.core.text.trimmedLength
import app.repository.LoyaltyRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.CardToLoyaltyStatus
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCard
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import kotlinx.coroutines.launch

class AddLoyaltyClientViewModel(
	@SuppressLint("StaticFieldLeak") private val context: Context,
	private val userContext: UserContext,
	private val loyaltyRepository: LoyaltyRepository,
	state: SavedStateHandle
) : BaseViewModel() {

	/**
	 * Every write to this state is followed by notifyPropertyChanged with a fixed id, so anything
	 * observing it refreshes.
	 */
	val formState: LoyaltyClientState = LoyaltyClientState()

	val clientCreated: MutableLiveData<Event<Any>> = MutableLiveData()

	val saveResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

	/**
	 * Stays null until loadData finishes, and stays null if the repository returns null;
	 * saveCardsProceed looks up the chosen program here.
	 */
	private var loyaltyCards: List<LoyaltyV2>? = null

	/**
	 * One instance is reused, so each save call overwrites its fields and id, and saveCardsProceed
	 * reads the id left by the last save.
	 */
	private val client: Client = Client()

	init {
		loadData()
	}

	fun generateCardNumber() {
		viewModelScope.launch {
			// On an error the callback posts to errorMessage; a null or empty number leaves the
			// form unchanged.
			val cardNumber = loyaltyRepository.generateCardNumber(userContext.currentOrganization!!) { postMessage(it, errorMessage) }
			if (!cardNumber.isNullOrEmpty()) {
				formState.initialEmail = cardNumber
				formState.notifyPropertyChanged(93)
			}
		}
	}

	fun loadData() {
		viewModelScope.launch {
			loyaltyCards = loyaltyRepository.getLoyaltyList(
				userContext.currentOrganization!!,
				listOf(LoyaltyV2Status.ACTIVE, LoyaltyV2Status.NEW)
			) { postMessage(it, errorMessage) }
			// A null or empty list clears isSubmitting but leaves any earlier suggestions in
			// place.
			if (loyaltyCards != null && loyaltyCards!!.isNotEmpty()) {
				formState.isSubmitting = true
				formState.notifyPropertyChanged(288)
				formState.suggestions = loyaltyCards!!.map { it.name }
				formState.notifyPropertyChanged(287)
			} else {
				formState.isSubmitting = false
				formState.notifyPropertyChanged(288)
			}
		}
	}

	fun save() {
		viewModelScope.launch {
			formState.hasChanges = true
			formState.notifyPropertyChanged(398)
			// Checks don't stop at the first failure, so every empty field gets its message in one
			// pass.
			var nextStep = true
			if (formState.phoneCode.trimmedLength() == 0) {
				formState.phoneNumber = context.getString(R.string.field_empty_error)
				formState.notifyPropertyChanged(354)
				nextStep = false
			}
			if (AppSettings.isValidPhoneNumber(formState.phoneCode)) {
				formState.phoneNumber = context.getString(R.string.error_incorrect_phone_number)
				formState.notifyPropertyChanged(354)
				nextStep = false
			}
			if (formState.lastName.trimmedLength() == 0) {
				formState.firstName = context.getString(R.string.field_empty_error)
				formState.notifyPropertyChanged(275)
				nextStep = false
			}
			if (formState.middleName.trimmedLength() == 0) {
				formState.birthDate = context.getString(R.string.field_empty_error)
				formState.notifyPropertyChanged(218)
				nextStep = false
			}
			// A null value skips this check; a failure ends save at once, even if every check
			// above passed.
			if (formState.cardNumber != null && !AppSettings.isValidEmail(formState.cardNumber!!)) {
				formState.comment = context.getString(R.string.error_incorrect_email)
				formState.notifyPropertyChanged(198)
				formState.hasChanges = false
				formState.notifyPropertyChanged(398)
				return@launch
			}
			if (!nextStep) {
				formState.hasChanges = false
				formState.notifyPropertyChanged(398)
				return@launch
			}
			// Set by the error callbacks so that the following steps are skipped
			var failed = false
			client.lastName = formState.lastName
			client.firstName = formState.middleName
			client.patronymic = formState.email
			client.address = formState.address
			client.phone = AppSettings.normalizePhone(formState.phoneCode)
			client.email = formState.cardNumber
			client.organizationId = userContext.currentOrganization!!
			// The error callback runs inside the call, so failed is already set when the call
			// returns.
			client.id = loyaltyRepository.getClientLoyaltyId(client) {
				postMessage(it, errorMessage)
				failed = true
				formState.hasChanges = false
				formState.notifyPropertyChanged(398)
			}
			if (!failed) {
				// The card is checked only when an id came back and a card number was entered;
				// otherwise clientCreated is posted. For example, with an empty card number the
				// client is reported as created without any card check.
				if (client.id != null && formState.initialEmail.isNotEmpty()) {
					val cardSaveResult = loyaltyRepository.checkIfCardNumberExists(formState.initialEmail, userContext.currentOrganization!!) {
						postMessage(it, errorMessage)
						failed = true
						formState.hasChanges = false
						formState.notifyPropertyChanged(398)
					}
					if (!failed) {
						// With no error reported, the repository result must be non-null or this
						// throws.
						saveResult.postValue(Event(cardSaveResult!!))
					}
				} else {
					clientCreated.postValue(Event(Any()))
				}
			}
		}
	}

	fun saveCardsProceed() {
		viewModelScope.launch {
			// No name chosen (null or empty) gives a null program id; otherwise the first program
			// whose name matches is used, or null if none does.
			val cardToSave: LoyaltyCardContainer = LoyaltyCardContainer(LoyaltyCard(formState.initialEmail, client.id, CardToLoyaltyStatus.ACTIVE), if (formState.errorMessage.isNullOrEmpty()) null else loyaltyCards!!.firstOrNull { it.name == formState.errorMessage!! }?.id)
			var failed = false
			loyaltyRepository.notifyLoyaltyClients(userContext.currentOrganization!!, arrayListOf(cardToSave)) {
				postMessage(it, errorMessage)
				failed = true
			}
			if (!failed) {
				infoMessage.postValue(Event(context.getString(R.string.loyalty_client_added)))
				clientCreated.postValue(Event(Any()))
			}
			// Cleared on success and on failure alike.
			formState.hasChanges = false
			formState.notifyPropertyChanged(398)
		}
	}

}
