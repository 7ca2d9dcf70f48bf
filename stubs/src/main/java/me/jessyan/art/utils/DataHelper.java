// Stand-in for the unserved MVPArt library: strings and Serializable objects kept in SharedPreferences.
package me.jessyan.art.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class DataHelper {
    private static final String SP_NAME = "art_config";
    private static final String DEVICE_PREFIX = "device_data:";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** Stores a Serializable object (null removes it). */
    public static <T> void saveDeviceData(Context context, String key, T device) {
        if (device == null) {
            sp(context).edit().remove(DEVICE_PREFIX + key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(device);
            out.close();
            sp(context).edit().putString(DEVICE_PREFIX + key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot store " + key + ": not serializable", e);
        }
    }

    /** Returns the stored object, or null if absent or unreadable. */
    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(Context context, String key) {
        String data = sp(context).getString(DEVICE_PREFIX + key, null);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            try {
                return (T) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.debugInfo("Cannot read " + key + ": " + e);
            return null;
        }
    }

    /** Clears every stored string and object. */
    public static void clearShareprefrence(Context context) {
        sp(context).edit().clear().apply();
    }
}
