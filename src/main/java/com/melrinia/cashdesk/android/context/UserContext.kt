/*
 * Holds one user's session state: identity, tokens, expiry and sync times, current organization
 * and trade object, profile names, permission bits, two property maps and tariff types. Instances
 * are changed in place: copy(from) overwrites every field from another context, and clear() resets
 * them all. Typed getters read the properties map by preference key, and userForCashdesk picks a
 * name format from one of those properties. The context crosses process or component boundaries as
 * a Parcelable, with writeToParcel and Creator reading and writing the fields in one shared order.
 */
package com.melrinia.cashdesk.android.context

import android.os.Parcel
import android.os.Parcelable

import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.IntPref
import com.melrinia.cashdesk.android.prefs.StringPref

import java.math.BigInteger
import java.util.LinkedHashMap
import java.util.LinkedHashSet

data class UserContext(
    var userId: Long? = null,
    var login: String? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var expiration: Long? = null,
    var lastSync: Long? = null,
    var currentOrganization: String? = null,
    var currentOrganizationTarif: String? = null,
    var currentTradeOject: String? = null,
    var inn: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var pictureId: Long? = null,
    var deviceToken: String? = null,
    var deviceIdentifier: String? = null,
    var patronymic: String? = null,
    var position: String? = null,
    var userRole: String? = null,
    var permissions: BigInteger? = null,
    var properties: MutableMap<String, Any> = mutableMapOf(),
    var serverProperties: MutableMap<String, Any> = mutableMapOf(),
    var email: String? = null,
    var tariffTypes: Set<TariffType>? = null
) : Parcelable {

    /**
     * Unlike the generated copy(...), which returns a new instance, this overwrites the receiver.
     * The two maps are assigned by reference, so afterwards both contexts share the same map
     * objects and edits through one show in the other.
     */
    fun copy(from: UserContext) {
        this.userId = from.userId
        this.login = from.login
        this.accessToken = from.accessToken
        this.refreshToken = from.refreshToken
        this.expiration = from.expiration
        this.lastSync = from.lastSync
        this.currentOrganization = from.currentOrganization
        this.currentOrganizationTarif = from.currentOrganizationTarif
        this.currentTradeOject = from.currentTradeOject
        this.inn = from.inn
        this.firstName = from.firstName
        this.lastName = from.lastName
        this.pictureId = from.pictureId
        this.deviceToken = from.deviceToken
        this.deviceIdentifier = from.deviceIdentifier
        this.patronymic = from.patronymic
        this.position = from.position
        this.userRole = from.userRole
        this.permissions = from.permissions
        this.properties = from.properties
        this.serverProperties = from.serverProperties
        this.email = from.email
        this.tariffTypes = from.tariffTypes
    }

    /**
     * Builds the last name plus the initials, e.g. "Smith", "John", "Lee" gives "Smith J. L.". An
     * empty first name still appends a single space, and a null part is skipped entirely.
     */
    fun shortFio(): String {
        val sb = StringBuilder()
        lastName?.let { sb.append("$it ") }
        firstName?.let { sb.append((if (it.length > 0) it[0].toString() + "." else "") + " ") }
        patronymic?.let { sb.append(if (it.length > 0) it[0].toString() + "." else "") }
        return sb.toString()
    }

    fun fio(): String = "${lastName} ${firstName} ${patronymic ?: ""}"

    /**
     * Codes "1" to "4" choose full name, role plus short name, role only or short name only. Any
     * other or missing code yields an empty string. Position takes precedence over userRole.
     */
    val userForCashdesk: String
        get() {
            val sb = StringBuilder()
            when (getStringProperty(StringPref.TYPE_OF_CASHIER_NAME_IN_CASHDESK)) {
                "1" -> sb.append(fio())
                "2" -> sb.append("${position ?: userRole ?: ""} ${shortFio()}")
                "3" -> sb.append(position ?: userRole ?: "")
                "4" -> sb.append(shortFio())
            }
            // The trim removes stray edge spaces. With code "2", a null position and userRole give
            // " Smith J. L.", and a null patronymic leaves a trailing space from shortFio. Every
            // "ё" is then replaced by "е".
            return sb.toString().trim { it <= ' ' }.replace(Regex("ё"), "е")
        }

    /**
     * A missing expiration counts as 0, so the context reports expired whenever expiration is
     * null. The value is compared in epoch milliseconds.
     */
    fun expired(): Boolean {
        return System.currentTimeMillis() > (expiration ?: 0)
    }

    /**
     * A Double is truncated rather than rounded, so 3.7 becomes "3". Missing keys and other types
     * give "".
     */
    fun getStringProperty(stringPref: StringPref): String {
        return when (val value = properties[stringPref.key]) {
            is String -> value
            is Double -> value.toInt().toString()
            is Int -> value.toString()
            else -> ""
        }
    }

    /**
     * A String matches "true" without regard to case, so any other text is false. Only a missing
     * key or another type falls back to the preference default.
     */
    fun getBooleanProperty(boolPref: BoolPref): Boolean {
        return when (val value = properties[boolPref.key]) {
            is String -> value.toBoolean()
            is Boolean -> value
            else -> boolPref.defaultValue
        }
    }

    /**
     * A non-numeric String throws NumberFormatException. A Double value is not matched here and
     * gives 0, unlike getStringProperty.
     */
    fun getIntProperty(intPref: IntPref): Int {
        return when (val value = properties[intPref.key]) {
            is String -> value.toInt()
            is Int -> value
            else -> 0
        }
    }

    /**
     * Requires permissions to be loaded, otherwise the !! throws NullPointerException. The bit
     * test itself is done by Permission.
     */
    fun hasPermission(perm: Permission): Boolean = perm.hasPermission(permissions!!)

    fun paymentPermitted(): Boolean =
        hasPermission(Permission.RECEIPTS_CASH_PAYMENT) || hasPermission(Permission.RECEIPTS_CARD_PAYMENT)

    /**
     * The maps are replaced with new empty maps rather than emptied. A context that shared the old
     * maps through copy(from) therefore keeps its entries.
     */
    fun clear() {
        this.userId = null
        this.login = null
        this.accessToken = null
        this.refreshToken = null
        this.expiration = null
        this.lastSync = null
        this.currentOrganization = null
        this.currentOrganizationTarif = null
        this.currentTradeOject = null
        this.inn = null
        this.deviceToken = null
        this.deviceIdentifier = null
        this.firstName = null
        this.lastName = null
        this.pictureId = null
        this.patronymic = null
        this.position = null
        this.userRole = null
        this.permissions = null
        this.properties = mutableMapOf()
        this.serverProperties = mutableMapOf()
        this.email = null
        this.tariffTypes = null
    }

    fun synced(): Boolean = this.lastSync != null

    /**
     * These accessors throw NullPointerException when the field is null, so callers use them only
     * after login and organization or trade object selection.
     */
    fun requiredUserId() = this.userId!!
    fun requiredOrgId() = this.currentOrganization!!
    fun requiredToId() = this.currentTradeOject!!

    /**
     * Reads fields positionally into the constructor, in exactly the order writeToParcel writes
     * them. For each nullable Long, a leading int of 0 means null and 1 means a long follows.
     * Strings are read directly because writeString encodes null itself.
     */
    class Creator : Parcelable.Creator<UserContext> {
        override fun createFromParcel(parcel: Parcel): UserContext {
            return UserContext(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigInteger?,
                parcel.let {
                    // Each map is read as a count followed by that many key/value pairs. readValue
                    // uses this class's loader to rebuild the values.
                    val size = it.readInt()
                    // entries are taken as written, without null checks
                    val xx = LinkedHashMap<String?, Any?>(size)
                    for (i in 0 until size) {
                        xx[it.readString()] = it.readValue(UserContext::class.java.classLoader)
                    }
                    @Suppress("UNCHECKED_CAST")
                    xx as MutableMap<String, Any>
                },
                parcel.let {
                    val size = it.readInt()
                    val xx = LinkedHashMap<String?, Any?>(size)
                    for (i in 0 until size) {
                        xx[it.readString()] = it.readValue(UserContext::class.java.classLoader)
                    }
                    @Suppress("UNCHECKED_CAST")
                    xx as MutableMap<String, Any>
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt().let { size ->
                        val tariffs = LinkedHashSet<TariffType>(size)
                        for (i in 0 until size) {
                            tariffs.add(TariffType.valueOf(parcel.readString()!!))
                        }
                        tariffs
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UserContext?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserContext> = Creator()
    }

    /**
     * Any added, removed or reordered field must change here and in Creator at the same position,
     * or every later read shifts and misparses. For example, dropping the flag before userId would
     * make Creator read the long's bytes as the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(this.userId!!)
        }
        parcel.writeString(this.login)
        parcel.writeString(this.accessToken)
        parcel.writeString(this.refreshToken)
        if (expiration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(this.expiration!!)
        }
        if (lastSync == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(this.lastSync!!)
        }
        parcel.writeString(this.currentOrganization)
        parcel.writeString(this.currentOrganizationTarif)
        parcel.writeString(this.currentTradeOject)
        parcel.writeString(this.inn)
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        if (pictureId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(this.pictureId!!)
        }
        parcel.writeString(this.deviceToken)
        parcel.writeString(this.deviceIdentifier)
        parcel.writeString(this.patronymic)
        parcel.writeString(this.position)
        parcel.writeString(this.userRole)
        // BigInteger is Serializable, and a null permissions value is written and later read back
        // as null.
        parcel.writeSerializable(this.permissions)
        // Values go through writeValue, so each must be a type Parcel can write. Otherwise writing
        // fails at runtime.
        parcel.writeInt(this.properties.size)
        this.properties.forEach {
            parcel.writeString(it.key)
            parcel.writeValue(it.value)
        }
        parcel.writeInt(this.serverProperties.size)
        this.serverProperties.forEach {
            parcel.writeString(it.key)
            parcel.writeValue(it.value)
        }
        parcel.writeString(this.email)
        if (tariffTypes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tariffTypes!!.size)
            tariffTypes!!.forEach {
                parcel.writeString(it.name)
            }
        }
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Lists every constructor property in declaration order, matching the data class format.
     */
    override fun toString(): String {
        return "UserContext(userId=$userId, login=$login, accessToken=$accessToken, refreshToken=$refreshToken, expiration=$expiration, lastSync=$lastSync, currentOrganization=$currentOrganization, currentOrganizationTarif=$currentOrganizationTarif, currentTradeOject=$currentTradeOject, inn=$inn, firstName=$firstName, lastName=$lastName, pictureId=$pictureId, deviceToken=$deviceToken, deviceIdentifier=$deviceIdentifier, patronymic=$patronymic, position=$position, userRole=$userRole, permissions=$permissions, properties=$properties, serverProperties=$serverProperties, email=$email, tariffTypes=$tariffTypes)"
    }
}
