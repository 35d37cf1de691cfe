/*
 * Robolectric tests for MakeActivity, each started through HomeActivityTest.open, which expects
 * the start to stop early. They check that clicks and results open a link, the settings screen or
 * the folder picker again, and that actions needing the folder path throw because that path is
 * blank. They also check that the floating panel needs overlay permission and can expand, be
 * dragged and collapse. Folder copying reuses the shared copyToFolder check.
 */
package com.dorlara.shadow6;

import static com.dorlara.shadow6.HomeActivityTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MakeActivityTest {

    /**
     * The overlay looks up its window manager and then its inflater under hidden (blank) service names; this
     * screen answers those two lookups with the services they stand for, so the panel can be added.
     */
    public static class PanelMakeActivity extends MakeActivity {
        /**
         * Counts blank-name lookups so that the answers alternate.
         */
        private int lookups;

        @Override
        public Object getSystemService(String name) {
            if (!name.isEmpty()) return super.getSystemService(name);
            // Lookups 0, 2 and 4 get the window service, and 1 and 3 get the inflater, so this
            // only works while the overlay asks in that order.
            return super.getSystemService(lookups++ % 2 == 0 ? Context.WINDOW_SERVICE : Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Test
    public void permissionResultAsksForOverlayThenStopsOnBlankFolderPath() {
        MakeActivity a = open(MakeActivity.class);
        // The folder check turns the hidden (blank) path into a uri: "".substring(0, -1) throws on SDK >= 30.
        assertThrows(StringIndexOutOfBoundsException.class, () -> a.onRequestPermissionsResult(1000, new String[0], new int[0]));
        // The overlay request is recorded before the folder check throws, so it happens first.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.parse(a.getPackageName()), i.getData());
        assertEquals(View.GONE, a.findViewById(R.id.button1).getVisibility());
    }

    @Test
    public void subscribeOpensLink() {
        MakeActivity a = open(MakeActivity.class);
        a.findViewById(R.id.button4).performClick();
        assertEquals("", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void startAndDeleteStopOnBlankFolderPath() {
        MakeActivity a = open(MakeActivity.class);
        // On SDK >= 30 both first turn the hidden (blank) folder path into a uri, which throws as above.
        assertThrows(StringIndexOutOfBoundsException.class, () -> a.findViewById(R.id.button1).performClick());
        assertThrows(StringIndexOutOfBoundsException.class, () -> a.findViewById(R.id.button2).performClick());
        // Both clicks stop before any visible change: button1 stays shown and no toast appears.
        assertEquals(View.VISIBLE, a.findViewById(R.id.button1).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsOpensGurt() {
        MakeActivity a = open(MakeActivity.class);
        a.findViewById(R.id.button3).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The intent names GurtActivity explicitly; building the screen from it shows that its
        // layout puts one root view into the content frame.
        assertEquals(GurtActivity.class.getName(), i.getComponent().getClassName());
        GurtActivity g = Robolectric.buildActivity(GurtActivity.class, i).setup().get();
        assertEquals(1, ((android.view.ViewGroup) g.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void copyFileToFolder() throws Exception {
        MakeActivity a = open(MakeActivity.class);
        HomeActivityTest.copyToFolder(a, a::copy);
    }

    @Test
    public void folderAccessResultAsksAgain() {
        MakeActivity a = open(MakeActivity.class);
        // Even with RESULT_OK, the picker is launched again with request code 43, and one toast
        // explains why.
        a.onActivityResult(43, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://tree/x")));
        assertEquals(43, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void overlayNeedsPermission() {
        MakeActivity a = open(MakeActivity.class);
        // Without overlay permission, _modx only starts the permission request, whose data is the
        // package name.
        a._modx();
        assertEquals(Uri.parse(a.getPackageName()), shadowOf(a).getNextStartedActivity().getData());
        // Allowed, the blank service name gives no window manager, so the panel is never added.
        ShadowSettings.setCanDrawOverlays(true);
        assertThrows(NullPointerException.class, a::_modx);
    }

    @Test
    public void overlayPanelExpandsDragsCollapsesAndStopsOnBlankNames() {
        ShadowSettings.setCanDrawOverlays(true);
        MakeActivity a = open(PanelMakeActivity.class);
        a._modx();
        // The shadow of the real window manager lists every view added to it; the panel is the one
        // that contains linear11.
        ShadowWindowManagerImpl wm = Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE));
        View panel = wm.getViews().stream().filter(v -> v.findViewById(R.id.linear11) != null).findFirst().get();
        View bar = panel.findViewById(R.id.linear11), body = panel.findViewById(R.id.linear2);
        // The panel starts collapsed, with only the bar showing.
        assertEquals(View.GONE, body.getVisibility());

        // Tapping linear1 swaps the bar for the body.
        panel.findViewById(R.id.linear1).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, body.getVisibility());

        WindowManager.LayoutParams p = (WindowManager.LayoutParams) panel.getLayoutParams();
        long t = SystemClock.uptimeMillis();
        // With the params at the origin, the drag from (10,10) to (40,30) moves the window by the
        // pointer's change of (30,20).
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30, p.x);
        assertEquals(20, p.y);

        // button1 collapses the panel back to just the bar.
        panel.findViewById(R.id.button1).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, body.getVisibility());

        // The app to open is named by a hidden string and isn't installed: nothing starts.
        panel.findViewById(R.id.button2).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Close and both switches first turn a blank folder path into a uri, which throws on SDK >= 30.
        assertThrows(StringIndexOutOfBoundsException.class, () -> panel.findViewById(R.id.imageview2).performClick());
        assertThrows(StringIndexOutOfBoundsException.class, () -> ((Switch) panel.findViewById(R.id.switch1)).setChecked(true));
        assertThrows(StringIndexOutOfBoundsException.class, () -> ((Switch) panel.findViewById(R.id.switch2)).setChecked(true));
        // The switch row is still shown after all three throws.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.linear12Switch).getVisibility());
    }
}
