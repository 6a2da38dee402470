/*
 * Holds the string keys under which account details, a cached phone code, settings switches and
 * study positions are stored. It has only constants and no behavior.
 */
package com.belvalin.foundation_util;

/**
 * Fixed names the app stores its settings under (SharedPreferences keys).
 */
public class AppResources {

    /**
     * Each key is a compile-time constant, so callers compile its text in directly. Changing a
     * value leaves data saved under the old text unreadable. Two constants with the same value
     * would overwrite each other's data.
     */
    public static class StringResources {
        /**
         * The prefix of each value (account_, cache_, setting_, study_) groups the keys the same
         * way their names do.
         */
        public static final String KEY_ACCOUNT_AID = "account_aid";
        public static final String KEY_ACCOUNT_CITY_CODE = "account_city_code";
        public static final String KEY_ACCOUNT_CITY_NAME = "account_city_name";
        public static final String KEY_ACCOUNT_EDUCATION = "account_education";
        public static final String KEY_ACCOUNT_GENDER = "account_gender";
        public static final String KEY_ACCOUNT_GUIDE = "account_guide";
        public static final String KEY_ACCOUNT_LOGIN_NAME = "account_login_name";
        public static final String KEY_ACCOUNT_NICKNAME = "account_nickname";
        public static final String KEY_ACCOUNT_NM = "account_nm";
        public static final String KEY_ACCOUNT_STUNO = "account_stuno";
        public static final String KEY_ACCOUNT_TRUENAME = "account_truename";
        public static final String KEY_ACCOUNT_USERPIC = "account_userpic";
        public static final String KEY_CACHE_PHONE_CODE = "cache_phone_code";
        public static final String KEY_CACHE_PHONE_CODE_TIME = "cache_phone_code_time";
        public static final String KEY_SETTING_ERROR = "setting_error";
        public static final String KEY_SETTING_EXERCISE = "setting_exercise";
        public static final String KEY_SETTING_NOTES = "setting_notes";
        public static final String KEY_SETTING_RESOURCES = "setting_resources";
        public static final String KEY_STUDY_NODE_ID = "study_node_id";
        public static final String KEY_STUDY_PATH_ID = "study_path_id";
        public static final String KEY_STUDY_REL_STUDENT_KNOWL_ID = "study_rel_student_knowl_id";
    }
}
