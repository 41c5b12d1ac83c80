package workplace

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentAiAssistantBinding
import com.melrinia.cashdesk.android.activity.main.ui.settings.ai.AiAssistantFragment
import app.repository.RepositoryGraph
import app.repository.WorkplaceTemplatesRepository
import app.repository.WorkplaceRepository
import androidx.preference.EditTextPreference
import androidx.preference.SwitchPreferenceCompat
import app.binding2.FragmentScannerConnectionBindingImpl
import app.binding2.FragmentAdditionalSettingsBindingImpl
import app.binding2.DialogSaveAdditionalSettingsBinding
import app.binding2.FragmentComScannerBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSetting
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.PermissiveRegimeSettingsFragment
import app.prefs.MultiCheckBoxRegimeDialog
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.save.SaveSettingsDialog
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.BarcodeSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.NomenclatureSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.local_module_settings.LocalModuleSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionFragment
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import exitdialog.ExitCoroutine
import exitdialog.ExitViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inspector.WindowInspector
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.binding2.FragmentPrintersAddBindingImpl
import app.binding2.FragmentPrintersBindingImpl
import app.binding2.FragmentSettingsBinding
import app.binding2.PrinterItemBinding
import app.di.ApplicationComponent
import com.google.gson.JsonParser
import okhttp3.Request
import app.di.HiltAppBase
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterFragment
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.printer.emulator.PrinterEmulator
import com.melrinia.cashdesk.android.start.StartPath
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.beans.SupportInfo
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import app.binding2.FragmentAboutBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutFragment
import app.binding2.FragmentWorklaceBindingImpl
import app.di.AppComponent
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceFragment
import app.binding2.ExitDialogBinding
import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.math.BigInteger
import java.util.ServiceLoader
import app.binding2.KkmsAddFragmentBinding
import app.binding2.ItemLayoutKkmBinding
import app.binding2.KkmsFragmentBinding
import app.binding2.FragmentGoodsSearchBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.emulator.KkmEmulator
import android.content.pm.PackageInfo
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import app.binding2.DisplayFragmentBinding
import app.binding2.FragmentTerminalsBinding
import app.binding2.ItemLayoutTerminalBindingImpl
import app.format.ItemAdapter
import app.terminals.TerminalItemModel
import app.binding2.ScalesFragmentBindingImpl
import app.binding2.FragmentTerminalsAddBinding
import app.binding2.FragmentUtmBindingImpl
import app.settings.SettingItemModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.Setting
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmFragment
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleType
import com.melrinia.cashdesk.android.external_terminal.ExternalProtocol
import com.melrinia.cashdesk.android.scales_shtrich.ShtrichScaleProtocol
import com.melrinia.cashdesk.android.ibank_sbp.IBankSbpProtocol
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import java.io.StringReader
import com.melrinia.cashdesk.android.sdk.ScaleService

