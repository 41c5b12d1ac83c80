/*
 * Implements a single Function whose mapping is chosen by an integer kind that is fixed at
 * construction. Kinds 0 and 1 pass the argument to TemplatePrinterHelper, to get its native value
 * or its string form. Kinds 2 to 28, and any other kind, cast the argument to DynamicScheme and
 * return the result of a matching static method on MaterialDynamicColors. So one class serves many
 * method references, and only the number passed to the constructor decides which call apply makes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    /**
     * Read on every apply call, never changed after construction.
     */
    public final int mapperKind;

    public DynamicColorMapper(int i) {
        this.mapperKind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mapperKind) {
            case 0:
                // Example: new DynamicColorMapper(0).apply(x) returns
                // TemplatePrinterHelper.getNativeValue(x), and kind 1 returns asString(x) in the
                // same way.
                return TemplatePrinterHelper.getNativeValue(obj);
            case 1:
                return TemplatePrinterHelper.asString(obj);
            // From this case on, the argument must be a DynamicScheme; any other object throws
            // ClassCastException at the cast.
            case 2:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.f2((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.K1((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.J((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.R0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.z1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.A((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.I0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.K0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            // Catches every kind not listed above, including negative numbers and anything above
            // 28, so kind 29 and kind -1 both reach this call.
            default:
                return MaterialDynamicColors.u((DynamicScheme) obj);
        }
    }
}
