/*
 * Fixed registry of payment applications this SDK can address, each described by a name, package
 * name, intent action, URI and set of supported command codes. getAvailableProtocols0 keeps the
 * entries whose package is installed, in registry order, and getAvailableProtocols returns the
 * same entries typed as IProtocol. Every entry is built from DEFAULT_OPERATIONS, so all of them
 * report the same operations.
 */
package ru.galtatra.opensdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Protocol implements IProtocol {
    /**
     * Command codes shared by every entry. They are the numbers MessageUtils.generateRequest
     * switches on, such as 60 and 61 for receipt and totals printing, while codes such as 71 and
     * 99 are not included.
     */
    private static final int[] DEFAULT_OPERATIONS = {
            1, 2,
            3, 4, 5, 6,
            60, 61, 62,
            73, 15, 16
    };

    /**
     * Built once during class initialization and wrapped as unmodifiable, so entries cannot be
     * added or removed at runtime.
     */
    private static final List<Protocol> PROTOCOLS = Collections.unmodifiableList(new ArrayList<Protocol>() {{
        // Most entries share the same action and URI and differ only in package name, so the
        // package name is what tells them apart when filtering.
        add(new Protocol("PSP",
                "ru.galtatra.basefinancialapp",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("CFT",
                "ru.galtatra.basefinancialapp.cft",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("GOLOMT",
                "ru.galtatra.basefinancialapp.golomt",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("HYPERCOM",
                "ru.galtatra.basefinancialapp.hypercom",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("OPENWAY",
                "ru.galtatra.basefinancialapp.ow",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("SMARTVISTA",
                "ru.galtatra.basefinancialapp.smartvista",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("TIETO",
                "ru.galtatra.basefinancialapp.tieto",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("PELNELIN",
                "ru.galtatra.softposapp",
                "ru.galtatra.softposapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.softposapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        add(new Protocol("COMPASS",
                "ru.galtatra.basefinancialapp.tptp",
                "ru.galtatra.basefinancialapp.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.basefinancialapp" + ".payment.entry"),
                DEFAULT_OPERATIONS
        ));

        // This entry has its own action and URI, both based on the smrpos prefix rather than
        // basefinancialapp.
        add(new Protocol("SMRPOS_COMPASS",
                "ru.galtatra.smrpos.tptp",
                "ru.galtatra.smrpos.payment.entry",
                Uri.parse("ru_galtatra://" + "ru.galtatra.smrpos.payment.entry"),
                DEFAULT_OPERATIONS
        ));
    }});

    public static List<IProtocol> getAvailableProtocols(Context context) {
        // Copies into a new list because a List<Protocol> cannot be returned as a List<IProtocol>
        // directly.
        return new ArrayList<IProtocol>(getAvailableProtocols0(context));
    }

    public static List<Protocol> getAvailableProtocols0(Context context) {
        final ArrayList<Protocol> res = new ArrayList<>();
        final PackageManager pm = context.getPackageManager();
        // Flag 0 asks for basic package info only. On newer Android versions the result covers
        // only packages visible to the calling app, so an installed app can be absent from it.
        final List<PackageInfo> packageInfos = pm.getInstalledPackages(0);

        // The outer loop over the registry keeps results in registry order. Registry package names
        // are distinct, so each entry is added at most once.
        for (Protocol protocol : PROTOCOLS) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(protocol.packageName))
                    res.add(protocol);
            }
        }
        return res;
    }

    private final String name;
    private final String packageName;
    private final String action;
    private final Uri uri;
    private final HashSet<Integer> commandTypes;

    private Protocol(String name, String packageName, String action, Uri uri, int[] commandTypes) {
        this.name = name;
        this.packageName = packageName;
        this.action = action;
        this.uri = uri;
        // Each Protocol gets its own set even though entries share one source array, and duplicate
        // codes in the array collapse to one.
        this.commandTypes = new HashSet<Integer>();
        for (int commandType : commandTypes) {
            this.commandTypes.add(commandType);
        }
    }

    public String getAction() {
        return action;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the internal set itself, not a copy.
     */
    @Override
    public Set<Integer> getSupportedOperations() {
        return commandTypes;
    }

    public Uri getURI() {
        return uri;
    }
}
