/*
 * Keeps one boolean in a private SharedPreferences file. setLogin stores true through apply(),
 * which writes in the background, and isLogged reads it back, giving false until setLogin has run.
 */
package com.syletia.phonecheckhardwareinfo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, across launches, that the user pressed Start on the start screen.
 */
public class PersistentUser
{
    private static final String PREFS = "persistent_user";
    private static final String KEY_LOGGED = "logged";

    private static SharedPreferences prefs(Context c)
    {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setLogin(Context c)
    {
        prefs(c).edit().putBoolean(KEY_LOGGED, true).apply();
    }

    public static boolean isLogged(Context c)
    {
        return prefs(c).getBoolean(KEY_LOGGED, false);
    }
}
