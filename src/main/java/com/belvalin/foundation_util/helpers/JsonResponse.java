package com.belvalin.foundation_util.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.PacketJson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The server's answer envelope read with its result as a JSONObject (PacketJson keeps the result
 * as text), and Gson list parsing.
 */
public class JsonResponse {

    private String code;
    private JSONObject result;

    /**
     * A body that is not a JSON object leaves code and result null; so does a result that is not
     * an object.
     */
    public JsonResponse(String body) {
        PacketJson packet = new PacketJson(body);
        code = packet.getCode();
        try {
            result = packet.getResult() == null ? null : new JSONObject(packet.getResult());
        } catch (JSONException e) {
            result = null;
        }
    }

    public String getCode() {
        return code;
    }

    public JSONObject getResult() {
        return result;
    }

    /**
     * A JSON array as a list of type; null when the text is not such an array.
     */
    public static <T> List<T> parseList(Class<T> type, String json) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
