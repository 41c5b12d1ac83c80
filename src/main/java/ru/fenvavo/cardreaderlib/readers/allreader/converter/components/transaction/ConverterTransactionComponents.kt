/*
 * Base converter from generic TransactionComponents to a reader-specific input type; it yields
 * null, and subclasses override it to build real input.
 */
package ru.fenvavo.cardreaderlib.readers.allreader.converter.components.transaction

import ru.fenvavo.cardreaderlib.data.TransactionComponents

open class ConverterTransactionComponents<T> {

    open fun createTransactionComponents(transactionComponents: TransactionComponents): T? {
        return null
    }

}
