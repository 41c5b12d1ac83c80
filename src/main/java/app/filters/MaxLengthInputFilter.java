package app.filters;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

public final class MaxLengthInputFilter implements InputFilter {

  public final int maxLength;

  public MaxLengthInputFilter(int maxLength) {
    this.maxLength = maxLength;
  }

  /**
   * @return empty string to reject the input when the current text, less the replaced range, plus {@code source}
   * would be longer than maxLength, null to accept it
   */
  @Nullable
  @Override
  public CharSequence filter(
      CharSequence source,
      int start,
      int end,
      Spanned dest,
      int dstart,
      int dend) {
    // The start..end slice is ignored, so the check uses the whole source length; the replaced
    // range dstart..dend is subtracted. With maxLength 10, 8 chars present and a 3-char paste, the total is 11 and
    // the paste is dropped whole; it is not trimmed to fit.
    final int destLength = dest.length() - (dend - dstart);
    final int totalLength = destLength + source.length();

    return (totalLength > maxLength) ? "" : null;
  }
}
