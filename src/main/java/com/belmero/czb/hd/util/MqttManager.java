/*
 * Keeps a single MqttAndroidClient, its topic and a single-thread executor for one process-wide
 * connection. connect reads the first TenantInfo, picks the topic and creates the executor and
 * client when missing. It then connects with automatic reconnect and a clean session, and
 * MqttConnectListener subscribes once the connection succeeds. MqttMessageCallback runs incoming
 * messages on the executor. disconnect releases the client and waits for queued work to drain
 * before clearing both.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.common.bean.TenantInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * MQTT管理器
 * 负责管理MQTT客户端的连接、订阅、断开等操作
 */
public class MqttManager {
    private static MqttManager instance;
    private MqttAndroidClient client;
    private String topic;
    /**
     * Package-private because MqttMessageCallback submits work to it; it is null before connect
     * and after disconnect.
     */
    ExecutorService executor;

    private MqttManager() {
    }

    /**
     * 订阅MQTT主题
     */
    final void subscribeTopic() {
        try {
            if (client != null) {
                // Subscribes with QoS 1 to the topic chosen in connect; without a client it does
                // nothing.
                client.subscribe(topic, 1);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 获取MQTT管理器单例实例
     * @return MQTT管理器实例
     */
    public static MqttManager getInstance() {
        // Lazily created on first use.
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    /**
     * 断开MQTT连接并释放客户端和线程池
     */
    public void disconnect() {
        try {
            if (client != null) {
                client.close();
                client.unregisterResources();
                client.disconnect();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Cleared even when closing fails, so the next connect builds a fresh client.
            this.client = null;
        }
        if (executor != null) {
            executor.shutdown();
            // a message still being stored finishes before the caller may close the database
            try {
                executor.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            executor = null;
        }
    }

    /**
     * 连接MQTT服务器
     * 初始化客户端和监听
     * @param context 应用上下文
     */
    public void connect(Context context) {
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
        // Without a stored tenant that has a non-empty openId, connect does nothing.
        if (tenantInfo != null && !TextUtils.isEmpty(tenantInfo.getOpenId())) {
            String userOpenId = SpUtils.getString("openId");
            // An openId saved in preferences takes priority over the tenant's own openId as the
            // topic.
            this.topic = TextUtils.isEmpty(userOpenId) ? tenantInfo.getOpenId() : userOpenId;
            if (executor == null) {
                this.executor = Executors.newSingleThreadScheduledExecutor();
            }
            if (client == null) {
                // The broker URL comes from the MQTT_URL system parameter, with a built-in default
                // when it is not set.
                String mqttUrl = SystemParamDao.getInstance().getValueWithDefault(ParamKey.MQTT_URL.code(), "tcp://203.0.113.10:1883");
                // The client id joins the tenant id, device code, unique device id and
                // elapsedRealtime, so clients created at different times get different ids.
                String clientId = "CZB_AP_T" + tenantInfo.getTenantId() + "_D" + SpUtils.getString("deviceCode") + "_V" + "123" + "_" + DeviceIdUtils.getUniqueId() + "_" + SystemClock.elapsedRealtime();
                Logger.d("MQTT - clientId = " + clientId + " serverURI = " + mqttUrl + "  topic = " + topic);
                this.client = new MqttAndroidClient(context, mqttUrl, clientId);
                this.client.setCallback(new MqttMessageCallback(this));
            }

            try {
                // When the client is already connected, only the subscription is renewed.
                if (!client.isConnected()) {
                    MqttConnectOptions options = new MqttConnectOptions();
                    options.setAutomaticReconnect(true);
                    options.setCleanSession(true);
                    // Credentials are sent only when a username is configured.
                    if (!TextUtils.isEmpty(SystemParamDao.getInstance().getValue(ParamKey.MQTT_USERNAME.code()))) {
                        options.setUserName(SystemParamDao.getInstance().getValue(ParamKey.MQTT_USERNAME.code()));
                        options.setPassword(SystemParamDao.getInstance().getValue(ParamKey.MQTT_PASSWORD.code()).toCharArray());
                    }
                    this.client.connect(options, null, new MqttConnectListener(this));
                } else {
                    subscribeTopic();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
