package serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.converters.CalculationMethodDeserializer
import com.melrinia.cashdesk.android.db.converters.DocumentStatusDeserializer
import com.melrinia.cashdesk.android.db.converters.DocumentTypeDeserializer
import com.melrinia.cashdesk.android.db.converters.LineDeserializer
import com.melrinia.cashdesk.android.db.converters.PaymentSubjectDeserializer

/**
 * The Gson that reads stored receipts: enums written either as codes or as names, and print lines
 * as their concrete kind.
 */
val receiptGson: Gson = GsonBuilder()
    .registerTypeAdapter(CalculationMethod::class.java, CalculationMethodDeserializer())
    .registerTypeAdapter(PaymentSubject::class.java, PaymentSubjectDeserializer())
    .registerTypeAdapter(DocumentStatus::class.java, DocumentStatusDeserializer())
    .registerTypeAdapter(DocumentType::class.java, DocumentTypeDeserializer())
    .registerTypeAdapter(Line::class.java, LineDeserializer())
    .create()
