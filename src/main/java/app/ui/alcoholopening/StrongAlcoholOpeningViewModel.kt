/*
 * Drives a screen that looks up a strong-alcohol item by a query and records a bottle opening for
 * it. findStrongAlcohol stores the query and fetches a StrongAlcoholResponse from the repository.
 * It copies the product, volume, organization and price into the bindable state, notifying each
 * property so bound views refresh. open reuses the cached response, so it has effect only after a
 * lookup has stored a response whose six parts are all present. Both methods set the shared
 * loading flag around their coroutine work, and repository errors are posted to errorMessage.
 */
package app.ui.alcoholopening

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlinx.coroutines.launch
import java.math.BigDecimal

class StrongAlcoholOpeningViewModel(
    private val context: Context,
    private val tareOpeningRepository: TareOpeningRepository
): BaseViewModel() {

    /**
     * Overwritten by each lookup with a non-empty query, and read later by open.
     */
    var response: StrongAlcoholResponse? = null

    val state = StrongAlcoholOpeningState()

    fun findStrongAlcohol(query: String?) {
        viewModelScope.launch {
            loading.set(true)
            // A null or empty query returns before state or response change, so the previous
            // result stays in place.
            if (query.isNullOrEmpty()) {
                loading.set(false)
                return@launch
            }
            state.query = query
            state.notifyPropertyChanged(BR.query)
            // The lambda forwards repository error messages to errorMessage through
            // ProviderHelper.
            response = tareOpeningRepository.findEgaisItem(query = query) { message ->
                ProviderHelper.postMessage(message = message, statusMessage = errorMessage)
            }
            // The item counts as found only when both the alcohol code and the organization's
            // short name are present. For example, a response with a product but a null shortName
            // takes the not-found branch below.
            response?.takeIf {
                it.egaisProduct?.alcCode != null && it.egaisOrganization?.shortName != null
            }?.let {
                state.productFound = true
                state.notifyPropertyChanged(BR.productFound)
                it.nomenclature?.sellingPrice?.let { price ->
                    state.priceFound = true
                    state.notifyPropertyChanged(BR.priceFound)
                    state.price = PriceFormat.formatPrice(price)
                    state.notifyPropertyChanged(BR.price)
                } ?: run {
                    state.priceFound = false
                    state.notifyPropertyChanged(BR.priceFound)
                }
                // A response lacking the product, its code or the organization is treated as
                // not found; only the price is treated as optional.
                state.alcCode = it.egaisProduct!!.alcCode!!
                state.notifyPropertyChanged(BR.alcCode)
                // The label appends the litre unit to the formatted capacity.
                state.volume = "${PriceFormat.formatQuantity(it.egaisProduct!!.capacity)} л"
                state.notifyPropertyChanged(BR.volume)
                state.organizationName = it.egaisOrganization!!.shortName!!
                state.notifyPropertyChanged(BR.organizationName)
            } ?: kotlin.run {
                state.productFound = false
                state.notifyPropertyChanged(BR.productFound)
                state.priceFound = false
                state.notifyPropertyChanged(BR.priceFound)
            }
            loading.set(false)
        }
    }

    fun open() {
        viewModelScope.launch {
            loading.set(true)
            // Without a stored query and a response whose six parts are all non-null, open does
            // nothing but toggle loading.
            if (state.query.isNotEmpty()) {
                response?.let {
                    if (
                        it.egaisMark != null &&
                        it.egaisOrganization != null &&
                        it.egaisProduct != null &&
                        it.egaisProductLink != null &&
                        it.egaisUtm != null &&
                        it.nomenclature != null
                    ) {
                        // Records one bottle at the nomenclature selling price, or at zero when
                        // that price is null. On success the query and both flags are reset for
                        // the next lookup.
                        tareOpeningRepository.createEgaisBottleOpening(
                            id = it.egaisUtm!!.id,
                            alcCode = it.egaisProduct!!.alcCode,
                            mark = it.egaisMark!!.mark,
                            quantity = BigDecimal.ONE,
                            openingPrice = it.nomenclature?.sellingPrice ?: BigDecimal.ZERO,
                            onSuccess = {
                                infoMessage.postValue(Event(context.getString(R.string.autopsy_performed)))
                                state.query = ""
                                state.notifyPropertyChanged(BR.query)
                                state.productFound = false
                                state.notifyPropertyChanged(BR.productFound)
                                state.priceFound = false
                                state.notifyPropertyChanged(BR.priceFound)
                            },
                            onError = { message ->
                                ProviderHelper.postMessage(message = message, statusMessage = errorMessage)
                            }
                        )
                    }
                }
            }
            loading.set(false)
        }
    }

}
