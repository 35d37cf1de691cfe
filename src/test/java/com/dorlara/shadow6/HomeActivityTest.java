package com.dorlara.shadow6;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Builds the screen as the app starts it; the start stops early (see {@link #startAsksPermissions}). */
    static <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> c = Robolectric.buildActivity(screen);
        assertThrows(IllegalArgumentException.class, c::create);
        return c.get();
    }

    @Test
    public void startAsksPermissions() {
        // The permission names are hidden strings, so they reach ActivityCompat blank and it refuses them.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, c::create);
        assertTrue(e.getMessage().contains("must not contain null or empty"));
        assertNotNull(c.get().findViewById(R.id.youtube1));
        // Once granted, the start goes straight to initializeLogic, which stops as below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        assertThrows(StringIndexOutOfBoundsException.class, Robolectric.buildActivity(HomeActivity.class)::create);
    }

    @Test
    public void permissionResultRunsLogicThatStopsOnBlankFolderPath() {
        HomeActivity a = open(HomeActivity.class);
        // initializeLogic turns the hidden (blank) folder path into a uri: "".substring(0, -1) throws on SDK >= 30,
        // before the notice dialog and the video listener.
        assertThrows(StringIndexOutOfBoundsException.class, () -> a.onRequestPermissionsResult(1000, new String[0], new int[0]));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.onRequestPermissionsResult(7, new String[0], new int[0]); // another request code: nothing runs, nothing throws
    }

    @Test
    public void subscribeOpensLink() {
        HomeActivity a = open(HomeActivity.class);
        a.findViewById(R.id.button1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("", i.getAction());
        assertEquals(Uri.parse(""), i.getData());
    }

    @Test
    public void launchDoesNothingWhenTheAppIsMissing() {
        HomeActivity a = open(HomeActivity.class);
        a.findViewById(R.id.button3).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void choiceDialogInstallCopiesMissingAssetAndTells() {
        HomeActivity a = open(HomeActivity.class);
        a.findViewById(R.id.imageview2).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // The app to check is not installed and the asset (blank name) is missing: the copy fails quietly, a toast follows.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void choiceDialogLinkOpensFork() {
        HomeActivity a = open(HomeActivity.class);
        a.findViewById(R.id.imageview2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals("", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void folderAccessResultAsksAgain() {
        HomeActivity a = open(HomeActivity.class);
        // Every uri ends with the blank hidden folder name, so the app tells and asks for the folder again.
        a.onActivityResult(43, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://tree/x")));
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(43, r.requestCode);
        assertTrue((r.intent.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0);
        assertEquals(1, ShadowToast.shownToastCount());
        a.onActivityResult(43, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
