/*
 * A package-private wrapper that reads and writes typed values in one SharedPreferences file,
 * using an empty-string default for String reads and storing string lists as JSON array text. Each
 * put opens a fresh editor and commits it synchronously, so every write is persisted before the
 * call returns.
 */
package com.belrelor.mls.util.preference;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class PreferenceWrapper {

    private final SharedPreferences sharedPreferences;

    PreferenceWrapper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    String getString(String key) {
        // An absent key gives "" rather than null, so callers cannot tell an unset value from a
        // stored empty string.
        return sharedPreferences.getString(key, "");
    }

    void putString(String key, String string) {
        getEditor().putString(key, string).commit();
    }

    boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    void putBoolean(String key, boolean bool) {
        getEditor().putBoolean(key, bool).commit();
    }

    long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    void putLong(String key, long value) {
        getEditor().putLong(key, value).commit();
    }

    SharedPreferences.Editor getEditor() {
        return sharedPreferences.edit();
    }

    void setStringArrayPref(String key, ArrayList<String> values) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < values.size(); i++) {
            jsonArray.put(values.get(i));
        }
        // An empty list stores null, which SharedPreferences treats as removing the key; a
        // non-empty list such as a, b is stored as the text ["a","b"].
        if (!values.isEmpty()) {
            getEditor().putString(key, jsonArray.toString()).commit();
        } else {
            getEditor().putString(key, null).commit();
        }
    }

    ArrayList<String> getStringArrayPref(String key) {
        // Reading with a null default lets a removed key skip parsing entirely. Text that is not a
        // JSON array is logged and yields an empty list.
        String json = sharedPreferences.getString(key, null);
        ArrayList<String> urls = new ArrayList<>();
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String url = jsonArray.optString(i);
                    urls.add(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return urls;
    }
}
