/*
 * Plain serializable holder of eight public string fields; each one stays null until it is
 * assigned.
 */
package com.telverix.telverix.data.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public String app;
    public String app_id;
    public String apk;
    public String op;
    public String hp;
    public String pid;
    public String uid;
    public String deviceNo;
}
