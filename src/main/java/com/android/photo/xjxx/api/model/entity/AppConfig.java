/*
 * Holds the app-wide settings as one mutable object: ad switches and ad-network app IDs, the H5
 * tab's URL, image and name, resource domains, VIP limits, and many on/off flags for popups,
 * guides and device checks. Each accessor reads or writes just its own field, with no validation
 * or conversion. Unset strings and lists therefore stay null, and unset flags keep their
 * initializer or Java's default of false or 0. Some settings are public fields without accessors,
 * and some have a getter but no setter. toString joins a chosen set of fields into one line for
 * logging.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

/**
 * Nothing here fills in or checks the values. Readers must cope with null strings, null lists, a
 * null version and a null show_clear_advertis, since each stays null until something assigns it.
 */
public class AppConfig {

    /**
     * Starts true, so ads count as on until something turns them off. The field is public and is
     * also wrapped by isShow_advertis and setShow_advertis; both routes touch this same field.
     */
    public boolean show_advertis = true;

    /**
     * tt_adview_advertis, union_advertis and inner_advertis are public and have no accessors. They
     * are read and written directly and start null.
     */
    public String tt_adview_advertis;
    public String union_advertis;
    public String inner_advertis;

    /**
     * Public list with no accessors; it is null until assigned, so check it before iterating.
     */
    public List<AdvertisConfigInfo> advertis_configs ;


    /**
     * Starts true, so the H5 tab counts as shown unless set false. The tab URL, image URL and name
     * below start null and are stored as given.
     */
    private boolean show_h5_tab = true;
    private String tab_h5_url;
    private String tab_img_url;
    private String tab_name;
    private String uid;
    /**
     * Has a getter but no setter here, so the accessors alone can't move it off false.
     */
    private boolean show_incoming_remind;
    /**
     * tt_adv_id, android_adview_id, union_adv_id and ks_adv_id are read through getTTAppId,
     * getGDTAppId, getUnionAdId and getKSAppId, whose names differ from the fields. None of these
     * four has a setter.
     */
    private String tt_adv_id;
    private String android_adview_id;
    private String union_adv_id;
    private String ks_adv_id;
    private String baidu_adv_id;
    /**
     * Public and also wrapped by isVerified and setVerified; both routes share this field, which
     * starts false.
     */
    public boolean verified;
    /**
     * Null until set. getVersion hands back this same reference, so changes made through it show
     * up in this config.
     */
    private VersionInfo version;
    private boolean show_vip;

    /**
     * Read through isShowCommentGuide, whose camel-case name differs from the other accessors;
     * there is no setter for it.
     */
    private boolean show_comment_guide; // 是否需要弹提示：去好评
    private boolean show_guide_open;    // 是否需要弹提示：引导打开

    private boolean show_advertis_free;
    private boolean show_adv_order;//是否展示广告订单页
    private boolean show_urge_clear_adv;

