// Stand-in for MVPArms' BaseFragment (com.jess.arms.base). In onCreate: event bus registration
// (useEventBus), setupFragmentComponent with the application's AppComponent (which injects
// mPresenter), readArguments with the fragment's arguments; the view comes from initView and is
// bound by ButterKnife in onViewCreated; initData runs in onActivityCreated. onDestroy undoes them.
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<Boolean> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    @Nullable
    protected P mPresenter;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        setupFragmentComponent(((App) requireActivity().getApplication()).getAppComponent());
        readArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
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
     * Emits once the fragment is destroyed.
     */
    @NonNull
    public Observable<Boolean> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void readArguments(@Nullable Bundle arguments) {
    }

    public boolean useEventBus() {
        return true;
    }

    /**
     * Overridden by some screens; what it switches is not known from the callers and nothing here
     * reads it.
     */
    public boolean useDefaultStyle() {
        return true;
    }
}
