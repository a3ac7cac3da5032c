package com.example.newmidou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.utils.QiniuUtils;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import backend.StandInServer;
import backend.Store;

/**
 * Base of the job tests: starts the backend stand-in on a free loopback port and points the app at it
 * (RetrofitHelper's host, Qiniu's upload zone), then lets tests tap through screens and settle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    protected static final V2TIMCallback NO_CALLBACK = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /** RxJava work scheduled and not yet run (the app's requests and their replies). */
    private static final AtomicInteger SCHEDULED = new AtomicInteger();

    @Before
    public void startBackend() throws Exception {
        // The IM stand-in and utilcode live as long as the test JVM: each test starts with a fresh IM
        // service (no login, groups or listeners) and this test's application.
        V2TIMManager.getInstance().reset();
        Utils.init(RuntimeEnvironment.getApplication());
        SCHEDULED.set(0);
        RxJavaPlugins.setScheduleHandler(run -> {
            SCHEDULED.incrementAndGet();
            AtomicBoolean done = new AtomicBoolean();
            return () -> {
                try {
                    run.run();
                } finally {
                    if (done.compareAndSet(false, true)) {
                        SCHEDULED.decrementAndGet();
                    }
                }
            };
        });
        server = new StandInServer().start(0);
        RetrofitHelper.setHost(server.host());
        QiniuUtils.uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{"127.0.0.1:" + server.port()}))
                .useHttps(false)
                .build());
    }

    @After
    public void stopBackend() {
        RxJavaPlugins.setScheduleHandler(null);
        server.stop();
    }

    /**
     * A registered user with a stored login, as LoginActivity leaves it (Hawk keys and the IM login):
     * the state a later start restores. Returns the server's user.
     */
    protected Store.User signIn(String phone, String password, String nickname) {
        Store.User u;
        String session;
        synchronized (server.store) {
            u = server.store.addUser(phone, password, nickname);
            session = server.store.login(u);
        }
        Hawk.put("is_login", true);
        Hawk.put("authentication", session);
        Hawk.put("userId", u.id);
        Hawk.put("userSig", u.userSig);
        Hawk.put("nick_name", u.nickname);
        Hawk.put("avatar", u.avatar);
        Hawk.put("phone", u.phone);
        Hawk.put("is_auth_status", u.authStatus);
        Hawk.put("userno", u.userNo);
        TUILogin.login("" + u.id, u.userSig, NO_CALLBACK);
        settle();
        return u;
    }

    /**
     * Runs the main looper until the app's RxJava work has run, the server has answered all requests
     * and nothing is left to do for a while.
     */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            boolean idle = main.isIdle() && SCHEDULED.get() == 0 && server.isQuietFor(100);
            main.idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Settles until the condition holds (a run's first requests and uploads can outlast one settle), at most 15 s. */
    protected void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        settle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Moves the clock on (timers, delayed posts), then settles. */
    protected void wait(Duration time) {
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    /** Starts the screen the intent names and settles. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one started last, and settles. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected void tap(View v) {
        v.performClick();
        settle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that a person sees on the screen, top to bottom. */
    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
