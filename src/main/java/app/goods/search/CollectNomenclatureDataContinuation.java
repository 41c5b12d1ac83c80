/*
 * Holds the suspended state of a Kotlin suspend call that builds nomenclature data in
 * GoodsSearchViewModel. When the coroutine resumes, invokeSuspend records the result and calls
 * GoodsSearchViewModel.buildNomenclatureData again with this object. The public fields keep their
 * values on this object between suspension and resumption.
 */
package app.goods.search;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel", f = "GoodsSearchViewModel.kt", l = 177, m = "collectNomenclatureData")
public final class CollectNomenclatureDataContinuation extends ContinuationImpl {
    /**
     * Resumption label. invokeSuspend sets its sign bit on each resume.
     */
    public int state;
    public Object result;
    public long timestamp;
    public BigDecimal quantity;
    public BigDecimal price;
    public String name;
    public NomenclatureEntity nomenclature;
    /**
     * View model whose static builder is re-entered on resume.
     */
    public final GoodsSearchViewModel viewModel;

    public CollectNomenclatureDataContinuation(GoodsSearchViewModel goodsSearchViewModel, Continuation<? super CollectNomenclatureDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = goodsSearchViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit is the Kotlin coroutine convention that marks this object as a
        // resumed continuation rather than a new caller's.
        this.state |= Integer.MIN_VALUE;
        // Re-enters the builder with this continuation, passing null for the two other arguments,
        // and returns its result, which may again be the suspension marker.
        return GoodsSearchViewModel.buildNomenclatureData(this.viewModel, null, null, this);
    }
}
