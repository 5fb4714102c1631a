/*
 * Response whose data block carries several strings and a string list tel1. It also holds two
 * DpBean entries, a1 and m1, each with a link and a name, and a nested DeviceInfo ma.
 */
package com.telverix.telverix.data.bean;

import java.io.Serializable;
import java.util.List;

public class LinkResponse implements Serializable {

    public DataBean data;
    public String msg;
    public int status;

    /**
     * data is also public, so these accessors and direct field access read and write the same
     * value.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String link;
        public String roku;
        public String k1;
        public String k13;
        public String cnt;
        public List<String> tel1;
        public DpBean a1;
        public DpBean m1;
        public DeviceInfo ma;
    }

    public static class DpBean implements Serializable {
        public String link;
        public String name;
    }
}
