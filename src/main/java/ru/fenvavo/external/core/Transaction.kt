package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName
import ru.fenvavo.external.close_day.InstrumentSpecificData

/**
 * Fields are all nullable, including reversible, so a missing flag stays null rather than false;
 * callers must distinguish null from false. instrumentSpecificData defaults to an empty object
 * only when the key is absent and Gson uses the no-argument constructor, which every default here
 * makes available.
 */
data class Transaction(
    /**
     * Дополнительный идентификатор, который может присутствовать в дополнение к externalTerminalId (может отсутствовать)
     */
    @SerializedName("terminalId")
    var terminalId: String? = null,

    /**
     * Рабочий день, в который имела место операция
     */
    @SerializedName("operationDay")
    var operationDay: String?= null,

    /**
     * Уникальный номер операции с внешней системой
     */
    @SerializedName("transactionNumber")
    var transactionNumber: String? = null,

    /**
     * Внешний идентификатор терминала
     */
    @SerializedName("externalTerminalId")
    var externalTerminalId: String? = null,

    /**
     * Дата и время совершения операции по карте
     */
    @SerializedName("dateTime")
    var dateTime: String? = null,
    /**
     *Название торговой точки, на которой совершена операция по карте
     */
    @SerializedName("merchantName")
    var merchantName: String? = null,

    /**
     *Возможность отмены операции
     */
    @SerializedName("reversible")
    var reversible: Boolean? = null,
    /**
     *Данные, отражающие транзакцию по банковской карте
     */
    @SerializedName("instrumentSpecificData")
    var instrumentSpecificData: InstrumentSpecificData? = InstrumentSpecificData()
)
