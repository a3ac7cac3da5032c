// Stand-in for LiveEventBus 1.4/1.5 (com.jeremyliao.liveeventbus): in-process event bus keyed by name, delivering on the main thread.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One channel per key. A post reaches the observers registered on that key when it is delivered
 * (at once on the main thread, else through the main looper); values are not kept for later
 * observers.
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

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<Observer<T>> observers = new ArrayList<>();

        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(value);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(value);
                    }
                });
            }
        }

        private void deliver(T value) {
            List<Observer<T>> targets;
            synchronized (observers) {
                targets = new ArrayList<>(observers);
            }
            for (Observer<T> observer : targets) {
                observer.onChanged(value);
            }
        }

        /** Observes while the owner is at least started; removed when it is destroyed. */
        public void observe(final LifecycleOwner owner, final Observer<T> observer) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            final Observer<T> wrapper = new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        observer.onChanged(value);
                    }
                }
            };
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeObserver(wrapper);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
            synchronized (observers) {
                observers.add(wrapper);
            }
        }

        public void observeForever(Observer<T> observer) {
            synchronized (observers) {
                observers.add(observer);
            }
        }

        public void removeObserver(Observer<T> observer) {
            synchronized (observers) {
                observers.remove(observer);
            }
        }
    }
}
