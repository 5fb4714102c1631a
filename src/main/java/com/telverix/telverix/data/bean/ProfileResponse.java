/*
 * Wraps a UserProfile in data, together with a message and an int status.
 */
package com.telverix.telverix.data.bean;

public class ProfileResponse {
    public UserProfile data;
    public String msg;
    public int status;
}
