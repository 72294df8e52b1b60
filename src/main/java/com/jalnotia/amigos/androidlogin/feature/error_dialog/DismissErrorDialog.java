/*
 * Callback that InternetErrorDialog invokes after dismissing itself on reconnect.
 */
package com.jalnotia.amigos.androidlogin.feature.error_dialog;

public interface DismissErrorDialog {

    void onDialogDismiss();
}
