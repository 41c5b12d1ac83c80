/*
 * Turns an applied loyalty state into printable slip content, and answers one yes/no question
 * about that state. generateSlip walks every key of the loyalties map. It uses each key both to
 * look up the loyalty and as the barcode payload, and appends one block of text and barcode lines
 * per qualifying loyalty into a single content list that becomes one PrintDocument. Gift loyalties
 * get a numbered item list. Discount and coupon loyalties get their discount value and minimum
 * purchase. Other qualifying loyalties get a points statement read from scoreCardLoyaltyMap under
 * the same key. Nothing is kept between calls.
 */
package com.melrinia.cashdesk.android.core.utils

import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.ScoreCardLoyalty

import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * Stateless helpers; both functions read only their argument and shared formatting utilities.
 */
object LoyaltyUtils {

    /**
     *  Признак: программа лояльности с одним купоном, доступным для активации однократно
     * **/
    fun checkLoyaltyForAutoOnceManualCoupon(appliedLoyalty: AppliedLoyalty?): Boolean {
        // The single card is used as a key into loyalties, so a card with no matching map entry
        // also yields false. A null argument, null cards or a card count other than one skip
        // straight to false.
        appliedLoyalty?.let {
            if (appliedLoyalty.cards?.size == 1) {
                val card = appliedLoyalty.loyalties[appliedLoyalty.cards!![0]]
                if (card != null && card.type == LoyaltyV2Type.COUPON && card.autoGenerate && card.config.cardOnceUsage) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns null when no entry qualifies, so callers must handle a missing slip. Sections appear
     * in the map's key iteration order.
     */
    fun generateSlip(appliedLoyalty: AppliedLoyalty): PrintDocument? {
        val content: MutableList<Line> = ArrayList()

        for (barcodeKey in appliedLoyalty.loyalties.keys) {
            val loyaltyV2: LoyaltyV2? = appliedLoyalty.loyalties[barcodeKey]

            // Подарочные сертификаты
            if (loyaltyV2 != null && loyaltyV2.type == LoyaltyV2Type.GIFT) {
                // Single-space lines separate the blocks of the slip.
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, TextPart(loyaltyV2.name.uppercase())))
                content.add(TextLine(null, TextPart("Билет программы лояльности")))
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, TextPart("ПОДАРОК")))
                content.add(TextLine(null, null, null, TextPart(" ")))

                // Each rule is numbered from 1 and labelled by its value. 100 gives "Подарок", a
                // value from 0 to 100 exclusive gives "Скидка", and 0 gives "Куплено". For
                // example, values 100, 30, 0 print items 1, 2, 3 with those three labels.
                if (!loyaltyV2.config.nomenclatureRules.isNullOrEmpty()) {
                    var iter = 1
                    for (nomenclatureRule in loyaltyV2.config.nomenclatureRules) {
                        val line = iter.toString() + ". " + nomenclatureRule.nomenclatureName
                        val value = nomenclatureRule.value
                        if (value == BigDecimal("100")) {
                            content.add(
                                TextLine(
                                    TextPart(line),
                                    null,
                                    TextPart("Подарок")
                                )
                            )
                        }
                        // Negative values also pass this test and are labelled as a discount.
                        // Values above 100 match none of the three checks and print no line.
                        if (value.compareTo(BigDecimal("100")) < 0 && value.compareTo(BigDecimal.ZERO) != 0) {
                            content.add(
                                TextLine(
                                    TextPart(line),
                                    null,
                                    TextPart("Скидка")
                                )
                            )
                        }
                        if (value.compareTo(BigDecimal.ZERO) == 0) {
                            content.add(
                                TextLine(
                                    TextPart(line),
                                    null,
                                    TextPart("Куплено")
                                )
                            )
                        }
                        // The counter advances even when no line was printed, so a value above 100
                        // leaves a gap in the numbering.
                        iter++
                    }
                }
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, TextPart("Срок действия:")))

                // The period line is built from the dates that are present. Both dates give "с
                // 01.02.2024 по 01.03.2024", only an end date gives " по 01.03.2024", and neither
                // gives an empty line.
                val stringBuilder = StringBuilder()
                if (loyaltyV2.beginDate != null) {
                    stringBuilder.append("с ")
                    stringBuilder.append(SimpleDateFormat("dd.MM.yyyy").format(loyaltyV2.beginDate!!))
                }
                if (loyaltyV2.endDate != null) {
                    stringBuilder.append(" по ")
                    stringBuilder.append(SimpleDateFormat("dd.MM.yyyy").format(loyaltyV2.endDate!!))
                }

