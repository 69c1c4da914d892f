/*
 * Welcome screen for a linked device. onCreate binds the presenter, configures the toolbar and
 * calls onRetry, which sets the orientation and runs updateUi. updateUi asks the presenter to load
 * form types and fetch locations, then styles the screen from DataManager settings. It also loads
 * the background and brand logo with Glide and localizes the sign-out label. The toolbar settings
 * icon opens SettingsPopup, whose sync, lock and reprint callbacks return here. onResume redirects
 * to the passcode screen while the stored lock flag is set.
 */
package com.syvivia.ui.locationManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import app.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.ui.mobileNo.MobileActivity;
import com.syvivia.ui.passcode.PassCodeActivity;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import com.syvivia.ui.userSearch.UserSearchActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;

import app.databinding.LocationManagerBinding;

import app.dialogs.InfoDialog;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import javax.inject.Inject;

import com.bumptech.glide.request.target.Target;

import com.syvivia.app.locale.ContextLocalizer;

import app.media.BitmapUtils;

import ui.popup.SettingsPopup;

public class LocationManagerActivity extends BaseActivity<LocationManagerBinding, LocationManagerPresenter>
        implements LocationManagerView, SettingsPopup.SettingsListener {

    @Inject
    LocationManagerPresenter presenter;

    private LocationManagerBinding binding;
    /**
     * Localized context assigned at the end of updateUi, which onCreate reaches via onRetry.
     * openForms uses it for the dialog's OK label.
     */
    private Context appContext;

    public static Intent createIntent(Context context) {
        return new Intent(context, LocationManagerActivity.class);
    }

    private void observeLocationUpdates() {
        // Each form-type list emitted by the presenter's live data is handed back to
        // presenter::setVisitorFormTypes, and only while this activity is active.
        presenter.getVisitorFormTypesLiveData().observe(this, presenter::setVisitorFormTypes);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_manager;
    }

    @Override
    public void openSignInPreRegister() {
        startActivity(MobileActivity.createIntent(this, VisitorFormType2.SIGN_IN_PRE_REGISTER));
    }

    @Override
    public void openAddNewVisitor() {
        startActivity(MobileActivity.createIntent(this, VisitorFormType2.ADD_NEW_VISITOR));
    }

    @Override
    public LocationManagerPresenter createViewModel() {
        return presenter;
    }

    /**
     * open PassCodeActivity
     */
    public void openPasscode() {
        startActivity(PassCodeActivity.createIntent(this));
    }

    public void setupViews() {
        setupBackToolbar();
        getToolbarLeftImage().setVisibility(View.GONE);
        getToolbarSettingsImage().setVisibility(View.VISIBLE);
        // The settings icon is made visible and wired to the popup menu; the left toolbar image is
        // hidden.
        getToolbarSettingsImage().setOnClickListener(this::onLocationClick);
    }

    private void onLocationClick(View view) {
        showLocationMenu();
    }

    public void showLocationMenu() {
        // A passcode counts as set only when it is non-null and non-empty. The popup also gets the
        // presenter's hasVisitorForms flag, this activity as listener, and the default language.
        SettingsPopup.show(this, getToolbarSettingsImage(), binding.rootLayout,
                createViewModel().getDataManager().getPasscode() != null && !createViewModel().getDataManager().getPasscode().isEmpty(),
                createViewModel().hasVisitorForms, LocationManagerActivity.this, createViewModel().getDataManager().getDefaultLanguage());
    }

    @Override
    public void openForms(List<VisitorFormType> visitorFormTypes) {
        // With more than one form type, the user picks in SelectFormActivity. With exactly one,
        // the form opens directly with that type's sign-in flow id as an extra. With none, an info
        // dialog is shown.
        if (visitorFormTypes.size() > 1) {
            startActivity(SelectFormActivity.newIntent(this, VisitorFormType2.ADD_NEW_VISITOR));
        } else if (visitorFormTypes.size() == 1) {
            Intent intent1 = VisitorFormActivity.createIntent(this, VisitorFormType2.ADD_NEW_VISITOR, null);
            intent1.putExtra(getString(R.string.intent_signin_flow_id), visitorFormTypes.get(0).getSigninFlowId());
            startActivity(intent1);
        } else {
            new InfoDialog(LocationManagerActivity.this, getString(R.string.dialog_no_form_title), getString(R.string.dialog_no_form_msg),
                    appContext.getString(R.string.ok), Dialog::dismiss).show();
        }
    }

    @Override
    public void openUserSearch() {
        startActivity(UserSearchActivity.newIntent(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any open settings popup is dismissed whenever the configuration changes, for example on
        // rotation.
        SettingsPopup.dismissIfShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // The presenter receives the view before updateUi triggers its loads.
        presenter.setView(this);
        setupViews();
        onRetry();
        observeLocationUpdates();
    }

     /**
      * Runs after onCreate and on every return to this screen. Because onLock persists the lock
      * flag, each resume reopens the passcode screen until the flag is cleared.
      */
     @Override
    protected void onResume() {
        super.onResume();
        if (createViewModel().getDataManager().isUserPasscodeLocked()) {
            openPasscode();
        }
    }


    @Override
    public void onRetry() {
        setOrientation();
        updateUi();
    }

    @Override
    public void updateUi() {
        presenter.loadVisitorFormTypes();
        presenter.fetchLocations();
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on a malformed stored color.
        binding.rootLayout.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getBackgroundColor()));
        binding.button.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
        binding.progressBar.setVisibility(View.GONE);
        binding.button.setText(createViewModel().getDataManager().getSignupText());
        // Wrapping the text in <u> tags makes Html.fromHtml render both links underlined.
        binding.textViewSecond.setText(Html.fromHtml("<u>" + createViewModel().getDataManager().getReturningText() + "</u>"));
        binding.textViewFirst.setText(Html.fromHtml("<u>" + createViewModel().getDataManager().getPreRegisterText() + "</u>"));

        if (createViewModel().getDataManager().isReturningVisitorDisplay()) {
            binding.textViewSecond.setVisibility(View.VISIBLE);
        } else {
            binding.textViewSecond.setVisibility(View.GONE);
        }

        if (createViewModel().getDataManager().isPreRegisterVisitorDisplay()) {
            binding.textViewFirst.setVisibility(View.VISIBLE);
        } else {
            binding.textViewFirst.setVisibility(View.GONE);
        }

        if (createViewModel().getDataManager().isReturningVisitorDisplay()) {
            if (createViewModel().getDataManager().isPreRegisterVisitorDisplay()) {

            }
        }

        // The slash separator is hidden whatever the display settings say.
        binding.textViewSlash.setVisibility(View.GONE);

        if (createViewModel().getDataManager().isVisitorSignoutApplicable()) {
            binding.textViewThird.setVisibility(View.VISIBLE);
        } else {
            binding.textViewThird.setVisibility(View.GONE);
        }

        updateLayoutAndLogo();

        // DiskCacheStrategy.DATA caches the fetched source data. Both listener methods return
        // false, so Glide keeps its default handling of the result or error.
        Glide.with(this)
                .load(Uri.parse(createViewModel().getDataManager().getWelcomeLogo()))
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(binding.imageViewBackground);

        // Only the sign-out label is read from the localized context here; the other texts come
        // from DataManager.
        ContextLocalizer contextLocalizer = new ContextLocalizer();
        appContext = contextLocalizer.localize(LocationManagerActivity.this, createViewModel().getDataManager().getDefaultLanguage());
        binding.textViewThird.setText(appContext.getResources().getString(R.string.lm_btn_signout));
    }

    private void updateLayoutAndLogo() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // When the display's orientation value equals ORIENTATION_PORTRAIT or 3, the guidelines
        // sit at 0.3 and 0.7, a 40% band. Otherwise, including a null window manager, they sit at
        // 0.1 and 0.9, an 80% band.
        if (wm != null &&
                (wm.getDefaultDisplay().getOrientation() == Configuration.ORIENTATION_PORTRAIT ||
                        wm.getDefaultDisplay().getOrientation() == 3)) {
            binding.guidelineLeft.setGuidelinePercent(0.3f);
            binding.guidelineRight.setGuidelinePercent(0.7f);
        } else {
            binding.guidelineLeft.setGuidelinePercent(0.1f);
            binding.guidelineRight.setGuidelinePercent(0.9f);
        }

        // getLogoUrl must not be null. A blank URL clears both the view and SyviVia.sharedBitmap.
        String logoUrl = createViewModel().getDataManager().getBrandLogo();
        // A whitespace-only URL such as "  " counts as blank, because it is trimmed first.
        if (logoUrl.trim().isEmpty()) {
            SyviVia.sharedBitmap = null;
            binding.imageViewLogo.setImageDrawable(null);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(Uri.parse(logoUrl))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e,
                                         Object model,
                                         Target<Bitmap> target,
                                         boolean isFirstResource) {
                            // Returning false lets Glide apply its own error handling to the
                            // target after the view and shared bitmap are cleared.
                            SyviVia.sharedBitmap = null;
                            binding.imageViewLogo.setImageDrawable(null);
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource,
                                         Object model,
                                         Target<Bitmap> target,
                                         DataSource dataSource,
                                         boolean isFirstResource) {
                            // Keeps a copy scaled with 200 in SyviVia.sharedBitmap for other
                            // screens. The other callback clears it to null.
                            SyviVia.sharedBitmap = BitmapUtils.scaleBitmap(resource, 200.f, true);
                            // Returning false lets Glide place the full bitmap into imageViewLogo.
                            // Only the shared copy is scaled.
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binding.imageViewLogo);

        }
    }

    @Override
    public void onSync() {
        // Sync from the settings popup only asks the presenter to request locations.
        presenter.requestLocations();
    }

    @Override
    public void onLock() {
        // The lock is stored before opening the passcode screen, so onResume keeps redirecting
        // there on later returns.
        presenter.getDataManager().setUserPasscodeLocked(true);
        openPasscode();
    }

    @Override
    public void onReprint() {
        // Reprint opens the form selection screen through its reprint intent.
        startActivity(SelectFormActivity.newReprintIntent(this));
    }

}
