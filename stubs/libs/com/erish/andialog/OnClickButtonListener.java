/*
 * Stand-in for the andialog rating library's button callback (no registry serves the library).
 */
package com.erish.andialog;

public interface OnClickButtonListener {
    /** which is DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL or BUTTON_NEGATIVE. */
    void onClickButton(int which);
}
