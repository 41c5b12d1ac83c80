/*
 * Holds every local that a suspended validateGoodsQuantity call needs in order to resume. That
 * means thirteen untyped slots, a map, a list, an iterator, a composite good and a good, plus the
 * resume result and the state. The annotation lists six source lines, one for each point where the
 * function can suspend. invokeSuspend stores the result, marks the state and re-enters the
 * function on the same GoodsUtil.
 */
package app.util;

import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of GoodsUtil.validateGoodsQuantity.
@DebugMetadata(
        c = "com.melrinia.cashdesk.android.utils.GoodsUtil",
        f = "GoodsUtil.kt",
        l = {448, 488, 501, 505, 524, 560},
        m = "validateGoodsQuantity"
)
public final class ValidateGoodsQuantityContinuation extends ContinuationImpl {
    // The thirteen slots up to savedThirteenth are typed Object, so code reading them back must
    // cast each one to its real type.
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;
    public Object savedSeventh;
    public Object savedEighth;
    public Object savedNinth;
    public Object savedTenth;
    public Object savedEleventh;
    public Object savedTwelfth;
    public Object savedThirteenth;
    public Map savedMap;
    public List savedList;
    public Iterator savedIterator;
    public CompositeGoodEntity savedComposite;
    public GoodEntity savedGood;
    public Object resumeResult;
    public int continuationState;
    public final GoodsUtil goodsUtil;

    public ValidateGoodsQuantityContinuation(GoodsUtil goodsUtil, Continuation<? super ValidateGoodsQuantityContinuation> completion) {
        super((Continuation) completion);
        this.goodsUtil = goodsUtil;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.resumeResult = result;
        // Sets only the sign bit, so the lower bits of continuationState are kept.
        this.continuationState |= Integer.MIN_VALUE;
        // Passes ten null arguments and this continuation as the eleventh, so the function gets
        // back the fields saved before suspension.
        return goodsUtil.validateGoodsQuantity(
                null, null, null, null,
                null, null, null, null,
                null, null, this
        );
    }
}
