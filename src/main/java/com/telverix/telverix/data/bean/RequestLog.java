/*
 * Six string fields about one request, each starting as an empty string rather than null.
 */
package com.telverix.telverix.data.bean;

public class RequestLog {
    public String url = "";
    public String requestParam = "";
    public String result = "";
    public String errorMsg = "";
    public String startTime = "";
    public String endTime = "";
}
