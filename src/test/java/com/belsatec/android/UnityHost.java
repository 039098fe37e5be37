package com.belsatec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the app runs on Robolectric as the Android host, and this class does what Unity's
 * scripts and the user do. Run it with: mvn -B test -Dtest=UnityHost -Dunity.calls=FILE
 * Each line of FILE is one of:
 *   METHOD ARG...          a public method of the running activity, with String arguments separated
 *                          by spaces, the last one taking the rest of the line; a parameter of type
 *                          Activity gets the running activity
 *   permissions granted    or "permissions denied": answers the last permission request
 *   tap positive           or "tap negative": presses that button of the dialog on show
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost extends AppHarness {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        printStarted();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split(" ", 2);
            if (words[0].equals("permissions")) {
                answerPermissions(words[1].equals("granted"));
            } else if (words[0].equals("tap")) {
                tap(words[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
            } else {
                System.out.println("returned: " + call(words[0], words.length > 1 ? words[1] : ""));
            }
            settle();
            printStarted();
        }
    }

    private void printStarted() {
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started);
        }
    }

    private Object call(String name, String rest) throws Exception {
        for (Method method : activity.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            long strings = Arrays.stream(types).filter(t -> t == String.class).count();
            if (!method.getName().equals(name) || strings + Arrays.stream(types).filter(t -> t == Activity.class).count() != types.length) {
                continue;
            }
            String[] words = strings == 0 ? new String[0] : rest.split(" ", (int) strings);
            if (words.length != strings || (strings == 0 && !rest.isEmpty())) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0, word = 0; i < types.length; i++) {
                args[i] = types[i] == Activity.class ? activity : words[word++];
            }
            return method.invoke(activity, args);
        }
        throw new IllegalArgumentException("no public method " + name + " with those String arguments");
    }

    private void answerPermissions(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void tap(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new IllegalStateException("no dialog on show");
        }
        dialog.getButton(which).performClick();
    }
}
