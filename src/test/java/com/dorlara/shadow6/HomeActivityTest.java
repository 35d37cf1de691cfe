package com.dorlara.shadow6;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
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

    /** A documents folder at content://docs/tree/d whose new files all get one uri. */
    public static class Folder extends ContentProvider {
        static final Uri NEW = Uri.parse("content://docs/tree/d/document/new");
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, NEW);
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    interface Copy { boolean copy(File source, String folderPath, Context context); }

    /** A copy into a folder reports no document made or an unreadable source as failed, and a good copy as done. */
    static void copyToFolder(Activity a, Copy c) throws Exception {
        File source = new File(a.getCacheDir(), "source");
        Files.write(source.toPath(), "abc".getBytes());
        String folder = "content://docs/tree/d/"; // pathToRealUri drops the path's last character
        assertFalse(c.copy(source, folder, a)); // no provider: no document is made
        Robolectric.setupContentProvider(Folder.class, "docs");
        assertFalse(c.copy(new File(a.getCacheDir(), "missing"), folder, a));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(Folder.NEW, out);
        assertTrue(c.copy(source, folder, a));
        assertEquals("abc", out.toString());
    }

    @Test
    public void copyFileToFolder() throws Exception {
        HomeActivity a = open(HomeActivity.class);
        copyToFolder(a, a::copy);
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
    public void choiceDialogInstallTellsWhyTheCopyFailed() {
        HomeActivity a = open(HomeActivity.class);
        a.findViewById(R.id.imageview2).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // The app to check is not installed and the asset (blank name) is missing: the copy fails and says why.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNotEquals("", ShadowToast.getTextOfLatestToast());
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
