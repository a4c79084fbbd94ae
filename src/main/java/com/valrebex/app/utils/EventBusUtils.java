/*
 * Wraps the default greenrobot EventBus: subscribers register and unregister through it, and
 * postEvent wraps any object in a MessageEvent, so subscribers receive MessageEvent and must check
 * getObj to tell events apart.
 */
package com.valrebex.app.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件传递
 */

public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unRegister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(Object obj) {
        // A new wrapper is made for each post; a null argument still posts an event whose payload
        // is null.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setObj(obj);
        EventBus.getDefault().post(messageEvent);
    }

    public static class MessageEvent {

        private Object obj;

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }
}
