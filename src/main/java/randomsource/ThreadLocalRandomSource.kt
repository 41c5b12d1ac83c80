/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread draws from its own generator.
 */
package randomsource

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.core.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    public override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
