/*
 * Specializes BaseConsumer for CloseableReference results through two hooks; the constructor just
 * forwards the producer, context and listener. Both hooks cast their values to CloseableReference,
 * so any non-null result of another type throws ClassCastException. getResult calls cloneOrNull on
 * every call, so each caller receives its own reference.
 */
package imagepipeline.consumers;

import com.facebook.imagepipeline.producers.a0_2;
import com.facebook.imagepipeline.producers.c1_2;
import com.facebook.imagepipeline.producers.u0_2;

import references.CloseableReference;

/**
 * Hands out cloned references as results and closes the references it is given.
 */
public final class CloseableReferenceConsumer<CLOSEABLE>
        extends BaseConsumer
{
    @Override
    public final void onNewResultImpl(Object closeableResult)
    {
        CloseableReference.closeSafely(
                (CloseableReference) closeableResult);
    }

    @Override
    public final Object getResult()
    {
        return CloseableReference.cloneOrNull(
                (CloseableReference) super.getResult());
    }

    public CloseableReferenceConsumer(u0_2 producer, c1_2 producerContext, a0_2 listener)
    {
        super(producer, producerContext, listener);
    }
}
