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

    public static Dialog createLoadingDialog(Context context, String s, boolean flag)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.dialog_view);
        ImageView imageview = (ImageView)view.findViewById(R.id.img);
        TextView textview = (TextView)view.findViewById(R.id.tipTextView);
        imageview.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
        textview.setText(s);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(flag);
        dialog.setContentView(linearlayout, new LinearLayout.LayoutParams(-1, -1));
        return dialog;
    }

    public static void showAlertDialog(Context context, String s, String s1, DialogInterface.OnClickListener onclicklistener, String s2, DialogInterface.OnClickListener onclicklistener1)
    {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT > 10)
            builder = new AlertDialog.Builder(context, R.style.Theme_CustomDialog_Alert);
        else
            builder = new AlertDialog.Builder(context);
        builder.setMessage(s);
        builder.setPositiveButton(s1, onclicklistener);
        if (s2 != null && onclicklistener1 != null)
            builder.setNegativeButton(s2, onclicklistener1);
        builder.create().show();
    }

    public static void showAlertDialogRes(Context context, int i, int j, DialogInterface.OnClickListener onclicklistener, int k, DialogInterface.OnClickListener onclicklistener1)
    {
        showAlertDialog(context, context.getString(i), context.getString(j), onclicklistener, context.getString(k), onclicklistener1);
    }

    public static void checkUpdate(Context context, boolean flag, long l)
    {
        Dialog dialog = createLoadingDialog(context, "\u6B63\u5728\u68C0\u67E5\u66F4\u65B0", true);
        if (!flag)
            dialog.show();
        UpdateCheckTask updateCheckTask = new UpdateCheckTask(l, context, flag, dialog);
        updateCheckTask.start();
    }

    public static Dialog showLoadingDialog(Context context, String s, boolean flag)
    {
        Dialog dialog = createLoadingDialog(context, s, flag);
        dialog.show();
        return dialog;
    }
}
