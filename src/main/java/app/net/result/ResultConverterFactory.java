package app.net.result;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Фабрика, оборачивающая следующий конвертер тела ответа Retrofit.
 */
public final class ResultConverterFactory extends Converter.Factory {

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // The next converter in the Retrofit chain does the actual body parsing, and this factory only
    // wraps it.
    final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
    // An empty body converts to null instead of reaching the wrapped converter; a body of unknown
    // length (-1) is still passed on.
    return body -> body.contentLength() == 0L ? null : delegate.convert(body);
  }
}
