// Stand-in for the iFlytek MSC SDK's ResourceUtil (vendor SDK, not served by any registry): builds the path of a bundled voice resource.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {

    /** Where a resource lives; the app uses only the APK's assets. */
    public enum RESOURCE_TYPE {
        assets
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return "file:///android_asset/" + path;
    }
}
