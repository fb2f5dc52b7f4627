// Stand-in for the iFlytek MSC SDK's SpeechUtility (vendor SDK, not served by any registry): holds the app's parameters.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** Sets up the SDK with {@code params} such as {@code "appid=..."}. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
