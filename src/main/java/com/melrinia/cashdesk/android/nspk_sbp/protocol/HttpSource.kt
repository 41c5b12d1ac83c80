/*
 * Builds the Retrofit client behind NspkApi. It uses an OkHttp client that first logs full bodies
 * and then adds the auth header, a Gson converter with its own date format, and a scalars
 * converter for plain-text bodies. The init block sets up retrofit before httpServiceApi can run.
 * httpServiceApi creates the API proxy once and then returns the same instance.
 */
package com.melrinia.cashdesk.android.nspk_sbp.protocol

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.text.FieldPosition
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

class HttpSource(url: String, logger: HttpLoggingInterceptor.Logger?, accessToken: String?) {
    private var api: NspkApi? = null
    private val retrofit: Retrofit

    /**
     * Synchronized so that concurrent first callers share one proxy instead of each creating their
     * own.
     */
    @Synchronized
    fun httpServiceApi(): NspkApi? {
        if (api == null) {
            api = retrofit.create(NspkApi::class.java)
        }
        return api
    }

    init {
        // A null logger falls back to the interceptor's default logger.
        val interceptor: HttpLoggingInterceptor = if (logger != null) {
            HttpLoggingInterceptor(logger)
        } else {
            HttpLoggingInterceptor()
        }
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging is added before AuthInterceptor, so it records each request before the
        // Authorization header is attached.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(interceptor)
            .addInterceptor(AuthInterceptor(accessToken))
        // The Z pattern writes the offset as, for example, +0300; format and parse convert between
        // that and the +03:00 form used in JSON.
        val fmt: SimpleDateFormat = object : SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ") {
            override fun format(
                date: Date,
                toAppendTo: StringBuffer,
                pos: FieldPosition
            ): StringBuffer {
                val rfcFormat = super.format(date, toAppendTo, pos)
                // insert a colon between the offset's hours and minutes
                return rfcFormat.insert(rfcFormat.length - 2, ":")
            }

            override fun parse(text: String, pos: ParsePosition): Date? {
                var text = text
                // Removes the third character from the end, whatever it is, turning +03:00 into
                // +0300; text of three or fewer characters is parsed unchanged.
                if (text.length > 3) {
                    // drop the colon from the offset before parsing
                    text = text.substring(0, text.length - 3) + text.substring(text.length - 2)
                }
                return super.parse(text, pos)
            }
        }
        val builderSource: GsonBuilder = GsonBuilder()
            .registerTypeAdapter(
                Date::class.java,
                JsonDeserializer<Date?> { element, _, _ ->
                    if (element == null) null else try {
                        // Unparsable text becomes a JsonParseException that quotes the raw value.
                        fmt.parse(element.asString)
                    } catch (e: ParseException) {
                        throw JsonParseException("Unparseable date: \"" + element.asString + "\"")
                    }
                }
            )
            .registerTypeAdapter(
                Date::class.java,
                JsonSerializer<Date?> { date, _, _ ->
                    if (date == null) null else JsonPrimitive(fmt.format(date))
                }
            )
            .setLenient()
        // Scalars is registered before Gson, so the String refund result is read as the raw body
        // text; every other body type falls through to Gson.
        retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(builderSource.create()))
            .build()
    }
}
