/*
 * Shows the device's paired Bluetooth devices and two checkbox options, then returns the chosen
 * device address and the option values to the calling activity. onCreate sets a cancelled result,
 * builds the option and device lists, and registers the launcher for the enable request. onStart
 * then either asks the user to turn Bluetooth on or lists bonded devices. The
 * waitingForBluetoothEnabling flag is shared by onStart, the device tap handler, the listing code
 * and the enable-result handler. Tapping a device returns RESULT_OK with its address plus
 * serializeSettings(); back or up returns RESULT_OK with the settings alone.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.onlineorders.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.obvonex.drivers10.fptr.R;

public class BluetoothSettingsActivity
                              extends AppCompatActivity
                              implements OnItemClickListener {
    /**
     * Null when the device has no Bluetooth, in which case onCreate shows a toast and finishes.
     */
    private BluetoothAdapter btAdapter;
    /**
     * These keys name the incoming extras, the option items and the returned extras, so settings
     * read from the caller go back under the same keys.
     */
    public static final String EXTRA_BLUETOOTH_AUTODISABLE = "AutoDisableBluetooth";
    public static final String EXTRA_BLUETOOTH_AUTOENABLE = "AutoEnableBluetooth";
    public static final String EXTRA_DEVICE_ADDRESS = "MACAddress";
    private ArrayAdapter<String> pairedDevicesArrayAdapter;
    private SeparatedListAdapter dataAdapter;
    /**
     * Set when the enable request is launched and cleared by handleEnableBluetoothResult on either
     * outcome; while it is true, device taps and listing do nothing.
     */
    private boolean waitingForBluetoothEnabling = false;
    /**
     * Filled in onCreate in row order, so optionClickListener can index it by the clicked
     * position.
     */
    private List<OptionItem> options = null;
    private static final int REQUEST_ENABLE_BLUETOOTH = 1;
    private ActivityResultLauncher<Intent> enableBtLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fptr_bluetooth_settings_activity);

        ensureBluetoothPermissions();

        Toolbar toolbar = findViewById(R.id.toolbar_bluetooth);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Cancelled is the default, so finishing through closeActivity(String) reports
        // RESULT_CANCELED; only a device tap or back replaces it with RESULT_OK.
        this.setResult(Activity.RESULT_CANCELED);

        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.btAdapter == null) {
            this.closeActivity("Bluetooth адаптер не найден");
            return;
        }

        // Registration has to happen here, before the activity reaches STARTED, because the
        // AndroidX result API rejects later registration; onStart launches it.
        enableBtLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (androidx.activity.result.ActivityResultCallback) new CallbackDispatcher(this, 27)
        );

        // Each row holds "name\naddress" as written by startDiscovery, and deviceClickListener
        // casts the row view to TextView to read it.
        pairedDevicesArrayAdapter = new ArrayAdapter<>(this, R.layout.fptr_device_name);

        dataAdapter = new SeparatedListAdapter(this);

        dataAdapter.addSection("Подключенные устройства", pairedDevicesArrayAdapter);

        ListView deviceListView = findViewById(R.id.list_devices);
        deviceListView.setAdapter(dataAdapter);
        deviceListView.setOnItemClickListener(deviceClickListener);

        // On recreation the saved bundle wins over the intent extras, because onSaveInstanceState
        // stores the current option values under the same keys; getBoolean yields false for an
        // absent key.
        Bundle extras = savedInstanceState;
        if (extras == null) {
            extras = this.getIntent().getExtras();
        }

        options = new ArrayList<>();
        OptionItemCheckbox checkBox1 = new OptionItemCheckbox(
                EXTRA_BLUETOOTH_AUTOENABLE, "Включать Bluetooth",
                "Включать при надобности модуль Bluetooth");
        checkBox1.setChecked(extras.getBoolean(EXTRA_BLUETOOTH_AUTOENABLE));
        options.add(checkBox1);

        OptionItemCheckbox checkBox2 = new OptionItemCheckbox(
                EXTRA_BLUETOOTH_AUTODISABLE, "Выключать Bluetooth",
                "Выключать модуль Bluetooth при завершении работы");
        checkBox2.setChecked(extras.getBoolean(EXTRA_BLUETOOTH_AUTODISABLE));
        options.add(checkBox2);

        ListView optionsListView = findViewById(R.id.list);
        OptionItemArrayAdapter optionsAdapter = new OptionItemArrayAdapter(this, options);
        optionsListView.setAdapter(optionsAdapter);
        optionsListView.setOnItemClickListener(optionClickListener);
    }

    private OnItemClickListener deviceClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            if (waitingForBluetoothEnabling) {
                return;
            }

            // On Android 12 and above, a tap without BLUETOOTH_SCAN is ignored, since
            // cancelDiscovery needs that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(BluetoothSettingsActivity.this, Manifest.permission.BLUETOOTH_SCAN) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            btAdapter.cancelDiscovery();

            String name = ((TextView) v).getText().toString();

            // A MAC address is always 17 characters, and the row ends with it after the newline.
            // For example, "Printer\n00:11:22:33:44:55" gives "00:11:22:33:44:55".
            String macAddress = name.substring(name.length() - 17);
            BluetoothDevice device = null;

            try {
                // getRemoteDevice accepts only uppercase hex and throws IllegalArgumentException
                // for a malformed address; in that case device stays null and the tap does
                // nothing.
                device = btAdapter.getRemoteDevice(macAddress.toUpperCase(Locale.getDefault()));
            } catch (IllegalArgumentException exc) {
            }

            if (device != null) {
                closeActivity(device);
            }
        }
    };

    /**
     * This activity-level listener does nothing; the two lists use deviceClickListener and
     * optionClickListener instead.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }

    /**
     * Lists bonded devices only and starts no radio scan. The list is cleared first so that
     * repeated calls from onStart do not duplicate rows; without BLUETOOTH_CONNECT it stays empty.
     */
    private void startDiscovery() {
        pairedDevicesArrayAdapter.clear();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();

        if (!pairedDevices.isEmpty()) {
            for (BluetoothDevice device : pairedDevices) {
                pairedDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        }

        // The separated adapter wraps the paired list, so it must be notified for the section
        // header and rows to redraw.
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Reached from onStart and after a successful enable result; it lists devices only when no
     * enable request is pending and the adapter is on.
     */
    private void startSearchDevices() {
        if (waitingForBluetoothEnabling) {
            return;
        }
        boolean enabled = btAdapter.isEnabled();

        if (!enabled) {
            return;
        }
        startDiscovery();
    }

    private void closeActivity(String errorMessage) {
        showError(errorMessage);
        finish();
    }

    /**
     * The result intent carries the device address together with every option value, so the caller
     * gets both in one RESULT_OK.
     */
    private void closeActivity(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        Intent intent = new Intent();

        intent.putExtra(EXTRA_DEVICE_ADDRESS, device.getAddress());
        intent.putExtras(this.serializeSettings());

        this.setResult(Activity.RESULT_OK, intent);

        this.finish();
    }

    /**
     * Checkboxes are stored as booleans under their names and any other item as its string value.
     * With the two options built in onCreate, this gives AutoEnableBluetooth and
     * AutoDisableBluetooth booleans.
     */
    private Bundle serializeSettings() {
        Bundle bundle = new Bundle();
        for (int i = 0; i < options.size(); i++) {
            OptionItem oi = options.get(i);
            if (oi.getType() == OptionItem.itemType.itCheckBox) {
                bundle.putBoolean(oi.getName(), ((OptionItemCheckbox) oi).isChecked());
            } else {
                bundle.putString(oi.getName(), oi.getValueAsString());
            }
        }
        return bundle;
    }

    private void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // On Android 12 and above, isEnabled and getBondedDevices need BLUETOOTH_CONNECT, so
        // nothing is done until the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // onStart runs again after the enable dialog closes, before its result arrives. The waiting
        // flag stops a second launch, as it stops device taps and listing, until that result clears it.
        if (!btAdapter.isEnabled() && !waitingForBluetoothEnabling) {
            waitingForBluetoothEnabling = true;

            Intent enableBt = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

            // The result comes back through the launcher registered in onCreate, not through
            // onActivityResult.
            enableBtLauncher.launch(enableBt);
        } else {
            this.startSearchDevices();
        }
    }

    /**
     * Handles only REQUEST_ENABLE_BLUETOOTH; a refusal under that code closes the activity with a
     * toast and the cancelled result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode)
        {
            case REQUEST_ENABLE_BLUETOOTH:
                if(resultCode != Activity.RESULT_OK)
                {
                    this.closeActivity("Не удалось включить модуль Bluetooth");
                }
                break;
        }
    }

    /**
     * Back returns RESULT_OK with the settings but no EXTRA_DEVICE_ADDRESS, so the caller can tell
     * a saved-settings exit from a device choice.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtras(serializeSettings());
        this.setResult(RESULT_OK, intent);
        this.finish();
        super.onBackPressed();
    }

    private OnItemClickListener optionClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            // The position indexes options directly, because the options adapter was built from
            // the same list.
            switch (options.get(arg2).type) {
                case itCheckBox:
                    OptionItemCheckbox oi = ((OptionItemCheckbox) options.get(arg2));
                    // Flips the row's checkbox relative to the item's stored state; a row without
                    // that view is left as is.
                    CompoundButton cb = (CompoundButton) v.findViewById(R.id.checkBox);
                    if (cb != null) {
                        cb.setChecked(!oi.isChecked());
                    }
                    break;
                case itDevice:
                    break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The option values saved here are read back in onCreate in preference to the intent
        // extras.
        outState.putAll(serializeSettings());
        super.onSaveInstanceState(outState);
    }


    /**
     * Static entry point that passes an enable-request result to the given activity instance.
     */
    public static void onEnableBluetoothResult(BluetoothSettingsActivity bluetoothSettingsActivity, ActivityResult result) {
        bluetoothSettingsActivity.handleEnableBluetoothResult(result);
    }

    /**
     * Both outcomes clear the waiting flag. Only success lists devices; a refusal shows a short
     * toast and leaves the screen open.
     */
    private void handleEnableBluetoothResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK) {
            waitingForBluetoothEnabling = false;
            this.startSearchDevices();
        } else {
            waitingForBluetoothEnabling = false;
            Toast.makeText(this, "Bluetooth не включен", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is treated as back, so it also returns the current settings.
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();

        return super.onOptionsItemSelected(item);
    }


    /**
     * On Android 12 and above, requests only those of BLUETOOTH_SCAN and BLUETOOTH_CONNECT not yet
     * granted, using request code 2.
     */
    private void ensureBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] btPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };

            List<String> pending = new ArrayList<>();
            for (String perm : btPermissions) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    pending.add(perm);
                }
            }

            if (!pending.isEmpty()) {
                ActivityCompat.requestPermissions(this,
                        pending.toArray(new String[0]), 2);
            }
        }
    }
}
