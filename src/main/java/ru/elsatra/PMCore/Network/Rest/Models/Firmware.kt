package ru.elsatra.PMCore.Network.Rest.Models

/**
 * Модель используется для проверки обновления версии прошивки
 * @property[min] минимальная версия прошивки
 * @property[max] максимальная версия прошивки
 */
class Firmware (
    var min: String,
    var max: String
)
