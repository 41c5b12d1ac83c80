/*
 * Picks which card application to use when a reader offers several, then hands the index back to a
 * waiting thread. The constructor receives a shared SelectedIndex and a CountDownLatch. run writes
 * the chosen index into the holder and only then counts the latch down, so a thread blocked in
 * await reads a value that is already set. Applications whose names start with "mir", in any case,
 * are offered first; if there are none, the whole list is offered.
 */
package com.galvevik.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ApplicationSelector implements Runnable {
    public final PaymentController.ActivePayment state;
    public final SelectedIndex result;
    public final List applications;
    public final CountDownLatch latch;

    public ApplicationSelector(PaymentController.ActivePayment activePayment, SelectedIndex selectedIndex, ArrayList<String> applications, CountDownLatch countDownLatch) {
        this.state = activePayment;
        this.result = selectedIndex;
        this.applications = applications;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        // Stays 0 when there is one application, when exactly one candidate remains, or when no
        // callback is registered.
        Integer num = 0;
        PaymentController paymentController = this.state.controller;
        PaymentController unused = PaymentController.instance;
        List list = this.applications;
        if (list.size() != 1) {
            // LinkedHashMap keeps insertion order, so the k-th key is the original position of the
            // k-th candidate; the mapping back below relies on that.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (int i = 0; i < list.size(); i++) {
                String application = (String) list.get(i);
                if (application.toLowerCase().startsWith("mir")) {
                    linkedHashMap.put(Integer.valueOf(i), application);
                }
            }
            // prefer the "mir" applications when any are present
            List candidates = linkedHashMap.size() > 0 ? new ArrayList(linkedHashMap.values()) : list;
            PaymentCallback callback;
            if (candidates.size() != 1 && (callback = paymentController.handler.callback) != null) {
                num = Integer.valueOf(callback.onSelectApplication(candidates));
            }
            // Turns an index into the filtered list back into an index into the full list. For
            // ["Visa", "MIR Debit", "Mir Credit"] the keys are 1 and 2, so an answer of 1 becomes
            // 2. Out-of-range answers are kept as given.
            if (candidates != list && num.intValue() >= 0 && num.intValue() < candidates.size()) {
                num = ((Integer[]) linkedHashMap.keySet().toArray(new Integer[0]))[num.intValue()];
            }
        }
        this.result.value = num;
        this.latch.countDown();
    }
}