/** Settings-menu and device jobs (75-86) from the screens, and their rules through their view models, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val graph = RepositoryGraph()
    private val db = graph.db

    @After
    fun tearDown() = graph.close()

    /** The organisation's owner: every permission. */
    private val owner = Permission.values().fold(BigInteger.ZERO) { all, it -> all.setBit(it.code) }

    private fun appDb() = ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).databaseProvider.get()

    /** The settings screen that the drawer opens, once its rows are listed. */
    private fun settingRows(activity: MainActivity) = DataBindingUtil.getBinding<FragmentSettingsBinding>(StartPath.openFromDrawer<SettingsFragment>(activity, R.id.nav_settings_list).requireView())!!
        .let { screen -> StartPath.waitFor("the settings rows") { screen.takeIf { it.viewModel!!.itemsSource.value!!.isNotEmpty() } } }

    /** A tap on [setting]'s row of the settings screen that the drawer opens. */
    private fun openSetting(activity: MainActivity, setting: Setting) {
        val screen = settingRows(activity)
        val position = screen.viewModel!!.itemsSource.value!!.indexOf(SettingItemModel(setting))
        StartPath.waitFor("the $setting row") { screen.recyclerView.scrollToPosition(position); screen.recyclerView.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /** A USB device plugged in, its use granted. */
    private fun plugUsb() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(
        UsbDevice.Builder("/dev/bus/usb/001/002", 0x1eab, 0x0d22, 0, 0, 0, "Newland", "NLS-HR22", "1.0", arrayOf(), null, false, false, false, false, false)
            .build(IUsbSerialReader.Default()), true)

    /** A tap on a dropdown field and on its entry [label] in the menu it opens. */
    private fun choose(field: EditText, label: String) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == label }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The items of the row menu that a tap opened, as its window shows them, top to bottom (each by its id's name); the window is shot to [shot]. */
    private fun shownMenuItems(shot: String): List<String> {
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        val window = StartPath.waitFor("the menu's window") { WindowInspector.getGlobalWindowViews().lastOrNull { it.isShown &&
            (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL }?.takeIf { StartPath.visibleTexts(it).isNotEmpty() } }
        StartPath.screenshot(window, File(shot))
        return StartPath.visibleTexts(window).map { text -> (0 until menu.size()).map(menu::getItem).single { it.title == text }.itemId.let(RuntimeEnvironment.getApplication().resources::getResourceEntryName) }
    }

    /**
     * On the screens: settings → printers → add; the printer emulator that the program finds is offered, chosen,
     * its connection checked and saved for the organisation; the row's menu makes it the default printer.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun printerEmulatorFoundByTheProgramIsAddedOnTheScreensAndMadeTheDefault() = StartPath.onTheMainScreen(owner) { activity, _ ->
        StartPath.rowsApart(settingRows(activity).recyclerView)
        StartPath.screenshot(activity, File("target/settings-screen.png"))
        openSetting(activity, Setting.PRINTERS)
        val printers = DataBindingUtil.getBinding<FragmentPrintersBindingImpl>(StartPath.waitForScreen<PrintersFragment>(activity).requireView())!!
        assertEquals(activity.getString(R.string.setting_printers_title), activity.supportActionBar!!.title)
        printers.fabButton.performClick()
        val form = DataBindingUtil.getBinding<FragmentPrintersAddBindingImpl>(StartPath.waitForScreen<AddPrinterFragment>(activity).requireView())!!
        val emulator = ServiceLoader.load(PrinterInterface::class.java).single { it is PrinterEmulator }.driverInfo()
        choose(form.valueInput, emulator.name)
        form.titleText.performClick()
        StartPath.waitFor("the printer's answer") { form.confirmButton.takeIf { it.isShown && it.isEnabled } }.performClick()

        val list = DataBindingUtil.getBinding<FragmentPrintersBindingImpl>(StartPath.waitForScreen<PrintersFragment>(activity).requireView())!!
        val orgId = activity.userContext.currentOrganization!!
        val saved = runBlocking { appDb().printerSettingDao().getByOrganization(orgId) }.single()
        assertEquals(listOf(emulator.artifactId, "Эмулятор принтера", false), listOf(saved.artifactId, saved.info.model, saved.isDefault))
        val row = StartPath.waitFor("the printer's row") { list.recyclerView.findViewHolderForAdapterPosition(0) }
        StartPath.tap(activity, DataBindingUtil.getBinding<PrinterItemBinding>(row.itemView)!!.trailingIcon)
        assertEquals(listOf("make_default", "delete"), shownMenuItems("target/job77-printer-menu.png")) // what the list acts on
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.make_default, 0)
        StartPath.waitFor<Boolean>("the default printer") { runBlocking { appDb().printerSettingDao().getById(saved.id) }!!.isDefault.takeIf { it } }
        StartPath.screenshot(activity, File("target/job77-printers.png"))
    }

    /**
     * On the screens: settings → KKM → add; the KKM emulator that the program finds is chosen, named, connected
     * and saved for the organisation with what the connected register reports; the row's menu makes it the default KKM,
     * which the KKM service connects, then deletes it from the device and the backend.
     */
    @Test
    @Config(application = App::class)
    fun kkmEmulatorFoundByTheProgramIsConnectedAndSavedOnTheScreens() = StartPath.onTheMainScreen(owner, seed = StartPath::paidTariff) { activity, _ ->
        openSetting(activity, Setting.KKM)
        DataBindingUtil.getBinding<KkmsFragmentBinding>(StartPath.waitForScreen<KkmsFragment>(activity).requireView())!!.addButton.performClick()
        val form = DataBindingUtil.getBinding<KkmsAddFragmentBinding>(StartPath.waitForScreen<AddKkmFragment>(activity).requireView())!!
        val emulator = ServiceLoader.load(KkmInterface::class.java).single { it is KkmEmulator }.driverInfo()
        choose(form.modelInput, emulator.name)
        val name = StartPath.waitFor("the name field") { form.itemList.findViewHolderForAdapterPosition(0) }.itemView
        StartPath.firstOf<EditText>(name).setText("Till 1")
        form.titleText.performClick()
        StartPath.waitFor("the KKM's answer") { form.confirmButton.takeIf { it.isShown && it.isEnabled } }.performClick()

        val list = DataBindingUtil.getBinding<KkmsFragmentBinding>(StartPath.waitForScreen<KkmsFragment>(activity).requireView())!!
        val saved = runBlocking { appDb().kkmSettingDao().findByOrganizationId(activity.userContext.currentOrganization) }.single()
        assertEquals(listOf(emulator.artifactId, "Эмулятор Till 1", false), listOf(saved.artifactId, saved.info.model, saved.isDefault))
        val row = StartPath.waitFor("the KKM's row") { list.list.findViewHolderForAdapterPosition(0) }
        DataBindingUtil.getBinding<ItemLayoutKkmBinding>(row.itemView)!!.badgeView.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.make_default, 0)
        StartPath.waitFor<Boolean>("the default KKM") { runBlocking { appDb().kkmSettingDao().findById(saved.id) }!!.isDefault.takeIf { it } }
        StartPath.waitFor("the default KKM connected") { activity.kkmService.kkmSetting?.takeIf { it.id == saved.id } }

        val kkms = AppComponent((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).kkmsApiProvider.get()
        assertEquals(1, runBlocking { kkms.getKkms(saved.organizationId!!).await().body()!!.size })
        DataBindingUtil.getBinding<ItemLayoutKkmBinding>(StartPath.waitFor("the KKM's row") { list.list.findViewHolderForAdapterPosition(0) }.itemView)!!.badgeView.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.delete, 0)
        StartPath.waitFor("the KKM deleted on the backend") { runBlocking { kkms.getKkms(saved.organizationId!!).await().body()!! }.takeIf { it.isEmpty() } }
        assertNull(runBlocking { appDb().kkmSettingDao().findById(saved.id) })
        StartPath.waitFor<Int>("the emptied list") { list.list.adapter!!.itemCount.takeIf { it == 0 } }
    }

    /**
     * The licence check in the KKM service: a KKM that the backend does not know, one of another organisation (with
     * a tariff) and one of this organisation while it holds no tariff are not connected, and the service's notification gives the
     * backend's refusal; the same KKM, saved as the KKM screens save one (with the organisation's tariff), is connected.
     */
    @Test
    @Config(application = App::class)
    fun kkmServiceConnectsOnlyAKkmThatTheBackendValidates() = StartPath.onTheMainScreen(owner, { backend, org -> backend.seed(StringReader("""{"collections":{
        "kkms":[{"id":901,"organizationId":"other"},{"id":902,"organizationId":"$org"}],"tariffs/organization":[{"organizationId":"other","stock":30}]}}""")) }) { activity, _ ->
        val emulator = DeviceSetting(99, DeviceVendorInfo("emulator", "Эмулятор", null), "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", mapOf("name" to "test"))
        for (id in listOf(99L, 901L, 902L)) {
            activity.kkmService.createConnection(emulator.copy(id = id), activity) {}
            StartPath.waitFor("the refusal") { shadowOf(activity.kkmService).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TEXT)
                ?.takeIf { it == "KKM $id is not registered" } }
        }
        assertNull(activity.kkmService.kkmSetting)
        activity.kkmService.createConnection(StartPath.registeredKkm(emulator), activity) {}
        StartPath.waitFor<DeviceSetting>("the KKM") { activity.kkmService.kkmSetting }
    }

    /** ML Kit starts with the app: the goods search's scan button opens the camera scan screen (no camera here). */
    @Test
    @Config(application = App::class)
    fun scanButtonOfTheGoodsSearchOpensTheCameraScanScreen() = StartPath.onTheMainScreen { activity, _ ->
        val search = StartPath.openFromDrawer<GoodsSearchFragment>(activity, R.id.goodsSearchFragment)
        DataBindingUtil.getBinding<FragmentGoodsSearchBinding>(search.requireView())!!.fabAdd.performClick()
        StartPath.waitForScreen<ScanBarcodeFragment>(activity)
    }

    /** The main screen over a workplace created for the organisation; [body] gets the workplaces' repository. */
    private fun withWorkplace(body: (MainActivity, WorkplaceRepository) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val appGraph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        // The app's database opens once the main screen's services are handed over.
        val workplaces by lazy { AppComponent(appGraph).workplaceRepositoryProvider.get() }
        StartPath.onTheMainScreen(owner, { _, _ -> runBlocking { assertTrue(workplaces.createWorkplace(appGraph.userContext.get(), app)) } }) { activity, _ -> body(activity, workplaces) }
    }

    /**
     * On the screens: settings → workplace; the form opens with the workplace's name; the typed name and the ticked
     * trade object are saved for the workplace and the screen closes.
     */
    @Test
    @Config(application = App::class)
    fun workplaceRenamedOnItsScreenKeepsTheTypedName() = withWorkplace { activity, workplaces ->
        val user = activity.userContext
        // The organisation's sync (as signing in runs it) links the user to its trade objects.
        check(runBlocking { AppComponent((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent)
            .organizationRepositoryProvider.get().sync(user.userId!!) })
        openSetting(activity, Setting.WORKPLACE)
        val form = DataBindingUtil.getBinding<FragmentWorklaceBindingImpl>(StartPath.waitForScreen<WorkplaceFragment>(activity).requireView())!!
        val workplace = StartPath.waitFor("the workplace") { form.viewModel!!.workplace }
        StartPath.waitFor("its name") { form.nameInput.text.toString().takeIf { it == workplace.name } }
        (StartPath.waitFor("the trade object's row") { form.recyclerView.findViewHolderForAdapterPosition(0) }.itemView as ViewGroup).getChildAt(0).performClick()
        form.nameInput.setText("Till 2")
        form.actionButton.performClick()

        StartPath.waitForScreen<SettingsFragment>(activity)
        assertEquals("Till 2", runBlocking { workplaces.loadWorkplace(user.currentOrganization!!) }!!.name)
        val served = runBlocking { appDb().tradeObjectDao().findBelroRexByUserWorkplace(user.userId!!, workplace.id, user.currentOrganization!!) }
        assertEquals(listOf(user.currentTradeOject), served.map { it.id })
    }

    /**
     * On the screens: settings → additional; the weight barcodes' screen offers the barcode template, and the local
     * module's login set on its screen is the one the app connects with, and its row shows it when opened again; goods: a changed switch is offered for saving on the
     * way back, saved on the backend for the workplace and applied to the user context. (The program hides the section's switches.)
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun additionalSettingsAreSavedOnTheBackendForTheWorkplaceAndApplied() = withWorkplace { activity, workplaces ->
        openSetting(activity, Setting.ADDITIONAL)
        fun row(position: Int) = DataBindingUtil.getBinding<FragmentAdditionalSettingsBindingImpl>(StartPath.waitForScreen<AdditionalSettingsFragment>(activity).requireView())!!
            .let { list -> StartPath.waitFor("row $position") { list.recyclerView.scrollToPosition(position); list.recyclerView.findViewHolderForAdapterPosition(position) }
                .itemView.performClick() }
        row(1)
        val template = StartPath.waitForScreen<BarcodeSettingsFragment>(activity).findPreference<EditTextPreference>(StringPref.PLU_CODE_TEMPLATE.key)!!
        assertEquals(StringPref.PLU_CODE_TEMPLATE.defaultValue, template.text)
        activity.onBackPressedDispatcher.onBackPressed()
        row(2)
        StartPath.waitForScreen<LocalModuleSettingsFragment>(activity).findPreference<EditTextPreference>(StringPref.LOCAL_MODULE_LOGIN.key)!!.text = "operator"
        assertEquals("operator", ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent)
            .preferencesProvider.get().getString(StringPref.LOCAL_MODULE_LOGIN))
        activity.onBackPressedDispatcher.onBackPressed()
        // Opened again, the local module's login row shows the login the app reads.
        row(2)
        StartPath.waitFor("the login row's value") { StartPath.waitForScreen<LocalModuleSettingsFragment>(activity)
            .findPreference<EditTextPreference>(StringPref.LOCAL_MODULE_LOGIN.key)!!.takeIf { it.summary?.toString() == "operator" } }
        // The status block's button shows whole above the screen's bottom edge.
        val settings = StartPath.waitForScreen<LocalModuleSettingsFragment>(activity).listView
        val reload = StartPath.firstOf<Button>(settings).let { IntArray(2).also(it::getLocationOnScreen)[1] + it.height }
        assertTrue(reload <= IntArray(2).also(settings::getLocationOnScreen)[1] + settings.height)
        StartPath.screenshot(activity, File("target/job82-local-module.png"))
        activity.onBackPressedDispatcher.onBackPressed()
        row(0)
        val key = BoolPref.MARKING_CONTROL.key
        StartPath.waitForScreen<NomenclatureSettingsFragment>(activity).findPreference<SwitchPreferenceCompat>(key)!!.performClick()
        // The app bar's ← goes up: to the additional settings, which take it to their save question.
        StartPath.tap(activity, StartPath.navigationButton(activity))
        StartPath.waitForScreen<AdditionalSettingsFragment>(activity)
        StartPath.screenshot(activity, File("target/job82-additional-app-bar.png"))
        StartPath.tap(activity, StartPath.navigationButton(activity))
        DataBindingUtil.getBinding<DialogSaveAdditionalSettingsBinding>(StartPath.waitForScreen<SaveSettingsDialog>(activity).requireView())!!.actionButton.performClick()

        StartPath.waitForScreen<SettingsFragment>(activity)
        assertEquals("true", runBlocking { workplaces.loadWorkplace(activity.userContext.currentOrganization!!) }!!.templateValueMap[key])
        assertTrue(activity.userContext.getBooleanProperty(BoolPref.MARKING_CONTROL))
    }

    /**
     * On the screens: settings → additional → permissive regime (by the direction of its row, which the list leaves out);
     * a mark type ticked in the types' dialog is counted in the row's summary and kept among the values that the save sends.
     */
    @Test
    @Config(application = App::class)
    fun markTypeTickedOnThePermissiveRegimeScreenIsCountedAndKeptForTheSave() = withWorkplace { activity, _ ->
        ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).preferencesProvider.get().setBool(BoolPref.IGNORE_CRPT_TYPES, true)
        activity.userContext.properties[StringPref.CRPT_TYPES.key] = """{"tobacco":false,"milk":false}"""
        openSetting(activity, Setting.ADDITIONAL)
        StartPath.waitForScreen<AdditionalSettingsFragment>(activity).findNavController().navigate(AdditionalSetting.PERMISSIVE_REGIME.direction)
        val screen = StartPath.waitForScreen<PermissiveRegimeSettingsFragment>(activity)
        val types = screen.findPreference<Preference>(StringPref.CRPT_TYPES.key)!!
        assertTrue(types.isVisible)
        types.performClick()
        val dialog = StartPath.waitFor("the mark types' dialog") { screen.parentFragmentManager.fragments.filterIsInstance<MultiCheckBoxRegimeDialog>().firstOrNull()?.dialog as? AlertDialog }
        dialog.listView.performItemClick(StartPath.waitFor("the first type's row") { dialog.listView.getChildAt(0) }, 0, 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        StartPath.waitFor("the summary") { types.summary?.toString()?.takeIf { it == "Выбрано 1 из 2" } }
        assertEquals("""{"tobacco":true,"milk":false}""", screen.settingsViewModel.settingValues[StringPref.CRPT_TYPES.key])
    }

    /**
     * On the screens: with a USB scanner plugged in, settings → scanners → COM/USB; the device (and with it the driver)
     * is chosen, connected and saved for the organisation, and the screen opened again restores both.
     */
    @Test
    @Config(application = App::class)
    fun usbScannerChosenOnItsScreenIsSavedAndRestoredWithItsDevice() = StartPath.onTheMainScreen(owner) { activity, _ ->
        plugUsb()
        openSetting(activity, Setting.SCANNERS)
        val com = {
            val list = DataBindingUtil.getBinding<FragmentScannerConnectionBindingImpl>(StartPath.waitForScreen<ScannerConnectionFragment>(activity).requireView())!!
            StartPath.waitFor("the COM row") { list.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            StartPath.waitForScreen<ComScannerFragment>(activity)
        }
        val form = DataBindingUtil.getBinding<FragmentComScannerBindingImpl>(com().requireView())!!
        choose(form.inputLayout.editText!!, "Newland")
        form.titleText.performClick()
        StartPath.waitFor("the scanner's answer") { form.actionButton.takeIf { it.isEnabled } }.performClick()

        val reopened = com().scannerViewModel
        val saved = runBlocking { appDb().scannerSettingDao().getByOrganization(activity.userContext.currentOrganization!!) }.single()
        assertEquals(listOf("7851:3362", "com.melrinia.cashdesk.desktop.plugin.scanner.default_scanner"), listOf(saved.device, saved.artifactId))
        StartPath.waitFor("the restored device") { reopened.state.usbDevice }
        assertEquals("/dev/bus/usb/001/002", reopened.state.usbDevice?.deviceName)
        assertEquals(saved.artifactId, reopened.scanner?.driverInfo()?.artifactId)
    }

    @Test
    fun anEmptyWorkplaceNameIsRefused() = runBlocking {
        assertTrue(graph.workplaces.createWorkplace(graph.userContext, graph.context))
        val screen = WorkplaceViewModel(graph.context, graph.userContext, graph.workplaces, graph.tradeObjectes,
            WorkplaceTemplatesRepository(db.workplaceTemplateDao(), graph.logger))
        graph.idleUntil { screen.workplace != null }

        screen.model.name = ""
        SaveWorkplaceContinuation(screen).save()
        graph.idleUntil { screen.errorEvent.value != null }
        assertNotNull(screen.errorEvent.value)
        assertNull(screen.saveResult.value)
    }

    /**
     * On the screens: settings → UTM; a full UTM is stored for the trade object with the typed address and FSRAR id,
     * and a malformed KPP or an INN longer than twelve digits keeps it from being stored.
     */
    @Test
    @Config(application = App::class)
    fun utmForFullUseIsStoredFromItsScreenAndAMalformedKppIsRefused() = StartPath.onTheMainScreen(owner) { activity, _ ->
        openSetting(activity, Setting.UTM)
        val form = DataBindingUtil.getBinding<FragmentUtmBindingImpl>(StartPath.waitForScreen<UtmFragment>(activity).requireView())!!
        val utm = { runBlocking { appDb().utmDao().getUtmByTradeObjectId(activity.userContext.currentTradeOject!!) } }
        StartPath.waitFor("the trade object's UTM", found = utm)
        choose(form.readonlyInput, UtmUsage.FULLY.description)
        form.fourthInput.setText("http://127.0.0.1:8080")
        form.fifthInput.setText("030000123456")
        form.firstInput.setText("77-01")
        form.submitButton.performClick()
        StartPath.waitFor("the KPP's error") { form.addressLayout.error }
        assertEquals(UtmUsage.NONE, utm()!!.usage)

        form.firstInput.setText("770101001")
        val inn = form.sixthInput.text.toString()
        form.sixthInput.setText("7701234567890")
        form.submitButton.performClick()
        StartPath.waitFor("the INN's error") { form.emailLayout.error }
        assertEquals(UtmUsage.NONE, utm()!!.usage)

        form.sixthInput.setText(inn)
        form.submitButton.performClick()
        StartPath.waitForScreen<SettingsFragment>(activity)
        assertEquals(listOf(UtmUsage.FULLY, "http://127.0.0.1:8080", "030000123456"), utm()!!.let { listOf(it.usage, it.hostAddress, it.fsrarId) })
    }

    /**
     * On the screens: settings → terminals → add; the outside terminal the program finds is chosen, checked and saved for
     * the organisation and listed; the row's menu makes it the default, unmakes it and deletes it.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun outsideTerminalIsCheckedAndSavedOnTheScreens() = StartPath.onTheMainScreen(owner) { activity, _ ->
        openSetting(activity, Setting.TERMINAL)
        DataBindingUtil.getBinding<FragmentTerminalsBinding>(StartPath.waitForScreen<TerminalsFragment>(activity).requireView())!!.addButton.performClick()
        val form = DataBindingUtil.getBinding<FragmentTerminalsAddBinding>(StartPath.waitForScreen<AddTerminalFragment>(activity).requireView())!!
        val external = ServiceLoader.load(TerminalInterface::class.java).single { it is ExternalProtocol }.driverInfo()
        choose(form.queryLayout.editText!!, external.name)
        form.searchButton.performClick()
        StartPath.waitFor("the terminal's answer") { form.emptyText.takeIf { it.isEnabled } }.performClick()

        val list = DataBindingUtil.getBinding<FragmentTerminalsBinding>(StartPath.waitForScreen<TerminalsFragment>(activity).requireView())!!.itemsList
        val saved = runBlocking { appDb().terminalSettingDao().getByOrganization(activity.userContext.currentOrganization!!) }.single()
        assertEquals(listOf(external.artifactId, "Автономный терминал"), listOf(saved.artifactId, saved.info.model))
        val backend = AppComponent((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).retrofitProvider.get()
        val providers = backend.callFactory().newCall(Request.Builder().url(backend.baseUrl().resolve("protected/card_providers")!!).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonArray }
        assertEquals(listOf(saved.organizationId), providers.map { it.asJsonObject["organizationId"].asString })
        StartPath.waitFor("the terminal's row") { list.findViewHolderForAdapterPosition(0) }
        StartPath.screenshot(activity, File("target/job76-terminals.png"))
        for ((action, default) in listOf(R.id.make_default to false, R.id.unmake_default to true, R.id.delete to false)) {
            StartPath.waitFor("the terminal's row, default $default") { list.findViewHolderForAdapterPosition(0)
                ?.takeIf { ((list.adapter as ItemAdapter).items[0] as TerminalItemModel).setting.isDefault == default } }
                .let { StartPath.tap(activity, DataBindingUtil.getBinding<ItemLayoutTerminalBindingImpl>(it.itemView)!!.rightImage) }
            if (action == R.id.make_default) assertEquals(listOf("make_default", "delete"), shownMenuItems("target/job76-terminal-menu.png"))
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(action, 0)
        }
        StartPath.waitFor<Int>("the emptied list") { list.adapter!!.itemCount.takeIf { it == 0 } }
        assertNull(runBlocking { appDb().terminalSettingDao().getById(saved.id) })
    }

    /**
     * An SBP provider on the screens: settings → terminals → add; with the iBank SBP driver chosen the form lists
     * the banks of the marketplace (the stand-in's), the bank is picked, token, system id and account typed, checked and
     * saved for the organisation with the bank's provider URL.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sbpProviderPickedFromTheMarketplaceIsSavedOnTheScreens() = StartPath.onTheMainScreen(owner, { backend, _ ->
        backend.seed(StringReader("""{"collections":{"marketplace/provider":[{"name":"Bank One","url":"http://127.0.0.1:${backend.port()}/sbp/ibank/"}]}}"""))
    }) { activity, backend ->
        openSetting(activity, Setting.TERMINAL)
        DataBindingUtil.getBinding<FragmentTerminalsBinding>(StartPath.waitForScreen<TerminalsFragment>(activity).requireView())!!.addButton.performClick()
        val form = DataBindingUtil.getBinding<FragmentTerminalsAddBinding>(StartPath.waitForScreen<AddTerminalFragment>(activity).requireView())!!
        val sbp = ServiceLoader.load(TerminalInterface::class.java).single { it is IBankSbpProtocol }.driverInfo()
        choose(form.queryLayout.editText!!, sbp.name)
        val fields = (0..3).map { row -> StartPath.waitFor("parameter $row") { form.suggestionsList.findViewHolderForAdapterPosition(row) }.itemView }
        choose(StartPath.firstOf<EditText>(fields[0]), "Bank One")
        listOf("token-1", "device-1", "40702810000000000001").forEachIndexed { i, value -> StartPath.firstOf<EditText>(fields[i + 1]).setText(value) }
        StartPath.rowsApart(form.suggestionsList)
        StartPath.screenshot(activity, File("target/job76-sbp-params.png"))
        form.searchButton.performClick()
        StartPath.waitFor("the provider's answer") { form.emptyText.takeIf { it.isEnabled } }.performClick()

        StartPath.waitForScreen<TerminalsFragment>(activity)
        val saved = runBlocking { appDb().terminalSettingDao().getByOrganization(activity.userContext.currentOrganization!!) }.single()
        assertEquals(listOf(sbp.artifactId, "Bank One", "http://127.0.0.1:${backend.port()}/sbp/ibank/", "40702810000000000001"),
            listOf(saved.artifactId, saved.settings!!["SBP_PROVIDER"], saved.settings!!["SBP_PROVIDER_URL"], saved.settings!!["BANK_ACCOUNT"]))
    }

    /** On the screens: with a USB device plugged in, settings → customer display; the display is chosen with the device, checked and saved. */
    @Test
    @Config(application = App::class)
    fun customerDisplayIsCheckedAndSavedOnItsScreen() = StartPath.onTheMainScreen(owner) { activity, _ ->
        plugUsb()
        openSetting(activity, Setting.DISPLAYS)
        val form = DataBindingUtil.getBinding<DisplayFragmentBinding>(StartPath.waitForScreen<DisplayFragment>(activity).requireView())!!
        val driver = ServiceLoader.load(DisplayInterface::class.java).single().driverInfo()
        choose(form.nameInput, driver.name)
        choose(form.manufacturerInput, "Newland")
        form.messageView.performClick()
        StartPath.waitFor("the display's answer") { form.retryButton.takeIf { it.isEnabled } }.performClick()

        StartPath.waitForScreen<SettingsFragment>(activity)
        val saved = runBlocking { appDb().displaySettingDao().findByOrganizationId(activity.userContext.currentOrganization!!) }.single()
        assertEquals(listOf(driver.artifactId, "7851:3362"), listOf(saved.artifactId, saved.device))
    }

    /**
     * On the screens: with a USB scale plugged in, settings → scales; the Shtrih scale is chosen with its device and type,
     * answers the check (its state request) and is saved for the organisation.
     */
    @Test
    @Config(application = App::class)
    fun scaleThatAnswersTheCheckIsSavedOnItsScreen() = StartPath.onTheMainScreen(owner) { activity, _ ->
        plugUsb()
        openSetting(activity, Setting.SCALES)
        val form = DataBindingUtil.getBinding<ScalesFragmentBindingImpl>(StartPath.waitForScreen<ScalesFragment>(activity).requireView())!!
        val shtrih = ServiceLoader.load(ScaleInterface::class.java).single().driverInfo()
        choose(form.emailInputLayout.editText!!, shtrih.name)
        choose(form.phoneInputLayout.editText!!, "Newland")
        choose(form.passwordInputLayout.editText!!, ScaleType.SHTRIH_SLIM_3_6.description)
        form.messageText.performClick()
        // The scale answers (0x06) on its port's read callback.
        val scale = ScaleService::class.java.getDeclaredField("connection").apply { isAccessible = true }
        StartPath.waitFor("the scale's answer") {
            (scale.get(activity.mainViewModel.scaleService) as ShtrichScaleProtocol?)?.getCallBack()?.onReceivedData(byteArrayOf(6))
            form.submitButton.takeIf { it.isEnabled }
        }.performClick()

        StartPath.waitForScreen<SettingsFragment>(activity)
        val saved = runBlocking { appDb().scaleSettingDao().getByOrganizationId(activity.userContext.currentOrganization!!) }.single()
        assertEquals(listOf(shtrih.artifactId, ScaleType.SHTRIH_SLIM_3_6), listOf(saved.artifactId, saved.scaleSettings!!.scaleType))
    }

    /**
     * On the screens: a CAS scale stored for the organisation, whose driver this build doesn't carry, on the plugged-in
     * device: settings → scales opens on that device, with no driver chosen.
     */
    @Test
    @Config(application = App::class)
    fun scaleStoredWithADriverNotInTheBuildOpensItsScreen() = StartPath.onTheMainScreen(owner) { activity, _ ->
        plugUsb()
        val cas = "com.melrinia.cashdesk.desktop.plugin.scale.cas"
        runBlocking { appDb().scaleSettingDao().insert(ScaleSettingEntity(artifactId = cas, info = DeviceVendorInfo("Newland", "/dev/bus/usb/001/002", null),
            organizationId = activity.userContext.currentOrganization!!, scaleSettings = ScaleSettings(cas, "7851:3362", ScaleType.CAS))) }
        openSetting(activity, Setting.SCALES)
        val screen = StartPath.waitForScreen<ScalesFragment>(activity)
        StartPath.waitFor("the stored device chosen") { screen.viewModel.form.usbDevice }
        assertNull(screen.viewModel.driver)
    }

    /**
     * On the screens: the drawer's about screen shows the app's version and the organisation's support contacts (as
     * stored for it), and its send button sends the app's log to support (the stand-in), then clears it.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun logsAreSentToSupportFromTheAboutScreen() = StartPath.onTheMainScreen { activity, _ ->
        runBlocking { appDb().organizationPropertyDao().insertProperty(OrganizationPropertyEntity(organizationId = activity.userContext.currentOrganization!!,
            propertyName = OrganizationProperty.PropertyName.SUPPORT_INFO.name, propertyValue = SupportInfo("88000000000", "Help desk", null).toJson())) }
        val about = StartPath.openFromDrawer<AboutFragment>(activity, R.id.aboutFragment)
        about.viewModel.logger.write("KKM did not answer", true, true)
        val screen = DataBindingUtil.getBinding<FragmentAboutBindingImpl>(about.requireView())!!
        assertEquals(activity.getString(R.string.app_version, "0.1"), (screen.dividerMiddle as TextView).text.toString())
        StartPath.waitFor("the support contacts and the send button") { screen.takeIf { it.subtitleText.text.toString() == "88000000000" && it.retryButton.isShown } }
        assertEquals("Help desk", screen.hintText.text.toString())
        StartPath.screenshot(activity, File("target/job85-about.png"))
        screen.retryButton.performClick()

        val message = StartPath.waitFor("the answer") { about.viewModel.infoMessage.value?.content }
        assertEquals(activity.getString(R.string.log_send_success), message)
        assertFalse(about.viewModel.logger.logFile.exists() && about.viewModel.logger.logFile.length() > 0)
    }

    /**
     * On the screens: the drawer's exit entry opens the exit dialog; its Отмена closes it, and the app bar's ☰ then opens
     * the drawer; with no shift open its button leaves for the enter screen.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun exitFromTheDrawersDialogWithNoShiftOpenLeavesForTheEnterScreen() = StartPath.onTheMainScreen { activity, _ ->
        val cancelled = StartPath.openFromDrawer<ExitDialog>(activity, R.id.exitDialog)
        StartPath.tap(cancelled, DataBindingUtil.getBinding<ExitDialogBinding>(cancelled.requireView())!!.titleText)
        StartPath.waitFor("the dialog closed") { cancelled.takeIf { !it.isAdded } }
        StartPath.screenshot(activity, File("target/job86-app-bar-after-cancel.png"))
        StartPath.drawerOpenedByItsButton(activity, "job86-drawer-after-cancel")

        val dialog = StartPath.openFromDrawer<ExitDialog>(activity, R.id.exitDialog)
        StartPath.tap(dialog, DataBindingUtil.getBinding<ExitDialogBinding>(dialog.requireView())!!.saveButton)

        StartPath.waitFor("the main screen to finish") { activity.isFinishing.takeIf { it } }
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), EnterActivity::class.java.name in started)
    }

    /**
     * Closing the shift: with the shift open here and on the KKM emulator, the exit dialog offers to close it; with
     * its box ticked the button closes the shift and leaves for the enter screen.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun exitWithTheShiftBoxTickedClosesTheOpenShiftBeforeLeaving() = StartPath.onTheMainScreen(owner) { activity, _ ->
        val sessions = AppComponent((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).receiptSessionsRepositoryProvider.get()
        activity.kkmService.createConnection(StartPath.registeredKkm(DeviceSetting(1, DeviceVendorInfo("emulator", "Эмулятор", null),
            "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", mapOf("name" to "test"))), activity) {}
        StartPath.waitFor("the KKM") { activity.kkmService.kkmSetting }
        var opened = false
        activity.kkmService.execute({ kkm, _ -> kkm.shift(Cashier("Ivan Petrov", null), true); opened = true }, { _, _ -> })
        StartPath.waitFor("the emulator's shift") { opened.takeIf { it } }
        assertNotNull(runBlocking { sessions.openSession(null) {} })

        val dialog = StartPath.openFromDrawer<ExitDialog>(activity, R.id.exitDialog)
        val exit = DataBindingUtil.getBinding<ExitDialogBinding>(dialog.requireView())!!
        StartPath.tap(dialog, StartPath.waitFor("the shift's box") { exit.firstCheckBox.takeIf { it.isShown } })
        exit.root.jumpDrawablesToCurrentState() // the box's tick drawn as it stands
        StartPath.screenshot(dialog, File("target/job86-exit-dialog.png"))
        StartPath.tap(dialog, exit.saveButton)

        StartPath.waitFor("the main screen to finish") { activity.isFinishing.takeIf { it } }
        assertFalse(runBlocking { sessions.sessionIsOpen() })
    }

    @Test
    fun exitWithAnOpenShiftAndOrdersDropsTheOpenReceiptsAndHandsOverToClosingTheShift() = runBlocking {
        graph.receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        val exit = ExitViewModel(graph.userContext, graph.receiptSessions, graph.tradeObjectes, graph.receipts, graph.organizations,
            graph.orders, graph.kktOperations, graph.prefs, graph.logger)
        exit.shiftOpened.set(true)
        exit.hasOrders.set(true)
        exit.hasSession.set(true)
        exit.hasKkt.set(true)

        ExitCoroutine(exit).run()
        graph.idleUntil { exit.exitLiveData.value != null || exit.closeResultEvent.value != null }

        assertNotNull(exit.exitLiveData.value)
        assertNull(exit.closeResultEvent.value)
        assertTrue(graph.receipts.loadReceipts(ReceiptType.SALE, "org-1", "to-1").isEmpty())
    }

    /**
     * On the screens: the assistant's row shows once its app is installed; its screen reports an app that can't start
     * the assistant, and starts it in its app once it can.
     */
    @Test
    @Config(application = App::class)
    fun assistantRowShowsWithItsAppAndItsScreenStartsTheAssistant() = StartPath.onTheMainScreen(owner) { activity, _ ->
        assertFalse(SettingItemModel(Setting.AI_ASSISTANT) in settingRows(activity).viewModel!!.itemsSource.value!!)
        val apps = shadowOf(activity.packageManager)
        apps.installPackage(PackageInfo().apply { packageName = "ru.alfa.voiceassistant" })
        openSetting(activity, Setting.AI_ASSISTANT)
        val binding = DataBindingUtil.getBinding<FragmentAiAssistantBinding>(StartPath.waitForScreen<AiAssistantFragment>(activity).requireView())!!

        binding.positiveButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(activity.getString(R.string.ai_assistant_status_error, "Приложение ru.alfa.voiceassistant недоступно"),
            binding.messageText.text.toString())

        val start = Intent("ru.alfa.voiceassistant.action.START_ASSISTANT").setPackage("ru.alfa.voiceassistant")
        val assistant = ComponentName("ru.alfa.voiceassistant", "ru.alfa.voiceassistant.Assistant")
        apps.addActivityIfNotPresent(assistant)
        apps.addIntentFilterForActivity(assistant, IntentFilter(start.action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        binding.positiveButton.performClick()

        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf(start.action, "ru.alfa.voiceassistant", activity.getString(R.string.app_name)),
            listOf(started.action, started.`package`, started.getStringExtra("app_name")))
        assertEquals(activity.getString(R.string.ai_assistant_status_idle), binding.messageText.text.toString())
    }
}
