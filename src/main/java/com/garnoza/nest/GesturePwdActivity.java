/*
 * Gesture lock screen with three modes, driven by checkPattern. Setting takes a pattern string of
 * at least four characters, keeps it in firstPwd, pushes SET_PWD on modeStack and switches to
 * confirming. Confirming saves the pattern to preferences on a match and opens MainActivity, while
 * a mismatch restarts from the intent's mode. Verifying compares the pattern with the saved one;
 * on failure a positive count from gestureView.unmatched() is toasted, and otherwise a dialog
 * offers to log in again.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.GestureLockView;

import java.util.Stack;

/**
 * Sets the gesture password (draw it, then draw it again) or verifies it, as the "action_type"
 * extra says. Five wrong patterns lead to logging in again.
 */
public class GesturePwdActivity extends Activity {
    /** The modes to go back to. */
    final Stack<GesturePwdMode> modeStack = new Stack<GesturePwdMode>();
    GestureLockView gestureView;
    private GesturePwdMode mode;
    private TextView hintView;
    private View backButton;
    /**
     * Pattern from the set step, compared in the confirm step and cleared by resetPattern.
     */
    private String firstPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_pwd);
        hintView = (TextView) findViewById(R.id.id_txt_hint);
        gestureView = (GestureLockView) findViewById(R.id.id_gesture_view);
        gestureView.setCallback(new GesturePwdCallback(this));
        backButton = findViewById(R.id.id_btn_back);
        backButton.setOnClickListener(new GesturePwdBackClickListener(this));
        findViewById(R.id.id_btn_cancel).setOnClickListener(new GesturePwdCancelClickListener(this));
        findViewById(R.id.id_btn_reset).setOnClickListener(new GesturePwdResetClickListener(this));
        resetPattern();
    }

    final void setMode(GesturePwdMode mode) {
        this.mode = mode;
        gestureView.clearPattern();
        // The back button shows only while modeStack holds a mode to return to, which is SET_PWD
        // after the first pattern.
        backButton.setVisibility(modeStack.isEmpty() ? View.GONE : View.VISIBLE);
        hintView.setText(mode == GesturePwdMode.CONFIRM_PWD ? R.string.gesture_confirm
                : mode == GesturePwdMode.VERIFY_PWD ? R.string.gesture_verify : R.string.gesture_set);
    }

    /** Starts the screen's task again with nothing drawn. */
    final void resetPattern() {
        modeStack.clear();
        firstPwd = null;
        // The action_type extra must name a GesturePwdMode constant: valueOf throws
        // IllegalArgumentException for any other string and NullPointerException when the extra is
        // missing.
        setMode(GesturePwdMode.valueOf(getIntent().getStringExtra("action_type")));
    }

    final void checkPattern(String pwd) {
        if (mode == GesturePwdMode.SET_PWD) {
            // Example: a three-character pattern is rejected here with a toast, and the screen
            // stays in SET_PWD.
            if (pwd.length() < 4) {
                Toast.makeText(this, R.string.gesture_too_short, Toast.LENGTH_SHORT).show();
                gestureView.clearPattern();
                return;
            }
            firstPwd = pwd;
            modeStack.push(mode);
            setMode(GesturePwdMode.CONFIRM_PWD);
        } else if (mode == GesturePwdMode.CONFIRM_PWD) {
            if (!pwd.equals(firstPwd)) {
                Toast.makeText(this, R.string.gesture_mismatch, Toast.LENGTH_SHORT).show();
                resetPattern();
                return;
            }
            PrefsUtil.putString(this, "app_user_gesture_pwd", pwd);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (pwd.equals(PrefsUtil.getString(this, "app_user_gesture_pwd", null))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            int left = gestureView.unmatched();
            if (left > 0) {
                Toast.makeText(this, getString(R.string.gesture_wrong, left), Toast.LENGTH_SHORT).show();
            } else {
                DialogUtils.showAlertDialogRes(this, R.string.gesture_exceeded, R.string.gesture_relogin,
                        new ResetGesturePwdDialogListener(this), R.string.user_rebind_confirm_cancel,
                        new DismissDialogListener(this));
            }
        }
    }
}
