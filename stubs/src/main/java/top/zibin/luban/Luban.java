// Stand-in for Luban (top.zibin:Luban, not served by any registry): compresses an image to a JPEG in the target folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image compression: {@code Luban.with(ctx).load(file).ignoreBy(kb).setTargetDir(dir)
 * .setCompressListener(l).launch()}. Files no larger than {@code ignoreBy} KB are handed back as
 * they are; larger ones are decoded with a power-of-two sample size so the long side stays near
 * 1280 px and written as JPEG into the target folder.
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private File file;
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Keeps only the last file given, so a second load replaces the first; Luban's own load
         * adds each file to a list that launch then compresses in turn.
         */
        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener hears the result on the main thread. */
        public void launch() {
            final OnCompressListener l = listener;
            if (l != null) {
                l.onStart();
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File out = compress();
                    if (l != null) {
                        main.post(() -> l.onSuccess(out));
                    }
                } catch (Throwable e) {
                    if (l != null) {
                        main.post(() -> l.onError(e));
                    }
                }
            }, "luban").start();
        }

        private File compress() throws IOException {
            if (file == null || !file.isFile()) {
                throw new IOException("no image file to compress: " + file);
            }
            if (file.length() <= ignoreByKb * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            // Sizing differs from Luban, which picks its sample size from the image's aspect
            // ratio. Here a 5000 px long side gives sample 2, since 5000/2 = 2500 ≥ 1280; it stops
            // there because 5000/4 = 1250 < 1280, so the decode is 2500 px.
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("not a readable image: " + file);
            }
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot write " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
