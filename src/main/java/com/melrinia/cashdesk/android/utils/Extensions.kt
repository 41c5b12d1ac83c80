/*
 * Gathers top-level helpers for dialing and formatting phone numbers, checking numbers, observing
 * LiveData, restoring group separators and sizing tablet dialogs. It also converts REST beans into
 * database entities in two ways. Employees and nomenclature are copied field by field with
 * defaults for nulls, while organizations, members, trade objects and users take a JSON round trip
 * through the one shared Gson. That Gson also parses JSON strings into maps and is the only state
 * kept here.
 */
package com.melrinia.cashdesk.android.utils

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.AppSettings
import app.util.RemoveAfterChangeObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Single Gson with default settings, reused by every JSON round trip and map parser below.
 */
val gson = Gson()

fun ArrayList<Int>.addIfTrue(condition: Boolean, value: Int) {
    if (condition)
        add(value)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and places no call; since "tel:+" is
 * prepended, "79123456789" becomes tel:+79123456789.
 */
fun dialPhone(activity: FragmentActivity, phone: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("${"tel:+"}$phone")
    }
    activity.startActivity(intent)
}

// Formats a phone number as "+7 (XXX) XXX XX XX"; short numbers are returned unchanged
fun formatPhone(phone: String?): String {
    val phoneValue = StringBuilder()
    // Null or empty input yields an empty string rather than the input.
    if(phone.isNullOrEmpty()) return ""
    // Every "+7" is removed, not just a leading one, before spaces, dashes, brackets and dots are
    // stripped.
    var normalizedPhone = phone.replace("+7", "")
    normalizedPhone = normalizedPhone.replace(" ", "")
    normalizedPhone = normalizedPhone.replace("-", "")
    normalizedPhone = normalizedPhone.replace("(", "")
    normalizedPhone = normalizedPhone.replace(")", "")
    normalizedPhone = normalizedPhone.replace(".", "")

    // Below 10 characters the original, unstripped input is returned.
    if(normalizedPhone.length < 10) return phone

    // The first stripped character is skipped and the rest split 3-3-2-rest: "8 912 345-67-89"
    // becomes "89123456789" and then "+7 (912) 345 67 89".
    phoneValue.append("+7 (")
    phoneValue.append(normalizedPhone.substring(startIndex = 1, endIndex = 4))
    phoneValue.append(") ")
    phoneValue.append(normalizedPhone.substring(startIndex = 4, endIndex = 7))
    phoneValue.append(" ")
    phoneValue.append(normalizedPhone.substring(startIndex = 7, endIndex = 9))
    phoneValue.append(" ")
    phoneValue.append(normalizedPhone.substring(startIndex = 9))
    return phoneValue.toString()
}

/**
 * True for anything Kotlin parses as a Double, including signs, decimals and exponents such as
 * "-1.5e3".
 */
fun isNumeric(value: String): Boolean {
    return value.toDoubleOrNull() != null
}

/**
 * Observation follows the activity's lifecycle, and RemoveAfterChangeObserver receives the
 * LiveData itself along with the observer.
 */
fun <T> MutableLiveData<T>.observeLiveData(activity: FragmentActivity, observer: Observer<T>) {
    this.observe(activity, RemoveAfterChangeObserver(this, observer))
}

// Drops a leading GS character and turns escaped "&#x1D" back into GS
fun String.restoreGroupSeparators(): String {
    // Only one leading GS is dropped and only the exact text "&#x1D" is replaced, so GS01&#x1D21
    // becomes 01 GS 21. GS counts as whitespace, so a string of only GS characters is blank and
    // keeps them all.
    return if (isNotBlank() && startsWith("\u001D"))
        substring(1).replace("&#x1D", "\u001D")
    else replace("&#x1D", "\u001D")
}

/**
 * Tablets, per the isTablet resource, get 600 dp converted to pixels, and other devices fill the
 * width. Height always wraps content, and nothing happens if the dialog has no window.
 */
