package workplace

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.about.logs.LogsViewModel
import app.binding2.TwoButtonBinding
import com.melrinia.cashdesk.android.activity.main.ui.settings.ai.AiAssistantFragment
import app.additionalsettings.AdditionalSettingsViewModel
import app.additionalsettings.saveWorkplaceSettings
import app.about.logs.sendLogs
import app.common.log.PrimaryTextCache
import app.repository.RepositoryGraph
import app.repository.UtmRepository
import app.repository.WorkplaceTemplatesRepository
import app.settings.utm.UtmViewModel
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import app.binding2.DeviceParamsBinding
import app.binding2.EmptyStateBinding2
import app.binding2.ListBinding6
import app.binding2.PrinterItemBinding
import app.di.AppComponent2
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
import app.binding2.SupportBinding
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutFragment
import app.binding2.WorkplaceFormBinding
import app.di.AppComponent
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceFragment
import app.binding2.ExitDialogBinding
import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.math.BigInteger
import java.util.ServiceLoader
import app.binding2.KkmsAddFragmentBinding
import app.binding2.KkmsFragmentBinding
import app.binding2.ProgressListBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.emulator.KkmEmulator

/** Settings-menu jobs (81, 82, 83, 84, 85, 86) through their view models, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val graph = RepositoryGraph()
    private val db = graph.db

    @After
    fun tearDown() = graph.close()

    /** The organisation's owner: every permission. */
    private val owner = Permission.values().fold(BigInteger.ZERO) { all, it -> all.setBit(it.code) }

    private fun appDb() = ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as AppComponent2).databaseProvider.get()

    /** The settings row at [position] of the settings screen that the drawer opens. */
    private fun openSetting(activity: MainActivity, position: Int) {
        val list = DataBindingUtil.getBinding<ListBinding6>(StartPath.openFromDrawer<SettingsFragment>(activity, R.id.nav_settings_list).requireView())!!.recyclerView
        StartPath.waitFor("settings row $position") { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /** A tap on a dropdown field and on its entry [label] in the menu it opens. */
    private fun choose(field: EditText, label: String) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == label }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Job 77 on the screens: settings → printers → add; the printer emulator that the program finds is offered, chosen,
     * its connection checked and saved for the organisation; the row's menu makes it the default printer.
     */
    @Test
    @Config(application = App::class)
    fun printerEmulatorFoundByTheProgramIsAddedOnTheScreensAndMadeTheDefault() = StartPath.onTheMainScreen(owner) { activity, _ ->
        openSetting(activity, 2)
        val printers = DataBindingUtil.getBinding<EmptyStateBinding2>(StartPath.waitForScreen<PrintersFragment>(activity).requireView())!!
        printers.fabButton.performClick()
        val form = DataBindingUtil.getBinding<DeviceParamsBinding>(StartPath.waitForScreen<AddPrinterFragment>(activity).requireView())!!
        val emulator = ServiceLoader.load(PrinterInterface::class.java).single { it is PrinterEmulator }.driverInfo()
        choose(form.valueInput, emulator.name)
        form.titleText.performClick()
        StartPath.waitFor("the printer's answer") { form.confirmButton.takeIf { it.isShown && it.isEnabled } }.performClick()

        val list = DataBindingUtil.getBinding<EmptyStateBinding2>(StartPath.waitForScreen<PrintersFragment>(activity).requireView())!!
        val orgId = activity.userContext.currentOrganization!!
        val saved = runBlocking { appDb().printerSettingDao().getByOrganization(orgId) }.single()
        assertEquals(listOf(emulator.artifactId, "Эмулятор принтера", false), listOf(saved.artifactId, saved.info.model, saved.isDefault))
        val row = StartPath.waitFor("the printer's row") { list.recyclerView.findViewHolderForAdapterPosition(0) }
        DataBindingUtil.getBinding<PrinterItemBinding>(row.itemView)!!.trailingIcon.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.make_default, 0)
        StartPath.waitFor<Boolean>("the default printer") { runBlocking { appDb().printerSettingDao().getById(saved.id) }!!.isDefault.takeIf { it } }
    }

    /**
     * Job 75 on the screens: settings → KKM → add; the KKM emulator that the program finds is chosen, named, connected
     * and saved for the organisation with what the connected register reports.
     */
    @Test
    @Config(application = App::class)
    fun kkmEmulatorFoundByTheProgramIsConnectedAndSavedOnTheScreens() = StartPath.onTheMainScreen(owner) { activity, _ ->
        openSetting(activity, 0)
        DataBindingUtil.getBinding<KkmsFragmentBinding>(StartPath.waitForScreen<KkmsFragment>(activity).requireView())!!.addButton.performClick()
        val form = DataBindingUtil.getBinding<KkmsAddFragmentBinding>(StartPath.waitForScreen<AddKkmFragment>(activity).requireView())!!
        val emulator = ServiceLoader.load(KkmInterface::class.java).single { it is KkmEmulator }.driverInfo()
        choose(form.modelInput, emulator.name)
        val name = StartPath.waitFor("the name field") { form.itemList.findViewHolderForAdapterPosition(0) }.itemView
        StartPath.firstOf<EditText>(name).setText("Till 1")
        form.titleText.performClick()
        StartPath.waitFor("the KKM's answer") { form.confirmButton.takeIf { it.isShown && it.isEnabled } }.performClick()

        StartPath.waitForScreen<KkmsFragment>(activity)
        val saved = runBlocking { appDb().kkmSettingDao().findByOrganizationId(activity.userContext.currentOrganization) }.single()
        assertEquals(listOf(emulator.artifactId, "Эмулятор Till 1"), listOf(saved.artifactId, saved.info.model))
    }

    /** ML Kit starts with the app: the goods search's scan button opens the camera scan screen (no camera here). */
    @Test
    @Config(application = App::class)
    fun scanButtonOfTheGoodsSearchOpensTheCameraScanScreen() = StartPath.onTheMainScreen { activity, _ ->
        val search = StartPath.openFromDrawer<GoodsSearchFragment>(activity, R.id.goodsSearchFragment)
        DataBindingUtil.getBinding<ProgressListBinding>(search.requireView())!!.fabAdd.performClick()
        StartPath.waitForScreen<ScanBarcodeFragment>(activity)
    }

    /** Job 81 on the screens: settings → workplace; the typed name is saved for the workplace and the screen closes. */
    @Test
    @Config(application = App::class)
    fun workplaceRenamedOnItsScreenKeepsTheTypedName() {
        val app = RuntimeEnvironment.getApplication()
        val appGraph = (app as HiltAppBase).generatedComponent() as AppComponent2
        // The app's database opens once the main screen's services are handed over.
        val workplaces by lazy { AppComponent(appGraph).workplaceRepositoryProvider.get() }
        StartPath.onTheMainScreen(owner, { _, _ -> runBlocking { assertTrue(workplaces.createWorkplace(appGraph.userContext.get(), app)) } }) { activity, _ ->
            openSetting(activity, 3)
            val form = DataBindingUtil.getBinding<WorkplaceFormBinding>(StartPath.waitForScreen<WorkplaceFragment>(activity).requireView())!!
            StartPath.waitFor("the workplace") { form.viewModel!!.workplace }
            form.nameInput.setText("Till 2")
            form.actionButton.performClick()

            StartPath.waitForScreen<SettingsFragment>(activity)
            assertEquals("Till 2", runBlocking { workplaces.loadWorkplace(activity.userContext.currentOrganization!!) }!!.name)
        }
    }

    @Test
    fun workplaceRenamedOnTheBackendKeepsTheNewNameAndAnEmptyNameIsRefused() = runBlocking {
        assertTrue(graph.workplaces.createWorkplace(graph.userContext, graph.context))
        val screen = WorkplaceViewModel(graph.context, graph.userContext, graph.workplaces, graph.evneVexes,
            WorkplaceTemplatesRepository(db.workplaceTemplateDao(), graph.logger))
        graph.idleUntil { screen.workplace != null }

        screen.model.name = ""
        SaveWorkplaceContinuation(screen).save()
        graph.idleUntil { screen.errorEvent.value != null }
        assertNotNull(screen.errorEvent.value)
        assertNull(screen.saveResult.value)

        screen.model.name = "Till 2"
        SaveWorkplaceContinuation(screen).save()
        graph.idleUntil { screen.saveResult.value != null }
        assertEquals(true, screen.saveResult.value?.content)
        assertEquals("Till 2", graph.workplaces.loadWorkplace("org-1")!!.name)
    }

    @Test
    fun additionalSettingsAreSavedOnTheBackendForTheWorkplaceAndApplied() = runBlocking {
        assertTrue(graph.workplaces.createWorkplace(graph.userContext, graph.context))
        val settings = AdditionalSettingsViewModel(graph.context, graph.userContext, graph.retrofit.create(WorkplaceApi::class.java),
            WorkplaceTemplatesRepository(db.workplaceTemplateDao(), graph.logger), db.workplaceTemplateDao(), graph.workplaces,
            db.workplaceDao(), graph.prefs)
        graph.idleUntil { settings.workplace != null }
        val key = BoolPref.AUTO_ENCASHMENT.key

        settings.putSettingValue(key, "true")
        settings.saveWorkplaceSettings()
        graph.idleUntil { settings.events.value != null }

        assertEquals(true, settings.events.value?.content)
        assertEquals("true", graph.workplaces.loadWorkplace("org-1")!!.templateValueMap[key])
        assertTrue(graph.userContext.getBooleanProperty(BoolPref.AUTO_ENCASHMENT))
    }

    @Test
    fun utmForFullUseIsStoredForTheTradeObjectAndAMalformedKppIsRefused() = runBlocking {
        val utm = UtmViewModel(graph.context, graph.userContext, graph.organizations,
            UtmRepository(db.utmDao(), graph.goods, graph.logger), db.utmDao())
        graph.idleUntil { utm.utm?.id ?: 0L != 0L }
        utm.form.usage = UtmUsage.FULLY.description
        utm.form.hostAddress = "http://192.168.0.5:8080"
        utm.form.fsrarId = "030000123456"
        utm.form.inn = "7700000000"
        utm.form.kpp = "77-01"

        utm.save()
        assertNull(utm.saveResult.value)
        assertEquals(UtmUsage.NONE, db.utmDao().getUtmByEvneVexId("to-1")!!.usage)

        utm.form.kpp = "770101001"
        utm.save()
        graph.idleUntil { utm.saveResult.value != null }
        val stored = db.utmDao().getUtmByEvneVexId("to-1")!!
        assertEquals(UtmUsage.FULLY, stored.usage)
        assertEquals("http://192.168.0.5:8080", stored.hostAddress)
        assertEquals("030000123456", stored.fsrarId)
    }

    /** Job 85 on the screens: the drawer's about screen sends the app's log to support (the stand-in) and clears it. */
    @Test
    @Config(application = App::class)
    fun logsAreSentToSupportFromTheAboutScreen() = StartPath.onTheMainScreen { activity, _ ->
        val about = StartPath.openFromDrawer<AboutFragment>(activity, R.id.aboutFragment)
        about.viewModel.logger.write("KKM did not answer", true, true)
        DataBindingUtil.getBinding<SupportBinding>(about.requireView())!!.retryButton.performClick()

        val message = StartPath.waitFor("the answer") { about.viewModel.infoMessage.value?.content }
        assertEquals(activity.getString(R.string.log_send_success), message)
        assertFalse(about.viewModel.logger.logFile.exists() && about.viewModel.logger.logFile.length() > 0)
    }

    @Test
    fun logsAreSentToSupportAndThenCleared() = runBlocking {
        graph.logger.write("KKM did not answer", true, true)
        assertTrue(graph.logger.logFile.exists())
        val logs = LogsViewModel(graph.context, graph.retrofit.create(OrganizationApi::class.java), graph.crpt, graph.logger,
            PrimaryTextCache(graph.context).apply { text = "crpt.log" }, graph.devices, db.terminalSettingDao(), db.kkmSettingDao(), graph.userContext)

        logs.sendLogs(graph.context, false, false)
        graph.idleUntil { logs.infoMessage.value != null || logs.errorMessage.value != null }

        assertEquals(graph.context.getString(R.string.log_send_success), logs.infoMessage.value?.content)
        assertFalse(logs.sending.get())
        assertFalse(graph.logger.logFile.exists() && graph.logger.logFile.length() > 0)
    }

    /** Job 86 on the screens: the drawer's exit entry opens the exit dialog; with no shift open its button leaves for the enter screen. */
    @Test
    @Config(application = App::class)
    fun exitFromTheDrawersDialogWithNoShiftOpenLeavesForTheEnterScreen() = StartPath.onTheMainScreen { activity, _ ->
        val exit = DataBindingUtil.getBinding<ExitDialogBinding>(StartPath.openFromDrawer<ExitDialog>(activity, R.id.exitDialog).requireView())!!
        exit.saveButton.performClick()

        StartPath.waitFor("the main screen to finish") { activity.isFinishing.takeIf { it } }
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), EnterActivity::class.java.name in started)
    }

    @Test
    fun exitWithAnOpenShiftAndOrdersDropsTheOpenReceiptsAndHandsOverToClosingTheShift() = runBlocking {
        graph.receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        val exit = ExitViewModel(graph.userContext, graph.receiptSessions, graph.evneVexes, graph.receipts, graph.organizations,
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

    @Test
    fun assistantIsStartedInItsAppAndAnAbsentAppIsReportedOnTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = AiAssistantFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = DataBindingUtil.getBinding<TwoButtonBinding>(screen.requireView())!!

        binding.positiveButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(activity.getString(R.string.ai_assistant_status_error, "Приложение ru.alfa.voiceassistant недоступно"),
            binding.messageText.text.toString())

        val start = Intent("ru.alfa.voiceassistant.action.START_ASSISTANT").setPackage("ru.alfa.voiceassistant")
        val assistant = ComponentName("ru.alfa.voiceassistant", "ru.alfa.voiceassistant.Assistant")
        shadowOf(activity.packageManager).addActivityIfNotPresent(assistant)
        shadowOf(activity.packageManager).addIntentFilterForActivity(assistant,
            IntentFilter(start.action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        binding.positiveButton.performClick()

        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(start.action, started.action)
        assertEquals("ru.alfa.voiceassistant", started.`package`)
        assertEquals(activity.getString(R.string.app_name), started.getStringExtra("app_name"))
        assertEquals(activity.getString(R.string.ai_assistant_status_idle), binding.messageText.text.toString())
    }
}
