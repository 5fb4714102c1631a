/*
 * Holds one long content length, which reads as zero until it is assigned.
 */
package com.telverix.telverix.data.bean;

public class DownloadInfo {
    public long contentLength;
}
