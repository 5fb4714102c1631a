/*
 * Response whose payload is nested two levels deep: data holds upgrade, which holds the
 * UpgradeBean fields. A caller reaches them through getData().getUpgrade(), and either step can
 * return null. Every class here uses private fields with getter and setter pairs and contains no
 * logic.
 */
package com.telverix.telverix.data.bean;

import java.io.Serializable;

public class UpgradeResponse implements Serializable {

    private DataBean data;
    private String msg;
    /**
     * The outer status is a String, while UpgradeBean.status is an int. The two are separate
     * values and need different comparisons.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        private UpgradeBean upgrade;

        public UpgradeBean getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(UpgradeBean upgrade) {
            this.upgrade = upgrade;
        }

        /**
         * Holds eleven fields, ten strings and one int, which default to null or 0 until set. None
         * of them is checked or derived.
         */
        public static class UpgradeBean {

            private String a1;
            private String cancel;
            private String l1;
            private String link;
            private String scope;
            /**
             * This status is an int, so an unset value reads as 0 rather than null.
             */
            private int status;
            private String t2;
            private String t3;
            private String text;
            private String title;
            private String update;

            public String getA1() {
                return a1;
            }

            public void setA1(String a1) {
                this.a1 = a1;
            }

            public String getCancel() {
                return cancel;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public String getL1() {
                return l1;
            }

            public void setL1(String l1) {
                this.l1 = l1;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getScope() {
                return scope;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getT2() {
                return t2;
            }

            public void setT2(String t2) {
                this.t2 = t2;
            }

            public String getT3() {
                return t3;
            }

            public void setT3(String t3) {
                this.t3 = t3;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUpdate() {
                return update;
            }

            public void setUpdate(String update) {
                this.update = update;
            }
        }
    }
}
