/*
 * Static JSON helpers built on one shared Gson instance, plus map readers for loosely typed
 * values. The fromJson overloads return null for empty input, a null target type or malformed JSON
 * instead of throwing. toMap and the fromObject methods round-trip through a JsonElement tree to
 * convert between objects and maps. getMap, getLong and getLongList read typed values from such
 * maps and tolerate missing or mismatched entries. findObject looks up one top-level key with
 * org.json.
 */
package com.norsarix.library.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norsarix.library.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Built once in the static block and shared by every method; Gson instances can be used from
     * several threads.
     */
    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // 手动注册一个 JsonObject 类型的反序列化器
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            @Override
            public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                return element.getAsJsonObject();
            }
        });

        gson = gsonBuilder.disableHtmlEscaping().create();
    }

    /**
     * 序列化
     */
    public static String toJson(Object obj) {
        if (obj == null) {
            // A null object returns null rather than the string "null".
            return null;
        }
        return gson.toJson(obj);
    }

    /**
     * 反序列化
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // Null or empty input and a null class both return null. Malformed JSON is caught,
            // printed and also yields null.
            if (StringUtil.isEmpty(json) || cls == null) {
                return null;
            }
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        try {
            if (StringUtil.isEmpty(json) || typeToken == null) {
                return null;
            }
            // Unlike the other overloads, a syntax error here is swallowed without printing a
            // stack trace.
            return gson.fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
        }
        return null;
    }

    /*
     * java反射的com.google.gson.reflect.TypeToken的getType()来获取泛型类型
     * Type type = new TypeToken<Collection<Integer>>(){}.getType();
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            if (StringUtil.isEmpty(json) || type == null) {
                return null;
            }

            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 序列化成 Map
     */
    public static Map<String, Object> toMap(Object obj) {
        JsonElement element = gson.toJsonTree(obj);
        // Into an untyped Map, Gson reads every JSON number as a Double. For example, {"id":5}
        // gives 5.0, which is why getLong and getLongList accept any Number.
        return gson.fromJson(element, Map.class);
    }

    /**
     * 反序列化
     */
    public static <T> T fromObject(Object object, Class<T> cls) {
        JsonElement element = gson.toJsonTree(object);
        // Round-trips the object through a JSON tree, so only fields Gson serializes reach the
        // target type.
        return gson.fromJson(element, cls);
    }

    /**
     * 反序列化
     */
    public static <T> T fromObject(Object object, TypeToken<T> typeToken) {
        JsonElement element = gson.toJsonTree(object);
        return gson.fromJson(element, typeToken.getType());
    }

    public static Map<String, Object> getMap(Map<String, Object> params, String key) {
        if (params != null && key != null) {
            Object obj = params.get(key);
            // Returns null when the key is missing or the value is not a Map.
            if (obj instanceof Map) {
                return (Map<String, Object>) obj;
            }
        }
        return null;
    }

    public static Long getLong(Map<String, Object> params, String key) {
        if (params != null && key != null) {
            Object obj = params.get(key);
            if (obj == null) {
                return null;
            }
            if (obj instanceof Number) {
                // Fractions are truncated. For example, 12.0 and 12.7 both give 12. Non-number
                // values are parsed from their text, so "12" gives 12 and "abc" gives null.
                return ((Number) obj).longValue();
            }
            try {
                Long longValue = Long.parseLong(obj.toString());
                return longValue;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static List<Long> getLongList(Map<String, Object> params, String key) {
        if (params != null && key != null) {
            Object obj = params.get(key);
            if (obj == null) {
                // Every miss returns an immutable empty list rather than null, so callers can
                // iterate without checks but must not add to it.
                return Collections.emptyList();
            }
            if (obj instanceof List) {
                List listValue = (List) obj;
                List<Long> result = new ArrayList<Long>();
                for (Object t : listValue) {
                    // Elements that are not numbers are dropped. For example, [1.0, "2", 3.0]
                    // gives [1, 3].
                    if (t instanceof Number) {
                        result.add(((Number) t).longValue());
                    }
                }
                return result;
            }
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    public static Object findObject(String dataString, String key) {
        if (StringUtil.isEmpty(dataString) || StringUtil.isEmpty(key)) {
            return null;
        }
        try {
            // Only top-level keys are looked up. Invalid JSON is printed and gives null, as does a
            // missing key.
            JSONObject object = new JSONObject(dataString);
            if (object.has(key)) {
                Object data = object.get(key);
                return data;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
