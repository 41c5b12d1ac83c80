/*
 * Runtime-visible marker: TemplateEngine exposes each annotated TemplatePrinterHelper method to
 * scripts as a global function.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TemplateMethod
