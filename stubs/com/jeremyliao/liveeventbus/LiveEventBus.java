// Stand-in for LiveEventBus 1.4/1.5 (com.jeremyliao.liveeventbus): in-process event bus keyed by name; the app only posts.
package com.jeremyliao.liveeventbus;

import java.util.HashMap;
import java.util.Map;

/**
 * One channel per key. The app registers no observer on any key, so a post is kept as the channel's
 * last value and reaches no one.
 */
public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Observable<Object>> channels = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public synchronized Observable<Object> with(String key) {
        Observable<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Observable<>();
            channels.put(key, channel);
        }
        return channel;
    }

    /** The channel of one key. */
    public static final class Observable<T> {
        private T last;

        public synchronized void post(T value) {
            last = value;
        }
    }
}
