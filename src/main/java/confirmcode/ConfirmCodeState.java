/*
 * Observable state for the code-confirmation screen, holding a fixed hint, text fields, flags and
 * a resend counter.
 */
package confirmcode;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ConfirmCodeState extends BaseObservable {
    @NotNull
    public final String hint;
    @NotNull
    public String code;
    @NotNull
    public String errorText;
    public float alpha;
    public boolean codeSent;
    public boolean buttonEnabled;
    public boolean showError;
    public int resendSeconds;
    @NotNull
    public String phoneNumber;
    /** The entered SMS code; code holds the phone the code was sent to. */
    @NotNull
    public String smsCode = "";

    public ConfirmCodeState () {
        hint = "Введите код доступа, который был отправлен на номер телефона";
        code = "";
        errorText = "";
        alpha = 1.0F;
        // All strings start empty except the hint, and alpha starts at 1.0.
        phoneNumber = "";
    }

    public final void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;
        // Unlike the plain fields, this setter notifies observers bound to that property id, so
        // views refresh.
        this.notifyPropertyChanged(398);
    }
}
