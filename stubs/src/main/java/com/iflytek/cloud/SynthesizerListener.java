// Stand-in for the iFlytek MSC SDK's SynthesizerListener (vendor SDK, not served by any registry): the speaking callbacks the app implements.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {

    void onSpeakBegin();

    void onBufferProgress(int progress, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int progress, int beginPos, int endPos);

    /** {@code error} is null when the text was spoken to the end. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
