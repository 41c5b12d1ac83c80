package app.repository

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import retrofit2.Response

/**
 * Создание документа по электронной УПД
 */
suspend fun AccountingDocumentsRepository.createFromUpd(forceCreate: Boolean,
                                                        document: EdiDocument<EdiUniversalTransferDocumentContent>)
        : Response<Long> =
    api.createFromUpd(
        userContext.currentOrganization!!,
        userContext.currentTradeOject!!,
        forceCreate,
        document
    )
        .await()
