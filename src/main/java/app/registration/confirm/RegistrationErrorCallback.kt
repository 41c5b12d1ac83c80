package app.registration.confirm

/** Receives the message shown when confirming a registration fails. */
typealias RegistrationErrorCallback = (message: String) -> Unit
