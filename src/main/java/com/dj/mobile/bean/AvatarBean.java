/*
 * Data holder with ten independent avatar slots, avatar0 through avatar9, each typed as the nested
 * Avatar1Bean. Every slot has its own getter and setter that store and return the object
 * unchanged, with no checks or copying. Callers read the slots separately; none is derived from
 * another.
 */
package com.dj.mobile.bean;

public class AvatarBean extends BaseBean {

    /**
     * Slots are plain references, so any slot never set reads as null and each getter result
     * should be checked before use.
     */
    private Avatar1Bean avatar1;
    private Avatar1Bean avatar2;
    private Avatar1Bean avatar3;
    private Avatar1Bean avatar4;
    private Avatar1Bean avatar5;
    private Avatar1Bean avatar6;
    private Avatar1Bean avatar7;
    private Avatar1Bean avatar8;
    private Avatar1Bean avatar9;
    private Avatar1Bean avatar0;


    public Avatar1Bean getAvatar1() {
        return avatar1;
    }

    public void setAvatar1(Avatar1Bean avatar1) {
        this.avatar1 = avatar1;
    }

    public Avatar1Bean getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(Avatar1Bean avatar2) {
        this.avatar2 = avatar2;
    }

    public Avatar1Bean getAvatar3() {
        return avatar3;
    }

    public void setAvatar3(Avatar1Bean avatar3) {
        this.avatar3 = avatar3;
    }

    public Avatar1Bean getAvatar4() {
        return avatar4;
    }

    public void setAvatar4(Avatar1Bean avatar4) {
        this.avatar4 = avatar4;
    }

    public Avatar1Bean getAvatar5() {
        return avatar5;
    }

    public void setAvatar5(Avatar1Bean avatar5) {
        this.avatar5 = avatar5;
    }

    public Avatar1Bean getAvatar6() {
        return avatar6;
    }

    public void setAvatar6(Avatar1Bean avatar6) {
        this.avatar6 = avatar6;
    }

    public Avatar1Bean getAvatar7() {
        return avatar7;
    }

    public void setAvatar7(Avatar1Bean avatar7) {
        this.avatar7 = avatar7;
    }

    public Avatar1Bean getAvatar8() {
        return avatar8;
    }

    public void setAvatar8(Avatar1Bean avatar8) {
        this.avatar8 = avatar8;
    }

    public Avatar1Bean getAvatar9() {
        return avatar9;
    }

    public void setAvatar9(Avatar1Bean avatar9) {
        this.avatar9 = avatar9;
    }

    public Avatar1Bean getAvatar0() {
        return avatar0;
    }

    public void setAvatar0(Avatar1Bean avatar0) {
        this.avatar0 = avatar0;
    }

    /**
     * All ten slots share this one type whatever its name. It holds a file's key, owner id, name,
     * extension, MIME type, use_at and URL as plain values.
     */
    public static class Avatar1Bean {
        private String key;
        /**
         * Primitive int, so an absent value reads as 0 rather than null; the same holds for
         * use_at.
         */
        private int user_id;
        private String name;
        private String extension;
        private String mime_type;
        private int use_at;
        private String url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getMime_type() {
            return mime_type;
        }

        public void setMime_type(String mime_type) {
            this.mime_type = mime_type;
        }

        public int getUse_at() {
            return use_at;
        }

        public void setUse_at(int use_at) {
            this.use_at = use_at;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
