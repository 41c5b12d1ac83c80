package app.context

import android.content.Context

/**
 * The application context that the app component is built with; every binding that needs a
 * context reads it from here.
 */
class ContextHolder(@JvmField val context: Context)
