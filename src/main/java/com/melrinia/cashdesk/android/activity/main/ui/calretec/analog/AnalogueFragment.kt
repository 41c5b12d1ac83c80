/*
 * Shows the analogue-picking screen bound to AnalogueViewModel and hands the picked analogues back
 * to the opening screen. The add button stores the view model's id-to-analogue map and
 * nomenclature parent id as JSON in a fragment result, then leaves the screen. Error and info
 * messages from the view model appear as snackbars while the view exists.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analogue.AnalogueFragmentBase
import app.base.EventObserver
import app.binding2.AnalogBinding
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.utils.gson

class AnalogueFragment : AnalogueFragmentBase() {

  private lateinit var binding: AnalogBinding

  private val viewModel: AnalogueViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = AnalogBinding.inflate(inflater, container, false).apply {
    setAnalogModel(viewModel)
    // Tying the binding to the view's lifecycle lets layout expressions follow LiveData only while
    // the view exists.
    lifecycleOwner = viewLifecycleOwner
    binding = this

    addButton.setOnClickListener { findNavController().run {
      // The picked analogues go back to the screen that opened this one.
      setFragmentResult("ANALOGUE_RESULT", bundleOf("ANALOGUE_BUNDLE" to
          gson.toJson(AnalogueViewModel.AnalogueResultWrapper(viewModel.idToAnalogs, viewModel.data.nomenclatureParentId))))
      // With no earlier entry the result is still set, but the screen stays open.
      if (previousBackStackEntry != null) {
        popBackStack()
      }
    } }
  }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
      // If the fragment is detached, activity is null and the message is dropped.
      activity?.let { activity ->
        showErrorSnackbar(activity, it)
      }
    })

    viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
      activity?.let { activity ->
        showMessageSnackbar(activity, it)
      }
    })

  }

  companion object {
    const val NO_SELECTION = 0
  }

}
