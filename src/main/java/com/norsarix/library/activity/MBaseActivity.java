package com.norsarix.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.library.R;
import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.base.BaseView;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.AppManager;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.DialogLoading;
import com.norsarix.library.widget.StatusLayoutManager;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the layout of getViewId (under a plain title bar with
 * back button when isUseBaseTitleBar is true), binds the @BindView fields, creates the presenter
 * named by @CreatePresenter and attaches this screen to it, then calls onGetBundle with the
 * intent's extras, init and initListener in that order. A subclass that declares @Subscribe methods
 * (such as onEvent) is registered with EventBus until it is destroyed.
 */
public abstract class MBaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected MBaseActivity mContext;

    /** Right-hand title bar views, hidden until used; null when isUseBaseTitleBar is false. */
    protected BGButton mTvRight;
    protected ImageView mIvRight;

    /** Set by initStatus: shows an empty-data layout in place of a content view. */
    protected StatusLayoutManager statusLayoutManager;

    private TextView mTitleView;
    private P mPresenter;
    private DialogLoading mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.get().addActivity(this);
        if (isUseBaseTitleBar()) {
            setContentView(R.layout.lib_activity_base);
            ViewGroup content = findViewById(R.id.lib_content);
            LayoutInflater.from(this).inflate(getViewId(), content, true);
            mTitleView = findViewById(R.id.lib_title_text);
            mTvRight = findViewById(R.id.lib_title_right_text);
            mIvRight = findViewById(R.id.lib_title_right_image);
            mTitleView.setText(getTitle());
            findViewById(R.id.lib_title_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            setContentView(getViewId());
        }
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
        if (hasSubscriberMethods()) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        onGetBundle(extras != null ? extras : new Bundle());
        init(savedInstanceState);
        initListener();
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        CreatePresenter annotation = getClass().getAnnotation(CreatePresenter.class);
        if (annotation == null || annotation.presenter().length == 0) {
            return null;
        }
        try {
            return (P) annotation.presenter()[0].newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create presenter of " + getClass().getName(), e);
        }
    }

    /**
     * True when this class or a superclass below MBaseActivity declares a public @Subscribe method.
     */
    private boolean hasSubscriberMethods() {
        for (Class<?> c = getClass(); c != MBaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers()) && method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mLoading != null) {
            mLoading.dismiss();
        }
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }

    /** Layout of this screen. */
    protected abstract int getViewId();

    /** Receives the extras the screen was started with (empty when there are none). */
    protected abstract void onGetBundle(Bundle bundle);

    /** True to show the base title bar above the layout. */
    protected abstract boolean isUseBaseTitleBar();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    /**
     * EventBus events; subclasses that want them override this with @Subscribe.
     */
    public void onEvent(MessageEvent event) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog; back does not close it.
     */
    @Override
    public void showLoading() {
        showLoading(false);
    }

    /**
     * Shows the loading dialog; cancelable says whether back closes it.
     */
    public void showLoading(boolean cancelable) {
        if (mLoading == null) {
            mLoading = new DialogLoading(this);
        }
        mLoading.show(cancelable);
    }

    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /**
     * Starts cls with bundle as its extras (none when bundle is null).
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts cls for a result delivered to onActivityResult with requestCode.
     */
    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Returns intent as this screen's result (RESULT_OK) and closes the screen.
     */
    protected void finishResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * True when a login has stored is_login.
     */
    public boolean isLogin() {
        return Hawk.get("is_login", false);
    }

    /**
     * Lets statusLayoutManager swap contentView with an empty-data layout.
     */
    protected void initStatus(View contentView) {
        statusLayoutManager = new StatusLayoutManager(contentView);
    }
}