    /**
     * invalid_res_domain, valid_res_domain and ya_file_domain are plain strings, null until set,
     * with no format check on what is stored.
     */
    private String invalid_res_domain; // 无效资源域名
    private String valid_res_domain; // 有效资源域名
    private String ya_file_domain; // ya 文件域名
    private boolean show_activation = true;
    /**
     * Defaults to 7 and is reached through getRingColumnsId and setRingColumnsId, whose camel-case
     * names differ from the field.
     */
    private int ring_columns_id = 7;// 铃声栏目 id
    /**
     * adv_priority and serial_adv_position are public strings with no accessors. Their text is
     * stored exactly as given and is not parsed in this class.
     */
    public String adv_priority;// 广告平台优先级顺序
    public String serial_adv_position;// 广告串联的位置
    private boolean show_info_edit_enter = false; // 是否展示信息编辑入口
    /**
     * A boxed Boolean, unlike the other flags, so it is null until set. Unboxing
     * getShowClearAdvertis() into a boolean, as in an if test, throws NullPointerException while
     * it is unset. Boolean.TRUE.equals(...) treats null as false instead.
     */
    private Boolean show_clear_advertis;// 是否展示清除广告
    private boolean show_ring_module = true;// 是否展示铃声模块
    private String faq_tabs;// FAQ的tab
    private boolean enable_tt_video;
    private boolean enable_tt_novel;
    private boolean hide_order_page;// 是否隐藏订单页
    private boolean show_personalized; //弹窗引导新用户设置个性化偏好
    private boolean show_interest_page; //是否展示兴趣选择页
    private boolean show_new_user_guide; //首页新用户引导
    private boolean use_wp_helper;// 是否使用壁纸助手
    /**
     * Starts true, so it stays on unless setUse_miui_icshow(false) runs.
     */
    private boolean use_miui_icshow = true;// use miui icshow
    private boolean enable_fe_wake;
    private boolean enable_default_dialer; // 是否启用默认拨号
    private boolean enable_music_search = true; // 音乐搜索开关
    private boolean enable_list_cate_rec_pop; //列表分类推荐弹窗
    private boolean enable_video_cate_rec_pop; //视频分类推荐弹窗
    private boolean enable_new_user_vip_guide_pop; //新用户 VIP 引导弹窗
    private boolean enable_enter_motivate_ad; // 进入时是否展示激励广告
    /**
     * This flag and enable_check_pkg both start true, so these checks stay on until a setter turns
     * them off.
     */
    private boolean enable_check_proxy = true; // 是否开启手机代理检测
    private boolean enable_check_pkg = true; // 是否开启已安装APP列表检测
    /**
     * Kept as one raw string; this class does not split it into separate package names.
     */
    private String checking_pkgs; // 需要检查是否安装的app包名
    /**
     * Read and written through getAdv_price_map and setAdv_price_map, so the accessor property
     * name (adv_price_map) differs from the field name (adv_price_list). Code that maps by field
     * and code that maps by accessor see different keys.
     */
    private List<AdCpmConfig> adv_price_list; // 广告价格映射表

    /**
     * An int that stays 0 when unset; setEnter_type stores any value with no range check.
     */
    private int enter_type ; //进入方式
    private String first_tabs; // 首页 tab 配置
    /**
     * A plain flag; nothing in this class ties it to only_vip_ability or
     * only_vip_ability_for_image.
     */
    private boolean only_vip_use; // 是否仅 VIP 可用
    private String only_vip_ability; // 仅 VIP 可用的 AI 能力 ID
    /**
     * The initializer makes 80.0f the value before any setter runs. setStart_ecpm stores any float
     * unchanged, including 0 or negative values.
     */
    private float start_ecpm = 80;// 起始 eCPM，默认80
    private String only_vip_ability_for_image; // 仅 VIP 可用的图片 AI 能力 ID
    private String tab_txt;// tab 文字

    /**
     * Returns the stored list itself, not a copy, and null when nothing was set.
     */
    public List<AdCpmConfig> getAdv_price_map() {
        return adv_price_list;
    }

    public String getChecking_pkgs() {
        return checking_pkgs;
    }

    public int getEnter_type() {
        return enter_type;
    }

    public String getFaq_tabs() {
        return faq_tabs;
    }

    /**
     * Its field is declared just after this getter, which Java allows; like the other strings, it
     * starts null.
     */
    public String getFavorite_column_key_word() {
        return favorite_column_key_word;
    }

    //收藏栏目关键词
    private String favorite_column_key_word;
    public String getFirst_tabs() {
        return first_tabs;
    }

    public String getGDTAppId() {
        return android_adview_id;
    }
    public String getInvalid_res_domain(){
        return invalid_res_domain;
    }

    public String getKSAppId(){
        return ks_adv_id;
    }
    public String getOnly_vip_ability(){
        return only_vip_ability;
    }
    public String getOnly_vip_ability_for_image() {
        return only_vip_ability_for_image;
    }

