/*
 * Tests two repositories that work only on Room: the open and close cycle of
 * TerminalShiftRepository for a shift keyed by organisation and card terminal provider, and
 * ReadNotificationsRepository's handling of a repeated read mark. Each test gets a new in-memory
 * database seeded with org-1 and user 7.
 */
package app.repository

import androidx.room.Room
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** TerminalShiftRepository and ReadNotificationsRepository over an in-memory AppDatabase. */
@RunWith(RobolectricTestRunner::class)
class LocalRepositoriesTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() = runBlocking {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        db.organizationDao().insert(OrganizationEntity("org-1", "Shop", null, null, "7700000000", false, null, null, null, null, null))
        db.userDao().insert(UserEntity(id = 7, login = "owner", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun openShiftIsReusedAndTheNextOneIsNumberedAfterTheClosedOne() = runBlocking {
        val repository = TerminalShiftRepository(db.terminalShiftDao(), FileLogger(RuntimeEnvironment.getApplication()))
        // ensureOpen returns the open shift for org-1 and PBF and creates one when none is open;
        // the second call must return the same id.
        val first = repository.ensureOpen("org-1", CardTerminalProvider.PBF)!!
        assertEquals(first.id, repository.ensureOpen("org-1", CardTerminalProvider.PBF)!!.id)
        // Closing the shift makes the next ensureOpen create a new one instead of reusing it.
        repository.closeShift("org-1", CardTerminalProvider.PBF)
        val second = repository.ensureOpen("org-1", CardTerminalProvider.PBF)!!
        assertNotEquals(first.id, second.id)
        // Numbering continues from the closed shift: the first is 1 and the one after closing is
        // 2.
        assertEquals(listOf(1L, 2L), listOf(first.shiftNumber, second.shiftNumber))
    }

    @Test
    fun aNotificationMarkedReadTwiceIsStoredOnce() = runBlocking {
        val repository = ReadNotificationsRepository(db.readNotificationDao())
        // The same pair 42 and 7 is put twice; one stored row shows the second put did not add
        // another.
        repository.putNotification(42, 7)
        repository.putNotification(42, 7)
        assertEquals(1, db.readNotificationDao().getAllReadNotifications().size)
    }
}
