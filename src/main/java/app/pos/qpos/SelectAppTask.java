/*
 * Picks an EMV application for the reader on a worker thread started by onRequestSelectEmvApp.
 * Entries of the form name-AID whose AID starts with "A000000658", and plain entries that start
 * with "mir" in any case, are gathered together with their positions in the reader's list. Other
 * name-AID entries are renamed in place to their name. If anything was gathered, only those
 * entries are offered to the listener, and the chosen position is mapped back to the reader's
 * list. A choice of 9999 or below zero cancels the selection and schedules a SelectAppTimeout.
 */
package app.pos.qpos;

import android.util.Log;

import com.galvevik.sdk.PaymentController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;

import org.apache.commons.lang.StringUtils;

public final class SelectAppTask implements Runnable {

    public final ArrayList appList;
    public final QposReaderHandler handler;

    public SelectAppTask(QposReaderHandler handler, ArrayList appList) {
        this.handler = handler;
        this.appList = appList;
    }

    @Override
    public final void run() {
        if (handler.readerListener != null) {

            // Keeps insertion order, so the value at position n and the key at position n refer to
            // the same entry.
            LinkedHashMap<Integer, String> localAppList = new LinkedHashMap<>();

            for (int i = 0; i < appList.size(); i++) {
                String obj = (String) appList.get(i);
                try {
                    Matcher m = handler.aidPattern.matcher(obj);
                    if (m.matches()) {
                        String name = m.group(1);
                        String aid = m.group(2);
                        if (aid != null && aid.toUpperCase().startsWith("A000000658")) {
                            localAppList.put(i, name);
                        } else if (StringUtils.isNotEmpty(name)) {
                            appList.set(i, name);
                        }
                    } else {
                        if (obj.toLowerCase().startsWith("mir")) {
                            localAppList.put(i, obj);
                        }
                    }
                } catch (Exception e) {
                    // An error on one entry is logged, and the loop goes on to the next entry.
                    e.printStackTrace();
                }
            }

            // If nothing was gathered, the full list is offered, including the entries renamed
            // above.
            ArrayList filteredAppList = localAppList.size() > 0 ? new ArrayList<>(localAppList.values()) : appList;
            int result = ((PaymentController.ReaderListenerImpl) handler.readerListener).selectApplication(filteredAppList);

            // map the index in the filtered list back to the reader's list
            if (filteredAppList != appList && result >= 0 && result < filteredAppList.size()) {
                // If entries 1 and 3 were gathered and the listener picks 1, the key array gives
                // 3, which is the value sent to the reader.
                Integer[] arr = localAppList.keySet().toArray(new Integer[0]);
                result = arr[result];
            }

            Log.d("QPOS", "onRequestSelectEmvApp result = " + result);
            if (result != 9999 && result >= 0) {
                handler.qposService.selectEmvApp(result);
                Log.d("QPOS", "onRequestSelectEmvApp selected");
            } else {
                handler.qposService.cancelSelectEmvApp();
                Log.d("QPOS", "onRequestSelectEmvApp canceled");

                if (handler.timeoutTask != null) {
                    handler.timeoutTask.cancel();
                }
                // Any earlier timeout is cancelled first, so only one is pending. onTradeCancelled
                // then runs 5 s later unless a result arrives first.
                handler.timeoutTask = new SelectAppTimeout(this);
                handler.timer.schedule(handler.timeoutTask, 5000);
            }

        } else {
            Log.d("QPOS", "onRequestSelectApplication readerListener = null");
        }
    }

}
