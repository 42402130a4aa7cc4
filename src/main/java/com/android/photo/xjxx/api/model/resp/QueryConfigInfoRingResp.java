/*
 * Holds a flat set of configuration values in a mutable bean on top of BaseRingResp. It has 17
 * string, 45 boolean and 4 int fields, and each field has a getter and a setter that only return
 * or assign it. Nothing here checks a value or links one field to another, so any combination can
 * be stored, and callers decide what each value means. Only configed_product and enable_renew
 * start true. Every other boolean starts false, each int 0 and each string null, whichever
 * constructor builds the object. toString prints all of these fields in its own fixed order but
 * prints nothing from the parent.
 */
package com.android.photo.xjxx.api.model.resp;

/**
 * Keeps its values as named fields on this object, while the success flag and message belong to
 * BaseRingResp and reach it through the two-argument constructor. Accessors keep each field's
 * underscore spelling, as in getGain_right_info, so renaming a field means renaming its getter and
 * setter by hand to keep them matching.
 */
public class QueryConfigInfoRingResp extends BaseRingResp {

    /**
     * Text values stay null until their setters run. No setter rejects null or empty text, so code
     * reading these getters must allow for both.
     */
    private String gain_right_info;
    private String mobile_number;
    /**
     * Stored as plain text with no URL check, so it may hold null, empty or malformed text.
     */
    private String mobile_order_url;
    private String unicom_number;
    private String telecom_number;
    private String order_info;
    /**
     * The confirm-info strings are separate from the telecom_need_confirm and unicom_need_confirm
     * flags below, so a true flag can come with null text and the reverse.
     */
    private String telecom_confirm_info;
    private String set_crbt_name;
    private String set_ring_name;
    private String open_vip_btn_name;
    private String order_right;
    private String unicom_confirm_info;
    private String webcat_name;
    private String vip_fee_info;
    private String unicom_css;
    private String unicom_fee_info;
    /**
     * Kept exactly as set; nothing here joins it with other paths or checks its form.
     */
    private String res_domain;

    /**
     * Starts true, unlike the other booleans in this block. An object whose flag is never set
     * therefore reports true from isConfiged_product(), and changing this initializer changes what
     * every freshly built object reports.
     */
    private boolean configed_product = true;
    /**
     * The remaining booleans in this block default to false, so a flag that is never set reads as
     * off.
     */
    private boolean show_collect;
    private boolean telecom_need_confirm;
    private boolean unicom_need_confirm;
    private boolean show_set_ring;
    /**
     * show_set_ring and show_set_ring_recommend are independent fields, and setting one leaves the
     * other unchanged.
     */
    private boolean show_set_ring_recommend;
    private boolean mobile_show_page;
    private boolean show_order_page;
    private boolean unicom_show_page;
    private boolean enable_resource_common;
    private boolean enable_set_ring;
    private boolean unicom_ecustom;
    private boolean show_sso;
    private boolean unicom_show_top;
    private boolean operator_compliance_province;

    private boolean enable_webpay;
    /**
     * enable_renew is the only other field with a true initializer. The rest of this block reads
     * false until set.
     */
    private boolean enable_renew = true;
    private boolean enable_force_contract;
    private boolean enable_all_webpay;
    private boolean enable_wxpay;
    private boolean enable_welfare_meal;
    /**
     * enable_only_ali_pay and enable_eonly_ali_pay are distinct fields with distinct accessors.
     * Nothing here keeps them exclusive, so both can be true at once.
     */
    private boolean enable_only_ali_pay;
    private boolean enable_eonly_ali_pay;

    private boolean enable_multi_welfare_meal;
    private boolean enable_operator_webpay;
    private boolean enable_webpay_multi_meal;
    /**
     * Plain ints with no range check. Because 0 is both the default and a value a setter may
     * store, 0 cannot tell an unset id apart from one set to 0.
     */
    private int alipay_welfare_ocp_id;
    private int alipay_welfare_cp_id;

    /**
     * Handled like the ids above: each is stored as given, reads 0 until set, and is not mapped to
     * named constants here.
     */
    private int oc_type;
    private int operator_type;

