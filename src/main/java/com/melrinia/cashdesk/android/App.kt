package com.melrinia.cashdesk.android

import app.di.HiltAppBase
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * The application. Its base builds the app component through its component manager and injects
 * the App before the framework's startup callbacks; activities, screens and services reach the DI
 * graph through that component. Fresco is initialised here, before any layout with a
 * SimpleDraweeView (the drawer header, user rows) is inflated.
 */
class App : HiltAppBase() {
    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
    }
}
