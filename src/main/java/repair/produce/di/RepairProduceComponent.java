/*
 * Exposes one inject method; callers pass the live RepairProduceActivity instance.
 */
package repair.produce.di;

import com.android.photo.xjxx.app.repair.RepairProduceActivity;

/**
 * 向 RepairProduceActivity 注入依赖
 */
public interface RepairProduceComponent {

    void inject(RepairProduceActivity activity);
}
