/*
 * Mutable holder of organization details: four nullable strings plus two string arrays. The arrays
 * default to empty rather than null, so callers can loop over them without a null check.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class OrganizationEntity() {
    var name: String? = null // Название организации
    var vatin: String? = null // ИНН
    var email: String? = null // Эл. адрес отправителя чека
    var address: String? = null // Адрес места применения
    var taxationTypes: Array<String> = arrayOf()
    var agents: Array<String> = arrayOf()

    constructor(
        name: String?,
        vatin: String?,
        email: String?,
        address: String?,
        taxationTypes: Array<String>,
        agents: Array<String>
    ): this() {
        this.name = name
        this.vatin = vatin
        this.email = email
        this.address = address
        // Arrays are stored by reference, so later edits by the caller show through here.
        this.taxationTypes = taxationTypes
        this.agents = agents
    }
}
