/*
 * Exercises the Room AppDatabase schema and its DAOs on a fresh in-memory database for each test.
 * open() builds it before every test and close() drops it afterwards, so no test sees another's
 * rows. Units, users, organisations and members go through their DAOs inside runBlocking. The
 * cascade check instead writes raw SQL through openHelper, so it reaches the tables without going
 * through entities.
 */
package com.melrinia.cashdesk.android.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run on the JUnit thread inside runBlocking
        // without Room rejecting main-thread access.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun unitsAreWrittenAndReadByCode() = runBlocking {
        // The first constructor argument is the code that findByCode looks up.
        db.unitDao().insert(UnitEntity(796, "pcs", "796", 0))
        db.unitDao().insert(UnitEntity(166, "kg", "166", 0))
        assertEquals("kg", db.unitDao().findByCode(166)?.name)
        // An unknown code yields null rather than an exception.
        assertNull(db.unitDao().findByCode(1))
        assertEquals(2, db.unitDao().findAll().size)
    }

    @Test
    fun insertWithSameCodeReplacesTheRow() = runBlocking {
        db.unitDao().insert(UnitEntity(796, "pcs", "796", 0))
        // The same code 796 is inserted with a new name; the test expects a single row afterwards,
        // holding the later name.
        db.unitDao().insert(UnitEntity(796, "piece", "796", 1))
        assertEquals(1, db.unitDao().findAll().size)
        assertEquals("piece", db.unitDao().findByCode(796)?.name)
    }

    @Test
    fun deletingAnOrganizationDeletesItsProperties() {
        // Raw SQL keeps this test independent of the entity classes for organizations and their
        // properties.
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO organizations (id, name, inn) VALUES (?, ?, ?)", arrayOf<Any>("org-1", "Shop", "7700000000"))
        sql.execSQL("INSERT INTO organization_properties (organization_id, property_key, value) VALUES (?, ?, ?)", arrayOf<Any>("org-1", "KEY", "v"))
        // Deleting the parent must also remove the child row. A count other than 0 means the
        // cascade on organization_properties did not take effect.
        sql.execSQL("DELETE FROM organizations WHERE id = ?", arrayOf<Any>("org-1"))
        sql.query("SELECT COUNT(*) FROM organization_properties").use { c ->
            c.moveToFirst()
            assertEquals(0, c.getInt(0))
        }
    }

    /**
     * The token fields are derived from the id, so each user's values differ.
     */
    private fun user(id: Long, login: String) = UserEntity(
        id = id, login = login, firstName = "Ivan", lastName = "Petrov",
        refreshToken = "r-$id", deviceToken = "d-$id", lastSync = 0
    )

    @Test
    fun usersAreWrittenAndReadThroughUserDao() = runBlocking {
        val users = db.userDao()
        users.insert(user(1, "cashier"))
        users.insert(user(2, "demo"))
        // Only user 1's refresh token changes, and reading it back by id shows the update hit that
        // row.
        users.updateRefreshToken(1, "fresh")
        assertEquals("fresh", users.getById(1)?.refreshToken)
        assertEquals(1L, users.getByLogin("cashier")?.id)
        // Excluding the login "demo" leaves only user 1.
        assertEquals(listOf(1L), users.getAllExcludingLogin("demo").map { it.id })
        users.deleteById(2)
        assertNull(users.getById(2))
    }

    @Test
    fun organizationAndItsMemberAreWrittenAndRead() = runBlocking {
        // The owning user is inserted before the member row that refers to user id 7.
        db.userDao().insert(user(7, "owner"))
        // Positional arguments. The permissions and tariff types are sets that must survive the
        // round trip through Room unchanged.
        val organization = OrganizationEntity(
            "org-1", "Shop", null, "Main st. 1", "7700000000", false, null, null, null,
            setOf(Permission.TO_EDIT, Permission.KKM_EDIT), setOf(TariffType.SHARED_KKMS_SENDER)
        )
        db.organizationDao().insert(organization)
        val read = db.organizationDao().findById("org-1")
        assertEquals("Shop", read?.name)
        assertEquals(setOf(Permission.TO_EDIT, Permission.KKM_EDIT), read?.permissions)
        assertEquals(setOf(TariffType.SHARED_KKMS_SENDER), read?.tariffTypes)
        assertNull(db.organizationDao().findById("org-2"))

        val members = db.organizationsMemberDao()
        // insertMember returns the generated row id, which is later matched against the row found
        // by user and organisation.
        val id = members.insertMember(
            OrganizationsMemberEntity(userId = 7, organizationId = "org-1", firstName = "Ivan", lastName = "Petrov")
        )
        assertEquals(id, members.getMember(7, "org-1")?.id)
        members.deleteMember(7, "org-1")
        assertNull(members.getMember(7, "org-1"))
    }
}
