package com.melrinia.cashdesk.android.rest.bean

/**
 * Категории серверно-типизированных ошибок.
 */
enum class ErrorCategory {
    /**
     * ErrorInfo uses ERROR as the default value of its type field.
     */
    ERROR
}
