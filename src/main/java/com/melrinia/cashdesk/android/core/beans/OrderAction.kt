/*
 * Lists the ways an order can be registered, each with a Russian label. The enum is made
 * Parcelable by writing only its constant name.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * Действия или типы регистрации заказа
 */
enum class OrderAction(val description: String) : Parcelable {
    FULL_PAYMENT("Оплата"),
    PREPAYMENT("Предоплата"),
    CREDIT("Передать в кредит"),
    ISSUE("Выдать заказ"),
    PAYMENT("Платеж"),
    RETURN("Забор товара"),
    GIVE_ORDER("Выдача предоплаченного заказа");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class Creator : Parcelable.Creator<OrderAction> {
        /**
         * The stored name is read back with valueOf, so a null name fails on !! and an unknown
         * name throws. Writer and reader must agree on the name alone.
         */
        override fun createFromParcel(parcel: Parcel) = OrderAction.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OrderAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAction> = Creator()
    }
}
