package app.net.result;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.onlineorders.CallbackDispatcher;

/**
 * Фабрика, оборачивающая следующий конвертер тела ответа Retrofit.
 */
public final class ResultConverterFactory extends Converter.Factory {

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // The next converter in the Retrofit chain does the actual body parsing, and this factory only
    // wraps it.
    final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
    return new CallbackDispatcher(delegate, 18);
  }
}
