/*
 * Loads the receipt for receiptId inside viewModelScope and copies the stored client's non-empty
 * values into the form. The copy happens only when a client exists and the CONTACT_TAB preference
 * is 1, the value onSave writes. The container is then posted to receiptLiveData whether or not
 * anything was filled. The fragment's save callback and onSave both read it.
 */
package app.hilt.fragment2

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.prefs.IntPref
import kotlinx.coroutines.launch

fun LegalCustomerInfoViewModel.loadData() {
    viewModelScope.launch {
        val receiptContainer = receiptsRepository
            .loadReceiptContainer(receiptId!!)!!

        receiptContainer.receipt.client?.let { client ->
            with (form) {
                // numbers below are the generated data binding ids
                if (prefs.getInt(IntPref.CONTACT_TAB) == 1) {
                    client.address?.let {
                        if (it.isNotEmpty()) {
                            if (it.startsWith("+7")) {
                                phone = it
                            } else {
                                email = it
                            }
                        }
                    }
                    // This runs after the address routing, so a non-empty dedicated phone
                    // overwrites a phone taken from the address; email below works the same way.
                    client.phone?.let {
                        if (it.isNotEmpty()) {
                            phone = it
                        }
                    }
                    client.email?.let {
                        if (it.isNotEmpty()) {
                            email = it
                        }
                    }

                    client.name?.let {
                        if (it.isNotEmpty()) {
                            name = it
                            notifyPropertyChanged(305)
                        }
                    }

                    client.inn?.let {
                        if (it.isNotEmpty()) {
                            // inn and innError have no notifying setters, so both changes are
                            // announced here explicitly.
                            innError = ""
                            notifyPropertyChanged(262)
                            inn = it
                            notifyPropertyChanged(260)
                        }
                    }

                    client.physicalAddress?.let {
                        if (it.isNotEmpty()) {
                            physicalAddress = it
                            notifyPropertyChanged(22)
                        }
                    }
                }

            }
        }

        // Posted after the form is filled, so observers of the receipt see it only once the
        // prefill is done.
        receiptLiveData.postValue(receiptContainer)
    }
}
