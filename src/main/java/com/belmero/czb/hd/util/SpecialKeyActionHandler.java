/*
 * Keyboard listener that acts on three action key codes only, each calling the matching listener
 * held on the owning CustomKeyboard. Every other callback is empty, so presses, releases, text and
 * swipes are ignored.
 */
package com.belmero.czb.hd.util;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

/**
 * The keyboard's listener while no field takes input (bindSpecialKeyListener): only the action
 * keys act (done, cancel, next); character keys do nothing.
 */
class SpecialKeyActionHandler implements KeyboardView.OnKeyboardActionListener {

    final CustomKeyboard owner;

    SpecialKeyActionHandler(CustomKeyboard owner) {
        this.owner = owner;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DONE:
                // Each listener is read from the owner when the key is pressed, so one set or
                // replaced later takes effect without rebinding; a null listener makes the key do
                // nothing.
                if (owner.okListener != null) owner.okListener.onClick();
                break;
            case Keyboard.KEYCODE_CANCEL:
                if (owner.cancelListener != null) owner.cancelListener.onClick();
                break;
            // Key code 13 goes to the next listener; every other code, including character keys,
            // falls to default and does nothing.
            case 13:
                if (owner.nextListener != null) owner.nextListener.onClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRelease(int primaryCode) {}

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
