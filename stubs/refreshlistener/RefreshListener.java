package refreshlistener;

import androidx.annotation.NonNull;

import refreshapi.RefreshLayoutRef;

/**
 * Stand-in for the pull-to-refresh library's refresh listener: called when the user pulls the
 * content down from its top.
 */
public interface RefreshListener {
    void onRefresh(@NonNull RefreshLayoutRef refreshLayout);
}
