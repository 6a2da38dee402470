package com.belvalin.foundation_util.app;

import com.qiniu.android.storage.UploadOptions;
import com.belvalin.foundation_util.model.ResourceLocalItem;

import java.io.File;
import java.util.List;

/**
 * Every method returns void, and outcomes arrive only through the RequestCallback. Operations
 * address a resource either by id alone or by userModule plus one or more keys.
 */
public interface ResourceApi {

    // Upload

    void uploadFile(File file, String userModule, String uid, RequestCallback callback);


    /**
     * Same as uploadFile, with an extra options argument of type UploadOptions passed through.
     */
    void uploadFileWithOptions(File file, String userModule, String uid, RequestCallback callback, UploadOptions options);

    // Get

    void fetchAll(RequestCallback callback);

    /**
     * Page-based listing scoped to userModule; page and perPage choose the slice.
     */
    void fetchPage(String userModule, int page, int perPage, RequestCallback callback);

    void fetchById(String id, RequestCallback callback);


    /**
     * Takes a ResourceLocalItem instead of keys.
     */
    void saveLocalItem(String userModule, ResourceLocalItem localItem, RequestCallback callback);


    void fetchByKey(String userModule, String resourceKey, RequestCallback callback);

    /**
     * The number in a ByKeysN name counts userModule together with the keys. ByKeys3 takes
     * userModule plus two keys, and ByKeys12 takes userModule plus eleven.
     */
    void fetchByKeys3(String userModule, String resourceKey1, String resourceKey2, RequestCallback callback);

    void fetchByKeys4(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, RequestCallback callback);

    void fetchByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    void fetchByKeys6(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, RequestCallback callback);


    /**
     * AndList variants take the same keys as their ByKeysN counterpart, followed by one list of
     * strings.
     */
    void fetchByKeys6AndList(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, List<String> list, RequestCallback callback);

    void fetchByKeys4AndList(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, List<String> list, RequestCallback callback);

    void fetchByKeys7(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, String resourceKey6, RequestCallback callback);

    void fetchByKeys9(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, String resourceKey6, String resourceKey7, String resourceKey8, RequestCallback callback);

    void fetchByKeys12(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, String resourceKey6, String resourceKey7, String resourceKey8, String resourceKey9, String resourceKey10, String resourceKey11, RequestCallback callback);


    /**
     * Takes three lists after three keys, unlike fetchByKeys4AndList, which takes one list.
     */
    void fetchByKeys4AndLists(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, List<String> list1, List<String> list2, List<String> list3, RequestCallback callback);

    // Refresh

    void refreshAll(RequestCallback callback);

    /**
     * Refresh mirrors fetch with the same argument shapes, but only the arities listed here exist.
     */
    void refreshPage(String userModule, int page, int perPage, RequestCallback callback);

    void refreshById(String id, RequestCallback callback);

    void refreshByKey(String userModule, String resourceKey, RequestCallback callback);

    void refreshByKeys3(String userModule, String resourceKey1, String resourceKey2, RequestCallback callback);

    void refreshByKeys4(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, RequestCallback callback);

    void refreshByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    void refreshByKeys6AndList(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, List<String> list, RequestCallback callback);

    void refreshByKeys7(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, String resourceKey6, RequestCallback callback);

    // Cancel

    void cancelAll(RequestCallback callback);

    /**
     * Cancel has no ByKeys6 form; it goes from ByKeys5 straight to ByKeys7.
     */
    void cancelById(String id, RequestCallback callback);

    void cancelByKey(String userModule, String resourceKey, RequestCallback callback);

    void cancelByKeys3(String userModule, String resourceKey1, String resourceKey2, RequestCallback callback);

    void cancelByKeys4(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, RequestCallback callback);

    void cancelByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    void cancelByKeys7(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, String resourceKey6, RequestCallback callback);

    // Delete

    void deleteAll(RequestCallback callback);

    /**
     * Delete offers the same key arities as cancel, plus deleteAll.
     */
    void deleteById(String id, RequestCallback callback);

    void deleteByKey(String userModule, String resourceKey, RequestCallback callback);

    void deleteByKeys3(String userModule, String resourceKey1, String resourceKey2, RequestCallback callback);

    void deleteByKeys4(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, RequestCallback callback);

    void deleteByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    void deleteByKeys7(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, String resourceKey5, String resourceKey6, RequestCallback callback);

    // Enable

    void enableById(String id, RequestCallback callback);

    /**
     * Enable, disable and mark stop at ByKeys5.
     */
    void enableByKey(String userModule, String resourceKey, RequestCallback callback);

    void enableByKeys3(String userModule, String resourceKey1, String resourceKey2, RequestCallback callback);

    void enableByKeys4(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, RequestCallback callback);

    void enableByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    // Disable

    void disableById(String id, RequestCallback callback);

    void disableByKey(String userModule, String resourceKey, RequestCallback callback);

    void disableByKeys3(String userModule, String resourceKey1, String resourceKey2, RequestCallback callback);

    void disableByKeys4(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, RequestCallback callback);

    void disableByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    // Mark

    void markById(String id, RequestCallback callback);

    void markByKey(String userModule, String resourceKey, RequestCallback callback);

    void markByKeys3(String userModule, String resourceKey1, String resourceKey2, RequestCallback callback);

    void markByKeys4(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, RequestCallback callback);

    void markByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    // Hide

    void hideById(String id, RequestCallback callback);

    void hideByKey(String userModule, String resourceKey, RequestCallback callback);

    /**
     * Hide has no ByKeys3 or ByKeys4; it goes from a single key straight to ByKeys5.
     */
    void hideByKeys5(String userModule, String resourceKey1, String resourceKey2, String resourceKey3, String resourceKey4, RequestCallback callback);

    // Like

    void likeById(String id, RequestCallback callback);

    /**
     * From like through report, each action has just an id form and a single-key form.
     */
    void likeByKey(String userModule, String resourceKey, RequestCallback callback);

    // Join

    void joinById(String id, RequestCallback callback);

    void joinByKey(String userModule, String resourceKey, RequestCallback callback);

    // Kick

    void kickById(String id, RequestCallback callback);

    void kickByKey(String userModule, String resourceKey, RequestCallback callback);

    // Leave

    void leaveById(String id, RequestCallback callback);

    void leaveByKey(String userModule, String resourceKey, RequestCallback callback);

    // Mute

    void muteById(String id, RequestCallback callback);

    void muteByKey(String userModule, String resourceKey, RequestCallback callback);

    /**
     * Unmute takes the same id or key arguments as mute.
     */
    void unmuteById(String id, RequestCallback callback);

    void unmuteByKey(String userModule, String resourceKey, RequestCallback callback);

    // Open

    void openById(String id, RequestCallback callback);

    void openByKey(String userModule, String resourceKey, RequestCallback callback);

    // Pin

    void pinById(String id, RequestCallback callback);

    void pinByKey(String userModule, String resourceKey, RequestCallback callback);

    // Quit

    void quitById(String id, RequestCallback callback);

    void quitByKey(String userModule, String resourceKey, RequestCallback callback);

    // Report

    void reportById(String id, RequestCallback callback);

    void reportByKey(String userModule, String resourceKey, RequestCallback callback);

    // Star

    void starById(String id, RequestCallback callback);

    // Tag

    void tagById(String id, RequestCallback callback);

    /**
     * Star and tag exist only by id; untag takes the same argument as tagById.
     */
    void untagById(String id, RequestCallback callback);

}
