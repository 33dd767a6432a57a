package request

/**
 * Base of the bodies posted through app.repository.Repository: each field is sent under its own
 * name.
 */
abstract class RemoteRequest
