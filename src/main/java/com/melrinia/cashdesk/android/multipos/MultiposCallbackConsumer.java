/*
 * RxJava Consumer that passes each emitted item, with the stored callback, to one MultiposProtocol
 * accept handler. The handler is chosen by an index fixed at construction.
 */
package com.melrinia.cashdesk.android.multipos;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class MultiposCallbackConsumer implements Consumer {
    /**
     * 0 starts the service, 1 reports, 2 checks the connection and 3 reverts; any other value
     * selects payment.
     */
    public final int index;
    public final Function1 callback;

    public MultiposCallbackConsumer(int index, Function1 function1) {
        this.index = index;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                MultiposProtocol.startServiceAccept(function1, obj);
                return;
            case 1:
                MultiposProtocol.reportAccept(function1, obj);
                return;
            case 2:
                MultiposProtocol.checkConnectionAccept(function1, obj);
                return;
            case 3:
                MultiposProtocol.revertAccept(function1, obj);
                return;
            // Any index outside 0 to 3, for example 7 or -1, reaches paymentAccept.
            default:
                MultiposProtocol.paymentAccept(function1, obj);
                return;
        }
    }
}
