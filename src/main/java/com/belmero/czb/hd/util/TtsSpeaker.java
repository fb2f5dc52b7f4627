/*
 * Singleton wrapper around the iFlytek offline speech synthesizer. init creates the engine and
 * sets its voice and resource parameters, and the engine reports back through onInit, which sets
 * ready. speak reads text aloud only when the engine exists, ready is true and the "isVoiceEnable"
 * setting is on.
 */
package com.belmero.czb.hd.util;

import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.belmero.czb.hd.core.application.App;

public class TtsSpeaker implements InitListener, SynthesizerListener {

    private boolean ready = false;
    private static String voiceName = "xiaoyan";
    private SpeechSynthesizer synthesizer;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile TtsSpeaker instance;
    private TtsSpeaker() {}
    public static TtsSpeaker getInstance() {
        if(instance == null) {
            synchronized(TtsSpeaker.class) {
                if(instance == null)
                    instance = new TtsSpeaker();
            }
        }

        return instance;
    }

    private String resourcePaths() {
        // Joins the shared common.jet and the per-voice file from assets with ";" into one
        // resource path list.
        return ResourceUtil.generateResourcePath(App.getInstance(), ResourceUtil.RESOURCE_TYPE.assets, "tts" + "/common.jet")
                + ";" + ResourceUtil.generateResourcePath(App.getInstance(), ResourceUtil.RESOURCE_TYPE.assets, "tts/" + voiceName + ".jet");
    }

    private void stop() {
        if (synthesizer == null) return;
        synthesizer.stopSpeaking();
    }

    /**
     * @see #speak(String) 需先调用{@link #init()}
     * 若不调用 {@link #speak(String)}可不调用或晚调用
     */
    public void init() {

        // Reuses an existing engine, so calling init again only reapplies the parameters.
        if (synthesizer == null)
            synthesizer = SpeechSynthesizer.createSynthesizer(App.getInstance(), this);

        // If creation fails, ready stays false and speak does nothing.
        if (synthesizer == null) return;

        synthesizer.setParameter("params", null);
        synthesizer.setParameter("engine_type", "local");
        synthesizer.setParameter("tts_res_path", resourcePaths());

        synthesizer.setParameter("voice_name", voiceName);

        synthesizer.setParameter("speed", "50");

        synthesizer.setParameter("pitch", "50");

        synthesizer.setParameter("volume", "100");

        synthesizer.setParameter("stream_type", "3");

        synthesizer.setParameter("request_audio_focus", "true");
    }

    /** 引擎初始化监听器 */
    @Override
    public void onInit(int code) {
        // Any nonzero code leaves ready false, and speak then silently ignores every request.
        ready = code == 0;
    }

    /**
     * These callbacks, including completion and errors, are received but not acted on.
     */
    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {

    }

    @Override
    public void onCompleted(SpeechError speechError) {

    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String info) {

    }

    /**
     * 使用SpeechSynthesizer合成语音，不弹出合成Dialog.
     * @param speakWords 合成文字
     * 播放前需要先调用 {@link #init()}
     */
    public void speak(String speakWords) {

        if (synthesizer == null) return;

        // 语音播放开关
        boolean isTtsEnable = SpUtils.getBoolean("isVoiceEnable", true);
        // Defaults to true when the setting was never saved.
        if (!isTtsEnable) return;

        // Between init and onInit, ready is false, so calls made that early are dropped.
        if (ready) {

            // A new request interrupts any speech still playing instead of queueing after it.
            if (synthesizer.isSpeaking()) stop();

            synthesizer.startSpeaking(speakWords, this);
        }
    }

}
