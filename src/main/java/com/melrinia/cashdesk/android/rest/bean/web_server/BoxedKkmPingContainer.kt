package com.melrinia.cashdesk.android.rest.bean.web_server

/**
 * Контейнер для данных, полученных в результате опроса наличия и параметров подключения коробочной ККТ
 * @param mode режим работы устройства
 * @param modelName тип ККТ
 * @param factoryNumber заводской номер
 */
data class BoxedKkmPingContainer(var mode: DeviceOperationMode,
                                 var modelName : WebServerKktType,
                                 var factoryNumber : String)
