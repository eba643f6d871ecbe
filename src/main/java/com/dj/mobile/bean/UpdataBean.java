/*
 * Holds the app-update reply: version text, a description, a link and an update flag. Values are
 * stored as received, and nothing here compares versions.
 */
package com.dj.mobile.bean;

/**
 * 版本更新响应体: must_update is 1 when the update is forced.
 */
public class UpdataBean extends BaseBean {
    /**
     * version and version_name are both text, so any comparison with the installed version has to
     * parse them first.
     */
    private String version;
    private String version_name;
    private String desc;
    private String href;
    /**
     * An int rather than a boolean. Only 1 is given a meaning, and the value is 0 when missing.
     */
    private int must_update;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getMust_update() {
        return must_update;
    }

    public void setMust_update(int must_update) {
        this.must_update = must_update;
    }
}
