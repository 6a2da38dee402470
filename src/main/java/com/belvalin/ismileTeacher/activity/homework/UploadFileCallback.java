/*
 * Turns one finished storage upload into a ResourceLocalItem for the submit. It parses the reply
 * with the activity's Gson, copies the persistent id, key, type and local file size, and builds
 * the file's address from the key.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.ResourceLocalItem;
import com.belvalin.foundation_util.model.result.UploadFileResult;

import java.io.File;

/**
 * Records one finished upload in localResources and always clears activity.uploading, whether the
 * result is success, network error or failure.
 */
class UploadFileCallback implements RequestCallback {
  final HomeworkPublishActivity activity;
  final String type;
  final File file;
  
  UploadFileCallback(HomeworkPublishActivity activity, String type, File file) {
    this.activity = activity;
    this.type = type;
    this.file = file;
  }
  
  @Override
  public void onSuccess(String s) {
    if (StringHelper.isNotEmpty(s)) {
      UploadFileResult result = activity.gson.fromJson(s, UploadFileResult.class);
      ResourceLocalItem item = new ResourceLocalItem();
      // An empty persistent id leaves the field unset rather than storing an empty string.
      if (StringHelper.isNotEmpty(result.getPersistentId())) {
        item.setPersistentid(result.getPersistentId());
      }
      item.setFileName(result.getKey());
      item.setType(type);
      item.setTotalSize(String.valueOf(file.length()));
      String domain;
      // Type "5" uses the first bucket domain and every other type uses the second. File.separator
      // is "/" on Android, so key k1 with type "5" gives the first domain followed by "/k1".
      if (StringHelper.isEqual(type, "5")) {
        domain = "http://bucket-one.example";
      } else {
        domain = "http://bucket-two.example";
      }
      item.setFilePath(domain + File.separator + result.getKey());
      activity.localResources.add(item);
    }
    activity.uploading = false;
  }
  
  @Override
  public void onResponse(NetworkException e) {
    activity.uploading = false;
  }
  
  @Override
  public void onFailure(String s) {
    activity.uploading = false;
  }
}
