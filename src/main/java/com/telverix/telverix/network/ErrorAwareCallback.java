package com.telverix.telverix.network;

/**
 * 扩展回调，能拿到错误详情（失败时的原始响应体）。
 */
public interface ErrorAwareCallback extends ResultCallback {

    /**
     * @param status 自定义状态码（网络异常=-2、解析异常=-1、业务异常=实际status）
     * @param msg    简短错误描述
     * @param detail 错误详情（服务端返回的原始内容，网络异常时为"exp"）
     */
    public void onErrorDetailed(int status, String msg, String detail);
}
