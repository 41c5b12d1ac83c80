/*
 * Describes a promotion's presentation as an immutable value: name, target platforms, picture ids,
 * and text and colour strings for several buttons.
 */
package com.melrinia.cashdesk.android.rest.bean.organization_promotions

/**
 * Only the three mobile button fields lack a null default, so every construction must supply them.
 */
data class Promotion(
        val name:              String? = null,
        val platforms:         Set<Platform>? = null,
        val pictureId:         Long?    = null,
        val buttonText:        String? = null,
        val buttonTextColor:   String? = null,
        val buttonColor:       String? = null,
        val description:       String? = null,
        val formButtonText:    String? = null,
        val formButtonTextColor:String? = null,
        val formButtonColor:   String? = null,
        val mobilePictureId:   Long?   = null,
        val mobileButtonText:     String,
        val mobileButtonTextColor :String,
        val mobileButtonColor:     String
)
