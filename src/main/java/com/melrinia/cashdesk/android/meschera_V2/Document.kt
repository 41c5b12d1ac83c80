package com.melrinia.cashdesk.android.meschera_V2

/**
 * Immutable record of one fiscal document; every field except fsCounters is non-null, so a parsed
 * source must supply a value for each. Three separate FFD versions are kept: cashbox, fiscal
 * storage and document; these can differ.
 */
data class Document(
    val additionalParam: String,
    val additionalParamData: String,
    val address: String,
    val boxId: String,
    val cashboxFfd: Int, // Версия ФФД ККТ
    val cashier: String,
    val cashierInn: String,
    val clientId: String,
    val docNumber: Int,
    val dt: String,
    val email:String, // E-mail поставщика услуг
    val extFlags: Int,
    val externalId: String,
    val ffd: Int, // Версия ФФД
    val fiscalCode: String,
    val flags: Int,
    val footer:String,
    val fsCounters: FsCounters?, // Суммы по счетчикам
    val fsFfd: Int, // Версия ФФД ФН
    val fsNumber: String,
    val ftsSite: String,
    val header:String,
    val keysResource:Int,
    val ofdInn: String,
    val ofdName: String,
    val ownerInn: String,
    val ownerName: String,
    val place:String,
    val reason:String, // Комментарий к коррекции
    val regNumber: String,
    val registeredWith: String,
    val registeredWithVersion: String,
    val taxes: Int, // Маска ставок НДС
    val type: Int
)
