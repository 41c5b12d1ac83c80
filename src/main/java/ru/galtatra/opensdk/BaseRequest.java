/*
 * Holds the fields that every request shares, an app id, a caller package name and a kiosk flag,
 * and defines how they travel through an Android Bundle and how they print. Subclasses supply a
 * command type and an argument check, and extend fromBundle, toBundle and toLog by calling these
 * versions. toBundle writes the type under "command_type", but fromBundle never reads it back,
 * because each concrete class returns its own type from getType.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {
    /**
     * Private with no setter, so only fromBundle can change it.
     */
    private String appId;

    private String packageName;

    private boolean kioskMode = false;

    public abstract boolean checkArgs();

    public void fromBundle(Bundle bundle) {
        this.appId = IntentUtil.getStringExtra(bundle, "app_id");
        this.packageName = IntentUtil.getStringExtra(bundle, "app_package");
        this.kioskMode = IntentUtil.getBooleanExtra(bundle, "kiosk_mode");
    }

    public String getAppId() {
        return appId;
    }

    public boolean getKioskMode() {
        return kioskMode;
    }

    public String getPackageName() {
        return packageName;
    }

    public abstract int getType();

    public boolean isAvailable(String str) {
        // Treats null and the empty string as absent; a string of spaces still counts as present.
        if (str == null || str.length() <= 0) {
            return false;
        }
        return true;
    }

    @NonNull
    public Bundle toBundle(@NonNull Bundle bundle) {
        bundle.putInt("command_type", getType());
        bundle.putString("app_id", this.appId);
        bundle.putString("app_package", this.packageName);
        bundle.putBoolean("kiosk_mode", this.kioskMode);
        return bundle;
    }

    public void setKioskMode(boolean kioskMode) {
        this.kioskMode = kioskMode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String toLog() {
        StringBuilder builder = new StringBuilder();
        // This block starts without a line break, so subclasses put "\n" in front of it when they
        // append it.
        builder.append(String.format("Command Type: %d", getType()));
        builder.append(String.format("\nKiosk Mode: %s", kioskMode));

        if (isAvailable(packageName)) {
            builder.append(String.format("\nPackage Name: %s", packageName));
        }

        if (isAvailable(appId)) {
            builder.append(String.format("\nApplication Id: %s", appId));
        }

        return builder.toString();
    }

    public String toString() {
        return "appId: " + appId + "\napp_package: " + packageName + "\ncommand_type: " + getType() + "\nkiosk_mode: " + kioskMode;
    }
}
