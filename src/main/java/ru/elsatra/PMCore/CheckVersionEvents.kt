package ru.elsatra.PMCore

/**
 * Класс для обратной связи о результате проверки версии.
 *
 * С помощью единственного метода возвращаем данные в основную среду приложения.
 */
abstract class CheckVersionEvents {

    /**
     * Вызывается с результатом проверки версии.
     * @param[equalsOrBigger] true, если текущая версия равна требуемой или больше неё; null, если результат неизвестен
     */
    abstract fun checkVersion(equalsOrBigger: Boolean?)
}
