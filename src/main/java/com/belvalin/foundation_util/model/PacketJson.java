package com.belvalin.foundation_util.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer envelope: {"code":"200","message":"...","result":...}. The result is kept
 * as raw JSON text (object, array or plain string, a string without its quotes) so callers can
 * hand it to Gson or JSONObject. A body that is not a JSON object leaves every part null.
 */
public class PacketJson {
    private String code;
    private String message;
    private String result;

    public PacketJson(String body) {
        try {
            JSONObject json = new JSONObject(body);
            code = json.isNull("code") ? null : json.optString("code");
            message = json.isNull("message") ? null : json.optString("message");
            result = json.isNull("result") ? null : json.optString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
