/*
 * Builds the app's dialogs: a loading dialog with an animated image and a message, and an alert
 * with one or two buttons. It also starts the update check, which shows the loading dialog and
 * passes it to UpdateCheckTask. That task later dismisses the dialog and may open the alert
 * offering a download. showLoadingDialog and checkUpdate both build on createLoadingDialog.
 */
package com.garnoza.nest.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoza.nest.R;

public final class DialogUtils
{

    public DialogUtils()
    {
    }

    public static Dialog createLoadingDialog(Context context, String message, boolean cancelable)
    {
        // The layout is inflated without a parent, and only its dialog_view child becomes the
        // dialog content, stretched to fill the window. The caller decides when to show the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.dialog_view);
        ImageView imageView = (ImageView)view.findViewById(R.id.img);
        TextView tipTextView = (TextView)view.findViewById(R.id.tipTextView);
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
        tipTextView.setText(message);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    public static void showAlertDialog(Context context, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener)
    {
        AlertDialog.Builder builder;
        // The themed two-argument Builder constructor only exists on API levels above 10, so older
        // devices get the default theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
            builder = new AlertDialog.Builder(context, R.style.Theme_CustomDialog_Alert);
        else
            builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        // The negative button is added only when both its text and its listener are non-null.
        // Passing null for either gives a single-button alert.
        if (negativeText != null && negativeListener != null)
            builder.setNegativeButton(negativeText, negativeListener);
        builder.create().show();
    }

    public static void showAlertDialogRes(Context context, int messageRes, int positiveRes, DialogInterface.OnClickListener positiveListener, int negativeRes, DialogInterface.OnClickListener negativeListener)
    {
        // All three string resources are resolved first, so negativeRes must be a valid id even
        // when negativeListener is null and the button is left out.
        showAlertDialog(context, context.getString(messageRes), context.getString(positiveRes), positiveListener, context.getString(negativeRes), negativeListener);
    }

    public static void checkUpdate(Context context, boolean silent, long delayMillis)
    {
        Dialog dialog = createLoadingDialog(context, "\u6B63\u5728\u68C0\u67E5\u66F4\u65B0", true);
        // In silent mode the dialog is created but never shown, and UpdateCheckTask also skips
        // dismissing it and skips the up-to-date toast.
        if (!silent)
            dialog.show();
        new UpdateCheckTask(delayMillis, context, silent, dialog).start();
    }

    public static Dialog showLoadingDialog(Context context, String message, boolean cancelable)
    {
        Dialog dialog = createLoadingDialog(context, message, cancelable);
        dialog.show();
        return dialog;
    }
}
