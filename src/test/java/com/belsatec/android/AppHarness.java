/*
 * Base class for the Robolectric tests. Before each test it tees System.out into a buffer, gives
 * the package a signature in the shadow package manager, runs SplashActivity through setup, and
 * waits for all async work. Subclasses call settle after each action and read Unity's OnResult
 * lines back from the buffer.
 */
package com.belsatec.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does (GameApplication, then SplashActivity through its lifecycle) with
 * a signing certificate for the package, and records what reaches Unity.
 */
public abstract class AppHarness {
    protected ActivityController<SplashActivity> controller;
    protected SplashActivity activity;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void startApp() throws Exception {
        stdout = System.out;
        // Every byte goes both to the real stdout and to printed, so test output stays visible
        // while it is captured. Autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                printed.write(b);
            }
        }, true));
        controller = Robolectric.buildActivity(SplashActivity.class);
        PackageInfo info = shadowOf(controller.get().getPackageManager())
                .getInternalMutablePackageInfo(controller.get().getPackageName());
        // The signature is set before setup, because setup runs onCreate, and code there that
        // reads the signing certificate must see it.
        info.signatures = new Signature[] {new Signature(signingCertificate())};
        activity = controller.setup().get();
        settle();
    }

    @After
    public void restoreStdout() {
        // Restoring the saved stream keeps one test's capture from spilling into the next test.
        System.setOut(stdout);
    }

    protected static byte[] signingCertificate() throws Exception {
        try (InputStream in = AppHarness.class.getResourceAsStream("/signing-cert.der")) {
            // The same bytes are hashed in MainActivityTest to check printKeyHash. readAllBytes
            // needs Java 9 or later.
            return in.readAllBytes();
        }
    }

    /** Lets the main looper and the background tasks finish what they have. */
    protected static void settle() throws InterruptedException {
        // The cast holds for AsyncTask's default executor, and it gives access to the executor's
        // active count and queue.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The OnResult messages that reached Unity, oldest first; clearUnity forgets them. */
    protected List<JSONObject> unityResults() throws Exception {
        List<JSONObject> results = new ArrayList<>();
        // Matches lines of the form "UnitySendMessage", then the object name and ".OnResult", then
        // the JSON, and parses the rest of the line as that JSON.
        String prefix = "UnitySendMessage " + MainActivity.CALLBACK_GAMEOBJECT_NAME + ".OnResult ";
        for (String line : printed.toString("UTF-8").split("\n")) {
            if (line.startsWith(prefix)) {
                results.add(new JSONObject(line.substring(prefix.length())));
            }
        }
        return results;
    }

    protected void clearUnity() {
        // Drops everything captured so far, so a later unityResults sees only output printed after
        // this call.
        printed.reset();
    }
}
