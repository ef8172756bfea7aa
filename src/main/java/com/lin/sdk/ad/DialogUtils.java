/*
 * Declares a callback with one method per dialog button, positive and negative, each receiving the
 * dialog and which button was pressed.
 */
package com.lin.sdk.ad;

import android.content.DialogInterface;

public class DialogUtils {

    public interface MyDialogInterface {
        void onPositiveButtonClick(DialogInterface dialog, int which);

        void onNegativeButtonClick(DialogInterface dialog, int which);
    }
}
