/*
 * Holds which cards and promotions were applied to which positions, along with the discount sum
 * and bonus points, and writes all of it to a Parcel by hand. The private constructor reads fields
 * in exactly the order writeToParcel writes them. A nullable value is preceded by a 0/1 flag, and
 * a list or map is preceded by its size. Adding or reordering a field means changing both methods
 * the same way.
 */
package com.melrinia.cashdesk.android.core.loyalty

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Сущность, содержащая данные о том какие карты и на какие позиции применились
 */
data class AppliedLoyalty(
    /**
     * Id клиента
     */
    val clientId: Long? = null,
    /**
     * Позиции
     */
    val items: MutableList<Position> = mutableListOf(),
    /**
     * Идентификаторы карт
     */
    val cards: MutableList<String>? = mutableListOf(),
    /**
     * Акции
     */
    var loyalties: MutableMap<String, LoyaltyV2> = hashMapOf(),
    /**
     * Сумма скидки
     */
    var totalDiscount: BigDecimal? = null,
    /**
     * Баллы карты по бонусным программам
     */
    var scoreCardLoyaltyMap: MutableMap<String, ScoreCardLoyalty>? = null,
    /**
     * был ли напечатан чек с акцией по ней
     */
    var loyaltyAlreadyPrinted: Boolean = false,
    var isAuto: Boolean = false
) : Parcelable {
    /**
     * Each read must match the write order in writeToParcel; a single mismatch shifts every later
     * read and corrupts the object.
     */
    private constructor(parcel: Parcel) : this(
        clientId = if (parcel.readInt() != 0) parcel.readLong() else null,
        items = mutableListOf<Position>().apply {
            // The size comes first, followed by that many Positions; a size of 0 gives an empty
            // list.
            repeat(parcel.readInt()) {
                add(Position.CREATOR.createFromParcel(parcel))
            }
        },
        cards = parcel.createStringArrayList(),
        loyalties = mutableMapOf<String, LoyaltyV2>().apply {
            repeat(parcel.readInt()) {
                // The key string precedes each value, mirroring the loop in writeToParcel.
                put(parcel.readString()!!, LoyaltyV2.CREATOR.createFromParcel(parcel))
            }
        },
        totalDiscount = parcel.readSerializable() as BigDecimal?,
        scoreCardLoyaltyMap = if (parcel.readInt() != 0) {
            mutableMapOf<String, ScoreCardLoyalty>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString()!!, ScoreCardLoyalty.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        loyaltyAlreadyPrinted = parcel.readInt() != 0,
        isAuto = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 1 means a Long follows; 0 means clientId is null and nothing follows.
        if (clientId != null) {
            parcel.apply {
                writeInt(1)
                writeLong(clientId)
            }
        } else {
            parcel.apply {
                writeInt(0)
            }
        }
        parcel.apply {
            writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(this, flags)
            }
            // Android's writeStringList encodes a null list so that createStringArrayList gives
            // null back.
            writeStringList(cards)
            writeInt(loyalties.size)
            loyalties.forEach { entry ->
                writeString(entry.key)
                entry.value.writeToParcel(this, flags)
            }
            // BigDecimal goes through Java serialization, and null is allowed.
            writeSerializable(totalDiscount)
            if (scoreCardLoyaltyMap != null) {
                writeInt(1)
                writeInt(scoreCardLoyaltyMap!!.size)
                scoreCardLoyaltyMap!!.forEach { entry ->
                    writeString(entry.key)
                    entry.value.writeToParcel(this, flags)
                }
            } else {
                writeInt(0)
            }
            writeInt(if (loyaltyAlreadyPrinted) 1 else 0)
            writeInt(if (isAuto) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Builds an AppliedLoyalty through the private Parcel constructor.
     */
    class Creator : Parcelable.Creator<AppliedLoyalty> {
        override fun createFromParcel(parcel: Parcel): AppliedLoyalty = AppliedLoyalty(parcel)

        override fun newArray(size: Int): Array<AppliedLoyalty?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedLoyalty> = Creator()
    }
}
