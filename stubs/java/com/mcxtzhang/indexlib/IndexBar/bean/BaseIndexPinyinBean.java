/*
 * Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * A row of an index-bar list: its text (getTarget) is sorted by pinyin and grouped under the
 * first letter, which the index bar and the sticky headers show.
 */
public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;
    private String baseIndexPinyin;

    /** The text to sort by. */
    public abstract String getTarget();

    /** Rows that return false keep their place and their own tag (headers). */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The title of the sticky header over this row's group. */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
