package com.garnoza.nest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.garnoza.nest.standin.StandInServer;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.GestureLockView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the system's part under Robolectric: starts each activity the app asks for (or brings an open
 * singleTask one forward, as its manifest entry says), pauses the one below, and when an activity
 * finishes, resumes the one below and hands it the result. Time on the main thread goes on with real
 * time while the app waits for the server.
 */
public final class Host {
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    final List<Screen> stack = new ArrayList<Screen>();
    /** Any activity started so far: its shadow reaches Robolectric's list of started intents. */
    Activity any;
    /** Intents for other apps (dialer, map apps, installer), in the order they were sent. */
    public final List<Intent> external = new ArrayList<Intent>();

    /** Points the app at the server, and gives the scan screen's beep a length, as a device would. */
    public Host(String server) {
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "api_server", server);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    /** The stand-in server's data file. */
    public static final String DATA = "stubs/server/standin-data.json";

    public static StandInServer startServer() throws Exception {
        return StandInServer.start(0, DATA);
    }

    public Activity start(Class<? extends Activity> screen) {
        return start(new Intent(RuntimeEnvironment.getApplication(), screen), -1);
    }

    Activity start(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            top().controller.pause().stop();
        }
        int open = openSingleTask(intent);
        if (open >= 0) {
            // A singleTask screen already open comes forward: the screens above it close, and it gets the intent.
            while (stack.size() > open + 1) {
                stack.remove(stack.size() - 1).controller.destroy();
            }
            top().controller.restart().newIntent(intent).resume();
        } else {
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return any = top().controller.get();
    }

    /** Where the intent's activity stands in the stack, when the manifest declares it singleTask; else -1. */
    int openSingleTask(Intent intent) {
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return -1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                return i;
            }
        }
        return -1;
    }

    Screen top() {
        return stack.get(stack.size() - 1);
    }

    /** The activity on top, which must be of the given class. */
    public <T extends Activity> T top(Class<T> screen) {
        Activity activity = top().controller.get();
        if (!screen.isInstance(activity)) {
            throw new AssertionError("on " + activity.getClass().getSimpleName() + ", not " + screen.getSimpleName());
        }
        return screen.cast(activity);
    }

    /** Runs the main thread for a while; starts the activities asked for and closes the finished ones. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            follow();
        } while (System.currentTimeMillis() < end);
    }

    /** Settles until the condition holds; fails after 15 s. */
    public void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                Activity top = top().controller.get();
                throw new AssertionError("timed out on " + top.getClass().getSimpleName() + "\n" + texts(top.getWindow().getDecorView())
                        + "toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            settle(20);
        }
    }

    /** Settles until the given screen is on top, and returns it. */
    public <T extends Activity> T await(Class<T> screen) {
        until(() -> !stack.isEmpty() && screen.isInstance(top().controller.get()));
        return top(screen);
    }

    void follow() {
        for (boolean changed = true; changed; ) {
            changed = false;
            // Robolectric keeps every started intent twice: with and without its request code.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; changed = true) {
                ShadowActivity.IntentForResult forResult = any == null ? null : shadowOf(any).getNextStartedActivityForResult();
                if (next.getComponent() == null) {
                    external.add(next);
                } else {
                    start(next, forResult == null ? -1 : forResult.requestCode);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.controller.get().isFinishing()) {
                    changed = true;
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    screen.controller.pause().stop().destroy();
                    if (i > 0 && screen.requestCode >= 0) {
                        shadowOf(stack.get(i - 1).controller.get()).receiveResult(screen.intent,
                                shadowOf(screen.controller.get()).getResultCode(), shadowOf(screen.controller.get()).getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        top().controller.restart().resume();
                    }
                }
            }
        }
    }

    /** Closes every open screen, as leaving the app does (their views detach, their threads stop). */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i).controller;
            (i == stack.size() - 1 ? controller.pause().stop() : controller).destroy();
        }
        stack.clear();
    }

    /** Whether a screen of this class is open. */
    public boolean has(Class<? extends Activity> screen) {
        return stack.stream().anyMatch(open -> screen.isInstance(open.controller.get()));
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    /** The view with this id name (R.id) on the top screen, or in its open dialog. */
    public View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.garnoza.nest");
        if (id == 0) {
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : top().controller.get().findViewById(id);
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    public void click(String idName) {
        if (!view(idName).performClick()) {
            throw new AssertionError(idName + " did nothing");
        }
    }

    /** The visible view showing this text on the top screen, or null. */
    public View shown(String text) {
        return find(top().controller.get().getWindow().getDecorView(), text);
    }

    /** Clicks the visible view showing this text. */
    public void clickText(String text) {
        View view = shown(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + top().controller.get().getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws a pattern through the given cells (0 to 8, row by row) on the gesture pad. */
    public void gesture(int... cells) {
        GestureLockView pad = (GestureLockView) view("id_gesture_view");
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - 3 * cell) / 2, top = (pad.getHeight() - 3 * cell) / 2;
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(pad, action, left + (cells[i] % 3 + 0.5f) * cell, top + (cells[i] / 3 + 0.5f) * cell);
        }
        int last = cells[cells.length - 1];
        touch(pad, MotionEvent.ACTION_UP, left + (last % 3 + 0.5f) * cell, top + (last / 3 + 0.5f) * cell);
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The visible texts of a view tree, one a line, with their id names. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, out);
        return out.toString();
    }

    static void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (shown.length() > 0 || view.getId() > 0) {
                String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                        ? view.getResources().getResourceEntryName(view.getId()) : "";
                out.append("  ").append(view.getClass().getSimpleName()).append(name.isEmpty() ? "" : " #" + name)
                        .append(": ").append(shown.replace('\n', ' ')).append('\n');
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            dump(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
