/*
 * Test screen that initializes AdManager when created and has one click handler per ad type, each
 * of which calls the matching AdManager show method.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lin.sdk.ad.util.LogUtils;
import com.pay.vivo.R;

public class MainActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdManager.Init(this);
    }


    public void Banner(View view) {
        AdManager.ShowBanner();
        LogUtils.log("点击了  Banner");
    }


    public void Insert(View view) {
        AdManager.ShowInsert();
    }

    public void Video(View view) {
        // Passes a fixed argument string to the video call.
        AdManager.ShowVideo("123");
    }

    public void Native(View view) {
        AdManager.ShowNative();
    }
}
