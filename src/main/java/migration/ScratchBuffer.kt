package migration

/**
 * Working buffer the legacy migration holds for its lifetime; the migration reads nothing from it.
 */
class ScratchBuffer
