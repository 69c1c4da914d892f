/*
 * Screen operations the presenter calls; HostProfileActivity implements them and routes
 * fetchProfile back to fetchHostProfile.
 */
package com.syvivia.ui.hostProfile;

import app.base.BaseView;

public interface HostProfileView extends BaseView {
    void showImageOptions();
    void resetProfileImage();
    void fetchProfile();
    void navigateToLogin();

    void onProfilePhotoUpdated(String profilePhotoPath);
}
