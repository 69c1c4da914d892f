package com.syvivia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.ConsoleServer;

import com.syvivia.data.DataManager;
import com.syvivia.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its users do: from the manifest's launcher activity, against the stand-in console
 * (started on the port of the syvivia.server setting, fresh for every test), following every activity
 * the app starts, handing results back to the activity that asked for them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ConsoleServer server;

    /** The app's activities, the top one last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Before
    public void startServer() {
        server = ConsoleServer.fromSetting().start();
    }

    @After
    public void stopServer() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    protected DataManager data() {
        return SyviVia.getInstance().getDataManager();
    }

    /** Starts the launcher activity and follows the app to the first screen of the given class. */
    protected <T extends Activity> T launch(Class<T> screen) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        push(Robolectric.buildActivity(SplashActivity.class, intent));
        return await(screen);
    }

    /** The activity on top. */
    protected Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the app (its main looper, its clock and its background work) until the screen shows. */
    protected <T extends Activity> T await(Class<T> screen) {
        waitUntil(() -> !stack.isEmpty() && screen.isInstance(top()));
        return screen.cast(top());
    }

    /** Runs the app until the condition holds; fails after 20 seconds of wall time. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; showing " + (stack.isEmpty() ? "nothing" : describe(top())));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One turn: the main looper runs 100 ms of its clock; started activities open, finished ones close. */
    protected void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            open(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                close(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
                gone.pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            push(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void push(ActivityController<? extends Activity> controller) {
        stack.add(controller);
        controller.setup();
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Activity child = controller.get();
        boolean wasTop = index == stack.size();
        controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> parent = stack.get(stack.size() - 1);
            try {
                shadowOf(parent.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                        shadowOf(child).getResultIntent());
            } catch (RuntimeException notForResult) {
                // Started without asking for a result.
            }
            parent.restart().resume();
        }
    }

    protected <V extends View> V view(int id) {
        V view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + top().getResources().getResourceEntryName(id) + " on " + describe(top()));
        }
        return view;
    }

    protected void type(int id, String text) {
        EditText edit = view(id) instanceof EditText ? view(id) : findEditText(view(id));
        edit.setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        step();
    }

    /** The screen's class and the text of its shown text views, as the start command prints them. */
    public static String describe(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
