/*
 * Opens the system chooser to e-mail one file: an ACTION_SEND intent of type message/rfc822
 * carries the recipients, subject, body and a file URI.
 */
package com.melrinia.cashdesk.android.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

object ShareUtils {

    @JvmStatic
    fun sendMultipleMailWithFile(context: Context, addresses: List<String>, subject: String, text: String, file: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the chooser, which
        // Android otherwise rejects.
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
