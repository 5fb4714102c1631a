/*
 * Response with a message, an int status and a list of Data records, all kept in private fields
 * behind getter and setter pairs. Data mixes four boolean flags, three int values and twelve
 * strings. None of them is validated or derived, so every getter returns exactly what was last
 * set, or false, 0 or null.
 */
package com.telverix.telverix.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListResponse implements Serializable {

    private String msg;
    private int status;
    /**
     * The list is stored and returned as given, so a caller that changes the returned list changes
     * this response. It stays null until setData is called.
     */
    private List<Data> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One record of the data list. It has only the default constructor, so every field starts at
     * false, 0 or null.
     */
    public static class Data {

        private boolean aa;
        private boolean bb;
        private boolean tbu;
        private boolean ubt;
        private String k6;
        private String k7;
        /**
         * pid and sub are public as well as having accessors, so they can be read or written
         * directly without going through the setters.
         */
        public String pid;
        private String uid;
        public String sub;
        private String fid;
        private String master;
        private String app_id;
        private String app_name;
        private String app_os;
        private String shelf;
        private String mail;

        public boolean isAa() {
            return aa;
        }

        public void setAa(boolean aa) {
            this.aa = aa;
        }

        public boolean isBb() {
            return bb;
        }

        public void setBb(boolean bb) {
            this.bb = bb;
        }

        public boolean isTbu() {
            return tbu;
        }

        public void setTbu(boolean tbu) {
            this.tbu = tbu;
        }

        public boolean isUbt() {
            return ubt;
        }

        public void setUbt(boolean ubt) {
            this.ubt = ubt;
        }

        /**
         * Despite the accessor name, this pair reads and writes field k6, which is kept as a
         * String. Any numeric use needs the caller to parse it, and parsing fails on null or
         * non-numeric text.
         */
        public String getExpires_date_ms() {
            return k6;
        }

        public void setExpires_date_ms(String k6) {
            this.k6 = k6;
        }

        /**
         * Reads and writes field k7, also a String, under an accessor name unrelated to the field.
         */
        public String getStartTimeMillis() {
            return k7;
        }

        public void setStartTimeMillis(String k7) {
            this.k7 = k7;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getApp_os() {
            return app_os;
        }

        public void setApp_os(String app_os) {
            this.app_os = app_os;
        }

        public String getShelf() {
            return shelf;
        }

        public void setShelf(String shelf) {
            this.shelf = shelf;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        /**
         * These three ints are declared after the string accessors but belong to the same record.
         * Each one reads as 0 until it is set.
         */
        private int value;
        private int val;
        private int logout;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getVal() {
            return val;
        }

        public void setVal(int val) {
            this.val = val;
        }

        public int getLogout() {
            return logout;
        }

        public void setLogout(int logout) {
            this.logout = logout;
        }

    }
}
