/*
 * Loads the class named by the package prefix plus the screen property, defaulting to
 * HomeActivity, and sets it up under Robolectric. print then walks the view tree depth first, two
 * spaces deeper per level.
 */
package com.dorlara.shadow6;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the screen named by -Dscreen under Robolectric, as the launcher would, and prints its visible views. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {
    @Test
    public void show() throws Exception {
        Class<? extends Activity> screen = Class.forName("com.dorlara.shadow6." + System.getProperty("screen", "HomeActivity")).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen);
        // A start that throws is reported instead of failing the run, so the partly built layout
        // still prints.
        try {
            c.setup();
        } catch (RuntimeException e) {
            System.out.println("start stopped: " + e);
        }
        print(c.get().findViewById(android.R.id.content), "");
    }

    private static void print(View v, String indent) {
        // A view that is not visible is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // A view without an id prints an empty name, since looking up NO_ID as a resource would
        // throw.
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
