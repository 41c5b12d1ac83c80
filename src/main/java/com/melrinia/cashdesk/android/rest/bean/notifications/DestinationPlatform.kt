package com.melrinia.cashdesk.android.rest.bean.notifications

/** Where a backend notification is to be shown. */
enum class DestinationPlatform { ANDROID, WEB }
