package app.coroutines

/**
 * Thrown when a value reaches a branch that none of its known cases match; status is the value
 * that was met.
 */
class UnexpectedStatusException(val status: Int) : IllegalStateException("Unexpected status: $status")
