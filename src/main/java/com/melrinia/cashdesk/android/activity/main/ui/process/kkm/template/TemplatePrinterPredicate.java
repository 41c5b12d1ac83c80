/*
 * Implements a Predicate that dispatches on a kind fixed at construction: kind 0 tests with
 * TemplatePrinterHelper.isNativeObject, and any other kind tests with isString.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template;

import java.util.function.Predicate;

public final class TemplatePrinterPredicate implements Predicate {
    public final int predicateKind;

    public TemplatePrinterPredicate(int i) {
        this.predicateKind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.predicateKind) {
            case 0:
                return TemplatePrinterHelper.isNativeObject(obj);
            // Every nonzero kind, negative ones included, lands here.
            default:
                return TemplatePrinterHelper.isString(obj);
        }
    }
}
