/*
 * Builds an editable list of driver settings from a JSON settings string and returns the edited
 * JSON to the activity that started it. onCreate takes the JSON from saved state or from the
 * launching intent, and createOptionsAdapter turns each setting into an option item shown in a
 * list view, with spinner choices queried from the driver. The shared `settings` object and the
 * option list are kept in step by serializeSettings, which writes item values back into
 * `settings`. It runs before a device sub-screen is opened, after that screen returns, on state
 * save and on back. The address for the selected port is shown as one combined "host:port" or
 * "file:baud" item and split back into separate keys when serialized.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.obvonex.drivers10.fptr.Fptr;
import ru.obvonex.drivers10.fptr.IFptr;
import ru.obvonex.drivers10.fptr.R;

import unnamed.StringOps;

public class SettingsActivity extends AppCompatActivity
		implements AdapterView.OnItemClickListener, FolderChooserDialog.FolderCallback {

	/**
	 * Backs the list view; each change to an item is followed by notifyDataSetChanged so the row
	 * is redrawn.
	 */
	private OptionItemArrayAdapter optionsAdapter;

	/**
	 * Also holds keys that have no item of their own, such as AutoEnableBluetooth, which
	 * serializeSettings leaves untouched.
	 */
	private JSONObject settings; // Текущие значения параметров
	/**
	 * The list order is the display order, and onItemClick uses the clicked position as an index
	 * into this list.
	 */
	private List<OptionItem> options = null;

	/**
	 * Request code that onActivityResult checks to recognise a returning port sub-screen.
	 */
	private final static int REQUEST_DEVICE_SETTINGS = 1;

	/**
	 * One key for the incoming extra, the result extra and the saved instance state, so all three
	 * carry the same JSON text.
	 */
	public final static String DEVICE_SETTINGS = "DEVICE_SETTINGS";

	/**
	 * Name given to the combined address item; onContentChanged finds that item by this name.
	 */
	private final static String LIBFPTR_SETTING_DEVICE = "Device";

	/**
	 * Allowed baud rates, fetched once while building options and sent as JSON text to the TTY
	 * screen; stays null if that reply fails to parse.
	 */
	private JSONArray baudRateList = null;

	/**
	 * Static, so every instance shares it; while false, ChooseFolderClick opens no second chooser
	 * until a selection or dismissal sets it back to true.
	 */
	static private boolean showChoosePath = true;

	/**
	 * Kept as a field because the port value decides how the address item is built, parsed and
	 * which sub-screen opens.
	 */
	private OptionItemSpinner optionPort;
	private OptionItemDevice optionDevice;
	/**
	 * Port label seen on the last pass of onContentChanged, used to skip passes where the label
	 * has not changed.
	 */
	private String LabelPort = "";

	/**
	 * Fills `options` from `settings`, loading the driver's current settings first when none were
	 * passed in. Each spinner gets its choices by naming the setting, calling utilMapping and
	 * parsing the returned JSON array. If that parse fails, only that item is left out and the
	 * rest are still built.
	 */
	private void createOptionsAdapter() {
		options = new ArrayList<>();

		IFptr fptr = new Fptr(getApplication());
		// `settings` is null here when the caller passed no extra or passed text that did not
		// parse.
		if(settings == null) {
			try {
				settings = new JSONObject(fptr.getSettings());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		{
			// query the list of allowed values for a setting (65652 - setting id, 65653 - JSON result)
			try {
				fptr.setParam(65652, "BaudRate");
				fptr.utilMapping();
				baudRateList = new JSONArray(fptr.getParamString(65653));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		OptionItemCheckbox optionCheckbox = new OptionItemCheckbox("AutoReconnect", "Автоматически восстанавливать связь с ККТ", "");
		boolean bAutoReconnect = false;
		// optBoolean gives false for a missing key, so an unset option shows unchecked.
		bAutoReconnect = settings.optBoolean("AutoReconnect", false);
		optionCheckbox.setChecked(bAutoReconnect);
		options.add(optionCheckbox);

		try{
			fptr.setParam(65652, "Model");
			fptr.utilMapping();
			OptionItemSpinner optionModel = new OptionItemSpinner("Model", "Модель ККТ", "", new JSONArray(fptr.getParamString(65653)));
			optionModel.setPrompt("Выберите модель ККТ");
			optionModel.setValueAsString(settings.optString("Model"));
			options.add(optionModel);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			fptr.setParam(65652, "Port");
			fptr.utilMapping();
			optionPort = new OptionItemSpinner("Port", "Порт", "Способ связи с ККТ", new JSONArray(fptr.getParamString(65653)));
			optionPort.setPrompt("Выберите порт");
			// The default "1" selects USB, matching the fallback used for iPort below.
			optionPort.setValueAsString(settings.optString("Port", String.valueOf(1)));
			options.add(optionPort);

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// Port is read back from settings, not from the spinner; a missing or non-numeric
		// "Port" falls back to USB (1), the same as the spinner default above.
		int iPort = settings.optInt("Port", 1);

		optionDevice = new OptionItemDevice(LIBFPTR_SETTING_DEVICE, "Устройство", "");
		if(iPort == 3) // BT
		{
			optionDevice.setDeviceAddr(settings.optString("MACAddress"));
		}
		else if(iPort == 2) // TCP
		{
			optionDevice.setDeviceAddr(settings.optString("IPAddress", "192.168.1.1")+":"+settings.optString("IPPort", "5555"));
		}
		else if(iPort == 1) // USB
		{
			optionDevice.setDeviceAddr("");
		}
		else if(iPort == 0) // TTY
		{
			optionDevice.setDeviceAddr(settings.optString("ComFile", "/dev/ttyMT1") + ":" + settings.optString("BaudRate", String.valueOf(115200)));
		}
		// The address item is added even if the port spinner could not be built.
		options.add(optionDevice);

		try {
			fptr.setParam(65652, "OfdChannel");
			fptr.utilMapping();
			OptionItemSpinner optionOfdChannel = new OptionItemSpinner("OfdChannel", "Канал до ОФД", "", new JSONArray(fptr.getParamString(65653)));
			optionOfdChannel.setPrompt("Выберите канал до ОФД");
			optionOfdChannel.setValueAsString(settings.optString("OfdChannel", String.valueOf(0)));
			options.add(optionOfdChannel);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		boolean bInvertCashDrawerStatus = false;
		OptionItemCheckbox optionInvertCashDrawerStatus = new OptionItemCheckbox("InvertCashDrawerStatus", "Инвертировать состояние денежного ящика", "");
		bInvertCashDrawerStatus = settings.optBoolean("InvertCashDrawerStatus", false);
		optionInvertCashDrawerStatus.setChecked(bInvertCashDrawerStatus);
		options.add(optionInvertCashDrawerStatus);

		OptionItemLineChooseFolder optionScriptsPath = new OptionItemLineChooseFolder("ScriptsPath", "Путь к скриптам", "");
		optionScriptsPath.setValueAsString(settings.optString("ScriptsPath", ""));
		options.add(optionScriptsPath);

		boolean bValidateMarksWithFnmOnly = false;
		OptionItemCheckbox optionValidateMarksWithFnmOnly = new OptionItemCheckbox("ValidateMarksWithFnmOnly", "Для проверки КМ использовать прямой доступ к ФН-М", "");
		bValidateMarksWithFnmOnly = settings.optBoolean("ValidateMarksWithFnmOnly", false);
		optionValidateMarksWithFnmOnly.setChecked(bValidateMarksWithFnmOnly);

		options.add(optionValidateMarksWithFnmOnly);

		boolean bAutoMeasurementUnit = false;
		OptionItemCheckbox optionAutoMeasurementUnit = new OptionItemCheckbox("AutoMeasurementUnit", "Автоматически передавать меру количества (тег 2108) на все позиции", "");
		bAutoMeasurementUnit = settings.optBoolean("AutoMeasurementUnit", false);
		optionAutoMeasurementUnit.setChecked(bAutoMeasurementUnit);

		options.add(optionAutoMeasurementUnit);

		try {
			fptr.setParam(65652, "SilentReboot");
			fptr.utilMapping();
			OptionItemSpinner optionSilentReboot = new OptionItemSpinner("SilentReboot", "Тихая перезагрузка", "", new JSONArray(fptr.getParamString(65653)));
			optionSilentReboot.setPrompt("Тихая перезагрузка");
			optionSilentReboot.setValueAsString(settings.optString("SilentReboot", String.valueOf(0)));
			options.add(optionSilentReboot);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			fptr.setParam(65652, "MergeReceiptItems");
			fptr.utilMapping();
			OptionItemSpinner optionMergeReceiptItems = new OptionItemSpinner("MergeReceiptItems", "Объединять позиции в печатной форме", "", new JSONArray(fptr.getParamString(65653)));
			optionMergeReceiptItems.setPrompt("Объединять позиции в печатной форме");
			optionMergeReceiptItems.setValueAsString(settings.optString("MergeReceiptItems", String.valueOf(0)));
			options.add(optionMergeReceiptItems);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		boolean bAutoTimeSync = false;
		OptionItemCheckbox optionAutoTimeSync = new OptionItemCheckbox("AutoTimeSync", "Автоматическая синхронизация времени при открытии смены", "");
		bAutoTimeSync = settings.optBoolean("AutoTimeSync", false);
		optionAutoTimeSync.setChecked(bAutoTimeSync);

		options.add(optionAutoTimeSync);

		OptionItemNumericEdit optionAutoTimeSyncTime = new OptionItemNumericEdit("AutoTimeSyncTime", "Предел допустимого расхождения (мин)", "");
		optionAutoTimeSyncTime.setValueAsString(settings.optString("AutoTimeSyncTime", "15"));
		// The tolerance field starts enabled only when AutoTimeSync is checked; onItemClick keeps
		// the two in step afterwards.
		optionAutoTimeSyncTime.setEnabled(optionAutoTimeSync.isChecked());
		// 1439 is 24 × 60 − 1, so the limit spans up to 23 h 59 min.
		optionAutoTimeSyncTime.setRange(0, 1439);

		options.add(optionAutoTimeSyncTime);

		try {
			fptr.setParam(65652, "TimeZone");
			fptr.utilMapping();
			OptionItemSpinner optionTimeZone = new OptionItemSpinner("TimeZone", "Часовая зона", "", new JSONArray(fptr.getParamString(65653)));
			optionTimeZone.setPrompt("Часовая зона");
			optionTimeZone.setValueAsString(settings.optString("TimeZone", String.valueOf(2)));
			options.add(optionTimeZone);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		boolean bUseCommodityNameForAdvance = false;
		OptionItemCheckbox optionUseCommodityNameForAdvance = new OptionItemCheckbox("UseCommodityNameForAdvance", "Передавать наименование позиции (тег 1030) при оплате авансом", "");
		bUseCommodityNameForAdvance = settings.optBoolean("UseCommodityNameForAdvance", false);
		optionUseCommodityNameForAdvance.setChecked(bUseCommodityNameForAdvance);

		options.add(optionUseCommodityNameForAdvance);

		// Releases the driver instance, which is used only inside this method.
		fptr.destroy();

	}

	private String serializeSettings()
	{
		for(int i = 0; i < options.size(); i++)
		{
			OptionItem option = options.get(i);

			try {
				if(option.type == OptionItem.itemType.itDevice)
				{
					OptionItemDevice optionDevice = (OptionItemDevice)option;

					// Reads the port from the spinner's current value, so a choice the user has
					// not yet saved decides how the address is split.
					int iPort = Integer.parseInt(optionPort.getValueAsString());
					String sDeviceAddr = optionDevice.getDeviceAddr();
					if(iPort == 2) // TCP
					{
						String[] sParts = sDeviceAddr.split(":");
						if(sParts.length == 2) {
							settings.put("IPAddress", sParts[0]);
							settings.put("IPPort", sParts[1]);
						}
					}
					else if(iPort == 3) // BT
					{
						settings.put("MACAddress", sDeviceAddr);
					}
					else if(iPort == 0) // TTY
					{
						String[] sParts = sDeviceAddr.split(":");
						if(sParts.length == 2) {
							settings.put("ComFile", sParts[0]);
							settings.put("BaudRate", sParts[1]);
						}
					}

				}
				else if(option.type == OptionItem.itemType.itCheckBox) {
					OptionItemCheckbox optionCheckbox = (OptionItemCheckbox)option;
					// Checkbox values are stored as JSON booleans, matching the optBoolean reads
					// in createOptionsAdapter.
					settings.put(optionCheckbox.getName(), optionCheckbox.isChecked());
				}
				else
				{
					// Spinner, numeric and folder values are stored as strings, for example Port
					// "2".
					settings.put(option.getName(), option.getValueAsString());
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		return settings.toString();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fptr_settings_activity);

		Toolbar settings_toolbar = findViewById(R.id.toolbar_settings);
		setSupportActionBar(settings_toolbar);

		if( getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		if( getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// After recreation the saved state wins over the intent extras, so unsaved edits survive,
		// for example a rotation.
		Bundle b = savedInstanceState;

		if(savedInstanceState == null) {
			Intent intent = getIntent();
			b = intent.getExtras();
		}

		try {
			// Missing extras or unparsable text leave `settings` null, and createOptionsAdapter
			// then falls back to the driver's settings.
			settings = new JSONObject(b.getString(DEVICE_SETTINGS));
		} catch (JSONException | NullPointerException ignored) {
		}

		// fill options adapter
		createOptionsAdapter();

		// create adapter for options list
		optionsAdapter = new OptionItemArrayAdapter(this, options);
		ListView lv = findViewById(R.id.param_list);
		lv.setAdapter(optionsAdapter);
		lv.setOnItemClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Positions match indexes in `options` because the adapter was built from this same list.
		OptionItem item = options.get(position);
		switch(item.type)
		{
			case itDevice:
			{
				int iPort = Integer.parseInt(optionPort.getValueAsString());
				// Serializes first so the stored address keys match the current address item
				// before they are copied into the sub-screen intent. USB (1) opens no screen.
				serializeSettings();

				Intent intent = null;

				if(iPort == 2) // TCP
				{
					intent = new Intent(this, TCPSettingsActivity.class);
					intent.putExtra("IPAddress", settings.optString("IPAddress"));
					intent.putExtra("IPPort", settings.optString("IPPort"));
					startActivityForResult(intent, REQUEST_DEVICE_SETTINGS);
				}
				else if(iPort == 3) // BT
				{
					intent = new Intent(this, BluetoothSettingsActivity.class);
					// The Bluetooth screen receives only the two auto flags; the MAC address
					// arrives in its result.
					intent.putExtra("AutoEnableBluetooth", settings.optBoolean("AutoEnableBluetooth"));
					intent.putExtra("AutoDisableBluetooth", settings.optBoolean("AutoDisableBluetooth"));
					startActivityForResult(intent, REQUEST_DEVICE_SETTINGS);
				}
				else if(iPort == 0) // TTY
				{
					intent = new Intent(this, TTYSettingsActivity.class);
					intent.putExtra("ComFile", settings.optString("ComFile"));
					intent.putExtra("BaudRate", settings.optString("BaudRate"));
					// The TTY screen gets the allowed baud rates as JSON text.
					intent.putExtra("BaudRateList", baudRateList.toString());
					startActivityForResult(intent, REQUEST_DEVICE_SETTINGS);
				}
			}
			break;
			case itCheckBox:
			{
				OptionItemCheckbox optionCheckbox = (OptionItemCheckbox)options.get(position);
				CompoundButton checkBox = view.findViewById(R.id.checkBox);
				if (checkBox != null) {
					// Sets the row's checkbox to the opposite of the item's current state.
					checkBox.setChecked(!optionCheckbox.isChecked());
				}

				// The AutoTimeSyncTime field is enabled or disabled to follow this checkbox, as it
				// was set when the list was built.
				if(optionCheckbox.getName().equals("AutoTimeSync")) {
					for(int i=0; i<options.size(); i++) {
						OptionItem oic = options.get(i);
						if(oic.getName().equals("AutoTimeSyncTime")) {
							oic.setEnabled(optionCheckbox.isChecked());
						}
						optionsAdapter.notifyDataSetChanged();
					}
				}
			}
			break;
		}
	}

	// Обработка нажатия на кнопку Назад на Toolbar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home arrow goes through onBackPressed, so the result is set the same way as
		// for the back key.
		if(item.getItemId()==android.R.id.home) onBackPressed();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// onCreate reads this key back from the bundle after recreation.
		savedInstanceState.putString(DEVICE_SETTINGS, serializeSettings());
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The caller receives the complete settings JSON, including keys that have no item.
		intent.putExtra(DEVICE_SETTINGS, serializeSettings());
		// The result is set before super.onBackPressed finishes the activity, so it reaches the
		// caller.
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	/**
	 * Opens a folder chooser starting at external storage and sets the flag so a second tap does
	 * nothing. onFolderSelection or onFolderChooserDismissed sets the flag back to true.
	 */
	public void ChooseFolderClick(View view) {
		if(showChoosePath) {
			new FolderChooserDialog.Builder(view.getContext())
					.chooseButton(R.string.btn_choose)  // changes label of the choose button
					.cancelButton(R.string.btn_cancel)  // changes label of the cancel button
					.initialPath(Environment.getExternalStorageDirectory().toString())  // changes initial path
					.tag("optional-identifier")
					.show(getSupportFragmentManager());
			showChoosePath = false;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// check that it is the device settings request with an OK result
		if(requestCode == REQUEST_DEVICE_SETTINGS)
			if(resultCode == RESULT_OK){
				// A returned result updates the combined address item for the current port;
				// serializeSettings then splits it into the stored keys.
				Bundle b = intent.getExtras();
				int iPort = Integer.parseInt(optionPort.getValueAsString());
				if(iPort == 3) // BT
				{
					// If the result has no MACAddress, the previous address is kept.
					optionDevice.setDeviceAddr(b.getString("MACAddress", optionDevice.getDeviceAddr()));
					try {
						// The Bluetooth flags have no item of their own, so they are written
						// straight into `settings`.
						settings.put("AutoEnableBluetooth", b.getBoolean("AutoEnableBluetooth"));
						settings.put("AutoDisableBluetooth", b.getBoolean("AutoDisableBluetooth"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else if(iPort == 2) // TCP
				{
					optionDevice.setDeviceAddr(b.getString("IPAddress")+":"+b.getString("IPPort"));
				}
				else if(iPort == 0) // TTY
				{
					// A missing ComFile falls back to /dev/ttyMT1, the same default
					// createOptionsAdapter uses.
					String comFile = StringOps.buildTwoStrings(b.getString("ComFile")==null?"/dev/ttyMT1":b.getString("ComFile"), ":").append(b.getString("BaudRate")).toString();
					optionDevice.setDeviceAddr(comFile);
				}

				serializeSettings();
				optionsAdapter.notifyDataSetChanged();
			}
	}

	@Override
	public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull Uri folder) {
		// Clears the guard so ChooseFolderClick can open a chooser again.
		showChoosePath = true;

		for(int i=0; i<options.size(); i++) {
			OptionItem oi = options.get(i);
			// Only the first folder item found is updated; the break after it ends the search.
			if(oi.type != OptionItem.itemType.itLineChooseFolder) continue;

			OptionItemLineChooseFolder oilcf = (OptionItemLineChooseFolder)oi;
			// Turns the chosen Uri into a native path for both the item's edit field and
			// `settings`.
			String newPath = FolderChooserDialog.getNativePath(this, folder);
			oilcf.setEdit(newPath);
			try {
				settings.put(oilcf.getName(), newPath);
				serializeSettings();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}

		optionsAdapter.notifyDataSetChanged();
	}
	@Override
	public void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog) {
		// A dismissed chooser also clears the guard, or the chooser could never be reopened.
		showChoosePath = true;
		optionsAdapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the address item from stored settings when the port label has changed, using the
	 * same defaults as createOptionsAdapter. During setContentView in onCreate, optionPort is
	 * still null, so the method returns early.
	 */
	@Override
	public void onContentChanged() {
		if(optionPort == null || LabelPort == optionPort.getLabel())
			return;

		LabelPort = optionPort.getLabel();

		// The spinner's selected index is used as the port number (0 TTY, 1 USB, 2 TCP, 3 BT),
		// matching the branches below.
		int iPort = optionPort.getSelectedItem();

		for (OptionItem oi : options)
			if (oi.getName() == LIBFPTR_SETTING_DEVICE && oi.type == OptionItem.itemType.itDevice) {
				OptionItemDevice optionDevice = (OptionItemDevice) oi;

				if (iPort == 3) // BT
				{
					optionDevice.setDeviceAddr(settings.optString("MACAddress"));
				} else if (iPort == 2) // TCP
				{
					optionDevice.setDeviceAddr(settings.optString("IPAddress", "192.168.1.1") + ":" + settings.optString("IPPort", "5555"));
				} else if (iPort == 1) // USB
				{
					optionDevice.setDeviceAddr("");
				} else if (iPort == 0) // TTY
				{
					optionDevice.setDeviceAddr(settings.optString("ComFile", "/dev/ttyMT1") + ":" + settings.optString("BaudRate", String.valueOf(115200)));
				}

				optionsAdapter.notifyDataSetChanged();
			}
	}

}
