package metadata

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import ranges.IntRange2
import versioning.BinaryVersion

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    object VersionReader {
        @JvmStatic
        @Throws(IOException::class)
        fun read(stream: InputStream): MetadataVersion {
            val input = DataInputStream(stream)
            // The first int is the count of the version numbers that follow
            val numbers = IntRange2(1, input.readInt(), 1).map { input.readInt() }.toIntArray()
            return MetadataVersion(*numbers)
        }
    }

    companion object {
        @JvmField
        val CURRENT = MetadataVersion(1, 0, 7)

        init {
            // An empty version is built when the class loads
            MetadataVersion()
        }
    }
}
