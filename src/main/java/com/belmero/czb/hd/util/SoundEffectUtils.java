/*
 * Turns on system touch sound effects and later puts the setting back. enableSoundEffects saves
 * the current SOUND_EFFECTS_ENABLED value under "lastSoundEffect" before forcing it to 1, and
 * restoreSoundEffects writes the saved value back. Both act only below Android 6.0 or when the app
 * may write system settings.
 */
package com.belmero.czb.hd.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import com.belmero.czb.hd.core.application.App;

public class SoundEffectUtils {

    public static void enableSoundEffects(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity)) {
            applySoundEffects();
        }
    }

    private static void applySoundEffects() {

        // The saved value is replaced on every call, so restore returns to whatever was in effect
        // at the latest enable.
        SpUtils.put("lastSoundEffect", Settings.System.getInt(App.getInstance().getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0));
        Settings.System.putInt(App.getInstance().getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 1);

        AudioManager audioManager =
                (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.loadSoundEffects();
        }
    }

    public static void restoreSoundEffects() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(App.getInstance())) {

            // Defaults to 0 when nothing was saved, which turns sound effects off.
            int lastSoundEffect = SpUtils.getInt("lastSoundEffect", 0);
            Settings.System.putInt(App.getInstance().getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, lastSoundEffect);

            AudioManager audioManager =
                    (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Unloads the sound samples when effects end up off, and loads them when they are
                // on.
                if (lastSoundEffect == 0) {
                    audioManager.unloadSoundEffects();
                }else {
                    audioManager.loadSoundEffects();
                }
            }
        }
    }

}
