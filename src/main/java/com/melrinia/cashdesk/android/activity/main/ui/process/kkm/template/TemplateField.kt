/*
 * Annotation for fields that holds a string value and is kept at runtime.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

@Target(
    AnnotationTarget.FIELD
)
@Retention(AnnotationRetention.RUNTIME)
annotation class TemplateField(val value: String)
