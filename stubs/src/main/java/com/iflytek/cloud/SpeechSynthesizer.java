// Stand-in for the iFlytek MSC SDK's SpeechSynthesizer (vendor SDK, not served by any registry): "speaks" silently, reporting through the listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text-to-speech without sound: startSpeaking reports begin, progress and completion to the
 * listener on the main thread, and keeps the text ({@link #getSpokenTexts()}).
 */
public class SpeechSynthesizer {

    private static SpeechSynthesizer synthesizer;
    private static final List<String> SPOKEN = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean speaking;
    private int utterance;

    private SpeechSynthesizer() {
    }

    /** Creates (once) the synthesizer; {@code listener} hears {@code onInit(0)} on the main thread. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            synthesizer.main.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** Sets a parameter; a null value removes it. */
    public synchronized boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Returns 0 (success); the listener hears the utterance on the main thread. */
    public synchronized int startSpeaking(String text, SynthesizerListener listener) {
        final int id = ++utterance;
        speaking = true;
        synchronized (SPOKEN) {
            SPOKEN.add(text);
        }
        final int length = text == null ? 0 : text.length();
        main.post(() -> {
            if (!isCurrent(id) || listener == null) {
                return;
            }
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, length, null);
            listener.onSpeakProgress(100, 0, length);
        });
        main.post(() -> {
            if (!isCurrent(id)) {
                return;
            }
            synchronized (this) {
                speaking = false;
            }
            if (listener != null) {
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    private synchronized boolean isCurrent(int id) {
        return speaking && id == utterance;
    }

    /** Stops the current utterance; its remaining callbacks are dropped. */
    public synchronized void stopSpeaking() {
        speaking = false;
    }

    public synchronized boolean isSpeaking() {
        return speaking;
    }

    /** Every text given to startSpeaking so far, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (SPOKEN) {
            return new ArrayList<>(SPOKEN);
        }
    }
}
