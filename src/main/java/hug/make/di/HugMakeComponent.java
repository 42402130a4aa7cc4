/*
 * Exposes one inject method; callers pass the live HugMakeActivity instance.
 */
package hug.make.di;

import com.android.photo.xjxx.app.hug.make.HugMakeActivity;

/**
 * 向 HugMakeActivity 注入依赖
 */
public interface HugMakeComponent {

    void inject(HugMakeActivity activity);
}
