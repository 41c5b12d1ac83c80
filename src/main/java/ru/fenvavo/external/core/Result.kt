package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

/**
 * hostResponse defaults to an empty HostResponse, but an explicit JSON null still overwrites it
 * with null.
 */
data class Result(
    /**
     * Результат операции
     */
    @SerializedName("code")
    var code: String? = null,

    /**
     * Расшифровка результата операции
     */
    @SerializedName("description")
    var description: String? = null,

    /**
     * Объект, возвращающий дополнительные параметры от хоста
     */
    @SerializedName("hostResponse")
    var hostResponse: HostResponse? = HostResponse()
)
