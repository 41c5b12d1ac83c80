/*
 * Shows one notification passed in as a navigation argument, with its header as the action bar
 * title and its HTML body rendered in a zoomable WebView. Everything happens in onCreateView: the
 * binding is inflated and tied to the view model and view lifecycle, then the WebView is set up
 * and loaded.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentNotificationWebViewBinding
import com.melrinia.cashdesk.android.activity.R
import app.ui.base2.NotificationWebViewFragmentArgs
import app.ui.base2.NotificationWebViewFragmentBase
import app.ui.base2.UserViewModel
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification

class NotificationWebViewFragment : NotificationWebViewFragmentBase()
{
    private val viewModel: UserViewModel by viewModels()
    private val args: NotificationWebViewFragmentArgs by navArgs()
    private lateinit var binding: FragmentNotificationWebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    {
        // Setup View-Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_web_view, container, false)
        binding.setVariable(617, viewModel)
        // Binding expressions on observable data only update while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        // Setup Data
        val notification: Notification = args.notification
        // The cast throws if the host activity is not an AppCompatActivity; the title is skipped
        // when there is no action bar.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.setTitle(notification.header)

        // Setup WebView
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        // Pinch zoom works without showing the on-screen zoom buttons.
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.useWideViewPort = true
        // Together with the wide viewport, starting at the smallest scale shows the page zoomed
        // out to fit its width.
        binding.webView.setInitialScale(1)
        // With a null base URL, relative links in the body have no page to resolve against.
        binding.webView.loadDataWithBaseURL(null, notification.body, "text/html", "utf-8", null)

        return binding.root
    }
}