                content.add(TextLine(null, TextPart(stringBuilder.toString())))
                content.add(TextLine(null, null, null, TextPart(" ")))
                // The map key itself is printed as a CODE128 barcode.
                content.add(BarcodeLine(barcodeKey, BarcodeType.CODE128))
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, TextPart("ЖДЕМ ВАС СНОВА!")))
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, null, null, TextPart(" ")))
            } else if (loyaltyV2 != null && (loyaltyV2.autoGenerate || loyaltyV2.type == LoyaltyV2Type.SCORING)) {
                // Дисконты, скоринг, купоны
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, TextPart(loyaltyV2.name.uppercase())))
                content.add(TextLine(null, TextPart("Билет программы лояльности")))
                content.add(TextLine(null, null, null, TextPart(" ")))

                // DISCOUNT and COUPON show their value with a currency suffix for SUM or a percent
                // sign for PERCENT; any other discount type prints no value line. All other types
                // get a points heading instead.
                if (loyaltyV2.type == LoyaltyV2Type.DISCOUNT || loyaltyV2.type == LoyaltyV2Type.COUPON) {
                    if (loyaltyV2.config.discountType == DiscountType.SUM) {
                        content.add(
                            TextLine(
                                null,
                                TextPart(PriceFormat.formatPrice(loyaltyV2.config.discountValue) + " руб.")
                            )
                        )
                    }
                    if (loyaltyV2.config.discountType == DiscountType.PERCENT) {
                        content.add(
                            TextLine(
                                null,
                                TextPart(PriceFormat.formatPrice(loyaltyV2.config.discountValue) + " %")
                            )
                        )
                    }
                } else {
                    content.add(TextLine(null, TextPart("Накопленные баллы")))
                }
                content.add(TextLine(null, null, null, TextPart(" ")))

                // The points statement is printed only when scoreCardLoyaltyMap exists. A missing
                // entry for this key still prints, with every figure falling back to 0.
                if (loyaltyV2.type != LoyaltyV2Type.DISCOUNT && loyaltyV2.type != LoyaltyV2Type.COUPON) {
                    if (appliedLoyalty.scoreCardLoyaltyMap != null) {
                        val scoreCardLoyalty: ScoreCardLoyalty? = appliedLoyalty.scoreCardLoyaltyMap?.get(barcodeKey)

                        // Total = starting score minus spent plus awarded. For example, score
                        // "120", spent 20, awarded 5 gives 105; with spent null it is 120 + 5 =
                        // 125. The starting score is a string parsed by BigDecimal, so non-numeric
                        // text throws NumberFormatException.
                        val cardAmount =
                            if (scoreCardLoyalty?.scores != null) BigDecimal(
                                scoreCardLoyalty.cardToLoyalty?.score ?: "0"
                            ).subtract(scoreCardLoyalty.scores).add(scoreCardLoyalty.awardedScores ?: BigDecimal.ZERO)
                            else    BigDecimal(scoreCardLoyalty?.cardToLoyalty?.score ?: "0").add(scoreCardLoyalty?.awardedScores ?: BigDecimal.ZERO)

                        content.add(
                            TextLine(
                                TextPart("На начало: " + (scoreCardLoyalty?.cardToLoyalty?.score ?: "0")), null, null, null
                            )
                        )
                        content.add(
                            TextLine(
                                TextPart("Начислено: " + (if (scoreCardLoyalty?.awardedScores != null) scoreCardLoyalty.awardedScores else "0")),
                                null,
                                null,
                                null
                            )
                        )
                        // The spent line appears only when spent points are recorded, matching the
                        // branch chosen for the total above.
                        if (scoreCardLoyalty?.scores != null) {
                            content.add(
                                TextLine(
                                    TextPart("Списано: " + scoreCardLoyalty.scores),
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                        content.add(
                            TextLine(
                                TextPart("Итого: $cardAmount"),
                                null,
                                null,
                                null
                            )
                        )
                        content.add(TextLine(null, null, null, TextPart(" ")))
                        // These config figures are concatenated as they are, without PriceFormat,
                        // so they print in their own default string form.
                        content.add(TextLine(null, TextPart("1 балл = " + loyaltyV2.config.oneScoreCost + " руб.")))
                        content.add(TextLine(null, TextPart("1 балл начисляется за каждые")))
                        content.add(TextLine(null, TextPart("${loyaltyV2.config.score} руб. от стоимости покупки.")))
                        content.add(TextLine(null, TextPart("Оплатить баллами можно")))
                        content.add(TextLine(null, TextPart("до " + loyaltyV2.config.scoreCompensation + "% покупки.")))
                        content.add(TextLine(null, null, null, TextPart(" ")))
                    }
                } else {
                    // The minimum-purchase notice is printed only for a minimum strictly above
                    // zero; a null or zero minimum prints the "any purchases" line.
                    if (loyaltyV2.config.minValue != null && loyaltyV2.config.minValue.compareTo(
                            BigDecimal.ZERO
                        ) > 0
                    ) {
                        content.add(TextLine(null, TextPart("Скидка доступна при покупке")))
                        content.add(
                            TextLine(
                                null,
                                TextPart(" на сумму от " + PriceFormat.format(loyaltyV2.config.minValue) + " руб.")
                            )
                        )
                    } else {
                        content.add(TextLine(null, TextPart("на любые покупки")))
                    }
                }

                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, TextPart("Воспользоваться скидкой можно:")))

                // Same period rules as the gift section above.
                val stringBuilder = StringBuilder()
                if (loyaltyV2.beginDate != null) {
                    stringBuilder.append("с ")
                    stringBuilder.append(SimpleDateFormat("dd.MM.yyyy").format(loyaltyV2.beginDate!!))
                }
                if (loyaltyV2.endDate != null) {
                    stringBuilder.append(" по ")
                    stringBuilder.append(SimpleDateFormat("dd.MM.yyyy").format(loyaltyV2.endDate!!))
                }
                content.add(TextLine(null, TextPart(stringBuilder.toString())))
                content.add(TextLine(null, null, null, TextPart(" ")))

                if ((loyaltyV2.type == LoyaltyV2Type.SCORING || loyaltyV2.type == LoyaltyV2Type.COUPON || loyaltyV2.type == LoyaltyV2Type.DISCOUNT)
                    && loyaltyV2.autoGenerate
                ) {
                    content.add(BarcodeLine(barcodeKey, BarcodeType.CODE128))
                }
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, TextPart("ЖДЕМ ВАС СНОВА")))
                content.add(TextLine(null, null, null, TextPart(" ")))
                content.add(TextLine(null, null, null, TextPart(" ")))
            }
        }

        // Built only from the collected lines; the first two PrintDocument arguments are left
        // null.
        return if (content.isEmpty()) null else PrintDocument(null, null, content)
    }
}
