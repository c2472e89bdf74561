package app.content3;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sydenex.hablarcondios.application.ApplicationManager;

import java.util.ArrayList;
import java.util.Arrays;

/** Implements interactions with shared preferences */
public final class PrefsStore {

    public static void putString(String key, String value) {
        // apply writes to disk asynchronously, but a getString right after still sees the new
        // value.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance).getString(key, defValue);
    }

    // Retrieve the data into an ArrayList
    public static ArrayList<String> getList(String key) {
        // An unset key yields an empty string, which splits to an empty list.
        String csv = getString(key, "");
        // The copy into an ArrayList lets callers modify the list, which Arrays.asList alone would
        // not allow.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(TextUtils.split(csv, "‚‗‚")));
        return list;
    }

    // Save the data
    public static void putList(String key, ArrayList<String> values) {
        // Store the data as a single String with an odd separator
        putString(key, TextUtils.join("‚‗‚", values.toArray(new String[values.size()])));
    }

}
