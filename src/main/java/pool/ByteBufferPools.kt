/*
 * Builds a synchronized ByteBuffer pool that is already full when returned.
 */
package pool

import androidx.core.util.Pools
import core.DeleteAllGoodsTransaction
import java.nio.ByteBuffer

private const val BUFFER_SIZE_DEFAULT = 16384

internal fun createPool(transaction: DeleteAllGoodsTransaction): Pools.Pool<ByteBuffer> = Pools.SynchronizedPool<ByteBuffer>(transaction.options.pool.size).apply {
    repeat(transaction.options.pool.size) {
        // Each slot gets its own 16384-byte heap buffer, one per unit of the configured pool size.
        release(ByteBuffer.allocate(BUFFER_SIZE_DEFAULT))
    }
}
