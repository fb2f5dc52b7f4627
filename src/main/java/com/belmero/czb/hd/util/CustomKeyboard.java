/*
 * Drives an on-screen numeric keyboard that types into one EditText at a time. The constructor
 * picks a compact or full key layout and installs it only if the view has none yet. Attaching a
 * field hides the system keyboard for it and routes keys to KeyboardActionHandler, which edits
 * that field and calls the listeners stored here. hide() and bindSpecialKeyListener() switch the
 * view to the other handler, and attaching a field switches it back.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;
import com.belmero.czb.hd.enums.NumberSize;

import java.lang.reflect.Method;

public class CustomKeyboard {

	private MyKeyBoardView keyboardView;

	private Keyboard keyboard;

	private BaseActivity activity;

	/**
	 * Package-private so both key handlers read the current target and the callbacks directly; it
	 * is replaced each time a field is attached, including when the next key moves on.
	 */
	EditText editText;

	OnOkClickListener okListener;

	OnCancelClickListener cancelListener;

	OnDeleteClickListener deleteListener;

	OnEditorNextListener nextListener;

	/**
	 * Both handlers are built once, get this owner, and are only swapped on the view; each reads
	 * this object's fields at key time, so later setter calls take effect without rebinding.
	 */
	private KeyboardView.OnKeyboardActionListener normalKeyListener = new KeyboardActionHandler(this);

	private KeyboardView.OnKeyboardActionListener specialKeyListener = new SpecialKeyActionHandler(this);

	public void setOnOkClick(OnOkClickListener okListener) {
		this.okListener = okListener;
	}

	public void setOnCancelClick(OnCancelClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setOnDeleteClick(OnDeleteClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setOnEditorNextListener(OnEditorNextListener nextListener) {
		this.nextListener = nextListener;
	}

	public interface OnEditorNextListener {
		void onClick();
	}

	public interface OnOkClickListener {
		void onClick();
	}

	public interface OnCancelClickListener {
		void onClick();
	}

	public interface OnDeleteClickListener {
		void onClick();
	}

	public CustomKeyboard(BaseActivity activity, MyKeyBoardView view, NumberSize numberSize) {
		this.activity = activity;
		this.keyboardView = view;
		initKeyboard(numberSize);
	}

	private void initKeyboard(NumberSize number) {
		if (number == NumberSize.NUMBER_SMALL) {
			keyboard = new Keyboard(activity, R.xml.keyboardnumber_small);
		} else {
			keyboard = new Keyboard(activity, R.xml.keyboardnumber);
		}
		// A layout already on the view is kept, so the NumberSize choice only applies to a view
		// that has no keyboard yet.
		if (this.keyboardView.getKeyboard() == null) {
			this.keyboardView.setKeyboard(keyboard);
		}
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(false);
	}

	private void bindKeyboardListener() {
		// Installs this object's layout if the view has none, before key events are routed to the
		// normal handler.
		if (this.keyboardView.getKeyboard() == null) {
			this.keyboardView.setKeyboard(keyboard);
		}
		this.keyboardView.setOnKeyboardActionListener(normalKeyListener);
	}

	public void attachEditText(EditText editText) {
		attachEditTextAndFocus(editText, false);
	}

	public void attachEditTextAndFocus(EditText editText, boolean focus) {
		this.editText = editText;
		// Focus and selection are posted to the field's message queue, so they run after the
		// current event has finished.
		this.editText.post(() -> {
			if (focus) {
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				editText.selectAll();
			}
		});
		// The system keyboard is suppressed on every attach, and binding the normal handler here
		// undoes any earlier hide().
		hideSystemKeyboard(activity.getApplicationContext(), this.editText);
		bindKeyboardListener();
	}

	public void bindSpecialKeyListener() {
		keyboardView.setOnKeyboardActionListener(specialKeyListener);
	}

	/** Stops typing into the attached field (its focus is cleared); only the action keys act until a field is attached again. */
	public void hide() {
		if (editText != null) editText.clearFocus();
		bindSpecialKeyListener();
	}

	/** Moves to the field after the attached one, as the keyboard's next key does; the row position is the caller's. */
	public void switchNextEditText(int position) {
		if (editText != null) normalKeyListener.onKey(13, null);
	}

	/**
	 * 隐藏系统键盘
	 *
	 * @param context 上下文
	 * @param edit    处理的输入框
	 */
	private static void hideSystemKeyboard(Context context, EditText edit) {
		// On API 11 and later, setShowSoftInputOnFocus(false) is called by reflection so that
		// focusing the field does not open the system keyboard while the field stays editable; a
		// failure is only printed. Older versions fall back to TYPE_NULL input.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(edit, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			edit.setInputType(InputType.TYPE_NULL);
		}
		InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imManager != null) {
			// Also closes a system keyboard already showing for this field's window.
			imManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		}
	}

}
