/*
 * Counts down five minutes (300000 ms) in one-second ticks and writes into the fragment view
 * model's formState. Each tick disables resend, shows the timer at half alpha and formats the
 * remaining time. Finishing hides the timer, restores full alpha and enables resend. Every field
 * change is followed by its own notifyPropertyChanged call.
 */
package app.registration.confirm

import android.os.CountDownTimer
import android.view.View.GONE
import android.view.View.VISIBLE
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmFragment

class ResendCodeTimer(val fragment: RegistrationConfirmFragment) : CountDownTimer(300000, 1000) {
    override fun onFinish() {
        fragment.viewModel.formState.timerVisibility = GONE
        fragment.viewModel.formState.notifyPropertyChanged(577)
        fragment.viewModel.formState.alpha = 1f
        fragment.viewModel.formState.notifyPropertyChanged(469)
        fragment.viewModel.formState.resendEnabled = true
        fragment.viewModel.formState.notifyPropertyChanged(470)
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.viewModel.formState.resendEnabled = false
        fragment.viewModel.formState.notifyPropertyChanged(470)
        fragment.viewModel.formState.timerVisibility = VISIBLE
        fragment.viewModel.formState.notifyPropertyChanged(577)
        fragment.viewModel.formState.alpha = 0.5f
        fragment.viewModel.formState.notifyPropertyChanged(469)
        // Example: 125000 ms left gives 125 seconds, shown as 02:05.
        val totalSecs = millisUntilFinished / 1000
        fragment.viewModel.formState.timerText =
            String.format("%02d:%02d", totalSecs / 60, totalSecs % 60)
        fragment.viewModel.formState.notifyPropertyChanged(576)
    }
}
