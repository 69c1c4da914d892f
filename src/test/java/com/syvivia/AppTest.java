package com.syvivia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.ConsoleServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.CameraView;

import com.syvivia.data.DataManager;
import com.syvivia.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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

    /** What the app asked of other apps (the dialer's ACTION_DIAL…), in order. */
    protected final List<Intent> otherApps = new ArrayList<>();

    @Before
    public void startServer() {
        server = ConsoleServer.fromSetting().start();
    }

    /** The device's back camera, as Robolectric's Camera shadow serves the camera1 engine, which the user allowed. */
    @Before
    public void backCamera() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_LOW, 0, 0, 0, 30, 640, 480, 0, 0, 0, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(next);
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
        if (intent.getComponent() == null) {
            otherApps.add(intent);
            return;
        }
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

    /** The system's part for a started service: it is created and handed the start command. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                    .create().startCommand(0, 1);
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

    /** The system's part on a configuration change: the top activity is made again from its saved state. */
    protected void recreate() {
        stack.get(stack.size() - 1).recreate();
        step();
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

    /**
     * Holds a QR code with this text before the camera of the screen on top (a CameraView): its
     * preview surface comes up, and the next preview frame (NV21) shows the code in black on white.
     */
    protected void showQrCode(String text) throws Exception {
        SurfaceView surface = view(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 640, 480);
        }
        Field engineField = CameraView.class.getDeclaredField("mCameraEngine");
        engineField.setAccessible(true);
        Object engine = engineField.get(view(R.id.cameraView));
        Field cameraField = engine.getClass().getDeclaredField("mCamera");
        cameraField.setAccessible(true);
        waitUntil(() -> {
            Camera previewing = (Camera) get(cameraField, engine);
            return previewing != null && !shadowOf(previewing).getAddedCallbackBuffers().isEmpty();
        });
        Camera camera = (Camera) cameraField.get(engine);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] frame = shadowOf(camera).getAddedCallbackBuffers().get(0);
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int codeX = x - (size.width - size.height) / 2;
                frame[y * size.width + x] = (byte) (codeX >= 0 && codeX < size.height && code.get(codeX, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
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
