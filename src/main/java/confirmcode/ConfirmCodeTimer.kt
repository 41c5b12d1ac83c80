/*
 * Drives the resend countdown on the confirm-code screen: a five-minute timer ticking once per
 * second writes the remaining time into the fragment view model's form state, keeps the button
 * disabled while it runs and re-enables it when it ends.
 */
package confirmcode

import android.os.CountDownTimer

import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeFragment

class ConfirmCodeTimer(private val fragment: ConfirmCodeFragment) :
    CountDownTimer(5 * 60 * 1000.toLong(), 1000) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.run {

            viewModel.formState.apply {
                buttonEnabled = false
                resendSeconds = 0
                alpha = .5f
                // Remaining time as mm:ss, e.g. 125000 ms is 125 s, which gives "02:05".
                phoneNumber = String.format(
                    "%02d:%02d",
                    ((millisUntilFinished / 1000) / 60),
                    ((millisUntilFinished / 1000) % 60)
                )
            }
        }
    }

    override fun onFinish() {
        fragment.run {

            viewModel.formState.apply {
                resendSeconds = 8
                alpha = 1f
                buttonEnabled = true
            }
        }
    }
}
