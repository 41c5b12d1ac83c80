/*
 * Orders two values in one of two ways chosen by a: with 0 both values are output configs and
 * SurfaceSorter.a decides, using b; with any other value they are nullable Long ids, and the id of
 * b's current user sorts last.
 */
package androidx.camera.core.internal.compat.workaround

import androidx.camera.core.impl.SessionConfig
import app.solvanex.LorreRenListViewModel
import java.util.Comparator

class a_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int =
        when (a) {
            0 -> {
                val o1Surface = o1 as SessionConfig.OutputConfig
                val o2Surface = o2 as SessionConfig.OutputConfig
                SurfaceSorter.a(b as SurfaceSorter, o1Surface, o2Surface)
            }
            else -> {
                val owner = b as LorreRenListViewModel
                val o1Id = o1 as Long?
                val o2Id = o2 as Long?
                when {
                    // A null id sorts before any non-null id, and two nulls compare as equal.
                    o1Id == null && o2Id != null -> -1
                    o1Id != null && o2Id == null -> 1
                    else -> if (o1Id == null && o2Id == null) 0 else {
                        // With current id 5, the ids 7, 5 and 3 sort as 3, 7, 5, because 5
                        // compares as Long.MAX_VALUE.
                        val currentId = owner.userContext.userId
                        // Either id is moved to the end when it is the current user's id.
                        val first = if (o1Id == currentId) Long.MAX_VALUE else o1Id!!
                        val second = if (o2Id == currentId) Long.MAX_VALUE else o2Id!!
                        // Both arguments are checked against the current user's id.
                        first.compareTo(second)
                    }
                }
            }
        }
}
