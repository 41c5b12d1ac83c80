package com.melrinia.cashdesk.android.activity.enter.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentPinBinding
import app.pin.PinFragmentBase
import app.pin.PinViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Four-digit PIN: checks it against the "pin" argument, or has it chosen twice when there is none.
 * The entered PIN goes back to the screen that opened this one as the "PinFragmentResult" result.
 */
class PinFragment : PinFragmentBase() {

    val viewModel: PinViewModel by viewModels()

    private lateinit var binding: FragmentPinBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pin, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pinResult.observe(viewLifecycleOwner, EventObserver { pin ->
            setFragmentResult(RESULT_KEY, bundleOf(PIN to pin))
            findNavController().popBackStack()
        })
    }

    companion object {
        const val RESULT_KEY = "PinFragmentResult"
        const val PIN = "pin"
    }
}
