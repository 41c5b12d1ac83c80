// Stand-in for the payment screen of the SmartSkyPos SDK (no registry serves that SDK), without its
// card-wait UI: SmartSkyProtocol starts it with "transactionParams" and "type" ("payment" or
// "cancel"); it binds the SmartSkyPos service, runs startSale or startVoid and returns the
// service's TransactionResult2 as "transactionResult" (RESULT_OK). Without the service application
// nothing binds and it returns RESULT_CANCELED.
package com.elnodex.smartskyposlib.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.elnodex.smartskyposlib.ISmartSkyPos;
import com.elnodex.smartskyposlib.TransactionParams2;
import com.elnodex.smartskyposlib.TransactionResult2;

public class SkyPaymentActivityV2 extends Activity {
    private static final String PACKAGE = "com.elnodex.smartskypos";
    private static final String ACTION_AIDL = "com.elnodex.smartskypos.ISmartSkyPos";

    private boolean bound = false;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ISmartSkyPos pos = ISmartSkyPos.Stub.asInterface(service);
            TransactionParams2 params = getIntent().getParcelableExtra("transactionParams");
            boolean cancel = "cancel".equals(getIntent().getStringExtra("type"));
            // The service's start calls block until the transaction ends, so they run off the UI thread.
            new Thread(() -> {
                try {
                    TransactionResult2 result = cancel ? pos.startVoid(params, null) : pos.startSale(params, null);
                    runOnUiThread(() -> finishWith(RESULT_OK, result));
                } catch (Exception e) {
                    Log.e("SkyPaymentActivityV2", "transaction failed", e);
                    runOnUiThread(() -> finishWith(RESULT_CANCELED, null));
                }
            }).start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
            finishWith(RESULT_CANCELED, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(ACTION_AIDL);
        intent.setPackage(PACKAGE);
        bound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            finishWith(RESULT_CANCELED, null);
        }
    }

    private void finishWith(int resultCode, TransactionResult2 result) {
        if (isFinishing()) {
            return;
        }
        Intent data = new Intent();
        if (result != null) {
            data.putExtra("transactionResult", result);
        }
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        super.onDestroy();
    }
}
