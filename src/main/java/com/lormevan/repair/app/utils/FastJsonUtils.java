/*
 * Wraps fastjson parsing and writing for the app. It reads string lists, single values by key,
 * beans, bean lists and map lists from JSON text, writes objects back, and tests whether a string
 * is a JSON object or array. Empty input yields an empty list in both bean-list readers and false
 * in the JSON test. A null object is written as an empty string.
 */
package com.lormevan.repair.app.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FastJsonUtils {
    //解析字符串数组
    public static List<String> getStringList(String json) {
        return JSON.parseArray(json, String.class);
    }
    //根据key获取对应的value
    public static String getStringByKey(String json, String string) {
        String resultString = null;
        JSONObject jsonObject = JSON.parseObject(json);
        // A missing key yields an empty string, while a key whose value is JSON null yields null
        // from getString.
        if (jsonObject.containsKey(string)) {
            // Numbers and nested values come back as their text form.
            resultString = jsonObject.getString(string);
        } else {
            resultString = "";
        }
        return resultString;
    }
    //解析单个Bean
    public static <T> T getSingleBean(String json, Class<T> cls) throws Exception {
        return JSON.parseObject(json, cls);
    }
    //解析Json数组成Bean数组
    public static <T> List<T> getBeanList(String json, Class<T> cls) throws Exception {
        if(MethodUtil.isEmpty(json)){
            // A fresh, modifiable list, so callers may add to it.
            return new ArrayList<T>();
        }
        return JSON.parseArray(json, cls);
    }

    /**
     * Same as getBeanList, but declares no checked exception.
     */
    public static <T> List<T> getBeanListDefault(String json, Class<T> cls) {
        if(MethodUtil.isEmpty(json)){
            return new ArrayList<T>();
        }
        return JSON.parseArray(json, cls);
    }

    //解析JsonList成Map数组
    public static List<Map<String, Object>> getBeanMapList(String json) throws Exception {
        // The anonymous TypeReference subclass carries the full generic type List<Map<String,
        // Object>> to the parser at runtime.
        return JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
        });
    }

    /**
     * 判断字符串是否为JSON类型的字符串
     * @param resultJsonStr
     * @return
     */
    public static boolean isJsonStr(String resultJsonStr) {

        if(MethodUtil.isEmpty(resultJsonStr))
            return false;
        // The array test runs first, so object text makes that parse throw and print its stack
        // trace before the object test accepts it.
        return isJSONArray(resultJsonStr) || isJSONObject(resultJsonStr);
    }

    private static boolean isJSONObject(String resultJsonStr) {
        try{
            JSONObject obj = JSON.parseObject(resultJsonStr);
            return obj != null;
        } catch(Exception e) {
            // Any parse failure is printed and treated as not JSON.
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isJSONArray(String resultJsonStr) {
        try{
            JSONArray obj = JSON.parseArray(resultJsonStr);
            return obj != null;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String toJson(Object obj){
        // Null gives an empty string instead of being serialised.
        if(obj != null){
            return JSON.toJSONString(obj);
        } else {
            return "";
        }
    }

    /**
     * 返回的结果中包含NULL值，进行处理
     * @param responseResult
     * @return
     */
    public static String dealResponseResult(String responseResult){
        // The text is parsed first, so the features apply to its values and not to one string.
        return JSONObject.toJSONString(JSON.parse(responseResult), SerializerFeature.WriteClassName,
                SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullBooleanAsFalse,
                SerializerFeature.WriteNullListAsEmpty, SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteDateUseDateFormat,
                SerializerFeature.WriteEnumUsingToString, SerializerFeature.WriteSlashAsSpecial,
                SerializerFeature.WriteTabAsSpecial
        );
    }
}
