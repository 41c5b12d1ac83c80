/*
 * Form state for adding a loyalty client, kept as plain public fields on a data-binding
 * observable. Text fields start empty except the phone code "+7", errorMessage starts null, and
 * the flags start false. Nothing here calls notifyPropertyChanged, so assigning a field does not
 * by itself refresh bound views.
 */
package app.loyalty.addclient;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoyaltyClientState extends BaseObservable {
    @NotNull
    public String lastName = "";

    @NotNull
    public String firstName = "";

    @NotNull
    public String middleName = "";

    @NotNull
    public String birthDate = "";

    @Nullable
    public String email = "";

    @Nullable
    public String address = "";

    @NotNull
    public String phoneCode = "+7";

    @NotNull
    public String phoneNumber = "";

    @Nullable
    public String cardNumber = "";

    @Nullable
    public String comment = "";

    public boolean isSubmitting;

    @Nullable
    public String errorMessage = null;

    /**
     * Starts as an empty mutable list, so callers can add to it without a null check.
     */
    @NotNull
    public List<String> suggestions = new ArrayList<>();

    public boolean hasChanges;

    @NotNull
    public final String initialPhoneCode = "";

    @NotNull
    public String initialEmail = "";
}
