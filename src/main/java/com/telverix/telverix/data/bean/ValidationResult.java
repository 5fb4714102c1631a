package com.telverix.telverix.data.bean;

/**
 * The server's answer to a subscription check: the account's mail and phone.
 */
public class ValidationResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String mail;
        private String phone;

        public String getMail() {
            return mail;
        }

        public String getPhone() {
            return phone;
        }
    }
}
