/*
 * Drives the app from a script and prints what a user would see. It builds a Host aimed at the
 * server named by a system property, with a local default. It starts the welcome screen, settles
 * for 1.5 s and prints the top screen. It then runs each step line, settles 800 ms and prints
 * again. print returns the activity it showed, and the next call uses it to mark a screen that did
 * not change as "still".
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a device would (README): points it at the server given by -Dnest.server, starts
 * WelcomeActivity, follows each activity it starts and prints each screen. -Dnest.steps names a file
 * of steps to take, one a line: type ID TEXT, click ID, text TEXT (click what shows it), row N (the
 * list's Nth row), gesture CELLS..., sms ID PHONE (type the SMS code the server sent), dialog ok|cancel,
 * back, wait S.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        String server = System.getProperty("nest.server", "http://127.0.0.1:8089");
        Host host = new Host(server);
        host.start(WelcomeActivity.class);
        host.settle(1500);
        Activity shown = print(host, null);
        String steps = System.getProperty("nest.steps");
        // Without the nest.steps property the loop runs over an empty array, so only the first
        // screen is printed.
        for (String line : steps == null ? new String[0] : Files.readAllLines(Paths.get(steps)).toArray(new String[0])) {
            // The split yields at most three words, so a type step keeps the spaces inside its
            // text: "type id_name a b" gives ["type", "id_name", "a b"].
            String[] word = line.trim().split(" +", 3);
            // A blank line trims to "", which splits to [""], so blank lines and lines starting
            // with # are both skipped here.
            if (word[0].isEmpty() || word[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (word[0]) {
                case "type": host.type(word[1], word.length > 2 ? word[2] : ""); break;
                case "click": host.click(word[1]); break;
                // Drops the five characters "text " so that all the rest of the line, spaces
                // included, is the text to click.
                case "text": host.clickText(line.trim().substring(5)); break;
                case "row": {
                    AbsListView list = (AbsListView) host.view("list");
                    // getChildAt counts only the rows now laid out, so the adapter position is
                    // offset by the first visible one; row 5 with row 3 first visible is child 2.
                    View row = list.getChildAt(Integer.parseInt(word[1]) - list.getFirstVisiblePosition());
                    list.performItemClick(row, Integer.parseInt(word[1]), 0);
                    break;
                }
                case "gesture":
                    // Drops "gesture " and reads the rest as cell numbers: "gesture 0 1 2 5 8"
                    // draws through cells 0, 1, 2, 5, 8.
                    host.gesture(Arrays.stream(line.trim().substring(8).split(" +")).mapToInt(Integer::parseInt).toArray());
                    break;
                case "sms": {
                    // Asks the server for the SMS code it issued to the given phone; the \A
                    // delimiter reads the whole response body as one token.
                    InputStream in = new URL(server + "/standin/smscode?phone=" + word[2]).openStream();
                    String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    // Keeps only the digits of the "code" field; if the pattern does not match,
                    // replaceFirst leaves the whole response, and that is what gets typed.
                    host.type(word[1], answer.replaceFirst(".*\"code\":\"(\\d+)\".*", "$1"));
                    break;
                }
                // The activity handles back itself; if it finishes, the settle after the step
                // closes it and resumes the one below.
                case "back": host.top(Activity.class).onBackPressed(); break;
                // Any word other than ok presses the negative button, and the latest dialog must
                // be an AlertDialog or the cast fails.
                case "dialog":
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(word[1].equals("ok")
                            ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                    break;
                // Seconds may be fractional: "wait 2.5" settles for 2500 ms.
                case "wait": host.settle((long) (Double.parseDouble(word[1]) * 1000)); break;
                default: System.out.println("unknown step: " + line);
            }
            // The settle lets the activities a step started open and the finished ones close
            // before the screen is printed.
            host.settle(800);
            shown = print(host, shown);
        }
    }

    /** Prints the top screen, with its toast and dialog. */
    static Activity print(Host host, Activity shown) {
        // An empty stack means every screen has finished.
        if (host.isEmpty()) {
            System.out.println("== (the app has closed)");
            return null;
        }
        Activity top = host.top(Activity.class);
        System.out.println((top == shown ? "== still " : "== ") + top.getClass().getSimpleName());
        System.out.print(Host.texts(top.getWindow().getDecorView()));
        // The latest dialog may already be dismissed, so it is printed only while showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog alert = (AlertDialog) dialog;
            System.out.println("  [dialog] " + Shadows.shadowOf(alert).getMessage() + "  [ok: "
                    + alert.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] [cancel: "
                    + alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        } else if (dialog != null && dialog.isShowing()) {
            System.out.print("  [dialog]\n" + Host.texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            // Clearing the toast keeps it from being printed again after the next step.
            ShadowToast.reset();
        }
        return top;
    }
}
