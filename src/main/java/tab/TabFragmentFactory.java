package tab;

import androidx.fragment.app.Fragment;

import com.android.photo.xjxx.api.model.entity.ItabData;

/**
 * Makes the page of one tab of a tab strip: its position, its data's id and name, and the data.
 */
public interface TabFragmentFactory {
    Fragment createFragment(int position, int id, String name, ItabData data);

    /** The tab at position was chosen; pages that log it override this. */
    default void onTabSelected(int position) {
    }
}
