package refreshlistener;

import androidx.annotation.NonNull;

import refreshapi.RefreshLayoutRef;

/**
 * Stand-in for the pull-to-refresh library's load-more listener: called when the user pulls the
 * content up past its end.
 */
public interface LoadMoreListener {
    void onLoadMore(@NonNull RefreshLayoutRef refreshLayout);
}
