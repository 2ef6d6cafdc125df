/*
 * Launches the app as a device would and reports what the first real screen shows. The test takes
 * the launch intent, creates the startup provider, builds the launcher activity, advances the main
 * looper so the splash starts its successor, then builds that successor from the recorded intent.
 * Two recursive walks over the view tree gather the visible texts and find the bottom bar. The
 * results are printed, and only the bar's item count is asserted.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: creates the manifest's startup provider, launches the manifest's launcher activity as the home screen
 * would, lets the splash run its course and prints what the main screen shows. Run alone with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherRunsIntoTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest declares a launcher activity", launch);
        // As Android does at process start, before any activity: the manifest's startup provider.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Activity splash = start(launch);
        // Four seconds of main-looper time let the splash's delayed posts run; if it waits longer
        // than that, next is null and the test fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens the next screen", next);
        assertTrue(splash.isFinishing());
        // Robolectric records a started intent but launches nothing, so the next activity is built
        // here from that intent.
        Activity main = start(next);
        shadowOf(Looper.getMainLooper()).idle();

        CharSequence title = ((AppCompatActivity) main).getSupportActionBar().getTitle();
        List<String> texts = new ArrayList<>();
        collectTexts(main.findViewById(android.R.id.content), texts);
        List<String> tabs = new ArrayList<>();
        BottomNavigationView nav = findBottomNavigation(main.getWindow().getDecorView());
        assertNotNull(nav);
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            tabs.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Toolbar title: " + title);
        System.out.println("Texts shown: " + texts);
        System.out.println("Bottom navigation: " + tabs);
        List<String> appOpen = new ArrayList<>();
        // Only log lines under this tag are gathered; if there are none, an empty list is printed
        // and nothing fails.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            appOpen.add(item.msg);
        }
        System.out.println("App-open ad: " + appOpen);
        // Exactly three tabs is the one assertion made about the main screen.
        assertTrue(tabs.size() == 3);
    }

    /**
     * An intent without an explicit component throws NullPointerException on the next line;
     * setup() takes the activity through create, start, resume and visible.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree; texts come out in
     * depth-first child order.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // The bar's labels are left out here; its item titles are read from its menu instead.
        if (view instanceof ViewGroup && !(view instanceof BottomNavigationView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first bar met depth-first, or null if there is none; unlike collectTexts, it
     * also looks inside hidden views.
     */
    private static BottomNavigationView findBottomNavigation(View view) {
        if (view instanceof BottomNavigationView) {
            return (BottomNavigationView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BottomNavigationView found = findBottomNavigation(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