    /**
     * Every boolean in this last block defaults to false. Like all the others, each is
     * independent: setting one never changes another.
     */
    private boolean enable_webpay_once;
    private boolean show_mobile_msg;
    private boolean enable_cancel_webpay;
    private boolean show_webpay_main_order_pop;
    private boolean show_webpay_rec_order_pop;
    private boolean show_vip_agreement;
    private boolean enable_rec_meal;
    private boolean enable_pay_fail_meal;
    private boolean enable_cancel_pay_meal;
    private boolean enable_order_cancel_meal;
    /**
     * The five *_wxpay_pop flags are separate booleans, and any subset of them can be true
     * together.
     */
    private boolean show_main_wxpay_pop;
    private boolean show_rec_wxpay_pop;
    private boolean show_ope_wxpay_pop;
    private boolean show_cop_wxpay_pop;
    private boolean show_coo_wxpay_pop;
    private boolean show_vip_center_enter;
    /**
     * Both compliance flags can be true at the same time; no code here makes one exclude the
     * other.
     */
    private boolean enable_compliance_mode;
    private boolean enable_half_compliance_mode;
    private boolean show_vrbt_tab;

    /**
     * Leaves every field at its declared default: configed_product and enable_renew true, other
     * booleans false, ints 0, strings null.
     */
    public QueryConfigInfoRingResp() {
    }

    /**
     * Passes success and message to BaseRingResp. Java runs this class's field initializers after
     * super(...) returns, so configed_product and enable_renew are still true afterwards, exactly
     * as with the no-argument constructor.
     */
    public QueryConfigInfoRingResp(boolean success, String message) {
        super(success, message);
    }

    /**
     * Returns the stored int unchanged, or 0 if setAlipay_welfare_cp_id was never called.
     */
    public int getAlipay_welfare_cp_id() {
        return alipay_welfare_cp_id;
    }

    public int getAlipay_welfare_ocp_id() {
        return alipay_welfare_ocp_id;
    }

