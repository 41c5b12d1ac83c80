/*
 * Masks numbers starting with 7, 8 or +7 in an EditText as they are typed, toward the 18-character
 * form +7 (XXX) XXX-XX-XX; unless isFixedPrefix is set, other input is left unformatted and
 * unlimited in length. beforeTextChanged snapshots the text, onTextChanged uses that snapshot to
 * undo deleting a separator with digits after it, and afterTextChanged normalizes the prefix and
 * inserts separators. The watcher's own rewrites go through setTextSilently so they do not
 * re-enter it.
 */
package app.ui.text

import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import java.util.regex.Pattern

class PhoneNumberTextWatcher(
    private val editText: EditText,
    private val isFixedPrefix: Boolean = false,
    private var shouldFormat: Boolean = false,
) : TextWatcher {

    private var previousText = editText.text.toString()
    /**
     * Set just before setText restores old text; the next onTextChanged clears it, so only that
     * change's first two callbacks are skipped.
     */
    private var selfChange = false

    /**
     * Detaches the watcher while replacing the whole text, so no callback runs for it, then puts
     * the cursor at the end.
     */
    private fun setTextSilently(text: String) {
        editText.removeTextChangedListener(this)
        editText.editableText.replace(0, editText.text.length, text)
        editText.setSelection(editText.text.length)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        if (selfChange) {
            return
        }
        val text = s.toString()
        if (s === null) {
            return
        }
        if (!text.startsWith("7")
            && !text.startsWith("8")
            && !text.startsWith("+7")
            && !isFixedPrefix
        ) {
            // Clearing filters drops the 18-character limit set below, so numbers with other
            // prefixes can be any length.
            editText.filters = arrayOf()
            return
        }
        if (shouldFormat) {
            // Форматируем номер
            val regularExpression = Pattern.compile("^(7)(\\d{3})(\\d{3})(\\d{2})(\\d{2})\$")
            val matcher = regularExpression.matcher(s)
            // Only an exact 7 plus ten digits matches, so 79161234567 becomes +7 (916) 123-45-67;
            // other text is written back unchanged, and the flag is still cleared.
            val formatted = matcher.replaceAll("+\$1 (\$2) \$3-\$4-\$5")
            setTextSilently(formatted)
            shouldFormat = false
            return
        }
        if (!text.startsWith("+7")) {
            // Заменяем первым символом +7 на все остальные значения
            val normalized = "+7" + s.toString().drop(1)
            setTextSilently(normalized)
        }
        if (isFixedPrefix) {
            // Переставляем курсор в конец текста
            Selection.setSelection(editText.text, editText.text.length)
        }
        val inputString = editText.text.toString()
        val length = editText.text.length
        // 18 is the length of the full mask +7 (XXX) XXX-XX-XX.
        editText.filters = arrayOf(InputFilter.LengthFilter(18))
        // Если текст состоит из 18 или больше символов, ничего больше не делаем. Иначе автоматически добавляем необходимые символы
        if (length >= 18 || inputString.endsWith("-") || inputString.endsWith(" ")) {
            return
        }
        // Each branch inserts before the last character, ahead of the digit just typed: +79
        // becomes +7 (9, and +7 (9161 becomes +7 (916) 1.
        if (length == 3 && !inputString.contains("(")) {
            val stringBuilder = StringBuilder(inputString)
            setTextSilently(stringBuilder.insert(inputString.length - 1, " (").toString())
        } else if (length == 4 && !inputString.contains("(")) {
            val stringBuilder = StringBuilder(inputString)
            setTextSilently(stringBuilder.insert(inputString.length - 1, "(").toString())
        } else if (length == 8 && !inputString.contains(")")) {
            val stringBuilder: StringBuilder = StringBuilder(inputString)
            setTextSilently(stringBuilder.insert(inputString.length - 1, ") ").toString())
        } else if (length == 9) {
            val stringBuilder = StringBuilder(inputString)
            setTextSilently(stringBuilder.insert(inputString.length - 1, " ").toString())
        } else if (length == 13 && !inputString.contains("-")) {
            val stringBuilder = StringBuilder(inputString)
            setTextSilently(stringBuilder.insert(inputString.length - 1, "-").toString())
        } else if (length == 16 && inputString.indexOf("-") < 13) {
            val stringBuilder = StringBuilder(inputString)
            setTextSilently(stringBuilder.insert(inputString.length - 1, "-").toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (selfChange) {
            return
        }
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Если сами изменили текст, выходим
        if (selfChange) {
            selfChange = false
            return
        }
        // Only a pure deletion is checked, and matches() needs the removed text to be exactly one
        // bracket, dash or whitespace character.
        if (before > 0 && count == 0) {
            val characterRemoved = previousText.substring(start, start + before)
            val regularExpression: Pattern = Pattern.compile("[()\\-\\s]")
            val matcher = regularExpression.matcher(characterRemoved)
            if (matcher.matches() && start + before < previousText.length) {
                val leftOverText = previousText.substring(start + before)
                val leftOverExpression = Pattern.compile("^[()\\-\\s]*$")
                // Digits after the deleted separator restore the old text with the cursor at the
                // end; deleting a separator with only separators after it is allowed.
                if (!leftOverExpression.matcher(leftOverText).matches()) {
                    selfChange = true
                    editText.setText(previousText)
                    editText.setSelection(editText.text.length)
                }
            }
        }
    }

}
