// Stand-in for MVPArms' BaseActivity (com.jess.arms.base). onCreate runs, in this order:
// event bus registration (if useEventBus), setupActivityComponent with the application's
// AppComponent (which injects mPresenter), the layout from initView with its ButterKnife binding,
// getIntentData with the intent's extras (some screens set up bound views there), then initData.
// onDestroy undoes them.
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<Boolean> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    @Nullable
    public P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        getIntentData(getIntent().getExtras());
        initData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppManager.getAppManager().setCurrentActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppManager.getAppManager().getCurrentActivity() == this) {
            AppManager.getAppManager().setCurrentActivity(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        mLifecycleSubject.onNext(true);
    }

    /**
     * Emits once the activity is destroyed.
     */
    @NonNull
    public Observable<Boolean> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void getIntentData(@Nullable Bundle extras) {
    }

    protected boolean useEventBus() {
        return true;
    }

    /**
     * Switches overridden by some screens; what they change is not known from the callers and
     * nothing here reads them.
     */
    protected boolean useDefaultStyle() {
        return true;
    }

    public boolean useFragment() {
        return true;
    }

    /**
     * Hooks that MainActivity and FaqActivity extend; nothing known from the callers starts them.
     */
    public void f0() {
    }

    public void w0() {
    }

    public void M0(int message) {
    }
}
