/*
 * Command-line demo that runs each typed read of HashMapCaster on every given key in argument
 * order, catching failures per read so one bad read does not stop the rest.
 */
package com.zalvebex.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Example: builds the map from key=value arguments (a bare key is read but not put, so it is missing)
 * and prints each typed read of each key.
 */
public class HashMapCasterExample {

    public static void main(String[] args) {
        HashMap<String, String> map = new HashMap<String, String>();
        ArrayList<String> keys = new ArrayList<String>();
        for (String arg : args) {
            // The limit 2 keeps any later "=" in the value, so "a=b=c" gives key a and value
            // "b=c"; a repeated key is listed twice and its last value wins.
            String[] keyValue = arg.split("=", 2);
            keys.add(keyValue[0]);
            if (keyValue.length == 2)
                map.put(keyValue[0], keyValue[1]);
        }
        HashMapCaster caster = new HashMapCaster(map);
        for (String key : keys) {
            System.out.println(key + (map.containsKey(key) ? " = \"" + map.get(key) + "\"" : " is missing"));
            show("getInt", () -> caster.getInt(key));
            show("getBool", () -> caster.getBool(key));
            show("getIntArray", () -> Arrays.toString(caster.getIntArray(key)));
            show("getLong", () -> caster.getLong(key));
            show("getFloat", () -> caster.getFloat(key));
            show("getDate", () -> caster.getDate(key));
            show("getAPIVersion", () -> caster.getAPIVersion(key));
            show("getAPIVersions", () -> caster.getAPIVersions(key));
        }
    }

    private static void show(String read, Callable<Object> call) {
        String result;
        try {
            // String.valueOf turns a null result, such as the date of a missing key, into "null".
            result = String.valueOf(call.call());
        } catch (Exception e) {
            result = e.toString();
        }
        System.out.println("  " + read + ": " + result);
    }
}
