/*
 * Reads typed values from a string-to-string map, parsing the text again on every call. A missing
 * or empty entry falls back to a default: -1 for numbers, false, null, or an empty array or list.
 * A value that is present but malformed still throws from the parse.
 */
package com.zalvebex.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalvebex.data.APIVersion;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HashMapCaster {

    /**
     * Kept by reference and only read, so later changes to the caller's map show up in later
     * reads.
     */
    private final HashMap<String, String> map;

    public HashMapCaster(HashMap<String, String> map) {
        this.map = map;
    }

    @Nullable
    public String get(String key) {
        return map.get(key);
    }

    public int getInt(String key) {
        // Because the default is -1, a stored "-1" cannot be told apart from a missing key.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        String val = map.get(key);
        // An empty string counts as missing, but spaces are not trimmed, so " 5" throws
        // NumberFormatException.
        return val != null && val.length() > 0 ? Integer.parseInt(map.get(key)) : defaultValue;
    }

    public boolean getBool(String key) {
        String val = map.get(key);
        // Only the exact text "1" is true; "true" or "2" give false.
        return val != null && val.equals("1");
    }

    /**
     * "4,8,15" gives {4, 8, 15}; "" or a missing key gives an empty array.
     */
    public int[] getIntArray(String key) {
        String[] sArray;
        String value = map.get(key);
        // An inner empty part, as in "4,,8", reaches parseInt and throws, while split drops
        // trailing empties, so "4,8," gives {4, 8}.
        if (value != null && value.length() > 0)
            sArray = value.split(",");
        else
            sArray = new String[0];
        int[] iArray = new int[sArray.length];
        for(int j=0; j<iArray.length; j++)
            iArray[j] = Integer.parseInt(sArray[j]);
        return iArray;
    }

    public long getLong(String key) {
        String val = map.get(key);
        // Unlike getInt and getFloat, this has no overload with a caller-chosen default.
        return val != null && val.length() > 0 ? Long.parseLong(map.get(key)) : -1;
    }

    @Nullable
    public APIVersion getAPIVersion(String key) {
        String val = map.get(key);
        return val != null && val.length() != 0 ? new APIVersion(map.get(key)) : null;
    }

    /**
     * "" or a missing key gives an empty list, otherwise one APIVersion per comma-separated part.
     */
    @NonNull
    public ArrayList<APIVersion> getAPIVersions(String key) {
        ArrayList<APIVersion> result = new ArrayList<APIVersion>();
        String val = map.get(key);

        String[] sArray;
        if (val != null && val.length() > 0)
            sArray = val.split(",");
        else
            sArray = new String[0];

        // Each part is passed unchanged, spaces included, to the APIVersion constructor.
        for(String s : sArray) {
            APIVersion version = new APIVersion(s);
            result.add(version);
        }

        return result;
    }

    public float getFloat(String key) {
        return getFloat(key, -1);
    }

    @Nullable
    public Date getDate(String key) {
        String time = map.get(key);
        Date date = null;
        if (time != null && time.length() != 0) {
            // The value is read as whole seconds since the epoch; for example, "1500" becomes
            // 1,500,000 ms.
            long utcSeconds = Long.parseLong(time);
            long utcMillis = utcSeconds * 1000;
            date = new Date(utcMillis);
        }
        return date;
    }

    public float getFloat(String key, float defaultVal) {
        String value = map.get(key);
        return value != null && value.length() > 0 ? Float.parseFloat(map.get(key)) : defaultVal;
    }
}
