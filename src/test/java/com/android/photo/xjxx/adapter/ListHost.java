package com.android.photo.xjxx.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.GlobalApp;

import java.lang.reflect.Proxy;
import java.util.Map;

import app.api.PhotoApi;
import org.robolectric.Robolectric;

/** Test helper: an adapter shown in a RecyclerView of a started activity, every row laid out. */
final class ListHost {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final RecyclerView list = new RecyclerView(activity);

    ListHost() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    ListHost show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        return this;
    }

    /** The row now at the adapter position, after the list has caught up with its adapter. */
    View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    static PhotoApi api() {
        return GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
    }

    /** An SDK interface answering by method name (0, false or null for the rest). */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            Class<?> r = method.getReturnType();
            return r == int.class ? 0 : r == boolean.class ? false : r == long.class ? 0L : null;
        });
    }
}
