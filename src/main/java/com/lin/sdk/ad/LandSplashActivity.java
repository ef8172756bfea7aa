/*
 * Shows a full-screen splash ad and then opens the app's main activity, whose class name comes
 * from Constants.appInfo. doInit requests the configured permissions, and the permission callback,
 * on success or failure alike, calls fetchSplashAd and then loadAd, in that order, because loadAd
 * builds from the builder that fetchSplashAd sets. Ad listener events, a 5-second fallback timer
 * and the lifecycle callbacks all lead to finishActivity. The flags isClick, canStart and paused
 * decide when leaving is held back.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.lin.sdk.ad.util.PermissionUtils;
import com.lin.sdk.ad.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

//横屏的开屏广告
public class LandSplashActivity extends BaseActivity {
    /**
     * Set on an ad click; while true, finishActivity returns without leaving, until onResume or
     * the 200 ms check clears it.
     */
    private boolean isClick = false;
    private boolean isWaitingAd = true;
    /**
     * Counts onStart calls; needStatistics compares against it.
     */
    private int mStartedCount = 0;

    String[] permissions = null;
    PermissionUtils permissionUtils;
    /**
     * Stays true until an ad is shown or the main activity is launched; the 5-second timer in
     * loadAd only leaves while it is true.
     */
    private boolean canStart = true;
    private AlertDialog alertDialog;
    /**
     * Becomes true once loadAd runs or the permission checks pass; onPause records paused only
     * after that.
     */
    private boolean isHaspermissions = false;
    /**
     * True from onPause until the next onResume, and read by the delayed click check.
     */
    private   boolean  paused  ;
    private  int code = 1193046;
    private boolean isFirst = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


        }
    };

    /**
     * 申请权限回调
     */
    PermissionUtils.PermissionCallBack permissionCallBack = new PermissionUtils.PermissionCallBack() {

        //获取权限成功
        @Override
        public void permissionRegisterSuccess(String... arg0) {
            LogUtils.log("权限已有，开始加载开屏广告");
            fetchSplashAd(LandSplashActivity.this);
            loadAd(LandSplashActivity.this, mSplashAdListener);
        }

        //获取权限失败
        @Override
        public void permissionRegisterError(String... arg0) {
            LogUtils.log("申请权限失败,强制进入游戏");
            fetchSplashAd(LandSplashActivity.this);
            loadAd(LandSplashActivity.this, mSplashAdListener);
        }
    };




    protected  SplashAdParams.Builder builder ;
    protected VivoSplashAd vivoSplashAd = null;


    /**
     * Every event except onADClicked leads toward leaving, either at once or through a flag that
     * the timer and lifecycle callbacks read.
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {

            LogUtils.log("onADDismissed");
            isWaitingAd = false;
            finishActivity();
        }

        @Override
        public void onNoAD(AdError error) {
            LogUtils.log("onNoAD:" + error.getErrorMsg());
            isWaitingAd = false;
            // Closes the ad object, if one was created, before leaving.
            if (vivoSplashAd != null)
                vivoSplashAd.close();
            finishActivity();

        }

        @Override
        public void onADPresent() {
            LogUtils.log("onADPresent");
            isWaitingAd = false;
            // Clearing canStart keeps the 5-second fallback from cutting off an ad that is on
            // screen.
            canStart = false;
        }

        @Override
        public void onADClicked() {
            isWaitingAd = false;
            LogUtils.log("onADClicked");
            isClick = true;

            //延迟再判断：如果应用切到后台，则不自动进入主页面
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("paused:" + paused);
                    if(!paused){
                        isClick = false;
                        finishActivity();
                    }

                }
            },200);

        }
    };


    @Override
    protected void doInit() {
        //创建权限工具
        permissionUtils = new PermissionUtils(this);
        //获取权限
        permissions = Constants.appInfo.getPERMISSIONS();

        // The system's answer reaches permissionCallBack through onRequestPermissionsResult.
        permissionUtils.requestPermission(permissionCallBack, permissions);


    }


    /**
     * With no configured permissions, or all of them granted, loads the ad at once; otherwise
     * shows the explanation dialog first.
     */
    private void checkPermissions() {


        if (permissions != null) {

            if (!permissionUtils.hasPermission(permissions)) {
                //显示审核授权
                showDialog();

            } else {
                Toast.makeText(this, "权限检测结果：全部拥有", Toast.LENGTH_LONG).show();
                isHaspermissions = true;
                fetchSplashAd(LandSplashActivity.this);
                loadAd(LandSplashActivity.this, mSplashAdListener);
            }
        } else {
            Toast.makeText(this, "权限是空的", Toast.LENGTH_LONG).show();

            isHaspermissions = true;
            fetchSplashAd(LandSplashActivity.this);
            loadAd(LandSplashActivity.this, mSplashAdListener);
        }


    }


    /**
     * The dialog cannot be cancelled, so the user must pick one of three buttons: the privacy
     * link, which opens a viewer on the jump URL, a new permission request, or ending the process.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setMessage(Constants.appInfo.getTips());
        builder.setCancelable(false);
        builder.setNeutralButton("隐私权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Constants.appInfo.getJumpUrl()));
                startActivity(intent);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                permissionUtils.requestPermission(permissionCallBack, permissions);
                isHaspermissions = true;


            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                System.exit(0);

            }
        });

        alertDialog = builder.create();
        alertDialog.show();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 用户权限处理
        permissionUtils.handleRequestPermissionsResult(requestCode, permissionCallBack, grantResults);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
        if (!isHaspermissions)
            handler.sendEmptyMessage(0);

    }


    protected void fetchSplashAd(Activity activity) {
        // 初始化开屏广告参数
        builder = new SplashAdParams.Builder(Constants.appInfo.getSPLASH_POSITION_ID());
        // Fetch timeout is read from settings, with 3 as the default.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", Constants.appInfo.getAPP_TITLE()));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", Constants.appInfo.getAPP_DESC()));

        // Passes 1 when the current configuration is portrait, and 2 for landscape or an undefined
        // orientation.
        if (isScreenOriatationPortrait(this)) {
            builder.setSplashOrientation(1);
        } else {
            builder.setSplashOrientation(2);
        }

    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        isHaspermissions = true;
        // Fallback that leaves after 5000 ms unless an ad has been presented or the main activity
        // has already been started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canStart)
                    finishActivity();
            }
        }, 5000);

        // builder must already be set by fetchSplashAd, or builder.build() throws a
        // NullPointerException.
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());

        vivoSplashAd.loadAd();

    }

    private void finishActivity() {
        // While a click is pending, nothing happens. If the class name cannot be loaded, the error
        // is logged and the activity still finishes without starting anything.
        if (isClick) return;
        try {
            startActivity(new Intent(this, Class.forName(Constants.appInfo.getMain_Activity())));
            // Clearing canStart stops the 5-second timer from starting the main activity a second
            // time.
            canStart = false;
        } catch (ClassNotFoundException e) {
            LogUtils.log("出错," + e.getMessage());
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击 home 键
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // The Home key is consumed, and Back sends the task to the background instead of
            // finishing, so the splash cannot be left with these keys.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            //禁止back按键
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean isOnStartCall) {
        // With isOnStartCall the result is true only before any start has been counted; otherwise
        // it is true for counts of 0 or 1.
        if (isOnStartCall) {
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }

    public boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Returning after an ad click resumes the hand-off to the main activity.
        if (isClick) {
            isClick = false;
            finishActivity();
        }
        isClick = false;
        paused = false;

        LogUtils.log("onResume,isHaspermissions:" + isHaspermissions);
        Log.i("vivoaaa","onResume,isHaspermissions:" + isHaspermissions);

        // Shows the dialog again whenever it was created and is not visible, for example after the
        // user returns from the privacy link.
        if (alertDialog != null && !alertDialog.isShowing()) {
            showDialog();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the pending 200 ms click check and any queued messages.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("onPause");
        // Pauses before the ad flow begins, such as during the permission request, are not
        // recorded.
        if (isHaspermissions) {
            paused = true;
        }
    }
}
