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

/** Settings-menu jobs (81, 82, 83, 84, 85, 86) through their view models, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val graph = RepositoryGraph()
    private val db = graph.db

    @After
    fun tearDown() = graph.close()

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
