// Stand-in for MVPArms' EventBusManager (com.jess.arms.integration): posts to the app's event bus.
package com.jess.arms.integration;

import org.simple.eventbus.EventBus;

public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
