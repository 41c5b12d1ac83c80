package com.melrinia.cashdesk.android.activity.enter

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.common.log.FileLogger
import app.enter.BaseEnterActivity
import app.enter.CrashHandler
import com.melrinia.cashdesk.android.activity.R
import okhttp3.OkHttpClient

/**
 * The launcher: hosts enter_nav_graph (splash → login/PIN → organisation → trade object), which
 * leaves for MainActivity once a trade object is chosen.
 */
class EnterActivity : BaseEnterActivity() {

    /** The app log; filled by the activity component (injectEnterActivity). */
    @JvmField
    var contextStore: FileLogger? = null

    @JvmField
    var okHttpClient: OkHttpClient? = null

    /** The log that CrashHandler writes an uncaught error to before the process ends. */
    val logger: FileLogger
        get() = contextStore!!

    /** Asks for the permissions that the enter screens' dialogs name. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, 0))
        setContentView(R.layout.activity_enter)
    }
}
