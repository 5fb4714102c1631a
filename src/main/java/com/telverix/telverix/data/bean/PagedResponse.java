package com.telverix.telverix.data.bean;

/**
 * data is plain Object, so callers must cast or convert it.
 */
public class PagedResponse {
    public String msg;
    public Object data;
    public int status;
    public String region;
    public int pagecnt;
}
