/*
 * Holds process-wide mutable state in one lazily created instance: flags, counters, paging values,
 * the current Activity, the selected AI style and style list, per-index timestamps, and two
 * key/value config tables filled from ClientCustomConfig lists. Only instance creation is
 * synchronized; reads and writes of the fields are not. The maps are created on first write, and
 * lookups before then return -1 or an empty string instead of failing.
 */
package app.common;

import android.app.Activity;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ClientCustomConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSession {
    /**
     * Created on the first getInstance call; none of the code here resets it.
     */
    private static UserSession instance;
    private boolean paused;
    private boolean loaded;
    private boolean locked;
    private boolean ready;
    private boolean refreshing;
    private boolean enabled;
    private boolean visible;
    private boolean cancelled;
    private boolean dirty;
    private boolean checked;
    private boolean newUser;
    private boolean loginInProgress;
    private boolean danceHighlightShown;
    private int width;
    private int height;
    private int offset;
    private int maxCount;
    private int retryCount;
    private int pageIndex;
    private int pageSize;
    private int totalPages;
    private int operatorType;
    private int orderFrom;
    private int guideType;
    private String title;
    private String query;
    private String mobile;
    private String userId;
    private String orderNo;
    private String payExtra;
    /**
     * The reference is held until replaced; nothing in this class clears it.
     */
    private Activity currentActivity;
    private AiAbilityStyleInfo selectedStyle;
    private List<AiAbilityStyleInfo> styleList;
    /**
     * Keyed by an int index with a long time value; absent keys read as -1, so a stored -1 cannot
     * be told apart from a missing entry.
     */
    private Map<Integer, Long> timestamps;
    /**
     * Both config tables stay null until their first add call.
     */
    private Map<String, String> customConfigs;
    private Map<String, String> serviceConfigs;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * Merges into the existing table instead of replacing it: keys in the list overwrite earlier
     * values and other keys are kept. For example, {a=1} plus [a=2, b=3] gives {a=2, b=3}, and
     * within one list a duplicate key keeps its last value. A null list throws
     * NullPointerException from the loop.
     */
    public void addCustomConfigs(List<ClientCustomConfig> configs) {
        if (customConfigs == null) {
            customConfigs = new HashMap<>();
        }
        for (ClientCustomConfig config : configs) {
            customConfigs.put(config.getConfig_key(), config.getConfig_value());
        }
    }

    /**
     * Same merge rule as addCustomConfigs but into a separate table, so one key can hold different
     * values in the two tables.
     */
    public void addServiceConfigs(List<ClientCustomConfig> configs) {
        if (serviceConfigs == null) {
            serviceConfigs = new HashMap<>();
        }
        for (ClientCustomConfig config : configs) {
            serviceConfigs.put(config.getConfig_key(), config.getConfig_value());
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReady() {
        return ready;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * setTimestamp stores primitive longs, so a present key never maps to null and the unboxing
     * here cannot throw.
     */
    public long getTimestamp(int fragmentIndex) {
        if (timestamps != null && timestamps.containsKey(fragmentIndex)) {
            return timestamps.get(fragmentIndex);
        }
        return -1;
    }

    public void setTimestamp(int fragmentIndex, long timestamp) {
        // Any throwable is printed and swallowed, leaving the map as it was.
        try {
            if (timestamps == null) {
                timestamps = new HashMap<>();
            }
            timestamps.put(fragmentIndex, timestamp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQuery() {
        return query;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns "" for a missing key or when no configs were ever added; a key present with a null
     * value returns null, because containsKey is still true.
     */
    public String getCustomConfig(String key) {
        if (customConfigs != null && customConfigs.containsKey(key)) {
            return customConfigs.get(key);
        }
        return "";
    }

    /**
     * Same lookup rules as getCustomConfig, applied to the service table.
     */
    public String getServiceConfig(String key) {
        if (serviceConfigs != null && serviceConfigs.containsKey(key)) {
            return serviceConfigs.get(key);
        }
        return "";
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSelectedStyle(AiAbilityStyleInfo selectedStyle) {
        this.selectedStyle = selectedStyle;
    }

    public AiAbilityStyleInfo getSelectedStyle() {
        return selectedStyle;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getStyleList.
     */
    public void setStyleList(List<AiAbilityStyleInfo> styleList) {
        this.styleList = styleList;
    }

    public List<AiAbilityStyleInfo> getStyleList() {
        return styleList;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayExtra() {
        return payExtra;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setLoginInProgress(boolean loginInProgress) {
        this.loginInProgress = loginInProgress;
    }

    public void setDanceHighlightShown(boolean danceHighlightShown) {
        this.danceHighlightShown = danceHighlightShown;
    }
}
