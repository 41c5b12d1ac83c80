// Stand-in for the TTY connection screen of the fiscal register vendor's "drivers10" SDK (no registry
// serves that SDK): SettingsActivity opens it with ComFile/BaudRate and reads the same extras back.
package ru.obvonex.drivers10.fptr.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TTYSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
