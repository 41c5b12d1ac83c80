package com.melrinia.cashdesk.android.core.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A loyalty client of an organisation (protected/clients); id stays null until the backend has
 * stored the client.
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
    var organizationInn: String? = null
) : Parcelable {

    /** Last, first and middle name, blanks left out. */
    fun fio(): String = listOfNotNull(lastName, firstName, patronymic).filter { it.isNotBlank() }.joinToString(" ")
}
