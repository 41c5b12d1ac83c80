package com.melrinia.cashdesk.android.core.documents.new_upd.content.product

import com.google.gson.annotations.SerializedName

/**
 * Тип идентификатора.
 */
enum class ProductIdentityType {

    /**
     * Контрольные коды.
     */
    @SerializedName("controlSign")
    CONTROLSIGN,

    /**
     * Номер упаковки.
     */
    @SerializedName("packageNum")
    PACKAGENUM
}