fun Dialog.setTabletDialogWidth() {
    val isTablet = context.resources.getBoolean(R.bool.isTablet)
    var width = WindowManager.LayoutParams.MATCH_PARENT

    if (isTablet)
        width = AppSettings.dpToPx(600, context)
    this.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
}

fun EmployeeServerInfo.toEmployeeEntity(): EmployeeEntity {
    // Runs before any field is read, so the entity reflects whatever prepareEmployee changes.
    prepareEmployee()
    // Missing userId becomes 0, and missing organizationId, first name and last name become empty
    // strings; permissions are copied into a new mutable set.
    return EmployeeEntity(
        id = this.id,
        userId = this.userId ?: 0,
        organizationId = this.organizationId ?: "",
        inn = this.inn,
        firstName = this.firstName ?: "",
        lastName = this.lastName ?: "",
        patronymic = this.patronymic,
        phoneNumber = this.phoneNumber,
        pictureId = this.pictureId,
        rolePerms = this.rolePerms,
        status = this.status,
        position = this.position,
        userRole = this.userRole,
        permissions = this.permissions?.toMutableSet(),
        belroRex = this.belroRex
    )
}

fun Nomenclature.toNomenclatureEntity(): NomenclatureEntity {
    // A null id throws NullPointerException here, and a null organizationId becomes an empty
    // string; all other fields pass through as they are.
    return NomenclatureEntity(
        id = this.id!!,
        organizationId = this.organizationId ?: "",
        barcode = this.barcode,
        vendorCode = this.vendorCode,
        name = this.name,
        shortName = this.shortName,
        parentId = this.parentId,
        vatValue = this.vatValue,
        unitCode = this.unitCode,
        purchasePrice = this.purchasePrice,
        sellingPrice = this.sellingPrice,
        picture = this.picture,
        weighted = this.weighted,
        grouped = this.grouped,
        paymentSubject = this.paymentSubject,
        adultsOnly = this.adultsOnly,
        code = this.code,
        markType = this.markType,
        gtin = this.gtin,
        pluCode = this.pluCode,
        contractorActivityType = this.contractorActivityType,
        contractorId = this.contractorId,
        custom = this.custom,
        usage = this.usage,
        type = this.type,
        countryCode = this.countryCode,
        customsDeclaration = this.customsDeclaration,
        template = this.template,
        description = this.description,
        container = this.container,
        visible = this.visible,
        orgMemberPoints = this.orgMemberPoints,
        focused = this.focused,
        status = this.status,
        expiration = this.expiration,
        expirationDate = this.expirationDate
    )
}


/**
 * Serializes to JSON and parses that as the entity, so a field carries over only when its JSON
 * name matches an entity field; the others stay unset.
 */
fun Organization.toOrganizationEntity(): OrganizationEntity {
    return gson.fromJson(
        gson.toJson(
            this,
            Organization::class.java
        ),
        OrganizationEntity::class.java
    )
}

fun OrganizationMember.toOrganizationsMemberEntity(): OrganizationsMemberEntity {
    return gson.fromJson(
        gson.toJson(
            this,
            OrganizationMember::class.java
        ),
        OrganizationsMemberEntity::class.java
    )
}

fun TradeObject.toTradeObjectEntity(): EvneVexEntity {
    return gson.fromJson(
        gson.toJson(this, TradeObject::class.java), EvneVexEntity::class.java)
}

fun User.toUserEntity(): UserEntity {
    return gson.fromJson(
        gson.toJson(this, User::class.java), UserEntity::class.java)
}


fun String.jsonToStringMap(): MutableMap<String, String> {
    // The anonymous TypeToken subclass keeps Map<String, String> at runtime, which Gson needs to
    // pick key and value types.
    val listType = object : TypeToken<Map<String, String>>() {}.type
    return gson.fromJson(this, listType)
}

fun String.jsonToObjectMap(): MutableMap<String, Any> {
    // With Any as the value type, JSON numbers come back as Double, so {"a":1} gives a = 1.0, and
    // nested objects become maps.
    val listType = object : TypeToken<Map<String, Any>>() {}.type
    return gson.fromJson(this, listType)
}
