/*
 * Thin static wrappers over the app's default SharedPreferences: each getter reads one typed
 * value, and each putter writes one value and applies it. Every method ignores its Context
 * argument and gets the preferences from App.getInstance(), so App must be initialised before any
 * call. clear is the one method that works on the SharedPreferences passed in.
 */
package com.telverix.telverix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telverix.telverix.base.App;

/**
 * Hidden keys may coincide, so a key can hold another type than the one read: the read then gives
 * its default.
 */
public class Prefs {

    /**
     * Removes every key of the given preferences, which are not the default ones used by the other
     * methods unless sp is that same object. apply writes to disk asynchronously.
     */
    public static void clear(Context context, SharedPreferences sp) {
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            // A ClassCastException means the key holds a different type, so defValue is returned
            // instead of the call failing.
            return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static float getFloat(Context context, String key, float defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static boolean contains(Context context, String key) {
        // True for a key of any type, so contains can be true while a typed getter still returns
        // its default.
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).contains(key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory map at once and writes to disk later, so a following get
        // sees the new value even before the write finishes.
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putBoolean(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putFloat(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(key, value).apply();
    }

}
