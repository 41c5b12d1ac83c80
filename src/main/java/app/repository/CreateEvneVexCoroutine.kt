package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.EvneVex
import retrofit2.Response

internal class CreateEvneVexCoroutine(private val repository: EvneVexRepository,
                                          private val evneVex: EvneVex) {

    /**
     * Suspends until the create request completes and returns the raw response, so callers must
     * check its status themselves.
     */
    suspend operator fun invoke(): Response<String> = repository.api.createEvneVex(evneVex).await()
}
