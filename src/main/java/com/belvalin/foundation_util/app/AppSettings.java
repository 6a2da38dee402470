/*
 * Declares the typed settings the app reads and writes: each value is a Preference with get and
 * set, grouped into user, account, device and flag sections that the top-level getters return.
 * ServiceLocator binds AccountPreferences as the implementation, while PreferenceStore supplies
 * Preference classes backed by SharedPreferences.
 */
package com.belvalin.foundation_util.app;

/**
 * 管理APP设置的接口
 */
public interface AppSettings {

    /**
     * In the PreferenceStore-backed classes, get reads the stored value or a default on every
     * call, and set commits at once.
     */
    public static interface Preference<T> {
        T get();

        void set(T value);
    }

    public static interface UserSettings {
        Preference<KeyedItem> getUserProfile();
    }

    public static interface AccountSettings {
        Preference<KeyedItem> getAccountItem();

        Preference<String> getToken();

        Preference<String> getUserId();

        Preference<String> getPhone();

        Preference<String> getNickname();

        Preference<String> getAvatarUrl();

        Preference<String> getGender();

        Preference<String> getName();

        Preference<String> getStudentNo();

        Preference<String> getTrueName();

        Preference<Boolean> isVerified();

        Preference<String> getEmail();

        Preference<String> getRegion();

        void clearAccount();
    }

    public static interface DeviceSettings {
        Preference<String> getDeviceId();

        Preference<String> getDeviceName();

        Preference<String> getDeviceModel();

        void clearDevice();
    }

    public static interface FlagSettings {
        Preference<Boolean> isFirstLaunch();

        Preference<Boolean> isLoggedIn();

        Preference<Boolean> isNotificationsEnabled();

        Preference<Boolean> isSoundEnabled();
    }

    UserSettings getUserSettings();

    AccountSettings getAccountSettings();

    DeviceSettings getDeviceSettings();

    FlagSettings getFlagSettings();

    void logout();

}
