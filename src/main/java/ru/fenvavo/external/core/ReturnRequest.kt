package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

/**
 * Both fields start as empty objects, so a fresh request serializes nested objects rather than
 * omitting them.
 */
data class ReturnRequest(

    /**
     * Учетные данные для запуска и начала процесса операции
     */
    @SerializedName("credentials")
    var credentials: Credentials? = Credentials(),

    /**
     * Объект, определяющий общие данные операции.
     */
    @SerializedName("operationData")
    var operationData: OperationDataReturn? = OperationDataReturn()
)
