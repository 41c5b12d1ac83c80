// Stand-in for the TCP connection screen of the fiscal register vendor's "drivers10" SDK (no registry
// serves that SDK): SettingsActivity opens it with IPAddress/IPPort and reads the same extras back.
package ru.obvonex.drivers10.fptr.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TCPSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
