/*
 * Carries one required string, read from a Bundle under "expireContent"; fromBundle throws
 * IllegalArgumentException when the key is missing or holds null, so an instance built from a
 * bundle always has a non-null value.
 */
package w;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** Arguments of the expired-tariff dialog: the expiration info as JSON, under "expireContent". */
public class ExpiredTariffOrganizationDialogArgs implements NavArgs {
  @NonNull
  private final String expireContent;

  public ExpiredTariffOrganizationDialogArgs(@NonNull String expireContent) {
    this.expireContent = expireContent;
  }

  @NonNull
  public static ExpiredTariffOrganizationDialogArgs fromBundle(@NonNull Bundle bundle) {
    // The bundle's class loader is set before reading so it can unparcel its contents.
    bundle.setClassLoader(ExpiredTariffOrganizationDialogArgs.class.getClassLoader());
    String expireContent = bundle.getString("expireContent");
    if (expireContent == null) {
      throw new IllegalArgumentException("Argument \"expireContent\" is marked as non-null but was passed a null value.");
    }
    return new ExpiredTariffOrganizationDialogArgs(expireContent);
  }

  @NonNull
  public String getExpireContent() {
    return expireContent;
  }
}
