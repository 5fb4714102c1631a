/*
 * Four public string fields for a user's name, phone, email and uid, each null until set.
 */
package com.telverix.telverix.data.bean;

public class UserProfile {
    public String user_name;
    public String phone;
    public String email;
    public String uid;
}
