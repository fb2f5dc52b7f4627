// Stand-in for the iFlytek MSC SDK's InitListener (vendor SDK, not served by any registry): told when the speech engine is ready.
package com.iflytek.cloud;

public interface InitListener {

    /** {@code code} is 0 when the engine is ready. */
    void onInit(int code);
}
