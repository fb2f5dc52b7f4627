/*
 * Holds an operation type for subclasses; fastjson's serialize = false leaves that field out when
 * the object is serialized to JSON.
 */
package com.belmero.czb.hd.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 发送Mqtt消息的对象母类
 */
public class MqttOption implements Serializable {

    /**
     * 操作类型
     */
    @JSONField (serialize = false)
    private int mqttOptType;

    public MqttOption() {
    }

    public int getMqttOptType() {
        return mqttOptType;
    }

    public void setMqttOptType(int mqttOptType) {
        this.mqttOptType = mqttOptType;
    }
}