    public int getRingColumnsId() {
        return ring_columns_id;
    }
    /**
     * May return null; see show_clear_advertis before unboxing.
     */
    public Boolean getShowClearAdvertis(){
        return show_clear_advertis;
    }
    public float getStart_ecpm() {
        return start_ecpm;
    }
    public String getTTAppId() {
        return tt_adv_id;
    }
    public String getTab_h5_url() {
        return tab_h5_url ;
    }

    public String getTab_img_url() {
        return tab_img_url;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getTab_txt() {
        return tab_txt;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionAdId() {
        return union_adv_id;
    }

    public String getValid_res_domain(){
        return valid_res_domain;
    }
    public VersionInfo getVersion() {
        return version;
    }

    public String getYa_file_domain() {
        return ya_file_domain;
    }

    public boolean isEnable_check_pkg() {
        return enable_check_pkg;
    }

    public boolean isEnable_check_proxy() {
        return enable_check_proxy;
    }

    public boolean isEnable_default_dialer() {
        return enable_default_dialer;
    }

    public boolean isEnable_enter_motivate_ad() {
        return enable_enter_motivate_ad;
    }

    public boolean isEnable_fe_wake() {
        return enable_fe_wake;
    }

    public boolean isEnable_list_cate_rec_pop() {
        return enable_list_cate_rec_pop;
    }

    public boolean isEnable_music_search() {
        return enable_music_search;
    }

    public boolean isEnable_new_user_vip_guide_pop() {
        return enable_new_user_vip_guide_pop;
    }

    public boolean isEnable_tt_novel() {
        return enable_tt_novel;
    }

    public boolean isEnable_tt_video() {
        return enable_tt_video;
    }

    public boolean isEnable_video_cate_rec_pop() {
        return enable_video_cate_rec_pop;
    }

    public boolean isHide_order_page() {
        return hide_order_page;
    }

    public boolean isOnly_vip_use() {
        return only_vip_use;
    }

    public boolean isShowCommentGuide() {
        return show_comment_guide;
    }

    public boolean isShow_adv_order() {
        return show_adv_order;
    }

    public boolean isShow_advertis() {
        return show_advertis;
    }

    public boolean isShow_advertis_free() {
        return show_advertis_free;
    }

    public boolean isShow_guide_open() {
        return show_guide_open;
    }

    public boolean isShow_h5_tab() {
        return show_h5_tab;
    }

    public boolean isShow_incoming_remind() {
        return show_incoming_remind;
    }

    public boolean isShow_info_edit_enter() {
        return show_info_edit_enter;
    }

    public boolean isShow_interest_page() {
        return show_interest_page;
    }

    public boolean isShow_new_user_guide() {
        return show_new_user_guide;
    }

    public boolean isShow_personalized() {
        return show_personalized;
    }

    public boolean isShow_urge_clear_adv() {
        return show_urge_clear_adv;
    }

    public boolean isShow_vip() {
        return show_vip;
    }

    public boolean isUse_miui_icshow() {
        return use_miui_icshow;
    }

    public boolean isUse_wp_helper() {
        return use_wp_helper;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through
     * getAdv_price_map.
     */
    public void setAdv_price_map(List<AdCpmConfig> adv_price_list) {
        this.adv_price_list = adv_price_list;
    }

    public void setChecking_pkgs(String checking_pkgs) {
        this.checking_pkgs = checking_pkgs;
    }

    public void setEnable_check_pkg(boolean enable_check_pkg) {
        this.enable_check_pkg = enable_check_pkg;
    }

    public void setEnable_check_proxy(boolean enable_check_proxy) {
        this.enable_check_proxy = enable_check_proxy;
    }

    public void setEnable_default_dialer(boolean enable_default_dialer) {
        this.enable_default_dialer = enable_default_dialer;
    }

    public void setEnable_enter_motivate_ad(boolean enable_enter_motivate_ad) {
        this.enable_enter_motivate_ad = enable_enter_motivate_ad;
    }

    public void setEnable_fe_wake(boolean enable_fe_wake) {
        this.enable_fe_wake = enable_fe_wake;
    }

    public void setEnable_list_cate_rec_pop(boolean enable_list_cate_rec_pop) {
        this.enable_list_cate_rec_pop = enable_list_cate_rec_pop;
    }

    public void setEnable_music_search(boolean enable_music_search) {
        this.enable_music_search = enable_music_search;
    }

    public void setEnable_new_user_vip_guide_pop(boolean enable_new_user_vip_guide_pop) {
        this.enable_new_user_vip_guide_pop = enable_new_user_vip_guide_pop;
    }

    public void setEnable_tt_novel(boolean enable_tt_novel) {
        this.enable_tt_novel = enable_tt_novel;
    }

    public void setEnable_tt_video(boolean enable_tt_video) {
        this.enable_tt_video = enable_tt_video;
    }

    public void setEnable_video_cate_rec_pop(boolean enable_video_cate_rec_pop) {
        this.enable_video_cate_rec_pop = enable_video_cate_rec_pop;
    }

    public void setEnter_type(int enter_type) {
        this.enter_type = enter_type;
    }

    public void setFaq_tabs(String faq_tabs) {
        this.faq_tabs = faq_tabs;
    }

    public void setFavorite_column_key_word(String favorite_column_key_word) {
        this.favorite_column_key_word = favorite_column_key_word;
    }

    public void setFirst_tabs(String first_tabs) {
        this.first_tabs = first_tabs;
    }

    public void setHide_order_page(boolean hide_order_page) {
        this.hide_order_page = hide_order_page;
    }

    public void setInvalid_res_domain(String invalid_res_domain) {
        this.invalid_res_domain = invalid_res_domain;
    }

    public void setOnly_vip_ability(String only_vip_ability) {
        this.only_vip_ability = only_vip_ability;
    }

    public void setOnly_vip_ability_for_image(String only_vip_ability_for_image) {
        this.only_vip_ability_for_image = only_vip_ability_for_image;
    }

    public void setOnly_vip_use(boolean only_vip_use) {
        this.only_vip_use = only_vip_use;
    }

    /**
     * Stores any int, with no check against 0 or negative values.
     */
    public void setRingColumnsId(int ring_columns_id) {
        this.ring_columns_id = ring_columns_id;
    }

    /**
     * Passing null puts the setting back into its unset state.
     */
    public void setShowClearAdvertis(Boolean show_clear_advertis) {
        this.show_clear_advertis = show_clear_advertis;
    }

    public void setShow_adv_order(boolean show_adv_order) {
        this.show_adv_order = show_adv_order;
    }

    public void setShow_advertis(boolean show_advertis) {
        this.show_advertis = show_advertis;
    }

    public void setShow_advertis_free(boolean show_advertis_free) {
        this.show_advertis_free = show_advertis_free;
    }

    public void setShow_guide_open(boolean show_guide_open) {
        this.show_guide_open = show_guide_open;
    }

    public void setShow_h5_tab(boolean show_h5_tab) {
        this.show_h5_tab = show_h5_tab;
    }

    public void setShow_info_edit_enter(boolean show_info_edit_enter) {
        this.show_info_edit_enter = show_info_edit_enter;
    }

    public void setShow_interest_page(boolean show_interest_page) {
        this.show_interest_page = show_interest_page;
    }

    public void setShow_new_user_guide(boolean show_new_user_guide) {
        this.show_new_user_guide = show_new_user_guide;
    }

    public void setShow_personalized(boolean show_personalized) {
        this.show_personalized = show_personalized;
    }

    public void setShow_urge_clear_adv(boolean show_urge_clear_adv) {
        this.show_urge_clear_adv = show_urge_clear_adv;
    }

    public void setShow_vip(boolean show_vip) {
        this.show_vip = show_vip;
    }

    public void setStart_ecpm(float start_ecpm) {
        this.start_ecpm = start_ecpm;
    }

    public void setTab_h5_url(String tab_h5_url) {
        this.tab_h5_url = tab_h5_url;
    }

    public void setTab_img_url(String tab_img_url) {
        this.tab_img_url = tab_img_url;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTab_txt(String tab_txt) {
        this.tab_txt = tab_txt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUse_miui_icshow(boolean use_miui_icshow) {
        this.use_miui_icshow = use_miui_icshow;
    }

    public void setUse_wp_helper(boolean use_wp_helper) {
        this.use_wp_helper = use_wp_helper;
    }

    public void setValid_res_domain(String valid_res_domain) {
        this.valid_res_domain = valid_res_domain;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }

    public void setYa_file_domain(String ya_file_domain) {
        this.ya_file_domain = ya_file_domain;
    }

    /**
     * Builds one line by concatenation for logging. Null strings print as 'null', quoted for most
     * string fields but bare for checking_pkgs and only_vip_ability_for_image. Lists and version
     * print through their own toString. Fields such as tab_txt, enter_type, only_vip_use,
     * only_vip_ability, favorite_column_key_word, union_advertis and inner_advertis are left out,
     * so a logged config won't show them.
     */
    @Override
    public String toString() {
        return "AppConfig{" +
                ", show_advertis=" + show_advertis +
                ", tt_adview_advertis='" + tt_adview_advertis + '\'' +
                ", advertis_configs=" + advertis_configs +
                ", show_h5_tab=" + show_h5_tab +
                ", tab_h5_url='" + tab_h5_url + '\'' +
                ", tab_img_url='" + tab_img_url + '\'' +
                ", tab_name='" + tab_name + '\'' +
                ", uid='" + uid + '\'' +
                ", show_incoming_remind=" + show_incoming_remind +
                ", tt_adv_id='" + tt_adv_id + '\'' +
                ", android_adview_id='" + android_adview_id + '\'' +
                ", union_adv_id='" + union_adv_id + '\'' +
                ", ks_adv_id='" + ks_adv_id + '\'' +
                ", verified=" + verified +
                ", version=" + version +
                ", show_vip=" + show_vip +
                ", show_comment_guide=" + show_comment_guide +
                ", show_guide_open=" + show_guide_open +
                ", show_advertis_free=" + show_advertis_free +
                ", show_adv_order=" + show_adv_order +
                ", show_urge_clear_adv=" + show_urge_clear_adv +
                ", invalid_res_domain='" + invalid_res_domain + '\'' +
                ", valid_res_domain='" + valid_res_domain + '\'' +
                ", ya_file_domain='" + ya_file_domain + '\'' +
                ", show_activation=" + show_activation +
                ", ring_columns_id=" + ring_columns_id +
                ", adv_priority='" + adv_priority + '\'' +
                ", serial_adv_position='" + serial_adv_position + '\'' +
                ", show_clear_advertis=" + show_clear_advertis +
                ", show_ring_module=" + show_ring_module +
                ", faq_tabs='" + faq_tabs + '\'' +
                ", first_tabs='" + first_tabs + '\'' +
                ", enable_tt_video=" + enable_tt_video +
                ", enable_tt_novel=" + enable_tt_novel +
                ", hide_order_page=" + hide_order_page +
                ", show_personalized=" + show_personalized +
                ", use_wp_helper=" + use_wp_helper +
                ", use_miui_icshow=" + use_miui_icshow +
                ", enable_fe_wake=" + enable_fe_wake +
                ", enable_default_dialer=" + enable_default_dialer +
                ", enable_music_search=" + enable_music_search +
                ", enable_list_cate_rec_pop=" + enable_list_cate_rec_pop +
                ", enable_video_cate_rec_pop=" + enable_video_cate_rec_pop +
                ", adv_price_list=" + adv_price_list +
                ", start_ecpm=" + start_ecpm +
                ", enable_check_proxy=" + enable_check_proxy +
                ", enable_check_pkg=" + enable_check_pkg +
                ", checking_pkgs=" + checking_pkgs +
                ", enable_enter_motivate_ad=" + enable_enter_motivate_ad +
                ", only_vip_ability_for_image=" + only_vip_ability_for_image +
                '}';
    }
}
