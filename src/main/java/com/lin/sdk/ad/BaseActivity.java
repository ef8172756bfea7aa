/*
 * A base activity that points the shared SettingSp at the application context before the
 * subclass's doInit runs. It also logs onStart and onStop unless a subclass turns either off
 * through needStatistics.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.os.Bundle;

import com.lin.sdk.ad.util.LogUtils;
import com.lin.sdk.ad.util.SettingSp;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before doInit, because SettingSp's getters need the preferences that init
        // sets.
        SettingSp.getInstance().init(getApplicationContext());
        doInit();
    }

    protected abstract void doInit();

    //是否记录页面的开始或结束
    public boolean needStatistics(boolean isOnStartCall) {
        // onStart passes true and onStop passes false, so a subclass can log only one of the two.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needStatistics(true)) LogUtils.log("onStart:" + this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needStatistics(false)) LogUtils.log("onStop:" + this);
    }
}
