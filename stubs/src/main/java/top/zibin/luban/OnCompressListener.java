// Stand-in for Luban's OnCompressListener (not served by any registry): the compression callbacks the app implements.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Called before compression starts, on the caller's thread. */
    void onStart();

    /** Called on the main thread with the compressed (or untouched small) file. */
    void onSuccess(File file);

    /** Called on the main thread when the file could not be read or written. */
    void onError(Throwable e);
}
