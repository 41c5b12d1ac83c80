/*
 * The four states that Kkm.status can hold when it is not null.
 */
package com.melrinia.cashdesk.android.rest.bean.shared_kkm

enum class KkmStatus {
    NEW, ACTIVE, STOPPED, DELETED
}
