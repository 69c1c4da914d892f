/*
 * Launches the app and watches it as a waiting user would. On each turn it runs one step. Whenever
 * the top activity changes, it runs one more step so the new screen settles, prints that screen,
 * and restarts the quiet timer.
 */
package com.syvivia;

import android.app.Activity;

import org.junit.Test;

/**
 * The app's start, in Robolectric, its host here: SyviVia, then the manifest's launcher activity,
 * against the stand-in console. It does the host's part and no more: it follows each activity the
 * app starts and prints which screen is showing with the text of its views, and stops once no new
 * screen has shown for start.seconds (10) seconds. Robolectric's native graphics can't load the
 * system fonts here, so it draws no screenshot. Run it with the README's start command; the test
 * run leaves it out.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // Activity.class matches any screen, so launch returns as soon as the first activity is on
        // the stack.
        launch(Activity.class);
        Activity shown = null;
        long quietSince = System.currentTimeMillis();
        // The limit is read from the start.seconds system property on every pass and defaults to
        // 10; a value of 10 means 10000 ms with no new screen.
        while (System.currentTimeMillis() - quietSince < Long.getLong("start.seconds", 10) * 1000) {
            step();
            if (top() != shown) {
                shown = top();
                quietSince = System.currentTimeMillis();
                step();
                System.out.println("SCREEN " + describe(shown));
            }
            Thread.sleep(20);
        }
    }
}
