/*
 * Captures a photo with CameraX, compresses it, shows it in PreviewImageActivity, and turns that
 * screen's reply into this activity's own result. onCreate reads the intent extras, builds the
 * session suffix and a single-thread executor, and then posts the permission check. Once
 * permission is held, startCamera reads the display size and rotation, and bindCamera binds
 * Preview and ImageCapture on the main thread. takePhoto saves to a file named from dateTime and
 * sessionSuffix, compresses it, and opens the preview with code 1001. Skipping may open the NDA
 * screen with code 1002. onActivityResult maps both replies to the caller's result.
 */
package com.syvivia.ui.cameraCapture;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.base.BaseActivity;
import app.databinding.CameraCaptureBinding;
import app.media.ImageCompressor;
import app.media.Logger;

import com.google.common.util.concurrent.ListenableFuture;
import com.syvivia.R;
import com.syvivia.ui.nda.NDAActivity;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class CameraActivity extends BaseActivity<CameraCaptureBinding, CameraCapturePresenter>
        implements CameraControls {

    // Member Variables
    private PreviewView previewView;
    /**
     * Built in onCreate by joining the organization, location and device ids from the data
     * manager, each after an underscore, e.g. "_7_3_9". It is appended to dateTime both for the
     * photo file name and for the session id returned to the caller.
     */
    private String sessionSuffix = "";
    /**
     * Starts on the back lens. bindCamera reads it on every rebind, and toggleLens flips it
     * between back and front.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * A single worker thread created in onCreate and shut down in onDestroy. ImageCapture delivers
     * its save callbacks on it, so onImageSaved runs off the main thread.
     */
    private ExecutorService executor;
    /**
     * Null until the first bindCamera reaches the builder, and takePhoto does nothing while it is
     * null. Each rebind replaces it with a use case for the current lens.
     */
    private ImageCapture imageCapture;

    /**
     * Copied from the launching intent in onCreate, defaulting to 0. It names the photo file, goes
     * to the preview and NDA screens, and is returned in the result.
     */
    private long dateTime = 0;
    /**
     * Read from the intent extras in onCreate. It decides whether Skip opens the NDA screen or
     * finishes at once.
     */
    private boolean isNdaApplicable = false;


    /**
     * Package-private so that CameraActivityMembersInjector can assign it. onCreate calls
     * setNavigator on it directly, so it must be set by then.
     */
    @Inject
    CameraCapturePresenter presenter;

    private androidx.camera.core.Camera camera;

    /**
     * Divides the longer side by the shorter, so orientation does not matter, and returns
     * whichever CameraX ratio is closer; a tie goes to 4:3. For 1080 x 2340 the ratio is about
     * 2.17, which is 0.83 from 4:3 and 0.39 from 16:9, so 16:9 is chosen. For 1536 x 2048 the
     * ratio is exactly 4:3.
     */
    private int selectAspectRatio(int width, int height) {

        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);

        double ratio_4_3_Value = 4.0 / 3.0;
        double ratio_16_9_Value = 16.0 / 9.0;

        return (Math.abs(previewRatio - ratio_4_3_Value) <= Math.abs(previewRatio - ratio_16_9_Value))
                ? AspectRatio.RATIO_4_3
                : AspectRatio.RATIO_16_9;

    }

    /**
     * Needs previewView to be attached to a window, because getDisplay returns null before that;
     * this is why onCreate posts the first call. Both buttons are shown first, and bindCamera may
     * hide the switch button again. The ratio and rotation are read now and captured by the
     * listener, which runs on the main executor once the provider future completes.
     */
    private void startCamera() {
        getViewDataBinding().flashButton.setVisibility(View.VISIBLE);
        getViewDataBinding().switchCameraButton.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the whole physical display, including the system bars, so the chosen
        // ratio follows the screen rather than the app window.
        previewView.getDisplay().getRealMetrics(metrics);
        Logger.log(String.format("Display Width = %s x Height = %s", metrics.widthPixels, metrics.heightPixels));

        int screenAspectRatio = selectAspectRatio(metrics.widthPixels, metrics.heightPixels);

        int rotation = previewView.getDisplay().getRotation();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() ->
                bindCamera(cameraProviderFuture, screenAspectRatio, rotation),
                ContextCompat.getMainExecutor(this)
        );
    }


    /**
     * The camera starts here only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; below
     * API 23 they are granted at install. After a request, CAMERA alone is enough. Request code 1
     * is matched in onRequestPermissionsResult.
     */
    private void requestPermissionsIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // No explicit permission check needed for below Marshmallow API
            startCamera();
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // Permission has already been granted
            startCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            // The dialog carries both permissions and request code 1, so a grant made from it also
            // ends in onRequestPermissionsResult, just like the direct request below.
            PermissionDialogFragment.newInstance(
                    R.string.camera_permission_confirmation,
                    new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1,
                    R.string.camera_permission_not_granted
            ).show(getSupportFragmentManager(), "dialog");
        } else {
            // Camera permission is not available, request it.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Runs from the future's listener after completion, so get returns at once instead of
     * blocking. Preview and ImageCapture share the same target ratio and rotation, so the saved
     * photo matches what the preview frames. If one of the caught exceptions is thrown, it is only
     * printed and the rest of the binding is skipped.
     */
    private void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, int screenAspectRatio, int rotation) {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

            // Switch Camera
            if (cameraProvider.hasCamera(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build())) {
                getViewDataBinding().switchCameraButton.setVisibility(View.VISIBLE);
            } else {
                getViewDataBinding().switchCameraButton.setVisibility(View.GONE);
            }

            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build();

            Preview previewUseCase = new Preview.Builder()
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                    .build();

            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                    .build();

            // Clearing first lets toggleLens replace the previous lens's use cases instead of
            // binding new ones next to them.
            cameraProvider.unbindAll(); // Unbind any camera use cases from the lifecycle

            // Binding to this activity's lifecycle lets CameraX open and close the camera as the
            // activity starts and stops.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase, imageCapture);
            // Connects the preview stream to the on-screen PreviewView. Until this runs, nothing
            // is drawn.
            previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (ExecutionException | InterruptedException | CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
    }

    // Permission Dialog Fragment Class
    public static class PermissionDialogFragment extends DialogFragment {
        /**
         * Stores the message, the permissions, the request code and the denial message in the
         * fragment arguments. The framework restores these if the fragment is recreated, so the
         * dialog keeps no constructor state. Both message values are string resource ids.
         */
        public static PermissionDialogFragment newInstance(int message, String[] permissions,
                                                           int requestCode, int notGrantedMessage) {

            PermissionDialogFragment fragment = new PermissionDialogFragment();

            Bundle args = new Bundle();
            args.putInt("message", message);
            args.putStringArray("permissions", permissions);
            args.putInt("request_code", requestCode);
            args.putInt("not_granted_message", notGrantedMessage);
            fragment.setArguments(args);

            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // newInstance always sets the arguments. requireNonNull throws if the fragment was
            // created some other way.
            final Bundle arguments = getArguments();

            return new AlertDialog.Builder(requireActivity())
                    .setMessage(Objects.requireNonNull(arguments).getInt("message"))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissionsFromDialog(arguments, dialog, which))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> showNotGrantedMessage(arguments, dialog, which))
                    .create();
        }

        /**
         * Requests the stored permissions on the host activity, so the result arrives in the
         * activity's onRequestPermissionsResult and not in this fragment. A missing permissions
         * array raises IllegalArgumentException.
         */
        private void requestPermissionsFromDialog(Bundle arguments, DialogInterface dialog, int which) {
            String[] permissions = arguments.getStringArray("permissions");
            if (permissions == null) {
                throw new IllegalArgumentException();
            }
            ActivityCompat.requestPermissions(requireActivity(), permissions,
                    arguments.getInt("request_code"));
        }

        /**
         * Cancel only shows the stored denial message, and the camera is not started.
         */
        private void showNotGrantedMessage(Bundle arguments, DialogInterface dialog, int which) {
            Toast.makeText(getContext(), arguments.getInt("not_granted_message"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }


    /**
     * The extras are keyed by string resources, the same keys that onCreate, setupViews and
     * takePhoto read back. onCreate requires the intent to carry extras, and this method always
     * adds three.
     */
    public static Intent newIntent(Context context, boolean isPhotoMandatory, boolean isNdaApplicable, long dateTime) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(context.getString(R.string.intent_isPhotoMandatory), isPhotoMandatory);
        intent.putExtra(context.getString(R.string.intent_is_nda_applicable), isNdaApplicable);
        intent.putExtra(context.getString(R.string.intent_datetime), dateTime);
        return intent;
    }


    /**
     * Rebuilds the whole setup through startCamera with the other lens, so the display is measured
     * again and bindCamera unbinds the old use cases.
     */
    @Override
    public void toggleLens() {
        if (lensFacing == CameraSelector.LENS_FACING_BACK)
            lensFacing = CameraSelector.LENS_FACING_FRONT;
        else
            lensFacing = CameraSelector.LENS_FACING_BACK;
        startCamera();
    }

    @Override
    public CameraCapturePresenter createViewModel() {
        return presenter;
    }

    /**
     * Skip is hidden only when the intent marks the photo as mandatory; a missing extra counts as
     * optional. Its clicks go to onSkipClicked.
     */
    public void setupViews() {

        setupLeftRightToolbar();
        getToolbarTitleText().setText(R.string.take_photo);
        getToolbarRightText().setText(R.string.skip);

        if (getIntent().getBooleanExtra(getString(R.string.intent_isPhotoMandatory), false)) {
            getToolbarRightText().setVisibility(View.GONE);
        } else {
            getToolbarRightText().setVisibility(View.VISIBLE);
        }

        getToolbarRightText().setOnClickListener(view -> onSkipClicked(view));

    }

    /**
     * When an NDA applies, request code 1002 opens the NDA screen, and onActivityResult later
     * finishes with the skip flag set. Otherwise the activity finishes at once with RESULT_OK and
     * only the skip flag, with no photo path or session id.
     */
    private void onSkipClicked(View view) {
        if (isNdaApplicable) {
            startActivityForResult(NDAActivity.createIntent(this, dateTime), 1002);
        } else {
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.intent_return_isPhotoSkip), true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void takePhoto() {
        if (imageCapture != null) {
            // The file goes in the app-specific Pictures folder and is named from dateTime plus
            // sessionSuffix. For example, 42 and "_7_3_9" give 42_7_3_9.jpg, so repeated captures
            // in one session overwrite the same file.
            File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), dateTime + sessionSuffix + ".jpg");
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(new ImageCapture.Metadata())
                    .build();

            // The save callbacks run on the single-thread executor, not on the main thread.
            imageCapture.takePicture(outputOptions, executor, new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults capturedImage) {
                    // Calls the suspending Kotlin compressor from Java by passing a Continuation.
                    // Its empty context requests no dispatcher, so resumeWith runs on whatever
                    // thread the compressor resumes from.
                    ImageCompressor.Companion.compress(CameraActivity.this, photoFile, new Continuation<File>() {
                        @NonNull
                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(@NonNull Object o) {
                            // The preview screen receives the compressed file's path, or the
                            // original capture when compression fails.
                            File compressFile = o instanceof File ? (File) o : photoFile;
                            Intent intent = new Intent(CameraActivity.this, PreviewImageActivity.class);
                            intent.putExtra(getString(R.string.intent_photoPath), compressFile.getAbsolutePath());
                            intent.putExtra(getString(R.string.intent_datetime), dateTime);
                            intent.putExtra(getString(R.string.intent_is_nda_applicable), getIntent().getBooleanExtra(getString(R.string.intent_is_nda_applicable), false));
                            // Code 1001 marks the preview screen, whose RESULT_OK reply is handled
                            // in onActivityResult.
                            startActivityForResult(intent, 1001);
                        }
                    });

                }

                @Override
                public void onError(@NonNull ImageCaptureException exc) {
                }
            });
        }
    }


    /**
     * Only RESULT_OK replies are acted on. Any other result, such as the preview finishing on
     * retake without setting one, leaves the camera open for another shot. Both branches return
     * the same keys: the photo path from the reply, the session id dateTime plus sessionSuffix
     * (e.g. "42_7_3_9"), dateTime, and the NDA signature fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // This is the reply from PreviewImageActivity. Skip is false, and the signature path
            // falls back to an empty string when the preview did not go through the NDA screen.
            if (requestCode == 1001) {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.intent_return_isPhotoSkip), false);
                intent.putExtra(getString(R.string.intent_photoPath), Objects.requireNonNull(data.getExtras()).getString(getString(R.string.intent_photoPath)));
                intent.putExtra(getString(R.string.intent_session_id), dateTime + sessionSuffix);
                intent.putExtra(getString(R.string.intent_datetime), dateTime);
                intent.putExtra(getString(R.string.intent_nda_sign_path), data.getExtras().getString(getString(R.string.intent_nda_sign_path), ""));
                intent.putExtra(getString(R.string.intent_is_nda_signed), data.getBooleanExtra(getString(R.string.intent_is_nda_signed), false));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (requestCode == 1002) {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.intent_return_isPhotoSkip), true);
                intent.putExtra(getString(R.string.intent_photoPath), Objects.requireNonNull(data.getExtras()).getString(getString(R.string.intent_photoPath)));
                intent.putExtra(getString(R.string.intent_session_id), dateTime + sessionSuffix);
                intent.putExtra(getString(R.string.intent_datetime), dateTime);
                intent.putExtra(getString(R.string.intent_nda_sign_path), data.getExtras().getString(getString(R.string.intent_nda_sign_path)));
                intent.putExtra(getString(R.string.intent_is_nda_signed), data.getBooleanExtra(getString(R.string.intent_is_nda_signed), false));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must already be injected here, because setNavigator is called on it
        // without a check.
        presenter.setNavigator(this);
        this.setOrientation();
        // Throws if the intent carries no extras at all. A missing NDA key among them reads as
        // false.
        isNdaApplicable = Objects.requireNonNull(getIntent().getExtras()).getBoolean(getString(R.string.intent_is_nda_applicable));
        setupViews();

        sessionSuffix = "_" + createViewModel().getDataManager().getOrganizationId() + "_" + createViewModel().getDataManager().getLocationId() + "_" + createViewModel().getDataManager().getLocationDeviceId();
        dateTime = getIntent().getLongExtra(getString(R.string.intent_datetime), 0);

        previewView = findViewById(R.id.previewView);
        // Created before any capture can start, because takePhoto passes it to takePicture.
        executor = Executors.newSingleThreadExecutor();

        // Posting delays the permission check, and therefore startCamera, until the preview view
        // is attached and has a display.
        getViewDataBinding().previewView.post(this::requestPermissionsIfNeeded);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued save callback finish but accepts no new tasks.
        executor.shutdown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks permissions instead of reading grantResults. The camera starts once the camera
        // permission is held, since the photo goes to app-specific storage. After a first camera
        // denial the rationale dialog is shown; otherwise a toast is shown.
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                requestPermissionsIfNeeded();
            } else {
                Toast.makeText(this, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
