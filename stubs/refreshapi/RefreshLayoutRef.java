package refreshapi;

/**
 * Stand-in for the pull-to-refresh library's layout interface (the library isn't served): what a
 * refresh or load-more listener may call on the layout that called it.
 */
public interface RefreshLayoutRef {
    void finishRefresh();

    void finishLoadMore();
}
