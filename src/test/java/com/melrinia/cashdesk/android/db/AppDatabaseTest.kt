package com.melrinia.cashdesk.android.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.melrinia.cashdesk.android.db.entity.UnitEntity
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
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun unitsAreWrittenAndReadByCode() = runBlocking {
        db.unitDao().insert(UnitEntity(796, "pcs", "796", 0))
        db.unitDao().insert(UnitEntity(166, "kg", "166", 0))
        assertEquals("kg", db.unitDao().findByCode(166)?.name)
        assertNull(db.unitDao().findByCode(1))
        assertEquals(2, db.unitDao().findAll().size)
    }

    @Test
    fun insertWithSameCodeReplacesTheRow() = runBlocking {
        db.unitDao().insert(UnitEntity(796, "pcs", "796", 0))
        db.unitDao().insert(UnitEntity(796, "piece", "796", 1))
        assertEquals(1, db.unitDao().findAll().size)
        assertEquals("piece", db.unitDao().findByCode(796)?.name)
    }

    @Test
    fun deletingAnOrganizationDeletesItsProperties() {
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO organizations (id, name, inn) VALUES (?, ?, ?)", arrayOf<Any>("org-1", "Shop", "7700000000"))
        sql.execSQL("INSERT INTO organization_properties (organization_id, property_key, value) VALUES (?, ?, ?)", arrayOf<Any>("org-1", "KEY", "v"))
        sql.execSQL("DELETE FROM organizations WHERE id = ?", arrayOf<Any>("org-1"))
        sql.query("SELECT COUNT(*) FROM organization_properties").use { c ->
            c.moveToFirst()
            assertEquals(0, c.getInt(0))
        }
    }
}
