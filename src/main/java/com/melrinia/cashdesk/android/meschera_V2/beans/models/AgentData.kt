package com.melrinia.cashdesk.android.meschera_V2.beans.models

/**
 * Данные агента. Чек коррекции.
 */
class AgentData (
    var operatorPhones: List<String>? = null,  // Телефон оператора перевода
    var bankOperation: String? = null,         // Операция банковского агента
    var agentPhones: List<String>? = null,     // Телефон банковского агента
    var paysOperatorPhones: List<String>? = null, // Телефон платежного агента
    var operatorName: String? = null,   // Наименование оператора перевода
    var operatorAddress: String? = null, // Адрес оператора перевода
    var operatorInn: String? = null // ИНН оператора перевода
)
