/*
 * Base random source whose nextRandomInt draws from whatever Random the subclass returns from
 * random().
 */
package random.core;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public abstract class RandomSource extends RandomProvider{
    public final int nextRandomInt(){
        return random().nextInt();
    }
    public abstract @NotNull Random random();
}
