/*
 * A process-wide singleton wrapping the SharedPreferences file named "setting". init must run
 * before either getter, since sp is null until then; BaseActivity.onCreate calls it, and each call
 * reloads sp from the given context.
 */
package com.lin.sdk.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingSp {
    private static final SettingSp instance = new SettingSp();
    private SharedPreferences sp;

    public static SettingSp getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
