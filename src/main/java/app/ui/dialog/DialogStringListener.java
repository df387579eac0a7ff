/*
 * Callback receiving a dialog's request code, result code and entered text.
 */
package app.ui.dialog;

public interface DialogStringListener {
    void onResult(int requestCode, int resultCode, String text);
}
