package app.util

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.FeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A goods item's feature values as the features screen shows them (job 17). */
@RunWith(RobolectricTestRunner::class)
class GoodsUtilTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun booleanFeaturesAreShownAsYesOrNoAndOtherTextPassesThrough() {
        assertEquals(context.getString(R.string.yes), GoodsUtil.formatFeatureValue(context, FeatureType.BOOLEAN, "true"))
        assertEquals(context.getString(R.string.no), GoodsUtil.formatFeatureValue(context, FeatureType.BOOLEAN, "false"))
        assertEquals("maybe", GoodsUtil.formatFeatureValue(context, FeatureType.BOOLEAN, "maybe"))
        assertEquals("красный", GoodsUtil.formatFeatureValue(context, FeatureType.STRING, "красный"))
    }

    @Test
    fun aTimestampIsShownAsDateAndTimeAndOtherTextStays() {
        assertEquals("вчера", GoodsUtil.formatFeatureValue(context, FeatureType.TIMESTAMP, "вчера"))
        assertTrue(Regex("\\d{2}\\.\\d{2}\\.\\d{4} \\d{2}:\\d{2}").matches(GoodsUtil.formatFeatureValue(context, FeatureType.TIMESTAMP, "1700000000000")))
    }
}
