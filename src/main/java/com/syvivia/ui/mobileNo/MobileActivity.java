/*
 * Screen where a visitor enters a phone number or an email address, or scans a QR code, and is
 * sent on to a visitor form. Input goes to MobilePresenter, and results come back by two paths.
 * Pre-register submissions and QR scans call registerVisitor, which returns through
 * openVisitorForm. Other submissions look the guest up and return through the observed guest
 * LiveData into onGuestFound. The flow type read in onCreate picks both the branch and the layout,
 * and the form types loaded at start decide where onGuestFound goes.
 */
package com.syvivia.ui.mobileNo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.google.gson.Gson;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.others.VisitorDetailResult2;
import com.syvivia.ui.scanQR.ScanQRActivity2;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;

import app.base.BaseActivity;
import app.databinding.AbstractMobileNoBinding;
import app.dialogs.InfoDialog;
import com.syvivia.app.locale.ContextLocalizer;
import app.media.EmailValidator;
import app.media.ToastUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class MobileActivity extends BaseActivity<AbstractMobileNoBinding, MobilePresenter> implements MobileView {

    /**
     * Intent extra key shared by createIntent and onCreate; both must use it for the flow type to
     * round-trip.
     */
    private static String EXTRA_FORM_FILL_TYPE = "FORM_FILL_TYPE";
    private AbstractMobileNoBinding binding;

    /**
     * Assigned by MobileActivityMembersInjector.injectPresenter, which needs this field to be
     * non-private.
     */
    @Inject
    MobilePresenter presenter;

    /**
     * 0 for phone, 1 for email, -1 for none
     */
    private int inputMode = -1;

    /**
     * onCreate replaces this default with the intent extra; if that extra is absent the field
     * becomes null and matches neither flow-type check.
     */
    private VisitorFormType2 flowType = VisitorFormType2.ADD_NEW_VISITOR;

    /**
     * Maps each text change to whether the field is non-empty; onRetry uses it so Next is enabled
     * only while there is input.
     */
    private static Boolean hasText(CharSequence editText) {
        return (editText.length() > 0);
    }

    /**
     * Callers choose the flow with formType; onCreate casts the extra back to VisitorFormType2.
     */
    public static Intent createIntent(Context context, VisitorFormType2 formType) {
        Intent intent = new Intent(context, MobileActivity.class);
        intent.putExtra(EXTRA_FORM_FILL_TYPE, formType);
        return intent;
    }

    /**
     * Guests found by submitEmail or submitPhone land in onGuestFound. Loaded form types are
     * copied into the presenter's field so getFormTypeList can read them later. Using this
     * activity as owner ties delivery to its lifecycle.
     */
    private void observeLiveData() {
        presenter.getGuestLiveData().observe(this, this::onGuestFound);
        presenter.getFormTypesLiveData().observe(this, presenter::setFormTypes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    /**
     * Clearing the text fires the textChanges stream set up in onRetry, so Next is disabled again
     * after each mode switch.
     */
    @Override
    public void showPhoneInput() {
        inputMode = 0;
        binding.editTextInput.getEditText().setText("");
        binding.editTextInput.setLabel(
                getString(R.string.mobile_ph_etPhone),
                getResources().getColor(R.color.colorTextLabel));
        binding.editTextInput.setEtInputType(InputType.TYPE_CLASS_PHONE);

        // The divider is shown here and hidden in showEmailInput, and it is tinted with the accent
        // colour either way.
        binding.viewEmailDivider.setVisibility(View.VISIBLE);
        binding.viewEmailDivider.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));

        binding.imageViewPhone.setImageResource(R.drawable.ic_radio_btn_on);
        binding.textViewPhone.setTextColor(
                SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabelSelected));

        binding.imageViewEmail.setImageResource(R.drawable.ic_radio_btn_off);
        binding.textViewEmail.setTextColor(
                SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabel));
    }

    /**
     * The whole result is stored as JSON in the VisitorData passed to the form. The flow id,
     * contact details and name also travel as separate extras.
     */
    @Override
    public void openVisitorForm(VisitorDetailResult2 details) {
        VisitorData visitorData = new VisitorData();
        visitorData.setSessionId(details.getSessionId());
        visitorData.setFormSubmitSigninData(new Gson().toJson(details));
        Intent intent = VisitorFormActivity.createIntent(this, flowType, visitorData);

        intent.putExtra(getString(R.string.intent_signin_flow_id), details.getSigninFlowId());
        intent.putExtra(getString(R.string.intent_mobile), details.getMobileNumber());
        intent.putExtra(getString(R.string.intent_email), details.getEmailAddress());
        intent.putExtra(getString(R.string.intent_visitor_name), details.getFullName());

        startActivity(intent);
    }

    /**
     * The number of loaded form types picks the target. More than one opens SelectFormActivity
     * marked as a returning visitor, exactly one opens that form directly with its sign-in flow
     * id, and none shows a dialog without navigating. If the form types have not arrived yet,
     * getFormTypeList is empty and the dialog case applies.
     */
    @Override
    public void onGuestFound(SignInGuest guest) {
        Intent intent;
        if (presenter.getFormTypeList().size() > 1) {
            intent = SelectFormActivity.newIntent(this, flowType);
            intent.putExtra(getString(R.string.intent_mobile), guest.getVisitorMobile());
            intent.putExtra(getString(R.string.intent_email), guest.getVisitorEmail());
            intent.putExtra(getString(R.string.intent_visitor_name), guest.getVisitorName());
            intent.putExtra(getString(R.string.intent_isReturningVisitor), true);
        } else {
            if (presenter.getFormTypeList().size() == 1) {
                intent = VisitorFormActivity.createIntent(this, flowType, null);
                intent.putExtra(getString(R.string.intent_signin_flow_id), presenter.getFormTypeList().get(0).getSigninFlowId());
                intent.putExtra(getString(R.string.intent_mobile), guest.getVisitorMobile());
                intent.putExtra(getString(R.string.intent_email), guest.getVisitorEmail());
                intent.putExtra(getString(R.string.intent_visitor_name), guest.getVisitorName());
            } else {
                // Uses the localized context set at the end of onCreate for the button label.
                new InfoDialog(this, getString(R.string.dialog_no_form_title),
                        getString(R.string.dialog_no_form_msg), context.getString(R.string.ok), Dialog::dismiss).show();
                return;
            }
        }
        startActivity(intent);
    }

    @Override
    public void onNextClicked() {
        hideKeyboard();
    }

    @Override
    public MobilePresenter createViewModel() {
        return presenter;
    }

    /**
     * Email is validated before any request, while phone input is sent as typed. In the
     * pre-register flow the value goes to registerVisitor in the slot that matches the mode;
     * otherwise it goes to the local-then-remote lookup.
     */
    @Override
    public void onSubmitClicked() {
        hideKeyboard();
        String inputValue = binding.editTextInput.getEtInputString();
        if (this.inputMode == 1) {
            if (!EmailValidator.isValid(inputValue)) {
                ToastUtils.show("Please enter valid email");
            } else if (flowType == VisitorFormType2.SIGN_IN_PRE_REGISTER) {
                presenter.registerVisitor(null, null, inputValue);
            } else {
                presenter.submitEmail(inputValue);
            }
        } else {
            // Reached for inputMode 0 and also for the initial -1, so phone is the default path.
            if (flowType == VisitorFormType2.SIGN_IN_PRE_REGISTER) {
                presenter.registerVisitor(null, inputValue, null);
            } else {
                presenter.submitPhone(inputValue);
            }
        }
    }

    /**
     * This request code must match the check in onActivityResult.
     */
    @Override
    public void openQrScanner() {
        Intent intent = ScanQRActivity2.createIntent(this);
        startActivityForResult(intent, 1223);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and a missing result intent are all ignored.
        if (requestCode == 1223 && resultCode == RESULT_OK && data != null) {
            String qrCode = ScanQRActivity2.getScannedValue(data);
            // The scanned value is sent as the QR argument, with no phone or email.
            presenter.registerVisitor(qrCode, null, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onRetry, which reads flowType to set the layout.
        flowType = (VisitorFormType2) getIntent().getSerializableExtra(EXTRA_FORM_FILL_TYPE);

        // binding must be set before onRetry and the show*Input methods touch the views.
        binding = getViewDataBinding();

        presenter.setView(this);

        setupBackToolbar();
        // onRetry sets up the Next button and phone mode. Form types then start loading and arrive
        // through the observers registered right after.
        onRetry();
        presenter.loadFormTypes();
        observeLiveData();

        ContextLocalizer localizer = new ContextLocalizer();
        // Replaces the inherited context with one localized to the default language; onGuestFound
        // reads its dialog strings from it.
        context = localizer.localize(MobileActivity.this, createViewModel().getDataManager().getDefaultLanguage());

    }

    /**
     * Mirrors showPhoneInput but with an email keyboard without suggestions; inputMode 1 makes
     * onSubmitClicked validate and send an email.
     */
    @Override
    public void showEmailInput() {
        inputMode = 1;
        binding.editTextInput.getEditText().setText("");
        binding.editTextInput.setLabel(
                getString(R.string.mobile_ph_etEmail),
                getResources().getColor(R.color.colorTextLabel));
        binding.editTextInput.setEtInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

        binding.imageViewEmail.setImageResource(R.drawable.ic_radio_btn_on);
        binding.textViewEmail.setTextColor(
                SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabelSelected));

        binding.viewEmailDivider.setVisibility(View.INVISIBLE);
        binding.viewEmailDivider.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));

        binding.imageViewPhone.setImageResource(R.drawable.ic_radio_btn_off);
        binding.textViewPhone.setTextColor(
                SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabel));
    }

    /**
     * Resets the screen: radio-group visibility from the flow type, an accent-coloured Next button
     * disabled until the field has text, then phone mode. Each call adds a new text-change
     * subscription.
     */
    @Override
    public void onRetry() {

        // The QR code scan is shown only in the pre-register flow.
        if (flowType == VisitorFormType2.SIGN_IN_PRE_REGISTER) {
            binding.linearLayoutRadioGroup.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayoutRadioGroup.setVisibility(View.INVISIBLE);
        }

        binding.buttonNext.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
        binding.buttonNext.setEnabled(false);
        // textChanges emits the current text on subscribe, so the button state is set at once and
        // then follows every edit.
        RxTextView.textChanges(binding.editTextInput.getEditText())
                .map(MobileActivity::hasText)
                .subscribe(new DisposableObserver<Boolean>() {
                    // Errors and completion do nothing; only onNext drives the button.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Boolean enabled) {
                        binding.buttonNext.setEnabled(enabled);
                    }
                });
        showPhoneInput();
    }

}
