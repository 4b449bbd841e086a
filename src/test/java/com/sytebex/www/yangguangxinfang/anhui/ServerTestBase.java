/*
 * Runs the screen tests under Robolectric and, around each test, starts a PetitionServer from
 * stubs/server as the app's proxy and stops it afterwards. Answers arrive off the main thread, so
 * the helpers poll: waitFor idles the main looper every 20 ms until a condition holds or 15
 * seconds pass, and the waits for toasts, started screens, dialogs, spinner selections and
 * downloads are built on it. The other helpers feed input to views or set up the device, such as
 * extra apps that answer an intent, a picture file on disk, or a picked image.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.sytebex.www.yangguangxinfang.anhui.constant.MyConstants;

import java.io.File;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import petitionserver.PetitionServer;

/** Starts the petition server stand-in for each test and points the app's requests at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * A new server per test, so recorded requests, letters and suggestions never carry over
     * between tests.
     */
    protected PetitionServer server;

    @Before
    public void startServer() throws Exception {
        server = PetitionServer.start(Paths.get("stubs/server")).useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Fifteen seconds is the limit before a wait fails with "timed out".
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // Idle comes before the check so queued callbacks run first, and the timeout check
            // comes after it, so a condition already true never fails.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                // The sleep gives the threads that deliver answers time to post them to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the answers that the server held back go, and runs the main looper while they arrive. */
    protected void releaseAndSettle() throws InterruptedException {
        server.release();
        // Runs a fixed 500 ms instead of waiting on a condition, because callers check that
        // nothing happens afterwards.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent from the queue, so each started intent is
        // returned once.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until a screen is started and returns its intent. */
    protected static Intent waitForStarted() {
        Intent[] started = new Intent[1];
        // The array carries the intent out of the lambda, which cannot assign a local variable.
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Lets an app named packageName answer the intent. */
    protected static void addHandler(Intent intent, String packageName) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = packageName;
        // The activity name is set to the package name too, so one string is enough for the fake
        // app.
        handler.activityInfo.name = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    protected static AlertDialog dialogWithMessage(String message) {
        // String.valueOf turns a null message into "null", so a dialog without a message never
        // matches and never throws.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Accepts the download question and waits for the file and the intent that opens it. */
    protected static Intent acceptDownload(AlertDialog dialog, String fileName) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return downloadedAndOpened(fileName);
    }

    /** Waits for a download to finish and returns the intent that opens the file. */
    protected static Intent downloadedAndOpened(String fileName) {
        // The file is expected under FILE_PATH + DOWNLOAD_DIR_NAME, and the opening intent must
        // point at that same path.
        File file = new File(MyConstants.FILE_PATH + MyConstants.DOWNLOAD_DIR_NAME, fileName);
        Intent opened = waitForStarted();
        // A non-empty file shows the download wrote data before the viewer was started.
        assertTrue(file.length() > 0);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(file.getAbsolutePath(), opened.getData().getPath());
        return opened;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Waits until the spinner reports the new position before callers read it.
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    protected static File picture(String name) throws Exception {
        // mkdirs is needed because the pictures folder may not exist yet on a fresh Robolectric
        // file system.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // ImageIO from the desktop JVM writes a black 64 by 48 jpg, since the tests run on the JVM
        // and not on a device.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "jpg", file);
        return file;
    }

    /** Taps the add cell, ticks one row of the picker and hands its answer back; returns the request. */
    protected static Intent pickPicture(Activity caller, GridView grid, int row) {
        // Position 0 of the grid is the add cell.
        grid.performItemClick(null, 0, 0);
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        nextStarted(); // the same intent also stands in the list of started activities
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request).setup().get();
        // The picker's list is found by searching its view tree, since no id is used for it here.
        ListView list = findList(picker.getWindow().getDecorView());
        list.performItemClick(null, row, row);
        ((ViewGroup) list.getParent()).getChildAt(0).performClick();
        // The picker's result is handed back to the caller as if the picker had returned
        // RESULT_OK.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return request;
    }

    /**
     * Depth-first search that returns the first ListView met, or null when the tree holds none.
     */
    protected static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void waitForToast(String text) {
        // Matches only when the latest toast equals the text exactly, so an earlier toast with
        // other text keeps the wait going.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
