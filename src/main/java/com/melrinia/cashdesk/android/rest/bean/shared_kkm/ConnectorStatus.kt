package com.melrinia.cashdesk.android.rest.bean.shared_kkm

/**
 * Статус коннектора
 */
enum class ConnectorStatus {
    /**
     * Только-что созданные
     */
    NEW,

    /**
     * Активный, в работе
     */
    ACTIVE,

    /**
     * Заблокирован
     */
    BLOCKED,

    /**
     * Помечен на удаление
     */
    DELETED
}
