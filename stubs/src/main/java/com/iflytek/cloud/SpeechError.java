// Stand-in for the iFlytek MSC SDK's SpeechError (vendor SDK, not served by any registry): the error handed to onCompleted.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String message) {
        super(message);
    }
}
