package app.net.result;

import com.melrinia.cashdesk.android.rest.bean.ErrorInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Обертка для результата http запроса. Получение полезной нагрузки при успешном и ошибочном ходе вызова.
 * Вы легко можете получить полезную нагрузку используя метод {@link #getOrThrow}
 *
 * Пример:
 * {@code
 *         @GET("/v2/user")
 *         suspend fun getUser(): ApiResult<User>
 *
 *         val result = userService.getUser()
 *         val userName = result.getOrThrow().username
 * }
 */
public final class ApiResult<T> {
  @Nullable
  public final T value;
  @Nullable
  public final Integer statusCode;
  @Nullable
  public final ErrorInfo errorInfo;
  @Nullable
  public final Throwable error;

  public ApiResult() {
    // Mask 15 sets all four bits, so every field is null and getOrThrow throws an
    // ApiCallException with no status.
    this(null, null, null, null, 15);
  }

  /**
   * Выкидывает error, если он есть. Иначе выкидывает {@link ApiCallException},
   * если код ответа отсутствует или не равен 200.
   */
  public final void throwIfError() {
    try {
      Throwable error = this.error;
      if (error != null) {
        throw error;
      }
      Integer statusCode = this.statusCode;
      // A null status counts as an error as well, and so does any code other than 200, including
      // 201 and 204.
      if (statusCode == null || statusCode.intValue() != 200) {
        throw new ApiCallException(statusCode, errorInfo);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Если полезной нагрузки нет, выкинет error или, если его нет, исключение {@link ApiCallException}.
   * В противном случае вернет полезную нагрузку ответа
   * @return полезная нагрузка ответа
   */
  @NotNull
  public final T getOrThrow() {
    try {
      T value = this.value;
      // An error is thrown only when there is no value; a non-null value is returned even with
      // error set or a non-200 status.
      if (value == null) {
        Throwable error = this.error;
        if (error != null) {
          throw error;
        }
        throw new ApiCallException(statusCode, errorInfo);
      }
      return value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Каждый установленный бит defaultsMask заменяет соответствующий аргумент на null.
   */
  @SuppressWarnings("unchecked")
  public ApiResult(Object value, Integer statusCode, ErrorInfo errorInfo, Throwable error, int defaultsMask) {
    // Bit 1 is value, 2 is statusCode, 4 is errorInfo and 8 is error; for example mask 6 keeps
    // only value and error.
    Object resultValue = (defaultsMask & 1) != 0 ? null : value;
    Integer resultStatusCode = (defaultsMask & 2) != 0 ? null : statusCode;
    ErrorInfo resultErrorInfo = (defaultsMask & 4) != 0 ? null : errorInfo;
    Throwable resultError = (defaultsMask & 8) != 0 ? null : error;
    this.value = (T) resultValue;
    this.statusCode = resultStatusCode;
    this.errorInfo = resultErrorInfo;
    this.error = resultError;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The unchecked cast lets checked exceptions pass through the catch blocks above without a
    // throws clause.
    throw (E) thrown;
  }
}
