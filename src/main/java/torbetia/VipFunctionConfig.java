/*
 * Decides whether a feature is on for a given order type by reading a comma-separated switch list,
 * held in memory and in PrefsStore under vip_function_config. One shared instance is created
 * lazily through InstanceHolder and loads the stored list in its constructor. setConfig replaces
 * the list at once and persists it later on TaskExecutor. isFunctionEnabled consults the
 * enable_webpay and only_vip_use flags and the stored user on every call.
 */
package torbetia;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.enums.EnumOrderFrom;

import app.support.PrefsStore;
import app.support.StringHelper;
import app.support.TaskExecutor;

public class VipFunctionConfig {
    private String vipFunctionConfig;

    public VipFunctionConfig() {
        if(this.vipFunctionConfig == null || this.vipFunctionConfig.isEmpty()) {
            String fc = PrefsStore.getInstance().getString("vip_function_config");
            this.vipFunctionConfig = fc;
        }
    }

    public static VipFunctionConfig getInstance() {
        return VipFunctionConfig.InstanceHolder.getInstance();
    }

    private void saveConfig() {
        PrefsStore.getInstance().putString("vip_function_config", vipFunctionConfig );
    }

    /**
     * Checks run in order. Both flags on returns true, even with an empty list; otherwise an empty
     * list returns false. Next, a stored user without sub support returns false unless web pay is
     * on, and a missing user skips that check. Only then is the list read.
     */
    public boolean isFunctionEnabled(int orderType) {
        boolean webPayEnabled = PrefsStore.getInstance().getBoolean("enable_webpay");
        if(
                webPayEnabled &&
                        PrefsStore.getInstance().getBoolean("only_vip_use")
        ) return true;

        if(this.vipFunctionConfig == null || this.vipFunctionConfig.isEmpty()) return false;
        User user = (User)PrefsStore.getInstance().getObject("user", User.class);

        if( user != null && !user.isSupport_sub() && !webPayEnabled) return false;

        // Order types not mapped below keep 100, which reads position 100 and so gives false
        // unless the list has at least 100 entries.
        int param = 100;
        if( orderType == EnumOrderFrom.时光相机 .getValue()) {
            param = 1;
        } else if( orderType == EnumOrderFrom.漫画风.getValue()) {
            param = 2;
        } else if( orderType == EnumOrderFrom.表情编辑.getValue()) {
            param = 3;
        } else if( orderType == EnumOrderFrom.画质超清.getValue()) {
            param = 4;
        } else if( orderType == EnumOrderFrom.智能美颜.getValue()) {
            param = 5;
        } else if( orderType == EnumOrderFrom.模版创作.getValue()) {
            param = 6;
        } else if( orderType == EnumOrderFrom.AI写真.getValue()) {
            param = 7;
        } else if( orderType == EnumOrderFrom.照片跳舞.getValue()) {
            param = 8;
        } else if( orderType == EnumOrderFrom.照片说唱.getValue()) {
            param = 9;
        } else if( orderType == EnumOrderFrom.迪士尼特效.getValue()) {
            param = 10;
        } else if( orderType == EnumOrderFrom.人像抠图.getValue()) {
            param = 11;
        } else if( orderType == EnumOrderFrom.AI拥抱.getValue()) {
            param = 12;
        } else if( orderType == EnumOrderFrom.AI表情包.getValue()) {
            param = 13;
        } else if( orderType == EnumOrderFrom.动态写真.getValue()) {
            param = 14;
        } else if( orderType == EnumOrderFrom.魔法消除.getValue()) {
            param = 15;
        } else if( orderType == EnumOrderFrom.魔法换装.getValue()) {
            param = 16;
        } else if( orderType == EnumOrderFrom.文生图.getValue()) {
            param = 17;
        } else if( orderType == EnumOrderFrom.发型编辑.getValue() || orderType == EnumOrderFrom.发型检测.getValue()) {
            param = 18;
        } else if( orderType == EnumOrderFrom.文生视频.getValue()) {
            param = 19;
        } else if( orderType == EnumOrderFrom.视频换装.getValue()) {
            param = 20;
        }
        // The config is a comma-separated list of switches; position param (1-based) is "1" when enabled.
        if(param > 0 && StringHelper.isNotEmpty(this.vipFunctionConfig) ) {
            // split drops trailing empty entries, so "1,," has length 1 and positions 2 and 3
            // count as off. For example, "0,1" with 漫画风 gives param 2, array[1] is "1", so the
            // result is true.
            String[] array = this.vipFunctionConfig.split(",");
            if( param <= array.length) {
                String funcSwitch = array[param-1];
                // Only the exact text "1" enables; " 1" or "true" do not.
                if( "1".equals( funcSwitch )) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setConfig(String config) {
        // Null reloads the stored value and schedules no save.
        if(config == null) {
            String fc = PrefsStore.getInstance().getString("vip_function_config");
            this.vipFunctionConfig = fc;
            return;
        }
        this.vipFunctionConfig = config;
        // The task reads the field when it runs, so after two quick calls both saves write the
        // later value.
        TaskExecutor.getInstance().schedule(() -> saveConfig());
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance, when the JVM initializes this holder class.
         */
        private static VipFunctionConfig instance = new VipFunctionConfig();

        static VipFunctionConfig getInstance() {
            return instance;
        }
    }
}
