package migration

import java.io.File
import java.io.FileFilter

/**
 * Picks the legacy SQLite databases (names ending in ".db") from the databases directory; their
 * journals and the Room database ("local-db" and its -wal/-shm files) are left out.
 */
class DatabaseFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".db")
}
