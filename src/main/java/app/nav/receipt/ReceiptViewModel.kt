/*
 * Holds the state of a receipt screen: the receipt ids taken from saved navigation state, plus
 * LiveData for the receipt, its organization and one-shot events. Each Live property is the very
 * same object as its Source counterpart, so writers and observers share one holder. The
 * receipt-action extension functions read receiptLive and report through resultSource,
 * fiscalizedSource and receiptTypeSource.
 */
package app.nav.receipt

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.DevicesRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences

class ReceiptViewModel(
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    val devicesRepository: DevicesRepository,
    prefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Both ids must be present in the saved state; a missing key makes construction throw a
     * NullPointerException.
     */
    val receiptId: Long = state.get<Long>("id")!!

    val receiptServerId: Long = state.get<Long>("serverId")!!

    val receiptSource = MutableLiveData<ReceiptContainerEntity?>()
    /**
     * Typed as MutableLiveData, so observers can also write to it.
     */
    val receiptLive: MutableLiveData<ReceiptContainerEntity?> = receiptSource

    val organizationSource = MutableLiveData<OrganizationEntity?>()
    val organizationLive: MutableLiveData<OrganizationEntity?> = organizationSource

    /**
     * Wrapped in Event so that each obvimex or type change is delivered as a one-shot signal
     * rather than being replayed as state.
     */
    val fiscalizedSource = MutableLiveData<Event<ReceiptContainerEntity?>>()
    val fiscalizedLive: MutableLiveData<Event<ReceiptContainerEntity?>> = fiscalizedSource

    /**
     * Gets the type of a newly created return receipt.
     */
    val receiptTypeSource = MutableLiveData<Event<ReceiptType>>()
    val receiptTypeLive: MutableLiveData<Event<ReceiptType>> = receiptTypeSource

    val pendingSource = MutableLiveData<Boolean>()

    /**
     * Posts false on every failure path of obvimex.
     */
    val resultSource = MutableLiveData<Event<Boolean>>()
    val resultLive: MutableLiveData<Event<Boolean>> = resultSource

    val qrState = ReceiptQrState()
}
