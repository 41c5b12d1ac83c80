package com.melrinia.cashdesk.android

import app.di.HiltAppBase

/**
 * The application. Its base builds the app component through its component manager and injects
 * the App before the framework's startup callbacks; activities, screens and services reach the DI
 * graph through that component.
 */
class App : HiltAppBase()
