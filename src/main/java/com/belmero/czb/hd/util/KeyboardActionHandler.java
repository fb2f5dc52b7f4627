/*
 * Turns key presses from the custom keyboard into edits of the attached EditText, reading that
 * field and the callbacks from its CustomKeyboard owner at each key. Enter moves to the next field
 * by re-attaching it through the owner, and the dot key keeps a decimal value well-formed. Other
 * codes either call the owner's listeners, edit around the selection, or insert the key's
 * character.
 */
package com.belmero.czb.hd.util;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {

    final CustomKeyboard owner;

    KeyboardActionHandler(CustomKeyboard owner) {
        this.owner = owner;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // With no field attached, every key is ignored, listeners included.
        if (owner.editText == null) {
            return;
        }
        Editable editable = owner.editText.getText();
        // 选中内容的开始、结束位置
        int start = owner.editText.getSelectionStart();
        int end = owner.editText.getSelectionEnd();
        switch (primaryCode) {
            case 13:   // 前往下一个输入框/完成
                // If the field declares a next action, that action is fired first, and an EditText
                // found focused from the current field afterwards becomes the new target.
                if (owner.editText.getImeOptions() == EditorInfo.IME_ACTION_NEXT) {
                    owner.editText.onEditorAction(EditorInfo.IME_ACTION_NEXT);
                    View focusedView = owner.editText.findFocus();
                    if (focusedView instanceof EditText) {
                        EditText editText =  (EditText) focusedView;
                        owner.attachEditTextAndFocus(editText, true);
                        return;
                    }
                }
                // Otherwise the field below is searched for. A disabled field there stops the key,
                // and when no EditText is found the owner's next callback runs instead.
                View nextEditText = owner.editText.focusSearch(View.FOCUS_DOWN);
                if (nextEditText instanceof EditText) {
                    EditText editText =  (EditText) nextEditText;
                    if (!editText.isEnabled()) {
                        return;
                    }

                    owner.attachEditTextAndFocus(editText, true);
                } else if (owner.nextListener != null) {
                    owner.nextListener.onClick();
                }
                break;
            case 46:  // 小数点输入判断
                // Allows at most one dot when nothing is selected: "12" with the caret at the end
                // becomes "12.", a caret at 0 turns "5" into "0.5", and a second dot is ignored. A
                // selection is replaced by "0." without checking the rest of the text.
                if (start == end) {
                    String content = editable.toString();
                    if (content.contains(".")) {
                        return;
                    } else if (start == 0) {
                        editable.insert(start, "0" + (char) primaryCode);
                        return;
                    }
                    editable.insert(start, Character.toString((char) primaryCode));
                } else {
                    editable.replace(start, end, "0" + (char) primaryCode);
                }
                break;
            case Keyboard.KEYCODE_CANCEL:   // 取消
                if (owner.cancelListener != null) {
                    owner.cancelListener.onClick();
                }
                break;
            case Keyboard.KEYCODE_DONE:    // 完成
                if (owner.okListener != null) {
                    owner.okListener.onClick();
                }
                break;
            case Keyboard.KEYCODE_DELETE:   // 回退
                // The delete callback runs before the edit, even when there is nothing before the
                // caret to remove.
                if (owner.deleteListener != null) {
                    owner.deleteListener.onClick();
                }
                // Without a selection, the one character before the caret is removed; otherwise
                // the whole selection is removed.
                if (start == end) {
                    if (start <= 0) {
                        return;
                    }
                    editable.delete(start - 1, start);
                } else {
                    editable.delete(start, end);
                }
                break;
            case 67:  // 清除
                editable.clear();
                break;
            default:    // 输入普通字符
                // Inserts the key code as a character, so code 49 types "1", replacing the
                // selection if there is one.
                if (start == end) {
                    editable.insert(start, Character.toString((char) primaryCode));
                } else {
                    editable.replace(start, end, Character.toString((char) primaryCode));
                }
                break;

        }
    }

    @Override
    public void onRelease(int primaryCode) {
        if (owner.editText == null) {
            return;
        }
        // Collapses any selection to its end after each key, so the next key inserts instead of
        // replacing.
        owner.editText.setSelection(owner.editText.getSelectionEnd());
    }

    @Override
    public void onPress(int primaryCode) {}

    @Override
    public void onText(CharSequence text) {}

    @Override
    public void swipeUp() {}

    @Override
    public void swipeLeft() {}

    @Override
    public void swipeDown() {}

    @Override
    public void swipeRight() {}

}
