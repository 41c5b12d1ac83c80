package app.evnevex

/** What EvneVexRepository.createEvneVex calls with the error message when the trade object is not created. */
typealias CreateErrorHandler = (String) -> Unit
