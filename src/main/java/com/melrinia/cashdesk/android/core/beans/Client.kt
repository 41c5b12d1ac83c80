package com.melrinia.cashdesk.android.core.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A loyalty client of an organisation (protected/clients); id stays null until the backend has
 * stored the client. On an online order, changedEmail and changedPhone hold what the cashier typed on the order's card.
 */
@Parcelize
data class Client(
    var id: Long? = null,
    var organizationId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var patronymic: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var address: String? = null,
    var organizationInn: String? = null,
    var changedEmail: String? = null,
    var changedPhone: String? = null
) : Parcelable {

    /** Last, first and middle name, blanks left out. */
    fun fio(): String = listOfNotNull(lastName, firstName, patronymic).filter { it.isNotBlank() }.joinToString(" ")
}
