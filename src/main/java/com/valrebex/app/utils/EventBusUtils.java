package com.valrebex.app.utils;

import org.greenrobot.eventbus.c;

/**
 * 事件传递
 */

public class EventBusUtils {

    public static void register(Object subscriber) {
        c.a().a(subscriber);
    }

    public static void unRegister(Object subscriber) {
        c.a().c(subscriber);
    }

    /**
     * Subscribers receive a MessageEvent wrapping obj, never obj itself, so they must take
     * MessageEvent and check getObj().
     */
    public static void postEvent(Object obj) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setObj(obj);
        c.a().d(messageEvent);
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
