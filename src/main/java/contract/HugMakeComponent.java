/*
 * The only entry point; fills an AiCreateListFragment's injected fields.
 */
package contract;

import com.android.photo.xjxx.app.aicreate.list.AiCreateListFragment;

public interface HugMakeComponent {
    void inject(AiCreateListFragment fragment);
}
