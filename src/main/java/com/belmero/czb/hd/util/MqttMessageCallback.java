/*
 * Receives connection and message events from the MQTT client built by MqttManager. After a
 * reconnect it subscribes again and asks for a timed sync. Each arriving message is decoded and
 * passed to DataSyncHandler.dispatch on the manager's single-thread executor, so messages are
 * applied one at a time in arrival order. After each message, that thread's ObjectBox resources
 * are closed.
 */
package com.belmero.czb.hd.util;

import com.orhanobut.logger.Logger;

import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.common.bean.EventMessage;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * MQTT消息回调类
 * 处理MQTT连接状态变化、连接断开、消息接收等事件
 */
class MqttMessageCallback implements MqttCallbackExtended {

    /**
     * Used to reach subscribeTopic and the executor that processes messages.
     */
    final MqttManager manager;

    /**
     * 构造函数
     * @param manager MQTT管理器实例
     */
    MqttMessageCallback(MqttManager manager) {
        this.manager = manager;
    }

    /**
     * 连接完成回调
     * 当MQTT连接成功（包括重连）时触发
     * @param reconnect 是否为重连连接
     * @param serverURI 服务器URI
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // 记录连接完成信息
        Logger.e("MQTT 是否重连 = " + reconnect);

        // 如果是重连，重新订阅主题并触发定时同步事件
        if (reconnect) {
            // 重新订阅主题
            manager.subscribeTopic();
            // With a clean session the broker keeps no subscriptions across connections, so the
            // topic is subscribed again. The sync event lets the app fetch whatever was missed
            // while offline.
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_TIMER_SYNC));
        }
    }

    /**
     * 连接丢失回调
     * 当MQTT连接异常断开时触发
     * @param cause 连接丢失的原因
     */
    @Override
    public void connectionLost(Throwable cause) {
        // 记录连接断开事件
        Logger.e("MQTT断开连接");
    }

    /**
     * 消息到达回调
     * 当收到MQTT消息时触发
     * @param topic 消息主题
     * @param message 消息内容
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // 在线程池中异步处理接收到的消息
        manager.executor.execute(() -> {
            // 将消息内容转换为字符串
            String messageStr = new String(message.getPayload());
            // 记录消息接收日志
            Logger.d("################## Data Arrived ##################\n" + "Content：" + messageStr + "\n" + "################ Data Arrived End ################\n");
            // 分发消息到数据同步处理器
            DataSyncHandler.dispatch(messageStr);
            // 释放本线程缓存的数据库读事务，数据库关闭后线程结束时不再访问它
            ObjectBoxManager.getBoxStore().closeThreadResources();
        });
    }

    /**
     * 消息发送完成回调
     * @param token 交付令牌
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
