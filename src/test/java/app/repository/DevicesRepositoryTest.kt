package app.repository

import androidx.room.Room
import app.common.log.Logger2
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** DevicesRepository's device settings over an in-memory AppDatabase. */
@RunWith(RobolectricTestRunner::class)
class DevicesRepositoryTest {
    private lateinit var db: AppDatabase
    private lateinit var devices: DevicesRepository
    private val info = DeviceVendorInfo("Vendor", "Model", "1")

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.organizationDao().insert(OrganizationEntity("org-1", "Shop", null, null, "7700000000", false, null, null, null, null, null))
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val logger = Logger2(context)
        devices = DevicesRepository(
            context, UserContext(), db, db.displaySettingDao(), db.kkmSettingDao(), db.organizationPropertyDao(),
            db.printerSettingDao(), db.receiptDao(), db.scaleSettingDao(), db.scannerSettingDao(), db.terminalSettingDao(),
            logger, AppPreferences(context.getSharedPreferences("devices", 0)),
            PluginsRepository(retrofit.create(PluginsApi::class.java), logger),
            retrofit.create(BackendApi::class.java), retrofit.create(KkmsApi::class.java)
        )
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun aSavedDisplayReplacesTheOrganisationsEarlierOne() = runBlocking {
        devices.saveDisplaySetting("org-1", "1:2", "display.a", info) {}
        devices.saveDisplaySetting("org-1", "3:4", "display.b", info) {}
        assertEquals(listOf("3:4"), devices.displays("org-1").map { it.device })
    }

    @Test
    fun onlyTheOrganisationsFirstPrinterBecomesDefault() = runBlocking {
        devices.savePrinter(0, "org-1", emptyMap(), "printer.a", info) {}
        devices.savePrinter(0, "org-1", emptyMap(), "printer.b", info) {}
        assertEquals(mapOf("printer.a" to true, "printer.b" to false), devices.getPrinters("org-1").associate { it.artifactId to it.isDefault })
    }
}
