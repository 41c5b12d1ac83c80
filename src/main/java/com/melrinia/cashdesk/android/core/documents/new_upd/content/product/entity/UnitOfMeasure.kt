package com.melrinia.cashdesk.android.core.documents.new_upd.content.product.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//Единица измерения товара
data class UnitOfMeasure (
    @SerializedName("code") val unitCode: Long? = null,
    val nationalName: String? = null
): Serializable
