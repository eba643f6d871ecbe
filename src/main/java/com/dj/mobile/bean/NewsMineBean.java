/*
 * Carries the list of news the user has published; each DataBean adds an id, a type and an image
 * list to the shared NewsItemBean fields.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的资讯列表响应体
 */
public class NewsMineBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends NewsItemBean {
        private int id;
        /**
         * Has a getter but no setter, so the shown code only reads it; its type_id is 0 unless
         * something fills the field.
         */
        private TypeDataBean type_data;
        private List<ImageBean> image;

        public TypeDataBean getType_data() {
            return type_data;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        public static class TypeDataBean implements Serializable {
            private int type_id;

            public int getType_id() {
                return type_id;
            }
        }

        /**
         * Wraps one picture in its own object, so a news item with three pictures has three
         * ImageBean entries, each read through getImage.
         */
        public static class ImageBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
