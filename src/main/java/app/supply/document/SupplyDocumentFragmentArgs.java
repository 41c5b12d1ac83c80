/*
 * Typed view of the arguments a destination receives. fromBundle reads the document id, the supply
 * document number and the sent flag from a Bundle into a HashMap, and the getters, equals,
 * hashCode and toString read them back. The two strings are optional and become null when absent.
 * Sent is required, and a Bundle without it is rejected.
 */
package app.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SupplyDocumentFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static SupplyDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SupplyDocumentFragmentArgs __result = new SupplyDocumentFragmentArgs();
    // Sets the Bundle's class loader to this class's loader before any read.
    bundle.setClassLoader(SupplyDocumentFragmentArgs.class.getClassLoader());
    // A missing string key is stored as null, so after a successful fromBundle every key is
    // present in the map.
    if (bundle.containsKey("document_id")) {
      String documentId = bundle.getString("document_id");
      __result.arguments.put("document_id", documentId);
    } else {
      __result.arguments.put("document_id", null);
    }
    if (bundle.containsKey("supplyDocumentNumber")) {
      String supplyDocumentNumber = bundle.getString("supplyDocumentNumber");
      __result.arguments.put("supplyDocumentNumber", supplyDocumentNumber);
    } else {
      __result.arguments.put("supplyDocumentNumber", null);
    }
    if (bundle.containsKey("sent")) {
      __result.arguments.put("sent", bundle.getBoolean("sent"));
    } else {
      // No default exists for sent, so fromBundle throws IllegalArgumentException instead of
      // returning.
      throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getDocumentId() {
    return (String) arguments.get("document_id");
  }

  @SuppressWarnings("unchecked")
  public boolean isSent() {
    // Cannot fail on unboxing for an instance built by fromBundle, which either stores sent or
    // throws. An instance made with the implicit constructor has an empty map.
    return (boolean) arguments.get("sent");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getSupplyDocumentNumber() {
    return (String) arguments.get("supplyDocumentNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SupplyDocumentFragmentArgs that = (SupplyDocumentFragmentArgs) object;
    if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
      return false;
    }
    if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
      return false;
    }
    if (arguments.containsKey("supplyDocumentNumber") != that.arguments.containsKey("supplyDocumentNumber")) {
      return false;
    }
    if (getSupplyDocumentNumber() != null ? !getSupplyDocumentNumber().equals(that.getSupplyDocumentNumber()) : that.getSupplyDocumentNumber() != null) {
      return false;
    }
    if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
      return false;
    }
    if (isSent() != that.isSent()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // No action id is mixed in here. Example: a null id, the number "A" and sent true give 31,
    // then 1026, then 31807.
    int result = 1;
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    result = 31 * result + (getSupplyDocumentNumber() != null ? getSupplyDocumentNumber().hashCode() : 0);
    result = 31 * result + (isSent() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SupplyDocumentFragmentArgs{"
        + "documentId=" + getDocumentId()
        + ", supplyDocumentNumber=" + getSupplyDocumentNumber()
        + ", sent=" + isSent()
        + "}";
  }
}
