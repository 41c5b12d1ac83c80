/*
 * Holds nullable user fields and builds a short name from them.
 */
package com.melrinia.cashdesk.android.rest.bean.web_server

data class UserInfoContainer(
    var userId: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var patronymic: String? = null,
    var inn: String? = null
) {
    /**
     * Ivanov, Petr, Sergeevich gives "Ivanov P. S."; null parts are skipped.
     */
    fun shortFio(): String = buildString {
        lastName?.let { lastName -> append("$lastName ") }
        // An empty first name still adds a space.
        firstName?.let { firstName -> append("${if (firstName.isNotEmpty()) "${firstName[0]}." else ""} ") }
        patronymic?.let { patronymic -> append(if (patronymic.isNotEmpty()) "${patronymic[0]}." else "") }
    }
}
