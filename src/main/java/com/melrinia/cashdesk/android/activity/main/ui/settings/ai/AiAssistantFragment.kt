/*
 * Starts an external voice assistant through an explicit intent and shows the outcome in a bound
 * status text. The buttons set up in onViewCreated call toggleAssistant. It checks that some
 * activity can handle the intent and then launches it through a launcher registered at
 * construction. The launcher callback and the failure path both write to the same status view. The
 * binding exists only between onCreateView and onDestroyView, and the code that reads it with !!
 * must run inside that window.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding2.FragmentAiAssistantBinding
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.snackbar.Snackbar

class AiAssistantFragment : Fragment() {

    internal var binding: FragmentAiAssistantBinding? = null

    /**
     * Registering in a property initializer happens while the fragment is constructed, before it
     * starts, which the result API requires.
     */
    private val voiceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
                binding?.messageText?.text = getString(R.string.ai_assistant_status_idle)
            } else {
                showStatusError("Голосовой ассистент недоступен или код ${result.resultCode}")
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<FragmentAiAssistantBinding>(inflater, R.layout.fragment_ai_assistant, container, false)
        binding = dataBinding
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The negative button closes the whole hosting activity, not only this fragment.
        binding!!.negativeButton.setOnClickListener { requireActivity().finish() }
        binding!!.positiveButton.setOnClickListener { toggleAssistant(true) }
    }

    internal fun toggleAssistant(activate: Boolean) {
        val context = requireContext()
        // Only the start intent carries this app's label as an extra; both name a package, so only
        // that application can receive them.
        val intent = if (activate) {
            Intent("ru.alfa.voiceassistant.action.START_ASSISTANT").apply {
                setPackage("ru.alfa.voiceassistant")
                putExtra("app_name", context.getString(R.string.app_name))
            }
        } else {
            Intent("ru.alfa.voiceassistant.action.STOP_ASSISTANT").apply {
                setPackage("ru.alfa.voiceassistant")
            }
        }

        // A null result means no installed activity matches the action and package, so the method
        // reports the problem and returns before launching.
        val resolved = intent.resolveActivity(context.packageManager)

        if (resolved == null) {
            showStatusError("Приложение ru.alfa.voiceassistant недоступно")
            return
        }

        voiceLauncher.launch(intent)
        binding!!.messageText.text = getString(R.string.ai_assistant_status_idle)
    }

    internal fun showStatusError(message: String) {
        binding!!.messageText.text = getString(R.string.ai_assistant_status_error, message)
        // A snackbar needs a view to attach to; with no view the message falls back to a toast.
        view?.let { safeView ->
            Snackbar.make(safeView, message, Snackbar.LENGTH_LONG).show()
        } ?: Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

}
