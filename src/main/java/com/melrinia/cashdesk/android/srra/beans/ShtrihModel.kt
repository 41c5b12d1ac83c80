/*
 * Supported device models, each paired with its model name as its description, with OTHER for a
 * model not listed. Unlike Report, no lookup from description is defined here.
 */
package com.melrinia.cashdesk.android.srra.beans

enum class ShtrihModel(val description: String) {
    F01("ШТРИХ-М-01Ф"),
    F02("ШТРИХ-МИНИ-02Ф"),
    LIGHT("ШТРИХ-ЛАЙТ-01Ф"),
    MOBILE("ШТРИХ-MOBILE-ПТК"),
    NANO("ШТРИХ-НАНО-Ф"),
    SMARTPOS("ШТРИХ-СМАРТПОС-Ф"),
    CARDF("ШТРИХ-КАРТ-Ф"),
    ONLINE("ШТРИХ-ON-LINE"),
    POScenter("POScenter-A7L-Ф"),
    POScenterBank("POSCENTER BANK-01Ф"),
    AzurPOS("AzurPOS"),
    RETAIL("РИТЕЙЛ"),
    RR_ELECTRO_F01("RR-01Ф"),
    RR_ELECTRO_F02("RR-02Ф"),
    RR_ELECTRO_F03("RR-03Ф"),
    RR_ELECTRO_F04("RR-04Ф"),
    OTHER("Другая");
}