    /**
     * Returns null until setGain_right_info runs; no default text is substituted.
     */
    public String getGain_right_info() {
        return gain_right_info;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    /**
     * Returns the stored text without parsing it, so callers that open it must handle null and
     * malformed values themselves.
     */
    public String getMobile_order_url() {
        return mobile_order_url;
    }

    /**
     * oc_type and operator_type come back exactly as stored. Nothing maps them, so any int,
     * negatives included, passes through.
     */
    public int getOc_type() {
        return oc_type;
    }

    public String getOpen_vip_btn_name() {
        return open_vip_btn_name;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getOrder_info() {
        return order_info;
    }

    public String getOrder_right() {
        return order_right;
    }

    public String getRes_domain() {
        return res_domain;
    }

    public String getSet_crbt_name() {
        return set_crbt_name;
    }

    public String getSet_ring_name() {
        return set_ring_name;
    }

    public String getTelecom_confirm_info() {
        return telecom_confirm_info;
    }

    public String getTelecom_number() {
        return telecom_number;
    }

    public String getUnicom_confirm_info() {
        return unicom_confirm_info;
    }

    /**
     * Returns the raw text as stored; nothing here parses or checks its content.
     */
    public String getUnicom_css() {
        return unicom_css;
    }

    public String getUnicom_fee_info() {
        return unicom_fee_info;
    }

    public String getUnicom_number() {
        return unicom_number;
    }

    public String getVip_fee_info() {
        return vip_fee_info;
    }

    public String getWebcat_name() {
        return webcat_name;
    }

    /**
     * True on a fresh object because of the field initializer, so false here means a setter stored
     * false.
     */
    public boolean isConfiged_product() {
        return configed_product;
    }

    public boolean isEnable_all_webpay() {
        return enable_all_webpay;
    }

    public boolean isEnable_cancel_pay_meal() {
        return enable_cancel_pay_meal;
    }

    public boolean isEnable_cancel_webpay() {
        return enable_cancel_webpay;
    }

    public boolean isEnable_compliance_mode() {
        return enable_compliance_mode;
    }

    /**
     * Reads enable_eonly_ali_pay, not enable_only_ali_pay. The two names differ by one letter, so
     * check which one a caller needs.
     */
    public boolean isEnable_eonly_ali_pay() {
        return enable_eonly_ali_pay;
    }

    public boolean isEnable_force_contract() {
        return enable_force_contract;
    }

    /**
     * Independent of isEnable_compliance_mode; both may return true for the same object.
     */
    public boolean isEnable_half_compliance_mode() {
        return enable_half_compliance_mode;
    }

    public boolean isEnable_multi_welfare_meal() {
        return enable_multi_welfare_meal;
    }

    public boolean isEnable_only_ali_pay() {
        return enable_only_ali_pay;
    }

    public boolean isEnable_operator_webpay() {
        return enable_operator_webpay;
    }

    public boolean isEnable_order_cancel_meal() {
        return enable_order_cancel_meal;
    }

    public boolean isEnable_pay_fail_meal() {
        return enable_pay_fail_meal;
    }

    public boolean isEnable_rec_meal() {
        return enable_rec_meal;
    }

    /**
     * Like isConfiged_product, this returns true unless setEnable_renew(false) was called.
     */
    public boolean isEnable_renew() {
        return enable_renew;
    }

    public boolean isEnable_resource_common() {
        return enable_resource_common;
    }

    public boolean isEnable_set_ring() {
        return enable_set_ring;
    }

    /**
     * Reads only its own field. No getter in this class derives its answer from other flags, so
     * combined decisions are made by callers.
     */
    public boolean isEnable_webpay() {
        return enable_webpay;
    }

    public boolean isEnable_webpay_multi_meal() {
        return enable_webpay_multi_meal;
    }

    public boolean isEnable_webpay_once() {
        return enable_webpay_once;
    }

    public boolean isEnable_welfare_meal() {
        return enable_welfare_meal;
    }

    public boolean isEnable_wxpay() {
        return enable_wxpay;
    }

    public boolean isMobile_show_page() {
        return mobile_show_page;
    }

    public boolean isOperator_compliance_province() {
        return operator_compliance_province;
    }

    public boolean isShow_collect() {
        return show_collect;
    }

    public boolean isShow_coo_wxpay_pop() {
        return show_coo_wxpay_pop;
    }

    public boolean isShow_cop_wxpay_pop() {
        return show_cop_wxpay_pop;
    }

    public boolean isShow_main_wxpay_pop() {
        return show_main_wxpay_pop;
    }

    public boolean isShow_mobile_msg() {
        return show_mobile_msg;
    }

    public boolean isShow_ope_wxpay_pop() {
        return show_ope_wxpay_pop;
    }

    public boolean isShow_order_page() {
        return show_order_page;
    }

    public boolean isShow_rec_wxpay_pop() {
        return show_rec_wxpay_pop;
    }

    public boolean isShow_set_ring() {
        return show_set_ring;
    }

    public boolean isShow_set_ring_recommend() {
        return show_set_ring_recommend;
    }

    public boolean isShow_sso() {
        return show_sso;
    }

    public boolean isShow_vip_agreement() {
        return show_vip_agreement;
    }

    public boolean isShow_vip_center_enter() {
        return show_vip_center_enter;
    }

    public boolean isShow_vrbt_tab() {
        return show_vrbt_tab;
    }

    public boolean isShow_webpay_main_order_pop() {
        return show_webpay_main_order_pop;
    }

    public boolean isShow_webpay_rec_order_pop() {
        return show_webpay_rec_order_pop;
    }

    /**
     * Reports only the flag. The matching text comes from getTelecom_confirm_info, which may still
     * be null when this is true.
     */
    public boolean isTelecom_need_confirm() {
        return telecom_need_confirm;
    }

    public boolean isUnicom_ecustom() {
        return unicom_ecustom;
    }

    /**
     * Reports only the flag. The matching text comes from getUnicom_confirm_info and is not
     * guaranteed to be set when this is true.
     */
    public boolean isUnicom_need_confirm() {
        return unicom_need_confirm;
    }

    public boolean isUnicom_show_page() {
        return unicom_show_page;
    }

    public boolean isUnicom_show_top() {
        return unicom_show_top;
    }

    /**
     * Stores the argument with no range check, so zero or negative ids are kept as given.
     */
    public void setAlipay_welfare_cp_id(int alipay_welfare_cp_id) {
        this.alipay_welfare_cp_id = alipay_welfare_cp_id;
    }

    public void setAlipay_welfare_ocp_id(int alipay_welfare_ocp_id) {
        this.alipay_welfare_ocp_id = alipay_welfare_ocp_id;
    }

    /**
     * Overwrites the true default. Once false is stored, nothing in this class restores true.
     */
    public void setConfiged_product(boolean configed_product) {
        this.configed_product = configed_product;
    }

    public void setEnable_all_webpay(boolean enable_all_webpay) {
        this.enable_all_webpay = enable_all_webpay;
    }

    public void setEnable_cancel_pay_meal(boolean enable_cancel_pay_meal) {
        this.enable_cancel_pay_meal = enable_cancel_pay_meal;
    }

    public void setEnable_cancel_webpay(boolean enable_cancel_webpay) {
        this.enable_cancel_webpay = enable_cancel_webpay;
    }

    public void setEnable_compliance_mode(boolean enable_compliance_mode) {
        this.enable_compliance_mode = enable_compliance_mode;
    }

    /**
     * Writes enable_eonly_ali_pay only and leaves enable_only_ali_pay as it was.
     */
    public void setEnable_eonly_ali_pay(boolean enable_eonly_ali_pay) {
        this.enable_eonly_ali_pay = enable_eonly_ali_pay;
    }

    public void setEnable_force_contract(boolean enable_force_contract) {
        this.enable_force_contract = enable_force_contract;
    }

    /**
     * Leaves enable_compliance_mode untouched, so both modes can end up true.
     */
    public void setEnable_half_compliance_mode(boolean enable_half_compliance_mode) {
        this.enable_half_compliance_mode = enable_half_compliance_mode;
    }

    public void setEnable_multi_welfare_meal(boolean enable_multi_welfare_meal) {
        this.enable_multi_welfare_meal = enable_multi_welfare_meal;
    }

    public void setEnable_only_ali_pay(boolean enable_only_ali_pay) {
        this.enable_only_ali_pay = enable_only_ali_pay;
    }

    public void setEnable_operator_webpay(boolean enable_operator_webpay) {
        this.enable_operator_webpay = enable_operator_webpay;
    }

    public void setEnable_order_cancel_meal(boolean enable_order_cancel_meal) {
        this.enable_order_cancel_meal = enable_order_cancel_meal;
    }

    public void setEnable_pay_fail_meal(boolean enable_pay_fail_meal) {
        this.enable_pay_fail_meal = enable_pay_fail_meal;
    }

    public void setEnable_rec_meal(boolean enable_rec_meal) {
        this.enable_rec_meal = enable_rec_meal;
    }

    /**
     * Overwrites the true default of enable_renew. Only another call with true brings it back.
     */
    public void setEnable_renew(boolean enable_renew) {
        this.enable_renew = enable_renew;
    }

    public void setEnable_resource_common(boolean enable_resource_common) {
        this.enable_resource_common = enable_resource_common;
    }

    public void setEnable_set_ring(boolean enable_set_ring) {
        this.enable_set_ring = enable_set_ring;
    }

    public void setEnable_webpay(boolean enable_webpay) {
        this.enable_webpay = enable_webpay;
    }

    public void setEnable_webpay_multi_meal(boolean enable_webpay_multi_meal) {
        this.enable_webpay_multi_meal = enable_webpay_multi_meal;
    }

    public void setEnable_webpay_once(boolean enable_webpay_once) {
        this.enable_webpay_once = enable_webpay_once;
    }

    public void setEnable_welfare_meal(boolean enable_welfare_meal) {
        this.enable_welfare_meal = enable_welfare_meal;
    }

    public void setEnable_wxpay(boolean enable_wxpay) {
        this.enable_wxpay = enable_wxpay;
    }

    /**
     * Accepts null or empty text and stores the reference directly, so the getter returns that
     * same reference.
     */
    public void setGain_right_info(String gain_right_info) {
        this.gain_right_info = gain_right_info;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setMobile_order_url(String mobile_order_url) {
        this.mobile_order_url = mobile_order_url;
    }

    public void setMobile_show_page(boolean mobile_show_page) {
        this.mobile_show_page = mobile_show_page;
    }

    /**
     * Stores any int, with no check against a known set of values.
     */
    public void setOc_type(int oc_type) {
        this.oc_type = oc_type;
    }

    public void setOpen_vip_btn_name(String open_vip_btn_name) {
        this.open_vip_btn_name = open_vip_btn_name;
    }

    public void setOperator_compliance_province(boolean operator_compliance_province) {
        this.operator_compliance_province = operator_compliance_province;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public void setOrder_right(String order_right) {
        this.order_right = order_right;
    }

    public void setRes_domain(String res_domain) {
        this.res_domain = res_domain;
    }

    public void setSet_crbt_name(String set_crbt_name) {
        this.set_crbt_name = set_crbt_name;
    }

    public void setSet_ring_name(String set_ring_name) {
        this.set_ring_name = set_ring_name;
    }

    public void setShow_collect(boolean show_collect) {
        this.show_collect = show_collect;
    }

    public void setShow_coo_wxpay_pop(boolean show_coo_wxpay_pop) {
        this.show_coo_wxpay_pop = show_coo_wxpay_pop;
    }

    public void setShow_cop_wxpay_pop(boolean show_cop_wxpay_pop) {
        this.show_cop_wxpay_pop = show_cop_wxpay_pop;
    }

    public void setShow_main_wxpay_pop(boolean show_main_wxpay_pop) {
        this.show_main_wxpay_pop = show_main_wxpay_pop;
    }

    public void setShow_mobile_msg(boolean show_mobile_msg) {
        this.show_mobile_msg = show_mobile_msg;
    }

    public void setShow_ope_wxpay_pop(boolean show_ope_wxpay_pop) {
        this.show_ope_wxpay_pop = show_ope_wxpay_pop;
    }

    public void setShow_order_page(boolean show_order_page) {
        this.show_order_page = show_order_page;
    }

    public void setShow_rec_wxpay_pop(boolean show_rec_wxpay_pop) {
        this.show_rec_wxpay_pop = show_rec_wxpay_pop;
    }

    public void setShow_set_ring(boolean show_set_ring) {
        this.show_set_ring = show_set_ring;
    }

    public void setShow_set_ring_recommend(boolean show_set_ring_recommend) {
        this.show_set_ring_recommend = show_set_ring_recommend;
    }

    public void setShow_sso(boolean show_sso) {
        this.show_sso = show_sso;
    }

    public void setShow_vip_agreement(boolean show_vip_agreement) {
        this.show_vip_agreement = show_vip_agreement;
    }

    public void setShow_vip_center_enter(boolean show_vip_center_enter) {
        this.show_vip_center_enter = show_vip_center_enter;
    }

    public void setShow_vrbt_tab(boolean show_vrbt_tab) {
        this.show_vrbt_tab = show_vrbt_tab;
    }

    public void setShow_webpay_main_order_pop(boolean show_webpay_main_order_pop) {
        this.show_webpay_main_order_pop = show_webpay_main_order_pop;
    }

    public void setShow_webpay_rec_order_pop(boolean show_webpay_rec_order_pop) {
        this.show_webpay_rec_order_pop = show_webpay_rec_order_pop;
    }

    public void setTelecom_confirm_info(String telecom_confirm_info) {
        this.telecom_confirm_info = telecom_confirm_info;
    }

    /**
     * Does not touch telecom_confirm_info, which keeps its own value.
     */
    public void setTelecom_need_confirm(boolean telecom_need_confirm) {
        this.telecom_need_confirm = telecom_need_confirm;
    }

    public void setTelecom_number(String telecom_number) {
        this.telecom_number = telecom_number;
    }

    public void setUnicom_confirm_info(String unicom_confirm_info) {
        this.unicom_confirm_info = unicom_confirm_info;
    }

    public void setUnicom_css(String unicom_css) {
        this.unicom_css = unicom_css;
    }

    public void setUnicom_ecustom(boolean unicom_ecustom) {
        this.unicom_ecustom = unicom_ecustom;
    }

    public void setUnicom_fee_info(String unicom_fee_info) {
        this.unicom_fee_info = unicom_fee_info;
    }

    /**
     * Does not touch unicom_confirm_info, which keeps its own value.
     */
    public void setUnicom_need_confirm(boolean unicom_need_confirm) {
        this.unicom_need_confirm = unicom_need_confirm;
    }

    public void setUnicom_number(String unicom_number) {
        this.unicom_number = unicom_number;
    }

    public void setUnicom_show_page(boolean unicom_show_page) {
        this.unicom_show_page = unicom_show_page;
    }

    public void setUnicom_show_top(boolean unicom_show_top) {
        this.unicom_show_top = unicom_show_top;
    }

    public void setVip_fee_info(String vip_fee_info) {
        this.vip_fee_info = vip_fee_info;
    }

    public void setWebcat_name(String webcat_name) {
        this.webcat_name = webcat_name;
    }

    /**
     * Builds the text by string concatenation in a fixed order that differs from the declaration
     * order and starts with mobile_number. String values are wrapped in single quotes, and
     * booleans and ints are printed bare. All 66 fields of this class appear once each, so a new
     * field needs its own entry here or it will be missing from the output.
     */
    @Override
    public String toString() {
        // A null string prints inside the quotes: with mobile_number null the text shows
        // mobile_number='null', which looks the same as the literal text null. The success flag
        // and message given to the parent constructor are not printed, because super.toString() is
        // not called.
        return "QueryConfigInfoRingResp{" +
                "mobile_number='" + mobile_number + '\'' +
                ", unicom_number='" + unicom_number + '\'' +
                ", telecom_number='" + telecom_number + '\'' +
                ", configed_product=" + configed_product +
                ", operator_type=" + operator_type +
                ", vip_fee_info='" + vip_fee_info + '\'' +
                ", show_collect=" + show_collect +
                ", show_set_ring=" + show_set_ring +
                ", set_crbt_name='" + set_crbt_name + '\'' +
                ", set_ring_name='" + set_ring_name + '\'' +
                ", unicom_need_confirm=" + unicom_need_confirm +
                ", telecom_need_confirm=" + telecom_need_confirm +
                ", unicom_confirm_info='" + unicom_confirm_info + '\'' +
                ", telecom_confirm_info='" + telecom_confirm_info + '\'' +
                ", show_set_ring_recommend=" + show_set_ring_recommend +
                ", mobile_show_page=" + mobile_show_page +
                ", show_order_page=" + show_order_page +
                ", webcat_name='" + webcat_name + '\'' +
                ", unicom_show_page=" + unicom_show_page +
                ", enable_resource_common=" + enable_resource_common +
                ", enable_set_ring=" + enable_set_ring +
                ", unicom_css='" + unicom_css + '\'' +
                ", unicom_ecustom=" + unicom_ecustom +
                ", unicom_show_top=" + unicom_show_top +
                ", res_domain='" + res_domain + '\'' +
                ", oc_type=" + oc_type +
                ", unicom_fee_info='" + unicom_fee_info + '\'' +
                ", open_vip_btn_name='" + open_vip_btn_name + '\'' +
                ", order_right='" + order_right + '\'' +
                ", order_info='" + order_info + '\'' +
                ", show_sso=" + show_sso +
                ", gain_right_info='" + gain_right_info + '\'' +
                ", mobile_order_url='" + mobile_order_url + '\'' +
                ", enable_webpay=" + enable_webpay +
                ", enable_renew=" + enable_renew +
                ", enable_force_contract=" + enable_force_contract +
                ", enable_all_webpay=" + enable_all_webpay +
                ", enable_wxpay=" + enable_wxpay +
                ", enable_welfare_meal=" + enable_welfare_meal +
                ", enable_multi_welfare_meal=" + enable_multi_welfare_meal +
                ", enable_operator_webpay=" + enable_operator_webpay +
                ", enable_webpay_multi_meal=" + enable_webpay_multi_meal +
                ", alipay_welfare_ocp_id=" + alipay_welfare_ocp_id +
                ", alipay_welfare_cp_id=" + alipay_welfare_cp_id +
                ", enable_webpay_once=" + enable_webpay_once +
                ", show_mobile_msg=" + show_mobile_msg +
                ", enable_cancel_webpay=" + enable_cancel_webpay +
                ", show_webpay_main_order_pop=" + show_webpay_main_order_pop +
                ", show_webpay_rec_order_pop=" + show_webpay_rec_order_pop +
                ", enable_only_ali_pay=" + enable_only_ali_pay +
                ", enable_eonly_ali_pay=" + enable_eonly_ali_pay +
                ", show_vip_agreement=" + show_vip_agreement +
                ", enable_rec_meal=" + enable_rec_meal +
                ", enable_pay_fail_meal=" + enable_pay_fail_meal +
                ", enable_cancel_pay_meal=" + enable_cancel_pay_meal +
                ", enable_order_cancel_meal=" + enable_order_cancel_meal +
                ", show_main_wxpay_pop=" + show_main_wxpay_pop +
                ", show_rec_wxpay_pop=" + show_rec_wxpay_pop +
                ", show_ope_wxpay_pop=" + show_ope_wxpay_pop +
                ", show_cop_wxpay_pop=" + show_cop_wxpay_pop +
                ", show_coo_wxpay_pop=" + show_coo_wxpay_pop +
                ", show_vip_center_enter=" + show_vip_center_enter +
                ", enable_compliance_mode=" + enable_compliance_mode +
                ", enable_half_compliance_mode=" + enable_half_compliance_mode +
                ", show_vrbt_tab=" + show_vrbt_tab +
                ", operator_compliance_province=" + operator_compliance_province +
                '}';
    }
}
