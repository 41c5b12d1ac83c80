/*
 * Draws a column chart laid out for three day columns (a week ago, yesterday, today), each holding
 * one bar or a pair of bars, with a ten-step value grid on the left and a tooltip showing
 * formatted values for the column under the finger. setSections stores the data, builds the
 * tooltip and axis strings, fixes the scale maximum, starts a grow-in animation and requests
 * layout. onLayout then turns the view size and that maximum into the pixel geometry fields that
 * onDraw reads. onDraw paints the grid, date labels and bars first and the tooltips in a second
 * pass, so tooltips sit on top of every bar. onTouchEvent keeps the finger position in touchPoint
 * while it is down and resets it to (0, 0), which every drawing path treats as no touch.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * All size-dependent geometry lives in mutable fields filled by onLayout, so new data only draws
 * correctly after a layout pass; setSections requests one for that reason.
 */
class GraphicView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Chooses one bar per column (SINGLE) or a pair (DOUBLE); setSections overwrites it, and
     * onLayout reads it to size barWidth, so setting it directly only changes bar width after the
     * next layout.
     */
    var sectionType = SectionType.DOUBLE


    /**
     * Data as last passed to setSections; its order sets column order, with index 0 being the
     * week-ago column.
     */
    private val sections: MutableList<SectionValue> = ArrayList()
    /**
     * Tooltip text per section, formatted from first, with the ruble sign when that section's
     * currency flag is set.
     */
    private val firstLabels: MutableList<String> = ArrayList()
    /**
     * Tooltip text for second values; null seconds are filtered out, so indices match sections
     * only when every section has a second, which DOUBLE drawing relies on.
     */
    private val secondLabels: MutableList<String> = ArrayList()
    /**
     * Ten grid labels for 1/10 through 10/10 of maxValue, truncated to whole numbers: maxValue 25
     * gives 2, 5, 7, 10, 12, 15, 17, 20, 22, 25.
     */
    private val axisLabels: MutableList<String> = ArrayList()

    /**
     * Bottom labels for the first three columns, formatted once in init, so they reflect the date
     * at which the view was created.
     */
    private val todayLabel: String
    private val yesterdayLabel: String
    private val weekAgoLabel: String

    /**
     * Pixels per value unit, (baseline - topOffset) / maxValue, so a value equal to maxValue
     * reaches the top grid line.
     */
    private var pixelsPerUnit = 0f
    /**
     * X where the first column starts, right of the axis label column and its padding.
     */
    private var chartLeft = 0f
    /**
     * Width of one day column, a bar pair in DOUBLE or a single bar in SINGLE; also the width of
     * each touch hit area.
     */
    private var columnWidth = 0f
    private var barWidth = 0f
    /**
     * Vertical distance between grid lines, one tenth of the space between topOffset and baseline.
     */
    private var gridStep = 0f
    /**
     * Y of the top grid line, half the height of a "0" glyph, so the top axis label, centred on
     * that line, still fits inside the view.
     */
    private var topOffset = 0f
    /**
     * Y of value zero and bottom of every bar; the space below it holds the date row.
     */
    private var baseline = 0f
    /**
     * Scale maximum; 0 until setSections runs, at least 1 after it.
     */
    private var maxValue = defaultValue
    /**
     * Last finger position; (0, 0) means no touch and hides every tooltip.
     */
    var touchPoint = PointF()
    /**
     * Height of the week-ago date text, reserved under the baseline for the whole date row.
     */
    private var labelHeight = 0
    /**
     * Width of the formatted maxValue, used as the width of the axis label column.
     */
    private var labelWidth = 0f
    /**
     * Measured date label widths, halved in onDraw to centre each date under its column.
     */
    private var weekAgoLabelWidth = 0
    private var yesterdayLabelWidth = 0
    private var todayLabelWidth = 0
    /**
     * Height of a "0" glyph, used to centre axis labels vertically on their grid lines.
     */
    private var zeroLabelHeight = 0
    /**
     * Horizontal gap between the two bars of a pair.
     */
    private val barGap: Float

    /**
     * Space between columns; the dimension read in init only holds until onLayout replaces it with
     * 0.6 of columnWidth.
     */
    private var groupGap: Float
    private val barCornerRadius: Float
    private val leftPadding: Float
    /**
     * Tooltip boxes end this far below the bar top they belong to, so each box overlaps the top of
     * its bar.
     */
    private val labelOffset: Float
    private val textPadding: Float
    private val horizontalPadding: Float
    /**
     * Corner radius of tooltips, also used as a small margin at the chart edges and as the
     * vertical gap left between separated tooltips.
     */
    private val tooltipRadius: Float
    private val bottomPadding: Float

    /**
     * First-series colour, used for first bars; the matching stroke paint outlines first-value
     * tooltips.
     */
    private val firstBarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.edoFirstGraphic)
    }
    /**
     * Second-series colour for the right bar of each pair and, through the stroke paint below, its
     * tooltip outline.
     */
    private val secondBarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.edoSecondGraphic)
    }
    private val firstStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.edoFirstGraphic)
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val secondStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.edoSecondGraphic)
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    /**
     * Fills tooltip boxes so grid lines and bars underneath don't show through the text.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val gridPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.edoSeparator)
    }

    /**
     * Small bold text for axis values and dates; its measurements feed labelHeight,
     * zeroLabelHeight and labelWidth.
     */
    private val boldTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimension(R.dimen.text_10sp)
        color = ContextCompat.getColor(context, R.color.colorText)
        typeface = ResourcesCompat.getFont(context, R.font.bold)
    }

    /**
     * Larger text for tooltip values; tooltip box sizes come from its text bounds.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimension(R.dimen.text_14sp)
        color = ContextCompat.getColor(context, R.color.colorText)
        typeface = ResourcesCompat.getFont(context, R.font.medium)
    }

    /**
     * Scratch rectangle shared by every text measurement; each caller reads it right after its own
     * getTextBounds call.
     */
    private val textBounds = Rect()
    /**
     * Fraction of bar height drawn; starts at 1 so bars show at full height even without an
     * animation.
     */
    private var animationProgress = 1f
    /**
     * Scratch rectangles for hit areas and tooltip boxes, allocated once so onDraw creates no
     * objects.
     */
    private val hitRect = RectF()
    private val tooltipRect = RectF()
    private val tooltipRectA = RectF()
    private val tooltipRectB = RectF()
    private val tooltipRectC = RectF()
    private val tooltipRectD = RectF()
    private val pairHitRect = RectF()
    private val pairRectA = RectF()
    private val pairRectB = RectF()

    init {
        // Day, month and weekday abbreviation in Russian; each label formats the start of its day
        // with this pattern.
        val sdf = SimpleDateFormat("dd.MM, E", Locale("ru"))
        // Capitalize the weekday abbreviation that follows "dd.MM, "
        todayLabel = sdf.format(DateUtils.getStartOfTheDay().time)
            .let { it.replaceRange(7, 8, it[7].titlecase(Locale("ru"))) }
        yesterdayLabel = sdf.format(DateUtils.getStartOfDayDaysAgo(1).time)
            .let { it.replaceRange(7, 8, it[7].titlecase(Locale("ru"))) }
        weekAgoLabel = sdf.format(DateUtils.getStartOfDayDaysAgo(7).time)
            .let { it.replaceRange(7, 8, it[7].titlecase(Locale("ru"))) }


        animationProgress = 1f
        // Spacings come from dimension resources, so they scale with screen density.
        barGap = resources.getDimension(R.dimen.margin_6dp)
        groupGap = resources.getDimension(R.dimen.margin_42dp)
        barCornerRadius = resources.getDimension(R.dimen.margin_12dp)
        leftPadding = resources.getDimension(R.dimen.margin_16dp)
        labelOffset = resources.getDimension(R.dimen.margin_20dp)
        textPadding = resources.getDimension(R.dimen.margin_6dp)
        horizontalPadding = resources.getDimension(R.dimen.margin_8dp)
        tooltipRadius = resources.getDimension(R.dimen.margin_4dp)
        bottomPadding = resources.getDimension(R.dimen.margin_10dp)

        // Date label sizes are measured once; the week-ago label's height stands for the whole
        // date row, and each width centres its date under a column.
        boldTextPaint.getTextBounds(weekAgoLabel, 0, weekAgoLabel.length, textBounds)
        labelHeight = textBounds.height()
        weekAgoLabelWidth = textBounds.width()
        boldTextPaint.getTextBounds(yesterdayLabel, 0, yesterdayLabel.length, textBounds)
        textBounds.height()
        yesterdayLabelWidth = textBounds.width()
        boldTextPaint.getTextBounds(todayLabel, 0, todayLabel.length, textBounds)
        textBounds.height()
        todayLabelWidth = textBounds.width()
        // The "0" glyph height later sets topOffset and centres every axis label on its grid line.
        boldTextPaint.getTextBounds("0", 0, 1, textBounds)
        zeroLabelHeight = textBounds.height()
        textBounds.width()
    }

    /**
     * Draws the two value boxes for a DOUBLE column when the touch lies in it, each box starting
     * at its bar's horizontal centre and reaching right. baseX is the column's left edge and
     * firstY, secondY are the full-height bar tops. columnRect and both tooltip rects are scratch
     * rects owned by the caller and are all overwritten.
     */
    private fun drawDoubleTooltip(
        canvas: Canvas,
        baseX: Float,
        firstY: Float,
        secondY: Float,
        firstText: String,
        secondText: String,
        columnRect: RectF,
        firstTooltipRect: RectF,
        secondTooltipRect: RectF
    ) {
        // (0, 0) is the no-touch value set by onTouchEvent; a touch with either coordinate exactly
        // 0 is also treated as none.
        if (touchPoint.x != 0f && touchPoint.y != 0f) {
            val top = minOf(firstY, secondY)
            // The hit area runs from the taller bar's top down to the view bottom, so tapping
            // above both bars shows nothing.
            columnRect.set(baseX, top, baseX + columnWidth, height.toFloat())
            if (columnRect.contains(touchPoint.x, touchPoint.y)) {
                textPaint.getTextBounds(firstText, 0, firstText.length, textBounds)
                val firstTxtHeight = textBounds.height().toFloat()
                val firstTxtWidth = textBounds.width().toFloat()
                // Box starts at the first bar's centre; its bottom sits labelOffset below the bar
                // top and its height is the text plus textPadding above and below.
                var firstLeft = baseX + barWidth * 0.5f
                var firstTop = firstY - (textPadding * 2 + firstTxtHeight) + labelOffset
                var firstBottom = firstY + labelOffset
                var firstRight = firstLeft + firstTxtWidth + textPadding + horizontalPadding
                firstTooltipRect.set(firstLeft, firstTop, firstRight, firstBottom)

                textPaint.getTextBounds(secondText, 0, secondText.length, textBounds)
                val secondTxtHeight = textBounds.height().toFloat()
                val secondTxtWidth = textBounds.width().toFloat()
                // barGap and textPadding read the same dimension, so this lands on the second
                // bar's centre: left edge plus one bar, the gap and half a bar.
                var secondLeft = baseX + barWidth * 0.5f + barWidth + textPadding
                var secondRight =
                    secondLeft + (secondTxtWidth + textPadding + horizontalPadding).toFloat()
                var secondTop = secondY - (textPadding * 2 + secondTxtHeight) + labelOffset
                var secondBottom = secondY + labelOffset
                secondTooltipRect.set(secondLeft, secondTop, secondRight, secondBottom)

                // Taken before intersect, which shrinks firstTooltipRect to the overlap; a
                // negative value means the first box is higher.
                val overLap = (firstTooltipRect.top - secondTooltipRect.top)
                var davishenie = 0f
                var firstDavishenie = 0f
                // Only overlapping boxes are moved. After intersect firstTooltipRect holds the
                // overlap, so tooltipHeight is the overlap height, and each box moves half of it
                // plus half the radius, leaving a tooltipRadius gap. Example: first 100..140,
                // second 120..160, radius 4: overlap 20, shift 12, negated since the first is
                // higher, giving 88..128 and 132..172.
                if (firstTooltipRect.intersect(secondTooltipRect)) {
                    val tooltipHeight = firstTooltipRect.bottom - firstTooltipRect.top
                    davishenie = (tooltipHeight + tooltipRadius) / 2
                    if (overLap < 0) davishenie *= -1
                    firstTop += davishenie
                    secondTop -= davishenie
                    firstBottom += davishenie
                    secondBottom -= davishenie

                    // Rebuilding both rects from the shifted edges also undoes the shrinking done
                    // by intersect.
                    firstTooltipRect.set(firstLeft, firstTop, firstRight, firstBottom)
                    secondTooltipRect.set(secondLeft, secondTop, secondRight, secondBottom)

                    // If a shift pushed a box above the view, both move down by the same amount so
                    // the clipped box's top lands at tooltipRadius and the gap between them is
                    // kept.
                    if (firstTop < 0 || secondTop < 0) {
                        if (firstTop < 0) {
                            firstDavishenie = -firstTop + tooltipRadius
                            firstTooltipRect.set(
                                firstLeft,
                                tooltipRadius,
                                firstRight,
                                firstBottom + firstDavishenie
                            )
                            secondTooltipRect.set(
                                secondLeft,
                                secondTop + firstDavishenie,
                                secondRight,
                                secondBottom + firstDavishenie
                            )
                        } else {
                            firstDavishenie = -secondTop + tooltipRadius
                            firstTooltipRect.set(
                                firstLeft,
                                firstTop + firstDavishenie,
                                firstRight,
                                firstBottom + firstDavishenie
                            )
                            secondTooltipRect.set(
                                secondLeft,
                                tooltipRadius,
                                secondRight,
                                secondBottom + firstDavishenie
                            )
                        }
                    } else if (height - firstBottom < 0 || height - secondBottom < 0) {
                        // Otherwise, if a box now ends below the view, both move up
                        // (firstDavishenie is negative here) so that box's bottom lands
                        // tooltipRadius above the view's bottom.
                        if (height - firstBottom < 0) {
                            firstDavishenie = height - (firstBottom + tooltipRadius)
                            firstTooltipRect.set(
                                firstLeft,
                                firstTop + firstDavishenie,
                                firstRight,
                                height - tooltipRadius
                            )
                            secondTooltipRect.set(
                                secondLeft, secondTop + firstDavishenie, secondRight,
                                secondBottom + firstDavishenie
                            )
                        } else {
                            firstDavishenie = height - (secondBottom + tooltipRadius)
                            firstTooltipRect.set(
                                firstLeft,
                                firstTop + firstDavishenie,
                                firstRight,
                                firstBottom + firstDavishenie
                            )
                            secondTooltipRect.set(
                                secondLeft, secondTop + firstDavishenie, secondRight,
                                height - tooltipRadius
                            )
                        }
                    }
                }

                // Background fill first, then the coloured outline, then the text, whose baseline
                // follows the same shifts as its box and ends textPadding above the box bottom.
                canvas.drawRoundRect(
                    firstTooltipRect, tooltipRadius, tooltipRadius,
                    backgroundPaint
                )
                canvas.drawRoundRect(
                    firstTooltipRect,
                    tooltipRadius,
                    tooltipRadius, firstStrokePaint
                )
                canvas.drawText(
                    firstText, firstLeft + horizontalPadding,
                    firstY - textPadding + labelOffset + davishenie + firstDavishenie, textPaint
                )

                canvas.drawRoundRect(
                    secondTooltipRect, tooltipRadius, tooltipRadius,
                    backgroundPaint
                )
                canvas.drawRoundRect(
                    secondTooltipRect, tooltipRadius, tooltipRadius,
                    secondStrokePaint
                )
                // The second text moves opposite to the first by davishenie but together with it
                // by firstDavishenie, as its box did.
                canvas.drawText(
                    secondText,
                    secondLeft + horizontalPadding,
                    secondY - textPadding + labelOffset - davishenie + firstDavishenie,
                    textPaint
                )

            }
        }
    }

    /**
     * Single-bar counterpart without overlap handling: one box to the right of the bar's centre,
     * shown when the touch lies in the column between the bar top and the view bottom. Both rects
     * are scratch rects owned by the caller and are overwritten.
     */
    private fun drawSingleTooltip(
        canvas: Canvas,
        baseX: Float,
        firstY: Float,
        firstText: String,
        firstColumnRect: RectF,
        firstTooltipRect: RectF
    ) {
        if (touchPoint.x != 0f && touchPoint.y != 0f) {
            firstColumnRect.set(baseX, firstY, baseX + columnWidth, height.toFloat())
            if (firstColumnRect.contains(touchPoint.x, touchPoint.y)) {
                textPaint.getTextBounds(firstText, 0, firstText.length, textBounds)
                val firstTxtHeight = textBounds.height().toFloat()
                val firstTxtWidth = textBounds.width().toFloat()
                val firstLeft = baseX + barWidth * 0.5f
                // Box width is the text plus horizontalPadding on each side; the text starts one
                // horizontalPadding in from the left edge.
                val right = firstLeft + firstTxtWidth + horizontalPadding + horizontalPadding
                firstTooltipRect.set(
                    firstLeft, firstY - (textPadding * 2 + firstTxtHeight) + labelOffset,
                    right, firstY + labelOffset
                )
                canvas.drawRoundRect(
                    firstTooltipRect, tooltipRadius, tooltipRadius,
                    backgroundPaint
                )
                canvas.drawRoundRect(
                    firstTooltipRect,
                    tooltipRadius,
                    tooltipRadius, firstStrokePaint
                )
                canvas.drawText(
                    firstText, firstLeft + horizontalPadding,
                    firstY - horizontalPadding + labelOffset, textPaint
                )
            }
        }
    }

    /**
     * Replaces data and mode, rebuilds every label string and the scale, hides any tooltip,
     * restarts the grow animation and asks for layout and redraw. The list must not be empty,
     * since maxBy throws NoSuchElementException on an empty list, and in DOUBLE mode every section
     * needs a second value because onDraw reads it with !!.
     */
    fun setSections(sections: List<SectionValue>, sectionType: SectionType) {
        this.sectionType = sectionType

        this.sections.clear()
        // Elements are copied into the view's own list, so later changes to the caller's list
        // don't reach the chart.
        this.sections.addAll(sections)

        firstLabels.clear()
        firstLabels.addAll(sections.map {
            // Tooltips get the ruble sign only when the section asks for it; the axis labels below
            // pass null and never get it.
            PriceFormat.formatIntCurrency(it.first.toBigDecimal(), if (it.currency) "₽" else null)
        })

        secondLabels.clear()
        secondLabels.addAll(
            sections.filter { it.second != null }.map {
                PriceFormat.formatIntCurrency(
                    it.second!!.toBigDecimal(),
                    if (it.currency) "₽" else null
                )
            })

        // Scale covers the largest of both series, and is at least 1 so onLayout never divides
        // by zero.
        maxValue = maxOf(
            sections.maxBy { it.first }.first,
            sections.maxBy { it.second ?: 0 }.second ?: 0,
            1
        )

        axisLabels.clear()
        // One label per grid line above the baseline; the baseline itself gets "0" in onDraw.
        for (i in 1..10) {
            val value = (maxValue.toFloat() / 10 * i).toInt()
            axisLabels.add(PriceFormat.formatIntCurrency(value.toBigDecimal(), null))
        }

        val rect = Rect()
        // The formatted maxValue's width sets the left label column that grid lines and bars start
        // after.
        val labelText = PriceFormat.formatIntCurrency(maxValue.toBigDecimal(), null)
        boldTextPaint.getTextBounds(labelText, 0, labelText.length, rect)
        rect.height()
        labelWidth = rect.width().toFloat()


        // A fresh no-touch point hides any tooltip left over from the previous data.
        touchPoint = PointF(0f, 0f)
        // Runs from 0 to 1, while drawing uses baseline - height * animationProgress, so bars
        // grow from the baseline over 400 ms and stay at full height after it ends.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 400
        animator.interpolator = AccelerateInterpolator(0.2f)
        // Each frame stores the progress and redraws; onDraw reads it when placing bar tops.
        animator.addUpdateListener {
            animationProgress = it.animatedValue as Float
            invalidate()
        }
        animator.start()

        // Layout must run again because maxValue and sectionType feed the scale and bar width
        // computed in onLayout.
        requestLayout()
        invalidate()
    }

    /**
     * Paints in two passes per mode: grid, axis labels, date labels and bars first, then tooltips,
     * so a tooltip is never covered by a later column's bars. The geometry fields must already be
     * set by onLayout for the current data.
     */
    override fun onDraw(canvas: Canvas) {
        // With no data nothing is drawn, not even the grid.
        if (sections.size == 0) return

        // Label for the zero line: its baseline half a glyph below the baseline centres the "0" on
        // it.
        canvas.drawText("0", 0f, baseline + topOffset, boldTextPaint)
        // Top grid line at topOffset; grid lines start just right of the label column.
        canvas.drawLine(
            labelWidth + tooltipRadius,
            topOffset,
            width.toFloat(),
            topOffset,
            gridPaint
        )
        // Lines i = 1..10 step down to the baseline, reached at i = 10. Label i - 1 holds i tenths
        // of maxValue and goes on the line (10 - i) steps from the top, its baseline half a glyph
        // below so the text is centred; maxValue labels the top line.
        for (i in 1..10) {
            val y = topOffset + (i * gridStep)
            canvas.drawLine(
                labelWidth + tooltipRadius,
                y,
                width.toFloat(),
                y,
                gridPaint
            )
            canvas.drawText(
                axisLabels[i - 1], 0f,
                (10 - i) * gridStep + zeroLabelHeight, boldTextPaint
            )
        }

        if (sectionType == SectionType.DOUBLE) {
            // startX walks across columns, advancing by barWidth + barGap + barWidth + groupGap
            // per pair, which is columnWidth + groupGap.
            var startX = chartLeft
            sections.forEachIndexed { index, section ->
                val firstTop = baseline - (section.first * pixelsPerUnit)
                // second!! requires every section to carry a second value in this mode.
                val secondTop = baseline - (section.second!! * pixelsPerUnit)

                // Only the first three columns get date labels; any further sections still get
                // bars but no label or tooltip.
                when (index) {
                    0 -> {
                        // startX + barWidth + barGap / 2 is the middle of the pair; subtracting
                        // half the label width centres the date under it.
                        canvas.drawText(
                            weekAgoLabel,
                            startX + barWidth - weekAgoLabelWidth / 2 + barGap / 2,
                            height - tooltipRadius, boldTextPaint
                        )
                    }
                    1 -> {
                        canvas.drawText(
                            yesterdayLabel,
                            startX + barWidth - yesterdayLabelWidth / 2 + barGap / 2,
                            height - tooltipRadius, boldTextPaint
                        )
                    }
                    2 -> {
                        canvas.drawText(
                            todayLabel,
                            startX + barWidth - todayLabelWidth / 2 + barGap / 2,
                            height - tooltipRadius, boldTextPaint
                        )
                    }
                }

                // Scales the bar height around the baseline by animationProgress: at 0.5 a bar
                // topping at 304 over baseline 500 is drawn from 402.
                val animatedFirstTop =
                    baseline - (baseline - firstTop) * animationProgress
                canvas.drawRoundRect(
                    startX, animatedFirstTop, startX + barWidth, baseline,
                    barCornerRadius, barCornerRadius, firstBarPaint
                )

                // The second bar starts one barGap to the right of the first.
                startX += barWidth + barGap

                val animatedSecondTop =
                    baseline - (baseline - secondTop) * animationProgress
                canvas.drawRoundRect(
                    startX, animatedSecondTop, startX + barWidth, baseline,
                    barCornerRadius, barCornerRadius, secondBarPaint
                )

                startX += barWidth + groupGap
            }

            // Second pass over the same positions, drawing only tooltips and using full-height bar
            // tops rather than animated ones.
            startX = chartLeft
            sections.forEachIndexed { index, section ->
                val firstTop = baseline - (section.first * pixelsPerUnit)
                val secondTop = baseline - (section.second!! * pixelsPerUnit)

                // The first two columns each get their own scratch rects; the third draws its
                // boxes leftward from the bar centres so they stay inside the right side of the
                // chart.
                when (index) {
                    0 -> {
                        drawDoubleTooltip(
                            canvas, startX, firstTop, secondTop, firstLabels[index],
                            secondLabels[index], hitRect, tooltipRect, tooltipRectA
                        )
                    }
                    1 -> {
                        drawDoubleTooltip(
                            canvas, startX, firstTop, secondTop, firstLabels[index],
                            secondLabels[index], tooltipRectB, tooltipRectC, tooltipRectD
                        )
                    }
                    // Inline copy of drawDoubleTooltip with both boxes reaching left from their
                    // bar centres instead of right; overlap and edge handling work the same way.
                    2 -> {
                        val firstText = firstLabels[index]
                        val secondText = secondLabels[index]
                        if (touchPoint.x != 0f && touchPoint.y != 0f) {
                            pairHitRect.set(
                                startX,
                                minOf(firstTop, secondTop),
                                startX + columnWidth,
                                height.toFloat()
                            )
                            if (pairHitRect.contains(touchPoint.x, touchPoint.y)) {
                                textPaint.getTextBounds(
                                    firstText,
                                    0,
                                    firstText.length,
                                    textBounds
                                )
                                val firstTxtHeight = textBounds.height().toFloat()
                                val firstTxtWidth = textBounds.width().toFloat()
                                var firstLeft = startX + barWidth * 0.5f
                                var firstTop0 =
                                    firstTop - (textPadding * 2 + firstTxtHeight) + labelOffset
                                var firstBottom0 = firstTop + labelOffset
                                // firstRight0 is the box's left edge, text width and paddings left
                                // of the first bar's centre; firstLeft is its right edge.
                                var firstRight0 =
                                    firstLeft - (firstTxtWidth + textPadding + horizontalPadding)
                                pairRectA.set(firstRight0, firstTop0, firstLeft, firstBottom0)

                                textPaint.getTextBounds(
                                    secondText,
                                    0,
                                    secondText.length,
                                    textBounds
                                )
                                val secondTxtHeight = textBounds.height().toFloat()
                                val secondTxtWidth = textBounds.width().toFloat()
                                // Right edge at the second bar's centre, with the box extending
                                // left from it.
                                var secondRight = startX + barWidth * 0.5f + barWidth + textPadding
                                var secondLeft =
                                    secondRight - (secondTxtWidth + textPadding + horizontalPadding).toFloat()
                                var secondTop0 =
                                    secondTop - (textPadding * 2 + secondTxtHeight) + labelOffset
                                var secondBottom0 = secondTop + labelOffset
                                pairRectB.set(secondLeft, secondTop0, secondRight, secondBottom0)

                                val overLap = pairRectA.top - pairRectB.top
                                var davishenie = 0f
                                var firstDavishenie = 0f
                                // Same shift as in drawDoubleTooltip: half the overlap plus half
                                // the radius each way, the higher box moving up.
                                if (pairRectA.intersect(pairRectB)) {
                                    val tooltipHeight = pairRectA.bottom - pairRectA.top
                                    davishenie = (tooltipHeight + tooltipRadius) / 2
                                    if (overLap < 0) davishenie *= -1
                                    firstTop0 += davishenie
                                    secondTop0 -= davishenie
                                    firstBottom0 += davishenie
                                    secondBottom0 -= davishenie

                                    pairRectA.set(
                                        firstRight0,
                                        firstTop0,
                                        firstLeft,
                                        firstBottom0
                                    )
                                    pairRectB.set(
                                        secondLeft,
                                        secondTop0,
                                        secondRight,
                                        secondBottom0
                                    )

                                    if (firstTop0 < 0 || secondTop0 < 0) {
                                        if (firstTop0 < 0) {
                                            firstDavishenie = -firstTop0 + tooltipRadius
                                            pairRectA.set(
                                                firstRight0,
                                                tooltipRadius,
                                                firstLeft,
                                                firstBottom0 + firstDavishenie
                                            )
                                            pairRectB.set(
                                                secondLeft,
                                                secondTop0 + firstDavishenie,
                                                secondRight,
                                                secondBottom0 + firstDavishenie
                                            )
                                        } else {
                                            firstDavishenie = -secondTop0 + tooltipRadius
                                            pairRectA.set(
                                                firstRight0,
                                                firstTop0 + firstDavishenie,
                                                firstLeft,
                                                firstBottom0 + firstDavishenie
                                            )
                                            pairRectB.set(
                                                secondLeft,
                                                tooltipRadius,
                                                secondRight,
                                                secondBottom0 + firstDavishenie
                                            )
                                        }
                                    } else if (height - firstBottom0 < 0 || height - secondBottom0 < 0) {
                                        if (height - firstBottom0 < 0) {
                                            firstDavishenie =
                                                height - (firstBottom0 + tooltipRadius)
                                            pairRectA.set(
                                                firstRight0,
                                                firstTop0 + firstDavishenie,
                                                firstLeft,
                                                height - tooltipRadius
                                            )
                                            pairRectB.set(
                                                secondLeft, secondTop0 + firstDavishenie, secondRight,
                                                secondBottom0 + firstDavishenie
                                            )
                                        } else {
                                            firstDavishenie =
                                                height - (secondBottom0 + tooltipRadius)
                                            pairRectA.set(
                                                firstRight0,
                                                firstTop0 + firstDavishenie,
                                                firstLeft,
                                                firstBottom0 + firstDavishenie
                                            )
                                            pairRectB.set(
                                                secondLeft, secondTop0 + firstDavishenie, secondRight,
                                                height - tooltipRadius
                                            )
                                        }
                                    }
                                }

                                canvas.drawRoundRect(
                                    pairRectA, tooltipRadius, tooltipRadius,
                                    backgroundPaint
                                )
                                canvas.drawRoundRect(
                                    pairRectA,
                                    tooltipRadius,
                                    tooltipRadius, firstStrokePaint
                                )
                                // Text starts horizontalPadding in from the box's left edge and
                                // follows both shifts applied to its box.
                                canvas.drawText(
                                    firstText,
                                    firstRight0 + horizontalPadding,
                                    firstTop.toFloat() - textPadding + labelOffset + davishenie + firstDavishenie,
                                    textPaint
                                )

                                canvas.drawRoundRect(
                                    pairRectB, tooltipRadius, tooltipRadius,
                                    backgroundPaint
                                )
                                canvas.drawRoundRect(
                                    pairRectB, tooltipRadius, tooltipRadius,
                                    secondStrokePaint
                                )
                                canvas.drawText(
                                    secondText,
                                    secondLeft + horizontalPadding,
                                    secondTop.toFloat() - textPadding + labelOffset - davishenie + firstDavishenie,
                                    textPaint
                                )
                            }
                        }
                    }
                }

                // Advances by one column plus the gap, matching the bar pass so tooltips line up
                // with their bars.
                startX += barWidth + barGap + barWidth + groupGap
            }
        } else if (sectionType == SectionType.SINGLE) {
            // startX advances by barWidth + groupGap per column, which is columnWidth + groupGap
            // here since onLayout set barWidth to columnWidth.
            var startX = chartLeft
            canvas.drawText("0", 0f, baseline + topOffset, boldTextPaint)
            canvas.drawLine(
                labelWidth + tooltipRadius,
                topOffset,
                width.toFloat(),
                topOffset,
                gridPaint
            )
            for (i in 1..10) {
                val y = topOffset + (i * gridStep)
                canvas.drawLine(
                    labelWidth + tooltipRadius,
                    y,
                    width.toFloat(),
                    y,
                    gridPaint
                )
                canvas.drawText(
                    axisLabels[i - 1], 0f,
                    (10 - i) * gridStep + zeroLabelHeight, boldTextPaint
                )
            }
            sections.forEachIndexed { index, section ->
                val firstTop = baseline - (section.first * pixelsPerUnit)

                when (index) {
                    0 -> {
                        // Centred under the bar: its left edge plus half its width, minus half the
                        // label width.
                        canvas.drawText(
                            weekAgoLabel,
                            startX + barWidth / 2 - weekAgoLabelWidth / 2,
                            height - tooltipRadius, boldTextPaint
                        )
                    }
                    1 -> {
                        canvas.drawText(
                            yesterdayLabel,
                            startX + barWidth / 2 - yesterdayLabelWidth / 2,
                            height - tooltipRadius, boldTextPaint
                        )
                    }
                    2 -> {
                        canvas.drawText(
                            todayLabel,
                            startX + barWidth / 2 - todayLabelWidth / 2,
                            height - tooltipRadius, boldTextPaint
                        )
                    }
                }

                // Same grow-in scaling as the DOUBLE bars, measured from the baseline.
                val animatedTop = baseline - (baseline - firstTop) * animationProgress
                canvas.drawRoundRect(
                    startX, animatedTop, startX + barWidth, baseline,
                    barCornerRadius, barCornerRadius, firstBarPaint
                )

                startX += barWidth + groupGap
            }
            // Tooltip pass: columns 0 and 1 share hitRect and tooltipRect, which are reset before
            // each use.
            startX = chartLeft
            sections.forEachIndexed { index, section ->
                val firstTop = baseline - (section.first * pixelsPerUnit)

                when (index) {
                    0 -> {
                        drawSingleTooltip(
                            canvas, startX, firstTop, firstLabels[index],
                            hitRect, tooltipRect
                        )
                    }
                    1 -> {
                        drawSingleTooltip(
                            canvas,
                            startX,
                            firstTop,
                            firstLabels[index],
                            hitRect,
                            tooltipRect
                        )
                    }
                    // Third column: inline single tooltip mirrored to the left of the bar centre,
                    // text starting horizontalPadding inside its left edge.
                    2 -> {
                        val firstText = firstLabels[index]
                        if (touchPoint.x != 0f && touchPoint.y != 0f) {
                            hitRect.set(startX, firstTop, startX + columnWidth, height.toFloat())
                            if (hitRect.contains(touchPoint.x, touchPoint.y)) {
                                textPaint.getTextBounds(
                                    firstText,
                                    0,
                                    firstText.length,
                                    textBounds
                                )
                                val firstTxtHeight = textBounds.height().toFloat()
                                val firstTxtWidth = textBounds.width().toFloat()
                                val firstLeft =
                                    startX + barWidth * 0.5f
                                // right is the box's left edge here, the text width and two
                                // paddings left of the bar centre.
                                val right = firstLeft - (firstTxtWidth +
                                        horizontalPadding + horizontalPadding)
                                tooltipRect.set(
                                    right, firstTop - (textPadding * 2 + firstTxtHeight) +
                                            labelOffset, firstLeft,
                                    firstTop + labelOffset
                                )
                                canvas.drawRoundRect(
                                    tooltipRect, tooltipRadius, tooltipRadius,
                                    backgroundPaint
                                )
                                canvas.drawRoundRect(
                                    tooltipRect,
                                    tooltipRadius,
                                    tooltipRadius, firstStrokePaint
                                )
                                canvas.drawText(
                                    firstText, right + horizontalPadding,
                                    firstTop - textPadding + labelOffset, textPaint
                                )
                            }
                        }
                    }
                }

                startX += barWidth + groupGap
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the default View measurement for every width mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Turns the view size, measured label sizes and maxValue into drawing geometry; runs after
     * setSections requests layout and on size changes. Example with width 1000, chartLeft 100 and
     * leftPadding 40: columnWidth = 860 / 4.2 ≈ 204.8 and groupGap ≈ 122.9, so three columns and
     * two gaps fill the 860 pixels, since 4.2 = 3 + 2 × 0.6.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        topOffset = zeroLabelHeight * 0.5f
        // Leaves room under the zero line for the date row: its text height, bottomPadding, and
        // tooltipRadius below the text.
        baseline = height - labelHeight - tooltipRadius - bottomPadding
        // Before any setSections maxValue is 0 and this float division gives an infinite or NaN
        // scale, which onDraw never uses because it returns early on an empty list.
        pixelsPerUnit = (baseline - topOffset) / maxValue
        chartLeft = labelWidth + leftPadding + tooltipRadius
        columnWidth = (width - chartLeft - leftPadding) / 4.2f
        groupGap = columnWidth * 0.6f
        // Equals (baseline - topOffset) / 10, so the tenth grid line lands on the baseline.
        gridStep = maxValue.toFloat() / 10 * pixelsPerUnit
        if (sectionType == SectionType.DOUBLE) {
            // Two bars and the gap between them fill one column.
            barWidth = (columnWidth - barGap) / 2
        } else if (sectionType == SectionType.SINGLE) {
            barWidth = columnWidth
        }
    }


    /**
     * SINGLE draws only first values; DOUBLE pairs first and second side by side.
     */
    enum class SectionType {
        SINGLE, DOUBLE
    }

    /**
     * One column's values: first is always drawn, second only in DOUBLE pairs, and currency
     * chooses whether its tooltips carry the ruble sign.
     */
    data class SectionValue(
        val first: Int,
        val second: Int? = null,
        val currency: Boolean = true
    )


    companion object {
        /**
         * Initial maxValue before any data is set.
         */
        private const val defaultValue = 0
    }

    /**
     * Tracks one finger for tooltips: DOWN stores the point and redraws, UP or CANCEL clears it.
     * Returning true for DOWN is what makes the view receive the rest of the gesture; MOVE is
     * consumed but doesn't update the point, so the tooltip stays where the finger landed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Multi-finger events are reported as not handled and leave touchPoint unchanged.
        if (event.pointerCount != 1) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPoint.set(event.x, event.y)
                event.getPointerId(0)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchPoint.set(0f, 0f)
                event.getPointerId(0)
                invalidate()
                return true
            }
        }

        return true
    }
}
