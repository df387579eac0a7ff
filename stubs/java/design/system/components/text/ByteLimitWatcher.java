package design.system.components.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the design system library's ByteLimitWatcher (not published): keeps the text of an
 * EditText within a number of UTF-8 bytes, cutting what is typed past it without splitting a
 * character.
 */
public class ByteLimitWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxBytes;

    public ByteLimitWatcher(EditText editText, int maxBytes) {
        this.editText = editText;
        this.maxBytes = maxBytes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.getBytes(StandardCharsets.UTF_8).length <= maxBytes) {
            return;
        }
        int bytes = 0;
        int end = 0;
        while (end < text.length()) {
            int codePoint = text.codePointAt(end);
            int length = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8).length;
            if (bytes + length > maxBytes) {
                break;
            }
            bytes += length;
            end += Character.charCount(codePoint);
        }
        // Replacing the text calls this watcher again, now within the limit.
        s.delete(end, s.length());
        editText.setSelection(Math.min(editText.getSelectionEnd(), s.length()));
    }
}
