package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Job 50, comment of an inventory: the stored comment is shown, the edited one goes back with the number. */
@RunWith(RobolectricTestRunner::class)
class InventoryCommentViewModelTest {
    @Test
    fun theEditedCommentGoesBackWithTheInventoryNumber() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val id = runBlocking {
            db.organizationDao().insert(OrganizationEntity("org-1", "Shop", null, "Main st. 1", "7700000000", false, null, null, null, setOf(), setOf()))
            db.evneVexDao().insertEvneVex(EvneVexEntity("to-1", "Shop 1", null, null, null, null, null, "org-1"))
            db.inventoryDocumentDao().insert(InventoryDocumentEntity(
                organizationId = "org-1", evneVexId = "to-1", documentNumber = "17", documentDate = 1L, description = "old"
            ))
        }
        val viewModel = InventoryCommentViewModel(context, UserContext(), db.inventoryDocumentDao(), SavedStateHandle(mapOf("inventory_id" to id)))
        repeat(50) { if (viewModel.commentState.comment.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals("old", viewModel.commentState.comment)

        viewModel.commentState.comment = "counted twice"
        viewModel.save(View(context))
        repeat(50) { if (viewModel.resultEventsLive.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }

        assertEquals(InventoryCommentViewModel.InventoryData("counted twice", 17L), viewModel.resultEventsLive.value!!.getContentIfNotHandled())
        db.close()
    }
}
