package com.melrinia.cashdesk.android.rest.bean.web_server

import com.melrinia.cashdesk.android.core.kkm.receipt.OfdInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.OfdKkmMode
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationTaxSystem

/**
 * Данные стартовых настроек для отправки ККТ на регистрацию и активацию и режим работы устройства (кассир или покупатель)
 * @param spotAddress Адрес торговой точки
 * @param contactEmail Электронная почта для взаимодействия с абонентом
 * @param inn ИНН компании
 * @param legalName Наименование организации-плательщика
 * @param rnm Регистрационный номер ККТ
 * @param tid Идентификатор терминала
 * @param ofdKkmMode настройки ФФД, тип ККТ, ставка НДС
 * @param ofd аннотированные данные ОРИ
 * @param fnsAddress URL сайта ФНС
 * @param mode Текущий режим работы устройства из [DeviceOperationMode]
 * @param kkmId Идентификатор ККТ
 * @param buyerScreensChanged Параметры экранов покупателя
 * @param spotName Название торговой точки
 * @param taxSystems Список ключей систем налогообложения.
 * @param yClientRecordDate дата начала действия регистрации/абонента
 */
data class KkmRegistrationInfo(
        val spotAddress: String,
        val contactEmail: String,
        val inn: String,
        val legalName: String,
        val spotName: String,
        val rnm: String? = null,
        val tid: String,
        val ofdKkmMode: OfdKkmMode?,
        val ofd: OfdInfo,
        val fnsAddress: String,
        val mode: DeviceOperationMode? = DeviceOperationMode.INIT,
        val kkmId: Long? = null,
        val buyerScreensChanged: Map<BuyerScreenType, Long>,
        val taxSystems: List<RegistrationTaxSystem>,
        val yClientRecordDate: Long? = null)
