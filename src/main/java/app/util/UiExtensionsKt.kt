/*
 * Small UI helpers used across screens. The snackbar helpers hide the soft keyboard first and then
 * build a Material Snackbar on the activity's content view. The confirm dialog inflates its own
 * layout, colours its buttons by receipt type through ReceiptTypeStyles and hands taps to
 * DialogButtonClickListener. The wrappers at the end take a nullable activity and show nothing
 * when it is null.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.base.DialogData
import app.box.scan.ScreenClickListener
import app.orders.edit.DeferredViewAction
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.R.id as ViewIds
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.utils.setTabletDialogWidth
import com.google.android.material.snackbar.Snackbar

/**
 * Sets a click listener that ignores clicks arriving within 400 ms of the previous accepted one.
 */
fun View.setDebouncedClickListener(action: () -> Unit) {
    // Each call installs a new listener, so the debounce timing starts fresh instead of carrying
    // over from an earlier listener.
    setOnClickListener(
        DebouncedClickListener(400L, action)
    )
}

fun Activity.hideKeyboard() {
    // Returns quietly when the service is missing or has another type. A window without a decor
    // view or token is a no-op too.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val windowToken = window?.decorView?.rootView?.windowToken
    if (windowToken != null) {
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.hideKeyboardFromView() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    // windowToken is null while the view is detached, and then nothing happens.
    if (windowToken != null) {
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.requestFocusDelayed() {
    // Posts DeferredViewAction for this view on the view's message queue, to run 200 ms later.
    postDelayed(DeferredViewAction(this, 1), 200L)
}

fun NavController.navigateSafely(directions: NavDirections) {
    try {
        val currentNode = currentDestination ?: return
        // Navigates only when the current destination resolves directions.actionId. For example,
        // after a fast double tap the second call finds a new destination without that action and
        // is skipped instead of throwing. Any exception is swallowed as well.
        if (currentNode.getAction(directions.actionId) != null) {
            navigate(directions)
        }
    } catch (_: Exception) {
        // Navigation failed, ignore
    }
}

fun TextView.setAgreementText(activity: FragmentActivity, isRegistration: Boolean) {
    val prefixText = if (isRegistration) {
        this.context.getString(R.string.clicking_register_button)
    } else {
        this.context.getString(R.string.continuing_to_use)
    }

    // The agreement string must contain the phrases keyed in links word for word. A phrase missing
    // from it just gets no link.
    val fullText = "$prefixText, ${this.context.getString(R.string.agreement)}"
    val spannableString = SpannableString(fullText)

    val links = mapOf(
        "Публичной Офертой" to "https://vendor.example/oferta/oferta.pdf",
        "Политикой обработки персональных данных" to "https://vendor.example/confidentiality/personal_data_policy.pdf",
        "согласие" to "https://vendor.example/confidentiality/personal_registration_data.html"
    )

    links.forEach { (linkText, url) ->
        val startIndex = fullText.indexOf(linkText)
        if (startIndex >= 0) {
            val endIndex = startIndex + linkText.length
            spannableString.setSpan(
                UrlClickableSpan(activity, url),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    this.text = spannableString
    // LinkMovementMethod sends taps to the ClickableSpans; without it the links would not respond.
    this.movementMethod = LinkMovementMethod.getInstance()
    // Removes the tinted background that would otherwise show behind a pressed link.
    this.highlightColor = Color.TRANSPARENT
}

fun showConfirmDialog(activity: FragmentActivity, data: DialogData) {
    val themeResId = R.style.RoundedCornersDialog

    val alertDialogBuilder = AlertDialog.Builder(activity, themeResId)
    val inflater = activity.layoutInflater
    // Inflated without a parent because the AlertDialog hosts it through setView.
    val dialogView = inflater.inflate(R.layout.dialog_base, null)
    val alertDialog = alertDialogBuilder.setView(dialogView).create()

    val title = data.title
    // Only a non-null title is set and made visible. Otherwise the title view keeps the visibility
    // the layout gives it.
    if (title != null) {
        val titleTextView = dialogView.requireViewById<TextView>(ViewIds.titleTextView)
        titleTextView.text = title
        titleTextView.visibility = View.VISIBLE
    }

    val messageTextView = dialogView.requireViewById<TextView>(ViewIds.messageTextView)
    messageTextView.text = data.message

    val positiveButton = dialogView.requireViewById<Button>(ViewIds.positiveButton)
    val receiptType = data.receiptType
    // Colours follow the receipt type; a null type gets the default selector and text colours.
    positiveButton.background = ReceiptTypeStyles.getSelectorBackground(receiptType, positiveButton.context)
    positiveButton.setTextColor(ReceiptTypeStyles.getSelectorTextColor(receiptType, positiveButton.context))

    // When positiveText or negativeText is null, the labels from the layout stay.
    data.positiveText?.let { positiveButton.text = it }
    positiveButton.setOnClickListener(
        DialogButtonClickListener(data, alertDialog, 0)
    )

    // The negative action is a TextView that gets the plain type text colour rather than a
    // selector.
    val negativeButton = dialogView.requireViewById<TextView>(ViewIds.negativeButton)
    negativeButton.setTextColor(ReceiptTypeStyles.getTextColor(receiptType, negativeButton.context))
    data.negativeText?.let { negativeButton.text = it }
    negativeButton.setOnClickListener(
        DialogButtonClickListener(data, alertDialog, 1)
    )

    alertDialog.setCancelable(data.isCancelable)
    alertDialog.show()
    alertDialog.setTabletDialogWidth()
}

fun Activity.showErrorSnackbar(s: String?) {
    hideKeyboard()

    val rootView = window.decorView.requireViewById<View>(android.R.id.content)
    val displayText = s ?: getString(R.string.unknown_error)
    // With an indefinite duration the snackbar stays until its OK action is tapped, since a
    // Snackbar action dismisses after running its listener.
    val snackbar = Snackbar.make(rootView, displayText, Snackbar.LENGTH_INDEFINITE)
    snackbar.setActionTextColor(resources.getColor(R.color.colorAccent))
    snackbar.setAction("OK", NoOpClickListener())

    val snackbarTextView = snackbar.view.requireViewById<TextView>(
        com.google.android.material.R.id.snackbar_text
    )
    snackbarTextView.setTextColor(resources.getColor(R.color.white))
    // Raised above the Material default so long error texts are not cut off.
    snackbarTextView.maxLines = 10
    snackbar.show()
}

fun FragmentActivity.showErrorTypeSnackbar(s: String?, type: SnackType) {
    hideKeyboard()

    val rootView = requireViewById<View>(android.R.id.content)
    // Empty text and a transparent background leave the stock snackbar as a bare container for the
    // custom layout added below.
    val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
    snackbar.view.setBackgroundColor(Color.TRANSPARENT)

    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    snackbarLayout.setPadding(0, 0, 0, 0)

    // Inflated against snackbarLayout to get its layout params, but attached only by addView
    // further down.
    val customView = layoutInflater.inflate(R.layout.custom_snackbar, snackbarLayout, false)

    customView.requireViewById<RelativeLayout>(ViewIds.closeBtn)
        .setOnClickListener(ScreenClickListener(snackbar, 11))

    val customTextView = customView.requireViewById<TextView>(ViewIds.textView1)
    val typeText = "[${type.description}]:"
    val spannableType = SpannableString(typeText)
    // Only the "[description]:" prefix is coloured, and the message appended after it keeps the
    // view's colour. For example, description D and message m show "[D]: m".
    spannableType.setSpan(
        ForegroundColorSpan(Color.parseColor("#FFC20A")),
        0,
        spannableType.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    customTextView.append(spannableType)
    // A null s shows the generic unknown-error text.
    customTextView.append(" ${s ?: getString(R.string.unknown_error)}")

    snackbarLayout.addView(customView)
    snackbar.show()
}

fun FragmentActivity.showMessageSnackbar(message: String) {
    hideKeyboard()

    val rootView = window.decorView.requireViewById<View>(android.R.id.content)
    // LENGTH_LONG with no action, so it dismisses itself.
    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
    val snackbarTextView = snackbar.view.requireViewById<TextView>(
        com.google.android.material.R.id.snackbar_text
    )
    snackbarTextView.setTextColor(resources.getColor(R.color.white))
    snackbarTextView.maxLines = 10
    snackbar.show()
}

@SuppressLint("WrongConstant")
fun Context.vibrate2() {
    // API 31 and later reach the vibrator through VibratorManager; older releases use the Vibrator
    // service.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        // Pattern {0, 300} means no delay and then 300 ms on. A repeat index of -1 plays it once.
        vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 300), -1))
    } else {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(longArrayOf(0, 300), -1)
    }
}

// The same helpers as callers name them with the activity as first argument; nothing is shown
// without an activity.
@JvmName("showErrorSnackbarIn")
fun showErrorSnackbar(activity: Activity?, message: String?) { activity?.showErrorSnackbar(message) }

@JvmName("showErrorTypeSnackbarIn")
fun showErrorTypeSnackbar(activity: FragmentActivity?, message: String?, type: SnackType) { activity?.showErrorTypeSnackbar(message, type) }

@JvmName("showMessageSnackbarIn")
fun showMessageSnackbar(activity: FragmentActivity?, message: String) { activity?.showMessageSnackbar(message) }

/**
 * The same clash happens the other way here: this extension compiles to
 * showConfirmDialog(FragmentActivity, DialogData), the signature of the top-level function it
 * calls.
 */
@JvmName("showConfirmDialogOn")
fun FragmentActivity.showConfirmDialog(data: DialogData) = showConfirmDialog(this, data)
