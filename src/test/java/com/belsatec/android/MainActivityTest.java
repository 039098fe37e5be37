/*
 * Checks how SplashActivity starts: the permission request and what follows a refusal, the
 * meta-data lookups, OpenUrl and printKeyHash. Each test begins after AppHarness has set up the
 * activity, so a permission request is already pending when the test body runs.
 */
package com.belsatec.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHarness {

    private ShadowActivity.PermissionsRequest answerPermissions(int answer) throws Exception {
        // Answers the latest request with the same result for every permission, then settles so
        // that dialogs and follow-up intents appear before the assertions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return request;
    }

    @Test
    public void startAsksForPermissionsAndARefusalLeadsToTheAppSettings() throws Exception {
        ShadowActivity.PermissionsRequest request = answerPermissions(PackageManager.PERMISSION_DENIED);
        // The order of the three permissions is part of what is checked.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Drains every intent started so far, so the next one read is the intent that the positive
        // button starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission request itself
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this package, through a package: URI built from its
        // name.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
    }

    @Test
    public void onAndroid7TheStartAsksForPermissionsToo() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to N_MR1 and restored in finally, so other tests keep the real value.
        // The start must still request all three permissions.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            SplashActivity started = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(3, shadowOf(started).getLastRequestedPermission().requestedPermissions.length);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void grantedPermissionsShowNoDialog() throws Exception {
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void metaDataComesFromTheManifestOrTheDefault() {
        // The argument is not used here, and the manifest's value Quick comes back.
        assertEquals("Quick", activity.GetSDKID("ignored"));
        // A key absent from the manifest returns the default that was passed in.
        assertEquals("fallback", activity.GetMetaData("no.such.key", "fallback"));
    }

    @Test
    public void openUrlStartsAViewIntent() {
        activity.OpenUrl("https://example.com/news");
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals(Uri.parse("https://example.com/news"), intent.getData());
    }

    @Test
    public void printKeyHashIsTheBase64Sha1OfTheSigningCertificate() throws Exception {
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(signingCertificate());
        // The expected value is standard Base64 of the certificate's SHA-1 followed by a newline.
        // The 20 digest bytes give 28 Base64 characters, then the newline, and printKeyHash must
        // match that exactly.
        assertEquals(Base64.getEncoder().encodeToString(sha1) + "\n", MainActivity.printKeyHash(activity));
    }
}
