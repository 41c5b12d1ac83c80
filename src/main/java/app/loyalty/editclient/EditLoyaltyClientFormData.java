/*
 * Holds the observable state of the loyalty client edit form: an error message, a loading flag,
 * client fields that start as "---" or empty placeholders, and a mutable tag list.
 */
package app.loyalty.editclient;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditLoyaltyClientFormData extends BaseObservable {

  @Nullable public String errorMessage;

  public boolean loading;

  @NotNull public String name = "---";
  @NotNull public String phone = "---";
  /**
   * Final and set to "" by the only constructor; initialEmail also starts as "" but can be
   * reassigned.
   */
  @NotNull public final String initialPhone;
  @NotNull public String email = "---";
  @NotNull public String initialEmail;
  @NotNull public String address = "";
  @NotNull public String comment = "";
  @NotNull public String status = "---";
  @NotNull public List<String> tags = new ArrayList<>();

  public EditLoyaltyClientFormData() {
    initialPhone = "";
    initialEmail = "";
  }
}
