package app.customerinfo

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import app.binding2.FormScreenBinding
import app.di.AppComponent2
import app.di.HiltAppBase
import app.hilt.fragment2.LegalCustomerInfoFragment
import app.hilt.fragment2.LegalCustomerInfoViewModel
import app.hilt.fragment2.onSave
import app.repository.RepositoryGraph
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentDialog
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.start.StartPath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.StringReader

/** Job 22: the buyer's details and a comment attached to the open receipt. */
@RunWith(RobolectricTestRunner::class)
class BuyerDetailsJobsTest {

    /**
     * On the screens: the receipt page's contacts button opens the buyer's details; on the legal tab the typed INN is
     * looked up on the stand-in, which gives the organisation's name and address; with the typed e-mail they are
     * stored as the receipt's client when saved, and the receipts screen comes back; its comment button opens the
     * comment, typed on the same receipt.
     */
    @Test
    @Config(application = App::class)
    fun legalBuyerFoundByItsInnIsStoredWithTheReceipt() = StartPath.onTheMainScreen(seed = { backend, _ ->
        backend.seed(StringReader("""{"collections":{"indicator":[{"inn":"7701234567","fullName":"Buyer Ltd","shortName":"Buyer",
            "type":"LEGAL","ogrn":"1","okpo":"1","phone":"","email":"","address":{"index":"101000","regionCode":77,
            "street":{"type":"st","name":"Lenina"},"house":"5","housing":"","apartment":""}}]}}"""))
    }) { activity, _ ->
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.addNewReceipt, 0)
        StartPath.waitForView(activity, R.id.image_customer_contacts).performClick()
        val screen = StartPath.waitForScreen<AddCustomerInfoFragment>(activity)
        val receiptId = screen.requireArguments().getLong("receiptId")
        screen.binding.tabLayout.getTabAt(1)!!.select()
        val legal = StartPath.waitFor("the legal tab") {
            screen.childFragmentManager.fragments.filterIsInstance<LegalCustomerInfoFragment>().firstOrNull { it.view != null } }
        val form = DataBindingUtil.getBinding<FormScreenBinding>(legal.requireView())!!
        form.thirdInput.setText("7701234567")
        StartPath.waitFor("the buyer found by the INN") { form.screenState!!.form.name.takeIf { it.isNotEmpty() } }
        form.secondInput.setText("buyer@example.com")
        form.submitButton.performClick()

        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        val db = ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as AppComponent2).databaseProvider.get()
        val client = StartPath.waitFor("the stored client") { runBlocking { db.receiptDao().findById(receiptId) }!!.receipt.client }
        assertEquals(listOf("Buyer Ltd", "7701234567", "101000, st Lenina, 5", "buyer@example.com"),
            listOf(client.name, client.inn, client.physicalAddress, client.email))

        StartPath.waitForView(activity, R.id.commentButton).performClick()
        val comment = StartPath.waitForScreen<ReceiptCommentDialog>(activity).binding
        comment.inputField.setText("Deliver after 6 pm")
        comment.statusText.performClick()
        assertEquals("Deliver after 6 pm", StartPath.waitFor("the stored comment") { runBlocking { db.receiptDao().findById(receiptId) }!!.comment })
    }

    /** An INN of neither 10 nor 12 digits is refused: the field shows the error and the receipt keeps no client. */
    @Test
    fun innOfAWrongLengthIsRefused() = runBlocking {
        val graph = RepositoryGraph()
        try {
            val receipt = graph.receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
            val legal = LegalCustomerInfoViewModel(graph.context, SavedStateHandle(mapOf("receiptId" to receipt.id)),
                graph.organizations, graph.receipts, graph.prefs, graph.userContext)
            graph.idleUntil { legal.receiptLiveData.value != null }
            legal.form.inn = "77012345"
            legal.onSave()
            graph.idleUntil { legal.form.innError.isNotEmpty() && !legal.loading.get() }
            assertNull(legal.saveResult.value)
            assertNull(graph.receipts.getReceiptContainer(receipt.id)!!.receipt.client)
        } finally {
            graph.close()
        }
    }
}
