/*
 * Dialog callback tied to a LandSplashActivity: the positive button repeats that activity's
 * permission request with its own callback and list, and the negative button ends the process.
 */
package com.lin.sdk.ad;

import android.content.DialogInterface;

	class PermissionDialogListener implements DialogUtils.MyDialogInterface {
        final LandSplashActivity owner;

        PermissionDialogListener(LandSplashActivity landSplashActivity) {

            owner = landSplashActivity;

        }

        @Override
        public void onPositiveButtonClick(DialogInterface dialog, int which) {

            owner.permissionUtils.requestPermission(owner.permissionCallBack, owner.permissions);
        }

        @Override
        public void onNegativeButtonClick(DialogInterface dialog, int which) {

            System.exit(0);


        }

    }
