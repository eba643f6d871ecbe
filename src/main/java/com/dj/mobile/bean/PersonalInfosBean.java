/*
 * Holds the personal-profile reply on top of BaseBean: identity, display text, counters and three
 * role flags. Each setter stores its value as given and each getter returns it; nothing is checked
 * or derived.
 */
package com.dj.mobile.bean;

/**
 * 个人信息响应体
 */
public class PersonalInfosBean extends BaseBean {
    private int id;
    private String nickname;
    private String avatar;
    /**
     * The balance is kept as text, so it is shown exactly as sent and nothing here rounds it;
     * parse it before doing any arithmetic.
     */
    private String balance;
    /**
     * The counters default to 0 when the reply leaves them out, and that cannot be told apart from
     * a real zero.
     */
    private int subscrib_count;
    private int fans_count;
    private int join_day;
    private String home_url;
    /**
     * The three role flags are independent booleans that are false when absent; nothing here stops
     * more than one of them from being true.
     */
    private boolean is_student;
    private boolean is_enterprise;
    private boolean is_merchant;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getSubscrib_count() {
        return subscrib_count;
    }

    public void setSubscrib_count(int subscrib_count) {
        this.subscrib_count = subscrib_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getJoin_day() {
        return join_day;
    }

    public void setJoin_day(int join_day) {
        this.join_day = join_day;
    }

    public String getHome_url() {
        return home_url;
    }

    public void setHome_url(String home_url) {
        this.home_url = home_url;
    }

    /**
     * The getter keeps the is_ prefix of the field, which gives isIs_student. If Gson parses this
     * class, renaming the field changes the key it reads.
     */
    public boolean isIs_student() {
        return is_student;
    }

    public void setIs_student(boolean is_student) {
        this.is_student = is_student;
    }

    public boolean isIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(boolean is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public boolean isIs_merchant() {
        return is_merchant;
    }

    public void setIs_merchant(boolean is_merchant) {
        this.is_merchant = is_merchant;
    }
}
