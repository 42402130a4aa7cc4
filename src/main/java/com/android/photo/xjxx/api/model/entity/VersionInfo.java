/*
 * Holds version data: a URL, a string version name and an int version number, a description, an
 * int suggest type and three independent flags, has_new, enable_check and enable_suggest.
 */
package com.android.photo.xjxx.api.model.entity;

public class VersionInfo {
    private String url;
    private int suggest_type;
    private boolean has_new;
    /**
     * nversion and version_num are stored separately; nothing here checks that they agree or
     * compares either to another version.
     */
    private String nversion;
    private String desc_info;
    private int version_num;
    private boolean enable_suggest;
    /**
     * All three flags read false and suggest_type reads 0 when unset.
     */
    private boolean enable_check;

    public String getDesc_info() {
        return desc_info;
    }

    public String getNversion() {
        return nversion;
    }

    public int getSuggest_type() {
        return suggest_type;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion_num() {
        return version_num;
    }

    public boolean isEnable_check() {
        return enable_check;
    }

    public boolean isEnable_suggest() {
        return enable_suggest;
    }

    /**
     * Returns the stored flag as given; no version comparison happens here.
     */
    public boolean isHas_new() {
        return has_new;
    }

    public void setDesc_info(String desc_info) {
        this.desc_info = desc_info;
    }

    public void setEnable_check(boolean enable_check) {
        this.enable_check = enable_check;
    }

    public void setEnable_suggest(boolean enable_suggest) {
        this.enable_suggest = enable_suggest;
    }

    public void setHas_new(boolean has_new) {
        this.has_new = has_new;
    }

    public void setNversion(String nversion) {
        this.nversion = nversion;
    }

    public void setSuggest_type(int suggest_type) {
        this.suggest_type = suggest_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_num(int version_num) {
        this.version_num = version_num;
    }
}
