/*
 * Builds an about screen whose texts are styled by finding fixed phrases inside string resources
 * and then bolding them or turning one into a support link. setupListeners wires three rows to
 * AboutLinkClickListener, requests one storage-related permission chosen by SDK level, and hands
 * the system back press to the view model. The view model's exit event then navigates to the enter
 * activity and finishes the host activity. onViewCreated builds each SpannableString, adds its
 * spans and assigns it to a binding view.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about.v2

import androidx.databinding.DataBindingUtil
import app.about.logs.AboutLinkClickListener
import app.about.logs.HiltViewBindingFragment
import app.about.logs.LogsViewModel
import app.about.logs.SupportLinkSpan
import android.Manifest
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentAboutV2BindingImpl
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.base.EventObserver

class AboutFragmentV2 : HiltViewBindingFragment<FragmentAboutV2BindingImpl>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_about_v2, container, attach) }, false
) {

    companion object {
        const val INITIAL_STATE = 0
    }

    // viewModels() scopes LogsViewModel to this fragment, so the back-press call and the exitEvent
    // observer below talk to the same instance.
    override val viewModel: LogsViewModel by viewModels()

    override fun setupListeners() {
        // The integer tells the listener which row was tapped: 0 for owner, 1 for number, 2 for
        // tax.
        binding.ownerView.setOnClickListener(AboutLinkClickListener(this, 0))
        binding.numberView.setOnClickListener(AboutLinkClickListener(this, 1))
        binding.taxView.setOnClickListener(AboutLinkClickListener(this, 2))
        // On Android 10 (Q) and newer ACCESS_MEDIA_LOCATION is requested; older versions ask for
        // READ_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionLauncher.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Passing true enables the callback at once, so it takes over back presses as soon as it
        // is registered.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // context is null once the fragment is detached, and the press is then ignored.
                context?.let { viewModel.onExitRequested(it as ViewComponentManager.FragmentContextWrapper) }
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            val direction = GlobalDirections.toEnterActivity()
            findNavController().navigate(direction)
            // Navigation runs before finish(), so the enter activity is started before this
            // activity closes.
            requireActivity().finish()
        })
    }

    // This is a property initializer because registerForActivityResult must run before the
    // fragment is created; setupListeners can then launch it.
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        when (result) {
            true -> {}
            false -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each span covers exactly the searched phrase; the numbers are the phrase lengths.
        val statusBeaphered = requireContext().getString(R.string.about_number_system)
        val statusSpannable = SpannableString(statusBeaphered)
        // If the phrase is missing from the resource, indexOf returns -1, and the setSpan call
        // below throws because the start is negative.
        val statusStart = statusSpannable.indexOf("ваш номер\nтелефона должен быть добавлен\nв организацию")
        statusSpannable.setSpan(StyleSpan(Typeface.BOLD), statusStart, statusStart + 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.statusView.text = statusSpannable

        val title = requireContext().getString(R.string.about_after_call_body_step_one)
        val titleSpannable = SpannableString(title)
        val linkStart = titleSpannable.indexOf("по ссылке")
        titleSpannable.setSpan(SupportLinkSpan(this), linkStart, linkStart + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.text = titleSpannable
        // LinkMovementMethod passes taps on the text to clickable spans; without it the link span
        // would not react.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        val nameText = requireContext().getString(R.string.about_after_call)
        val nameSpannable = SpannableString(nameText)
        val nameStart = nameSpannable.indexOf("Нам очень важно ваше мнение!")
        nameSpannable.setSpan(StyleSpan(Typeface.BOLD), nameStart, nameStart + 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.amountView.text = nameSpannable

        val totalText = requireContext().getString(R.string.webserver_about_contact_step_one)
        val totalSpannable = SpannableString(totalText)
        val salesStart = totalSpannable.indexOf("• Отдел продаж")
        totalSpannable.setSpan(StyleSpan(Typeface.BOLD), salesStart, salesStart + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.totalView.text = totalSpannable
        // Finds the first "1" anywhere in the text, so an earlier "1" would receive the bold
        // instead.
        val firstDigitStart = totalSpannable.indexOf("1")
        totalSpannable.setSpan(StyleSpan(Typeface.BOLD), firstDigitStart, firstDigitStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Assigned again so the view shows the digit span that was added after the first
        // assignment.
        binding.totalView.text = totalSpannable

        val discountText = requireContext().getString(R.string.webserver_about_contact_step_two)
        val discountSpannable = SpannableString(discountText)
        val supportStart = discountSpannable.indexOf("• Техподдержка")
        discountSpannable.setSpan(StyleSpan(Typeface.BOLD), supportStart, supportStart + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.discountView.text = discountSpannable
        // This uses the same first-occurrence rule as above, here for the first "2".
        val secondDigitStart = discountSpannable.indexOf("2")
        discountSpannable.setSpan(StyleSpan(Typeface.BOLD), secondDigitStart, secondDigitStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.discountView.text = discountSpannable
    }
}
