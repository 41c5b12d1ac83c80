/*
 * Moshi adapter decorator that handles JSON null itself and passes everything else to the
 * delegate, so the delegate never receives a null token or a null value. toString appends
 * .nullSafe() to the delegate's text.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import writer.JsonWriter;

public final class NullSafeJsonAdapter<T>
        extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> jsonAdapter) {
        delegate = jsonAdapter;
    }

    @Override
    public final T fromJson(JsonReader reader)
            throws IOException {
        // peek does not consume, so the delegate reads the value from its first token.
        if (reader.peek() == JsonReader.Token.NULL) {
            // consumes the null token
            reader.k();
            return null;
        }
        return delegate.fromJson(reader);
    }

    @Override
    public final void toJson(JsonWriter writer, T t)
            throws IOException {
        if (t == null) {
            writer.nullValue();
        } else {
            delegate.toJson(writer, t);
        }
    }

    @Override
    public final String toString() {
        return delegate + ".nullSafe()";
    }
}
