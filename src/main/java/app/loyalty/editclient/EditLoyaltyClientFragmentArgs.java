/*
 * Reads the edit screen's single required argument, a Client, from a navigation Bundle and keeps
 * it in a map. fromBundle rejects a missing or null client, so any instance it returns has a
 * non-null getClient. equals, hashCode and toString work from that one entry.
 */
package app.loyalty.editclient;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.beans.Client;

import java.io.Serializable;
import java.util.HashMap;

public final class EditLoyaltyClientFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static EditLoyaltyClientFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditLoyaltyClientFragmentArgs __result = new EditLoyaltyClientFragmentArgs();
    // Set before reading so the bundle can rebuild a parcelled Client with this class's loader.
    bundle.setClassLoader(EditLoyaltyClientFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("client")) {
      // Fails with UnsupportedOperationException before any read when Client is neither Parcelable
      // nor Serializable.
      if (!Parcelable.class.isAssignableFrom(Client.class) && !Serializable.class.isAssignableFrom(Client.class)) {
        throw new UnsupportedOperationException(Client.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Client client;

      client = (Client) bundle.get("client");
      // A key present with a null value is rejected just like a missing key, but with its own
      // message.
      if (client == null) {
        throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("client", client);
    } else {
      throw new IllegalArgumentException("Required argument \"client\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public final Client getClient() {
    return (Client) arguments.get("client");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditLoyaltyClientFragmentArgs that = (EditLoyaltyClientFragmentArgs) object;
    if (arguments.containsKey("client") != that.arguments.containsKey("client")) {
      return false;
    }
    if (getClient() != null ? !getClient().equals(that.getClient()) : that.getClient() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With a client this is 31 + client.hashCode(); only a null client gives exactly 31.
    result = 31 * result + (getClient() != null ? getClient().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EditLoyaltyClientFragmentArgs{"
        + "client=" + getClient()
        + "}";
  }
}
