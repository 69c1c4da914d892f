/*
 * Shows the profile values kept in the presenter's data manager (first and last name, email,
 * mobile and photo) and lets the user replace or remove the photo. onCreate binds the layout,
 * attaches itself to the injected presenter, sets up the toolbar and calls onRetry to fill every
 * field. Photo changes go through an option dialog, RxPaparazzo for camera or gallery, and the
 * presenter's upload or delete calls. The presenter answers through the HostProfileView callbacks.
 * Each photo load uses the same Glide options, so the image looks alike whichever path draws it.
 */
package com.syvivia.ui.hostProfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.databinding.HostProfileBinding;
import app.media.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.syvivia.R;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.utils.RoundedCornerTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HostProfileActivity extends BaseActivity<HostProfileBinding, HostProfilePresenter> implements HostProfileView {

    /**
     * Set in onCreate from the base class's binding; every view access below relies on that having
     * run first.
     */
    private HostProfileBinding binding6;
    /**
     * Filled by HostProfileActivity_MembersInjector and needed non-null by the time onCreate calls
     * setView on it.
     */
    @Inject
    HostProfilePresenter presenter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HostProfileActivity.class);
    }

    @Override
    public void showImageOptions() {
        // A non-empty stored photo path adds a third, remove option to the dialog; an empty path
        // offers only camera and gallery.
        showImageOptionsDialog(!getPresenter().getDataManager().getEmpPhoto().equals(""));
    }

    @Override
    public void resetProfileImage() {
        // Clearing the stored path first means a later showImageOptions no longer offers removal
        // and onRetry loads nothing.
        getPresenter().getDataManager().setEmpPhoto("");
        // Divides pixels by density to get a dp count, then uses that count as a pixel size: a
        // dimension of 120 px on a density 2.0 screen gives a 60 by 60 px override.
        int iconWidth = (int) (getResources().getDimension(R.dimen.host_profile_icon_width) / getResources().getDisplayMetrics().density);

        // Loading an empty model with the same options leaves the face placeholder in the view.
        Glide.with(getApplicationContext())
                .load("")
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_profile_face)
                        .transform(new RoundedCornerTransform(30,5))
                        .override(iconWidth,iconWidth)
                        .centerCrop())
                .into(binding6.imageViewProfile);
    }

    @Override
    public void fetchProfile() {
        getPresenter().fetchHostProfile();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_host_profile;
    }

    @Override
    public HostProfilePresenter createViewModel() {
        return presenter;
    }

    public HostProfilePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void navigateToLogin() {
        Intent intent = LoginActivity.getStartIntent(this);
        // NEW_TASK with CLEAR_TASK drops the existing task, so login becomes the root and back
        // cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void setupToolbar3() {
        super.setupCloseToolbar();
        getToolbarTitleText().setText(getString(R.string.title_host_profile));
        getToolbarRightImage().setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onRetry, which writes into the binding's views.
        binding6 = getViewDataBinding();
        // The presenter reaches the screen only through getView(), so the view is attached before
        // any presenter work can start.
        presenter.setView(this);
        setupToolbar3();
        // The first fill reuses onRetry; the presenter calls onRetry again after a fetched profile
        // has been saved.
        onRetry();

    }

    @Override
    public void onRetry() {
        // Each field gets its label from resources and its value from the data manager, where the
        // presenter stores fresh values before calling this again.
        binding6.textViewFirstName.setTvLabel(getString(R.string.host_profile_fname));
        binding6.textViewFirstName.setTvInputText(getPresenter().getDataManager().getEmpFname());
        binding6.textViewLastName.setTvLabel(getString(R.string.host_profile_lname));
        binding6.textViewLastName.setTvInputText(getPresenter().getDataManager().getEmpLname());
        binding6.textViewEmail.setTvLabel(getString(R.string.host_profile_email));
        binding6.textViewEmail.setTvInputText(getPresenter().getDataManager().getEmpEmail());
        binding6.textViewMobile.setTvLabel(getString(R.string.host_profile_mobile));
        binding6.textViewMobile.setTvInputText(getPresenter().getDataManager().getEmpMobile());

        int iconWidth = (int) (getResources().getDimension(R.dimen.host_profile_icon_width) / getResources().getDisplayMetrics().density);


        // The stored path is parsed into a Uri for Glide; the face placeholder shows while it
        // loads.
        Glide.with(getApplicationContext())
                .load(Uri.parse(getPresenter().getDataManager().getEmpPhoto()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_profile_face)
                        .transform(new RoundedCornerTransform(30,5))
                        .override(iconWidth,iconWidth)
                        .centerCrop())
                .into(binding6.imageViewProfile);

    }

    @Override
    public void onProfilePhotoUpdated(final String profilePhotoPath) {
        // The server's path is stored before loading, so later onRetry and showImageOptions calls
        // see the new photo.
        getPresenter().getDataManager().setEmpPhoto(profilePhotoPath);

        int iconWidth = (int) (getResources().getDimension(R.dimen.host_profile_icon_width) / getResources().getDisplayMetrics().density);

        Glide.with(getApplicationContext())
                .load(Uri.parse(getPresenter().getDataManager().getEmpPhoto()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_profile_face)
                        .transform(new RoundedCornerTransform(30,5))
                        .override(iconWidth,iconWidth)
                        .centerCrop())
                .into(binding6.imageViewProfile);
    }

    private void showImageOptionsDialog(boolean visible) {
        // Item positions matter: onImageOptionSelected maps 0 to camera, 1 to gallery and 2 to
        // removal, so the remove entry must stay last.
        CharSequence[] items = {getString(R.string.dialog_image_option_camera), getString(R.string.dialog_image_option_gallery)};
        if (visible) {
            items = new CharSequence[]{getString(R.string.dialog_image_option_camera), getString(R.string.dialog_image_option_gallery), getString(R.string.dialog_image_option_remove)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_image_option_title));
        builder.setItems(items, (dialog, which) -> onImageOptionSelected(dialog,which));
        builder.show();
        }

     /**
      * Any other index does nothing; index 2 can only arrive when the three-item list was shown.
      */
     private void onImageOptionSelected(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        pickFromCamera();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                    case 2:
                        getPresenter().deleteProfilePhoto();
                        break;
                }
            }

    @SuppressLint("CheckResult")
    private void pickFromCamera() {
        // Picking is subscribed on io and results are delivered on the main thread, where the
        // presenter call shows a dialog; a failed pick is only logged.
        RxPaparazzo.single(this)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onCameraResult(result);
                }, error -> Logger.logError("Camera pick failed: " + error.getMessage()));

    }

    @SuppressLint("CheckResult")
    private void pickFromGallery() {
        RxPaparazzo.single(this)
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onGalleryResult(result);
                }, error -> Logger.logError("Gallery pick failed: " + error.getMessage()));
    }

    private void onCameraResult(Response response) throws Exception {
        // A cancelled or failed pick ends here without any upload.
        if (response.resultCode() != Activity.RESULT_OK) {
            Logger.logError("USER CANCELLED");
            return;
        }
        // The picked file goes to uploadProfilePhoto, which deletes it only after a successful
        // upload.
        FileData fileData = (FileData) response.data();
        Logger.logInfo("Selected Photo: " + fileData.getFile().getAbsolutePath());
        getPresenter().uploadProfilePhoto(fileData.getFile());
    }

    private void onGalleryResult(Response response) throws Exception {
        // Handles gallery picks the same way onCameraResult handles camera picks.
        if (response.resultCode() != Activity.RESULT_OK) {
            Logger.logError("USER CANCELLED");
            return;
        }
        FileData fileData = (FileData) response.data();
        Logger.logInfo("Selected Photo: " + fileData.getFile().getAbsolutePath());
        getPresenter().uploadProfilePhoto(fileData.getFile());
    }
}
