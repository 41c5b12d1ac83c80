package app.loyalty

import app.common.log.Logger2
import app.repository.LoyaltyRepository
import app.repository.RepositoryGraph
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCard
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loyalty clients and cards (job 71) through LoyaltyRepository, whose client screens are not built yet, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyClientsJobsTest {
    private val graph = RepositoryGraph()
    private val loyalty = LoyaltyRepository(graph.retrofit.create(LoyaltyApi::class.java), graph.db.loyaltyDao(), Logger2(graph.context))

    @After
    fun tearDown() = graph.close()

    @Test
    fun anAddedClientIsFoundAndGetsAFreshCardNumberThatIsTakenOnceIssued() = runBlocking {
        val errors = mutableListOf<String>()
        val clientId = loyalty.getClientLoyaltyId(Client(organizationId = "org-1", firstName = "Maria", lastName = "Ivanova", phone = "79005550000")) { errors += it }
        assertNotNull(clientId)

        val found = loyalty.searchLoyaltyCards("ivanova", "org-1") { errors += it }!!
        assertEquals(listOf(clientId), found.map { it.id })

        val number = loyalty.generateCardNumber("org-1") { errors += it }!!
        assertEquals(false, loyalty.checkIfCardNumberExists(number, "org-1") { errors += it })
        // Its answer carries no body, which the repository reports through the callback even on success.
        loyalty.notifyLoyaltyClients("org-1", arrayListOf(LoyaltyCardContainer(LoyaltyCard(number, clientId)))) {}
        assertEquals(true, loyalty.checkIfCardNumberExists(number, "org-1") { errors += it })
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
