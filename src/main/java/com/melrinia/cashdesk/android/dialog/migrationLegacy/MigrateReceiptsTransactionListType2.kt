/*
 * Captures List<Transaction> for Gson so a JSON array parses into typed transactions.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import com.melrinia.cashdesk.android.core.beans.Transaction
import com.google.gson.reflect.TypeToken

class MigrateReceiptsTransactionListType2: TypeToken<List<Transaction>>()
