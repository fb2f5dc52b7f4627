/*
 * Pairs an event code with optional text, one object or an object array; position and
 * isFromShopList are public and are set by direct assignment after construction.
 */
package com.belmero.czb.hd.common.bean;

import com.belmero.czb.hd.enums.BusEvent;

import java.io.Serializable;

/**
 * 事件消息
 */
public class EventMessage implements Serializable {

    public BusEvent eventCode; //事件码

    public String msg; //事件信息

    public Object object; //事件对象

    public Object[] objects; //事件对象数组

    public int position; // 携带位置

    public boolean isFromShopList; //是否来自商品列表

    public EventMessage(){}

    public EventMessage(BusEvent eventCode, String msg) {
        this.msg = msg;
        this.eventCode = eventCode;
    }

    public EventMessage(BusEvent eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * A single extra argument binds here rather than to the varargs overload, even an Object[]
     * value; a String argument binds to the msg overload instead.
     */
    public EventMessage(BusEvent eventCode, Object object) {
        this.eventCode = eventCode;
        this.object = object;
    }

    public EventMessage(BusEvent eventCode, Object... objects) {
        this.eventCode = eventCode;
        this.objects = objects;
    }

}
