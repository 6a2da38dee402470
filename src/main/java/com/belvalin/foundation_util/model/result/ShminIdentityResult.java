/*
 * Wraps the identity reply, whose person details sit in a nested data object. getData is null
 * until that object is filled in, so check it before reading the user fields.
 */
package com.belvalin.foundation_util.model.result;

/**
 * The eshimin identity reply: the person behind the OAuth token.
 */
public class ShminIdentityResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String userId;
        private String userName;
        private String name;
        private String idcard;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
