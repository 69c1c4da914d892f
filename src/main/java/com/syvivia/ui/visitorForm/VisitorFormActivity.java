/*
 * Builds a visitor sign-in or pre-registration form from a list of field details and submits it.
 * showVisitorFormDetails appends one custom view per VisitorFormDetail to linearLayoutForm, so a
 * child's position matches its detail's index, and the search, focus and submit code reaches views
 * by that position. When a filled key field loses focus while another key field is still empty,
 * the presenter is asked to search, and showKeySearchResults copies the hits into empty views.
 * showError validates, then opens the camera (request 1001) or the NDA screen (request 1002), or
 * goes straight on; each route reaches buildSignInPayload, which reads every view into the records
 * that the presenter signs in or saves.
 */
package com.syvivia.ui.visitorForm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.customView.CustomDateView;
import com.syvivia.customView.CustomEditTextView;
import com.syvivia.customView.CustomMultiSearchView;
import com.syvivia.customView.CustomMultiSpinnerView;
import com.syvivia.customView.CustomNPSGroup;
import com.syvivia.customView.CustomRadioGroup;
import com.syvivia.customView.CustomRatingsGroup;
import com.syvivia.customView.CustomSingleSearchView;
import com.syvivia.customView.CustomSpinnerView;
import com.syvivia.data.model.db.KeySearch;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.ui.cameraCapture.CameraActivity;
import com.syvivia.ui.nda.NDAActivity;
import com.syvivia.ui.welcomeScreen.WelcomeActivity;

import app.base.BaseActivity;
import app.databinding.VisitorFormBinding;
import com.syvivia.app.locale.ContextLocalizer;
import app.media.DateFormatter;
import app.media.Logger;
import app.media.ScrollHintView;
import app.ui.DateTimeInputView;
import app.ui.FormAnswer;

import hirondelle.date4j.DateTime;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements VisitorFormView, so the presenter drives this screen through the overridden show and
 * dismiss methods. All form state lives in the fields below and in the children of
 * linearLayoutForm, whose order is the contract every position-based lookup here depends on.
 */
public class VisitorFormActivity extends BaseActivity<VisitorFormBinding, VisitorFormPresenter> implements VisitorFormView{
    /**
     * Injected presenter. createViewModel returns this same object, so calls through viewModel and
     * through createViewModel() reach one instance; onCreate hands it this view before anything
     * else uses it.
     */
    @Inject
    VisitorFormPresenter viewModel;
    /**
     * Binding taken from the base class in onCreate. linearLayoutForm, scrollView and button are
     * read from it everywhere, so it must be set before any presenter callback arrives.
     */
    private VisitorFormBinding binding;
    /**
     * Child positions of the default full-name, mobile and email text fields and of the host
     * dropdown field, or -1 when the form has none. The first three are set only in
     * CustomEditTextView branches and only for default fields, so casting the child at such a
     * position to CustomEditTextView holds. The host index is set for any host-type field,
     * whatever view it becomes. If several fields match, the last one wins.
     */
    private int nameFieldIndex=-1,mobileFieldIndex=-1,emailFieldIndex=-1,hostFieldIndex=-1;
    /**
     * True while showKeySearchResults writes found values into the form. hasEmptyRequiredField
     * then answers false, so focus changes during that filling cannot start another key search.
     */
    private boolean isApplyingSearchResults= false;
    /**
     * Positions of fields whose key field setting type is set and not "0", recorded while the form
     * is built. hasEmptyRequiredField checks only these positions.
     */
    private final List<Integer> requiredFieldIndexes=new ArrayList<>();
    /**
     * Replaced in onCreate by the FORM_FILL_TYPE extra, which leaves it null when that extra is
     * absent; buildSignInPayload then writes no session keys.
     */
    private VisitorFormType2 formFillType = VisitorFormType2.ADD_NEW_VISITOR;
    /**
     * Earlier visitor record passed in through createIntent, or null for a fresh entry. When
     * present, fields are prefilled from its getFormSubmitSigninData JSON, and buildSignInPayload
     * receives it as prevData for the session id and date of edited or viewed entries.
     */
    private VisitorData visitorData ;
    /**
     * Wires the binding and presenter, starts observing, asks for the form type that matches the
     * fill type, and clears the values that an earlier NDA flow stored in the data manager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Must run before onRetry and the loads below, because the presenter's callbacks land on
        // this view.
        viewModel.setView(this);
        setupBackToolbar();
        // Registers the live data observers, so form type and field list changes reach this
        // activity.
        onRetry();
        // The fill type and prior record are read after the observers exist. A missing
        // FORM_FILL_TYPE skips the keyed form type load below.
        formFillType  = (VisitorFormType2) getIntent().getSerializableExtra("FORM_FILL_TYPE");
        visitorData  =  getIntent().getParcelableExtra("VISITOR_DATA");
        if(formFillType!=null){
            switch (formFillType){
                case ADD_NEW_VISITOR:
                case SIGN_IN_PRE_REGISTER:
                case VIEW_PRE_REGISTER_DETAILS:
                case VIEW_DETAILS:
                    // Sign-in and viewing fill types load the form with "0", the same split that
                    // writes is_registration_type "0" into the payload.
                    viewModel.loadFormTypeByKey(getIntent().getStringExtra(getString(R.string.intent_signin_flow_id)),"0");
                    break;
                case ADD_NEW_PRE_REGISTER:
                case EDIT_PRE_REGISTER:
                    // Adding or editing a pre-registration loads the form with "1", matching
                    // is_registration_type "1" in buildSignInPayload.
                    viewModel.loadFormTypeByKey(getIntent().getStringExtra(getString(R.string.intent_signin_flow_id)),"1");
                    break;
            }
        }
        // Runs for every fill type, including a null one, in addition to the keyed load above.
        createViewModel().loadFormTypes();
        // Empties the name, phone, email and host that showError stores when an NDA step applies,
        // so values from an earlier submission are not left in the data manager.
        createViewModel().getDataManager().setVName("");
        createViewModel().getDataManager().setPhoneNumber("");
        createViewModel().getDataManager().setEmailAddress("");
        createViewModel().getDataManager().setHost("");
        // Context localized to the data manager's default language. updateSubmitButton reads the
        // next and submit labels from it, while the save label comes from the activity's own
        // resources.
        context = new ContextLocalizer().getLocalizedContext(this,createViewModel().getDataManager().getDefaultLanguage());


    }

    /**
     * Layout inflated by the base class for this screen's binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_form;
    }


    /**
     * Completes submission after the camera (1001) or NDA (1002) screen returns. Results other
     * than RESULT_OK are ignored, leaving the form as it was. Both branches build fresh records,
     * take the timestamp from the returned intent when one is supplied, and then sign in or save
     * through the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read below without a null check, so a RESULT_OK result is expected to carry an
        // intent with extras.
        if (resultCode == RESULT_OK) {
            // Clears the stored name, phone, email and host again now that the camera or NDA step
            // has finished.
            createViewModel().getDataManager().setVName("");
            createViewModel().getDataManager().setPhoneNumber("");
            createViewModel().getDataManager().setEmailAddress("");
            createViewModel().getDataManager().setHost("");
            // Camera result: its extras say whether the photo was skipped and whether an NDA was
            // signed.
            if (requestCode == 1001) {
                SignInGuest signInGuest= new SignInGuest();
                SyncHistory syncHistory= new SyncHistory();
                VisitorData visitorData= new VisitorData();
                ArrayList<KeySearch> keySearches = new ArrayList<>();
                long dateTime=0;
                // Photo skipped: the time is taken now, unless an NDA was signed, in which case
                // the returned intent_datetime replaces it and the NDA signature image is stored
                // as Base64.
                if(data.getBooleanExtra(getString(R.string.intent_return_isPhotoSkip),false))
                {
                    dateTime=DateFormatter.now();
                    syncHistory.setPhotoAvailable(false);
                    if(data.getBooleanExtra(getString(R.string.intent_is_nda_signed),false))
                    {
                        dateTime=data.getExtras().getLong(getString(R.string.intent_datetime));
                        syncHistory.setNdaImagePath(encodeImageFileToBase64(data.getExtras().getString(getString(R.string.intent_nda_sign_path))));
                    }


                }
                else {
                    // Photo taken: the returned timestamp is used, the photo path is kept on the
                    // history record, and the prior visitor record, when there is one, gets the
                    // same path as its profile photo.
                    dateTime=data.getExtras().getLong(getString(R.string.intent_datetime));
                    syncHistory.setPhotoAvailable(true);
                    syncHistory.setPhotoPath(data.getStringExtra(getString(R.string.intent_photoPath)));
                    if(this.visitorData!=null)
                        this.visitorData.setProfilePhoto(data.getStringExtra(getString(R.string.intent_photoPath)));
                    if(data.getBooleanExtra(getString(R.string.intent_is_nda_signed),false))
                    {
                        dateTime=data.getExtras().getLong(getString(R.string.intent_datetime));
                        syncHistory.setNdaImagePath(encodeImageFileToBase64(data.getExtras().getString(getString(R.string.intent_nda_sign_path))));
                    }
                }

                // The local visitorData is the new record, while this.visitorData is the earlier
                // one passed as prevData. A null result means the payload build threw, and nothing
                // is sent.
                JSONObject jsonObject = buildSignInPayload(signInGuest, syncHistory, visitorData, dateTime, this.visitorData, keySearches);
                if (jsonObject != null) {
                    // With printing enabled the entry goes through signInRemote, or through
                    // signInWithPhoto when a photo path was stored; otherwise saveSignIn stores it
                    // together with its key searches.
                    if (createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable().equalsIgnoreCase("1")) {
                        if (syncHistory.getPhotoPath().equalsIgnoreCase(""))
                            createViewModel().signInRemote(signInGuest, syncHistory, visitorData);
                        else
                            createViewModel().signInWithPhoto(signInGuest, syncHistory, visitorData);
                    } else {
                        createViewModel().saveSignIn(signInGuest, syncHistory, visitorData, keySearches);
                    }
                }
            }
            else if(requestCode == 1002){
                SignInGuest signInGuest= new SignInGuest();
                SyncHistory syncHistory= new SyncHistory();
                VisitorData visitorData= new VisitorData();
                ArrayList<KeySearch> keySearches = new ArrayList<>();
                long dateTime=0;
                dateTime=data.getExtras().getLong(getString(R.string.intent_datetime));
                if(data.getBooleanExtra(getString(R.string.intent_is_nda_signed),false))
                    syncHistory.setNdaImagePath(encodeImageFileToBase64(data.getExtras().getString(getString(R.string.intent_nda_sign_path))));
                JSONObject jsonObject = buildSignInPayload(signInGuest, syncHistory, visitorData, dateTime, this.visitorData, keySearches);
                if (jsonObject != null) {
                    // No photo exists on this route, so printing goes through signInRemote and the
                    // photo upload variant is never used.
                    if (createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable().equalsIgnoreCase("1"))
                        createViewModel().signInRemote(signInGuest, syncHistory, visitorData);
                    else
                        createViewModel().saveSignIn(signInGuest, syncHistory, visitorData, keySearches);

                }
            }
        }
    }

    /**
     * Reads an image file, re-encodes it as JPEG at quality 80 and returns the bytes as Base64
     * text with the DEFAULT flag, which breaks the output into lines. The result is the
     * recompressed image rather than the file's own bytes, so its size depends on the decoded
     * bitmap, not on the file.
     */
    private String encodeImageFileToBase64(String dataValue){
        Bitmap bm = BitmapFactory.decodeFile(dataValue);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 80, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    /**
     * Reports whether any key field position still holds no value; the focus handlers use it to
     * decide whether a key search is worth running. It returns false at once while search results
     * are being applied, when no key fields exist or when the form has no children. Views of other
     * kinds, such as CustomDateView, count as filled. Example: key fields at positions 0 and 3,
     * with 0 typed and 3 empty, give true, so leaving position 0 starts a search.
     */
    public boolean hasEmptyRequiredField() {
        if(!isApplyingSearchResults && requiredFieldIndexes!=null && requiredFieldIndexes.size()>0  && binding.linearLayoutForm!=null && binding.linearLayoutForm.getChildCount()>0) {
            for(int i=0;i<requiredFieldIndexes.size();i++){
                int index = requiredFieldIndexes.get(i);
                // A recorded position can lack a child when building stopped early; such positions
                // are skipped.
                if(binding.linearLayoutForm.getChildAt(index)!=null){
                    if (binding.linearLayoutForm.getChildAt(index) instanceof CustomEditTextView) {
                        // The text is compared exactly, so whitespace-only input counts as filled.
                        if(((CustomEditTextView)binding.linearLayoutForm.getChildAt(index)).getEditText().getText().toString().equalsIgnoreCase("")){
                            return true;
                         }
                    }
                    else if (binding.linearLayoutForm.getChildAt(index) instanceof CustomRadioGroup) {
                       if(!((CustomRadioGroup)binding.linearLayoutForm.getChildAt(index)).hasSelection()){
                            return true;
                        }
                    }
                    else if( binding.linearLayoutForm.getChildAt(index) instanceof CustomMultiSearchView) {
                        CustomMultiSearchView view =(CustomMultiSearchView)binding.linearLayoutForm.getChildAt(index);
                        if(!view.hasSelection())
                            return true;
                    }
                    else if (binding.linearLayoutForm.getChildAt(index) instanceof CustomMultiSpinnerView) {
                        if(!((CustomMultiSpinnerView)binding.linearLayoutForm.getChildAt(index)).hasSelection()){
                            return true;
                        }
                    }
                    else if(binding.linearLayoutForm.getChildAt(index) instanceof CustomSpinnerView) {
                        if(!((CustomSpinnerView)binding.linearLayoutForm.getChildAt(index)).hasSelection()){
                            return true;
                        }
                    }
                    else if(binding.linearLayoutForm.getChildAt(index) instanceof CustomSingleSearchView) {
                        // Single search views are judged by their typed text rather than by a
                        // selection.
                        if(!((CustomSingleSearchView)binding.linearLayoutForm.getChildAt(index)).hasText()){
                            return true;
                        }
                    }
                    else if(binding.linearLayoutForm.getChildAt(index) instanceof CustomRatingsGroup) {
                        if(!((CustomRatingsGroup)binding.linearLayoutForm.getChildAt(index)).hasSelection()){
                            return true;
                        }
                    }
                    else if(binding.linearLayoutForm.getChildAt(index) instanceof CustomNPSGroup) {
                        if(!((CustomNPSGroup)binding.linearLayoutForm.getChildAt(index)).hasSelection()){
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Checks every field and returns true when at least one failed, so callers go on only when it
     * returns false. The loop has no early exit, so each failing view gets setValidation(true) in
     * one pass. On a feedback form, a field with a conditional rating is required only when some
     * rating falls below that threshold: with ratings [4, 2] and threshold 3 the field is checked,
     * and with [4, 5] it is skipped.
     */
    public boolean validateForm() {
        boolean isValidationFail= false;
        boolean hasScrolledToFailedField = false;
        // Stays null unless the form is a feedback form, and is read only inside the
        // isFeedbackForm branches.
        List<Integer> scoreRating=null;
        // Reads the current form type live data value, so this must run after the form type has
        // loaded.
        boolean isFeedbackForm = createViewModel().getFormTypeLiveData().getValue().getFormTypeCode().equalsIgnoreCase(
                SyviVia.FormType.FEEDBACK_MANAGEMENT.getValue());
        if(isFeedbackForm){
            scoreRating = getRatingValues();
        }
        for (int i = 0; i < binding.linearLayoutForm.getChildCount(); i++) {
            if (binding.linearLayoutForm.getChildAt(i) != null) {
                if (binding.linearLayoutForm.getChildAt(i) instanceof CustomEditTextView) {
                    CustomEditTextView view = ((CustomEditTextView) binding.linearLayoutForm.getChildAt(i));
                    if(isFeedbackForm && view.getVisitorForm().getConditionalRatings()!=null && !view.getVisitorForm().getConditionalRatings().equalsIgnoreCase("")){
                        // The conditional rating text goes through Integer.parseInt, so it has to
                        // be a plain integer; anything else throws out of this method.
                        if(!allRatingsReachThreshold(scoreRating,Integer.parseInt(view.getVisitorForm().getConditionalRatings())) &&
                            !view.isValid()) {
                            view.setValidation(true);
                            isValidationFail = true;
                        }
                    }
                    else if (!view.isValid()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }
                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomRadioGroup) {
                    CustomRadioGroup view = ((CustomRadioGroup) binding.linearLayoutForm.getChildAt(i));
                    if(isFeedbackForm && view.getVisitorForm().getConditionalRatings()!=null && !view.getVisitorForm().getConditionalRatings().equalsIgnoreCase("")){
                        if(!allRatingsReachThreshold(scoreRating,Integer.parseInt(view.getVisitorForm().getConditionalRatings())) &&
                            !view.isAnswered()) {
                            view.setValidation(true);
                            isValidationFail = true;
                        }
                    }
                    else if (!view.isAnswered()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }
                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomMultiSearchView) {
                    CustomMultiSearchView view =(CustomMultiSearchView) binding.linearLayoutForm.getChildAt(i) ;
                    if(isFeedbackForm && view.getVisitorForm().getConditionalRatings()!=null && !view.getVisitorForm().getConditionalRatings().equalsIgnoreCase("")){
                        if(!allRatingsReachThreshold(scoreRating,Integer.parseInt(view.getVisitorForm().getConditionalRatings())) &&
                            !view.isValid()) {
                            view.setValidation(true);
                            isValidationFail = true;
                        }
                    }
                    else if (!view.isValid()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }
                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomSpinnerView) {
                    CustomSpinnerView view = (CustomSpinnerView) binding.linearLayoutForm.getChildAt(i);
                    if(isFeedbackForm && view.getVisitorForm().getConditionalRatings()!=null && !view.getVisitorForm().getConditionalRatings().equalsIgnoreCase("")){
                        if(!allRatingsReachThreshold(scoreRating,Integer.parseInt(view.getVisitorForm().getConditionalRatings())) &&
                            !view.isValid()) {
                            view.setValidation(true);
                            isValidationFail = true;
                        }
                    }
                    else if (!view.isValid()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }
                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomMultiSpinnerView) {
                    CustomMultiSpinnerView view = (CustomMultiSpinnerView) binding.linearLayoutForm.getChildAt(i);
                    if(isFeedbackForm && view.getVisitorForm().getConditionalRatings()!=null && !view.getVisitorForm().getConditionalRatings().equalsIgnoreCase("")){
                        if(!allRatingsReachThreshold(scoreRating,Integer.parseInt(view.getVisitorForm().getConditionalRatings())) &&
                            !view.isValid()) {
                            view.setValidation(true);
                            isValidationFail = true;
                        }
                    }
                    else if (!view.isValid()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }
                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomSingleSearchView) {
                    CustomSingleSearchView view = (CustomSingleSearchView) binding.linearLayoutForm.getChildAt(i);
                    if(isFeedbackForm && view.getVisitorForm().getConditionalRatings()!=null && !view.getVisitorForm().getConditionalRatings().equalsIgnoreCase("")){
                        if(!allRatingsReachThreshold(scoreRating,Integer.parseInt(view.getVisitorForm().getConditionalRatings())) &&
                            !view.validateSelection()) {
                            view.setValidation(true);
                            isValidationFail = true;
                        }
                    }
                    else if (!view.validateSelection()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }
                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomRatingsGroup) {
                    // Rating and NPS groups ignore conditional ratings and must always be
                    // answered.
                    CustomRatingsGroup view = (CustomRatingsGroup) binding.linearLayoutForm.getChildAt(i);
                    if (!view.isAnswered()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }
                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomNPSGroup) {
                    CustomNPSGroup view = (CustomNPSGroup) binding.linearLayoutForm.getChildAt(i);
                    if (!view.isAnswered()) {
                        view.setValidation(true);
                        isValidationFail = true;
                    }
                }

                else if (binding.linearLayoutForm.getChildAt(i) instanceof CustomDateView) {
                    // Date fields follow the same conditional rule as the text and choice fields
                    // above.
                    CustomDateView view = (CustomDateView) binding.linearLayoutForm.getChildAt(i);
                    if(isFeedbackForm && view.getVisitorForm().getConditionalRatings()!=null && !view.getVisitorForm().getConditionalRatings().equalsIgnoreCase("")){
                        if(!allRatingsReachThreshold(scoreRating,Integer.parseInt(view.getVisitorForm().getConditionalRatings())) &&
                                !view.isValid()) {
                            view.setValidation(true);
                            isValidationFail = true;
                        }
                    }
                    else if (!view.isValid()) {
                        view.setValidation(true);
                        // Only the first failing date field's title takes focus, moving the screen
                        // to the earliest date error; other view kinds are marked without moving
                        // focus.
                        if(!hasScrolledToFailedField)
                        {
                            view.getTvTitle().requestFocus();
                            hasScrolledToFailedField = true;
                        }
                        isValidationFail = true;
                    }
                }

            }
        }
        // DateTimeInputView children match none of the branches and are never validated here.
        return isValidationFail;
    }

    /**
     * Reads every form child into the given records and returns the full JSON payload, or null if
     * anything throws. The guest, history, visitor record and keySearches are filled in place, and
     * on failure whatever was written before the exception stays in them, so callers drop them
     * when null comes back. dateTime becomes the session timestamp; prevData supplies the earlier
     * session for the edit and view fill types.
     */
    public JSONObject buildSignInPayload(SignInGuest visitorSignInGuest, SyncHistory syncHistory, VisitorData visitorData, long dateTime, VisitorData prevData, List<KeySearch> keySearches) {
        VisitorFormDetail visitorFormDetail = null;
        // Suffix appended to the timestamp to form session ids: with dateTime 1234, organization
        // 5, location 7 and device 9 the session id is "1234_5_7_9".
        String sessionIdSuffix="_"+
                createViewModel().getDataManager().getOrganizationId()+
                "_"+
                createViewModel().getDataManager().getLocationId()+
                "_"+
                createViewModel().getDataManager().getLocationDeviceId();
        JSONObject jsonObjectOptions = new JSONObject();
        JSONArray jsonArrayComboBox = new JSONArray();
        String hostName = "";
        // Counts sign-out search fields across text, date and date-time views: the first fills
        // signoutSearch1, the second signoutSearch2, and any further ones are left out. Full-name
        // fields never count.
        int counter=0;
        try {
            // Walks the children in form order, so each JSON object lands at the same array
            // position as its field.
            ViewGroup linearLayout = binding.linearLayoutForm;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                // Each child gets its own object; a null child still adds an empty object to the
                // array, which keeps array positions aligned with child positions.
                JSONObject jsonObjectComboBox = new JSONObject();
                if (linearLayout.getChildAt(i) != null) {
                    if (linearLayout.getChildAt(i) instanceof CustomEditTextView) {
                        CustomEditTextView view = ((CustomEditTextView) linearLayout.getChildAt(i));
                        visitorFormDetail = view.getVisitorForm();
                        // Only default fields of the name, email and phone types feed the guest
                        // and history records; other text fields contribute just their value.
                        if (visitorFormDetail.getIsDefaultField().equalsIgnoreCase("1") && visitorFormDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.FULL_NAME_FIELD.getCode())) {
                            visitorSignInGuest.setVisitorName(view.getEtInputString());
                            syncHistory.setName(view.getEtInputString());
                        }
                        else if (visitorFormDetail.getIsDefaultField().equalsIgnoreCase("1") && visitorFormDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.EMAIL_FIELD.getCode())) {
                            visitorSignInGuest.setVisitorEmail(view.getEtInputString());
                            syncHistory.setEmail(view.getEtInputString());
                            // Email and phone fields also carry their invite checkbox state and
                            // message into the payload.
                            jsonObjectComboBox.put("is_send_invite_link", view.isChecked() ? "1" : "0");
                            jsonObjectComboBox.put("send_invite_message", view.getCheckboxText());
                        }
                        else if (visitorFormDetail.getIsDefaultField().equalsIgnoreCase("1") && visitorFormDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.PHONE_FIELD.getCode())) {
                            visitorSignInGuest.setVisitorMobile(view.getEtInputString());
                            syncHistory.setMobile(view.getEtInputString());
                            jsonObjectComboBox.put("is_send_invite_link", view.isChecked() ? "1" : "0");
                            jsonObjectComboBox.put("send_invite_message", view.getCheckboxText());

                        }
                        // Every text view stores its raw input as value, whichever branch matched
                        // above.
                        jsonObjectComboBox.put("value", view.getEtInputString());
                        if (visitorFormDetail.getIsSearchSignoutFor().equalsIgnoreCase("1") && !visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.FULL_NAME_FIELD.getCode())) {
                            if (counter==0) {
                                counter++;
                                syncHistory.setSignoutSearch1(view.getEtInputString());
                            } else if (counter==1){
                                counter++;
                                syncHistory.setSignoutSearch2(view.getEtInputString());
                            }
                        }

                        // If several fields are marked for reprint, the last one's value is kept.
                        if(visitorFormDetail.getIsReprintField().equalsIgnoreCase("1")){
                            syncHistory.setReprintSearchValue(view.getEtInputString());
                        }
                        // Any key field setting other than "0" adds a KeySearch carrying the
                        // session id, form key and input; saveSignIn later receives this list.
                        if (visitorFormDetail.getKeyFieldSettingType() != null && !visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            keySearches.add(new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId(),
                                    visitorFormDetail.getFormKeyId(), view.getEtInputString(), visitorFormDetail.getKeyFieldSettingType()));
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof CustomMultiSearchView) {
                        CustomMultiSearchView view = ((CustomMultiSearchView) linearLayout.getChildAt(i));
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedValue());
                        // Host fields set hostName from the view's shown text, and with several
                        // host fields the last one wins.
                        if (visitorFormDetail.getIsDefaultField().equalsIgnoreCase("1") && visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                            hostName=view.getMultiSearchText();
                        }
                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId(),
                                    visitorFormDetail.getFormKeyId(), view.getSelectedValue().toString(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof CustomSingleSearchView) {
                        CustomSingleSearchView view =  (CustomSingleSearchView)linearLayout.getChildAt(i);
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedValue());
                        if (visitorFormDetail.getIsDefaultField().equalsIgnoreCase("1") && visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                            hostName=view.getEtText();
                        }
                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId(),
                                    visitorFormDetail.getFormKeyId(), view.getSelectedValue().toString(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }

                    else if (linearLayout.getChildAt(i) instanceof CustomSpinnerView) {
                        CustomSpinnerView view =  (CustomSpinnerView) linearLayout.getChildAt(i);
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedValue());
                        Logger.log(visitorFormDetail.getLabel()+"   "+view.getSelectedAsText());
                        if (visitorFormDetail.getIsDefaultField().equalsIgnoreCase("1") && visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                            hostName=view.getSelectedAsText();
                        }
                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId(),
                                    visitorFormDetail.getFormKeyId(), view.getSelectedValue().toString(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof CustomMultiSpinnerView) {
                        CustomMultiSpinnerView view =  (CustomMultiSpinnerView) linearLayout.getChildAt(i);
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedValue());
                        Logger.log(visitorFormDetail.getLabel()+"   "+view.getSelectedAsText());
                        if (visitorFormDetail.getIsDefaultField().equalsIgnoreCase("1") && visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                            hostName=view.getSelectedAsText();
                        }
                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId(),
                                    visitorFormDetail.getFormKeyId(), view.getSelectedValue().toString(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof CustomRadioGroup) {
                        CustomRadioGroup view =((CustomRadioGroup) linearLayout.getChildAt(i));
                        visitorFormDetail = view.getVisitorForm();
                        // Radio answers are wrapped in a one-element JSON array, both in the
                        // payload and in the key search value.
                        jsonObjectComboBox.put("value", new JSONArray().put(view.getSelectedValue()));
                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId()
                                    , visitorFormDetail.getFormKeyId(), new JSONArray().put(view.getSelectedValue()).toString(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof CustomRatingsGroup) {
                        CustomRatingsGroup view =((CustomRatingsGroup) linearLayout.getChildAt(i));
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedValue());
                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId()
                                    , visitorFormDetail.getFormKeyId(), view.getSelectedValue(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof CustomNPSGroup) {
                        CustomNPSGroup view =((CustomNPSGroup) linearLayout.getChildAt(i));
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedValue());
                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId()
                                    , visitorFormDetail.getFormKeyId(), view.getSelectedValue(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof CustomDateView)
                    {
                        CustomDateView view =  (CustomDateView) linearLayout.getChildAt(i);
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedValue());

                        // Date values share the sign-out search slots with text fields, taken in
                        // form order.
                        if (visitorFormDetail.getIsSearchSignoutFor().equalsIgnoreCase("1") && !visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.FULL_NAME_FIELD.getCode())) {
                            if (counter==0) {
                                counter++;
                                syncHistory.setSignoutSearch1(view.getSelectedValue());
                            } else if (counter==1){
                                counter++;
                                syncHistory.setSignoutSearch2(view.getSelectedValue());
                            }
                        }

                        if (!visitorFormDetail.getKeyFieldSettingType().equalsIgnoreCase("0")) {
                            KeySearch keySearch = new KeySearch(dateTime+sessionIdSuffix, visitorFormDetail.getSigninFlowId()
                                    , visitorFormDetail.getFormKeyId(), view.getSelectedValue(), visitorFormDetail.getKeyFieldSettingType());
                            keySearches.add(keySearch);
                        }
                    }
                    else if (linearLayout.getChildAt(i) instanceof DateTimeInputView) {
                        // Date-time views store getSelectedTime as value but use getSelectedValue
                        // for the sign-out search, and add no key search.
                        DateTimeInputView view = (DateTimeInputView) linearLayout.getChildAt(i);
                        visitorFormDetail = view.getVisitorForm();
                        jsonObjectComboBox.put("value", view.getSelectedTime());
                        if (visitorFormDetail.getIsSearchSignoutFor().equalsIgnoreCase("1") && !visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.FULL_NAME_FIELD.getCode())) {
                            if (counter==0) {
                                counter++;
                                syncHistory.setSignoutSearch1(view.getSelectedValue());
                            } else if (counter==1){
                                counter++;
                                syncHistory.setSignoutSearch2(view.getSelectedValue());
                            }
                        }
                    }
                    else{
                    // Any other child kind gets an empty detail, so its metadata keys are written
                    // from a detail with no data set.
                    visitorFormDetail = new VisitorFormDetail();
                
                }
                    // Field metadata is copied from the detail for every non-null child, including
                    // the empty detail above.
                    jsonObjectComboBox.put("form_key_id", visitorFormDetail.getFormKeyId());
                    jsonObjectComboBox.put("label", visitorFormDetail.getLabel());
                    jsonObjectComboBox.put("place_holder", visitorFormDetail.getPlaceHolder());
                    jsonObjectComboBox.put("is_display_pwd_format", visitorFormDetail.getIsDisplayPwdFormat());
                    jsonObjectComboBox.put("signin_flow_id", visitorFormDetail.getSigninFlowId());
                    jsonObjectComboBox.put("is_search_sign_out_for", visitorFormDetail.getIsSearchSignoutFor());
                    jsonObjectComboBox.put("is_required", visitorFormDetail.getIsRequired());
                    jsonObjectComboBox.put("validation_message", visitorFormDetail.getValidationMessage());
                    jsonObjectComboBox.put("master_form_field_type_id", visitorFormDetail.getMasterFormFieldTypeID());
                    jsonObjectComboBox.put("master_form_field_parent_id", visitorFormDetail.getMasterFormFieldParantID());
                    jsonObjectComboBox.put("key_field_setting_type", visitorFormDetail.getKeyFieldSettingType());
                    jsonObjectComboBox.put("is_default_field", visitorFormDetail.getIsDefaultField());
                    jsonObjectComboBox.put("is_dropdown_search_applicable", visitorFormDetail.getIsDropdownSearchApplicable());
                    jsonObjectComboBox.put("is_singledropdown1_multiselection2", visitorFormDetail.getIsSingledropdown1Multiselection2());
                    jsonObjectComboBox.put("rating_type", visitorFormDetail.getRatingType());

                    jsonObjectComboBox.put("display_dropdown_key",visitorFormDetail.getDisplayDropdownKey());
                    // The search key and option list are parsed as JSON arrays; text that is not a
                    // JSON array throws, which sends the whole method to the catch and a null
                    // result.
                    jsonObjectComboBox.put("search_form_key",new JSONArray(visitorFormDetail.getSearchFormKey()));
                    jsonObjectComboBox.put("dropdown_or_radio_list",new JSONArray(visitorFormDetail.getDropdownOrRadioList()));

                }

                jsonArrayComboBox.put(jsonObjectComboBox);
            }
            // Form-level options come from the current form type and from the device's
            // organization, location, device and employee ids.
            jsonObjectOptions.put("is_enable_printer_applicable",  createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable());
            jsonObjectOptions.put("signin_flow_id", createViewModel().getFormTypeLiveData().getValue().getSigninFlowId());
            jsonObjectOptions.put("organization_id", createViewModel().getDataManager().getOrganizationId());
            jsonObjectOptions.put("location_id", createViewModel().getDataManager().getLocationId());
            jsonObjectOptions.put("location_devices_id",  createViewModel().getDataManager().getLocationDeviceId());
            jsonObjectOptions.put("organization_master_employee_id", createViewModel().getDataManager().getLocationEmployeesId());
            jsonObjectOptions.put("location_visitor_type_id",  createViewModel().getFormTypeLiveData().getValue().getLocationVisitorTypeId());
            jsonObjectOptions.put("visitor_type_name",  createViewModel().getFormTypeLiveData().getValue().getVisitorFormName());
            jsonObjectOptions.put("is_enable_printer_applicable",  createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable());
            jsonObjectOptions.put("mobile_number", visitorSignInGuest.getVisitorMobile());
            jsonObjectOptions.put("email_address", visitorSignInGuest.getVisitorEmail());
            jsonObjectOptions.put("full_name", visitorSignInGuest.getVisitorName());
            jsonObjectOptions.put("signout_search_1", syncHistory.getSignoutSearch1());
            jsonObjectOptions.put("signout_search_2", syncHistory.getSignoutSearch2());
            jsonObjectOptions.put("reprint_search_value", syncHistory.getReprintSearchValue());
            jsonObjectOptions.put("image_local_path", syncHistory.getPhotoPath());
            jsonObjectOptions.put("is_photo_available", syncHistory.isPhotoAvailable()?"1":"0");
            jsonObjectOptions.put("sign_in_key_value", jsonArrayComboBox);
            jsonObjectOptions.put("is_nda_settings_applicable", createViewModel().getFormTypeLiveData().getValue().getIsNdaSettingsApplicable());
            // NDA flags are added only once NDA settings have loaded.
            if(createViewModel().getNdaSettingsLiveData().getValue()!=null) {
                jsonObjectOptions.put("is_nda_signin_applicable", createViewModel().getNdaSettingsLiveData().getValue().getIsNdaSigninApplicable());
                jsonObjectOptions.put("is_allow_vistior_to_decline_signin", createViewModel().getNdaSettingsLiveData().getValue().getIsAllowVistiorToDeclineSignin());
            }
            // Session keys depend on the fill type; with a null fill type none of
            // is_registration_type, session_id, date_time or last_updated_on is written.
            if(formFillType!=null) {

                switch (formFillType) {
                    // A new walk-in visit starts a fresh session from dateTime, with no update
                    // time.
                    case ADD_NEW_VISITOR:
                        jsonObjectOptions.put("is_registration_type", "0");
                        jsonObjectOptions.put("session_id", dateTime+sessionIdSuffix);
                        jsonObjectOptions.put("date_time", dateTime);
                        jsonObjectOptions.put("last_updated_on", "0");
                        break;
                    // A new pre-registration also starts a fresh session, flagged as registration
                    // type 1.
                    case ADD_NEW_PRE_REGISTER:
                        jsonObjectOptions.put("is_registration_type", "1");
                        jsonObjectOptions.put("session_id", dateTime+sessionIdSuffix);
                        jsonObjectOptions.put("date_time", dateTime);
                        jsonObjectOptions.put("last_updated_on", "0");
                        break;
                    // Editing keeps the earlier session id and date from prevData and records
                    // dateTime as the update time; prevData must not be null here, or the method
                    // returns null.
                    case EDIT_PRE_REGISTER:
                        jsonObjectOptions.put("is_registration_type", "1");
                        jsonObjectOptions.put("session_id", prevData.getSessionId());
                        jsonObjectOptions.put("date_time", prevData.getDateTime());
                        jsonObjectOptions.put("last_updated_on", dateTime);
                        break;
                    // Signing in a pre-registered visitor starts a new session and, when a prior
                    // record exists, links it through pre_registration_session_id.
                    case SIGN_IN_PRE_REGISTER:
                    case VIEW_PRE_REGISTER_DETAILS:
                        jsonObjectOptions.put("is_registration_type", "0");
                        if(null!=prevData)
                            jsonObjectOptions.put("pre_registration_session_id", prevData.getSessionId());
                        jsonObjectOptions.put("session_id", dateTime+sessionIdSuffix);
                        jsonObjectOptions.put("date_time", dateTime);
                        jsonObjectOptions.put("last_updated_on", "0");
                        break;
                    // Viewing details keeps the earlier session like an edit, but as registration
                    // type 0; prevData is required here too.
                    case VIEW_DETAILS:
                        jsonObjectOptions.put("is_registration_type", "0");
                        jsonObjectOptions.put("session_id", prevData.getSessionId());
                        jsonObjectOptions.put("date_time", prevData.getDateTime());
                        jsonObjectOptions.put("last_updated_on", dateTime);
                        break;
                }
            }


            // A sign-out-applicable value of "0" signs the visitor out at the sign-in time itself;
            // any other value leaves the entry signed in with no sign-out time.
            if (createViewModel().getFormTypeLiveData().getValue().getIsVisitorSignOutApplicable().equals("0")) {
                syncHistory.setSignOut(1);
                syncHistory.setSignOutDateTime(dateTime);
                visitorData.setSignOut(1);
                jsonObjectOptions.put("is_sign_out_applicable", "1");
                jsonObjectOptions.put("sign_out_date_time", dateTime);
                jsonObjectOptions.put("is_auto_sign_out_applicable", "1");
            } else {
                syncHistory.setSignOut(0);
                visitorData.setSignOut(0);
                syncHistory.setSignOutDateTime(0L);
                jsonObjectOptions.put("is_sign_out_applicable", "0");
                jsonObjectOptions.put("sign_out_date_time", "");
                jsonObjectOptions.put("is_auto_sign_out_applicable", "0");
            }
            // Both branches clear the notes and mark them updated; only the applicable flag
            // differs.
            if(createViewModel().getFormTypeLiveData().getValue().getIsPrivateNoteApplicable().equalsIgnoreCase("1"))
            {
                syncHistory.setPrivateNotes("");
                syncHistory.setPrivateNoteUpdated("1");
                syncHistory.setPrivateNoteApplicable("1");
                visitorData.setPrivateNotes("");
                visitorData.setPrivateNoteUpdated("1");
                visitorData.setPrivateNoteApplicable("1");
                jsonObjectOptions.put("is_private_notes_applicable", "1");
                jsonObjectOptions.put("private_notes", "");
            }else{
                syncHistory.setPrivateNotes("");
                syncHistory.setPrivateNoteUpdated("1");
                syncHistory.setPrivateNoteApplicable("0");
                visitorData.setPrivateNotes("");
                visitorData.setPrivateNoteUpdated("1");
                visitorData.setPrivateNoteApplicable("0");
                jsonObjectOptions.put("is_private_notes_applicable", "0");
                jsonObjectOptions.put("private_notes", "");
            }
            jsonObjectOptions.put("is_private_notes_updated", "1");
            syncHistory.setSigninFlowId(createViewModel().getFormTypeLiveData().getValue().getSigninFlowId());
            syncHistory.setVisitorTypeName(createViewModel().getFormTypeLiveData().getValue().getVisitorFormName());
            syncHistory.setLocationVisitorTypeId(createViewModel().getFormTypeLiveData().getValue().getLocationVisitorTypeId());
            syncHistory.setDateTime(dateTime);
            syncHistory.setSignIn(1);
            // The history and visitor records take the new session id built from dateTime,
            // whatever session_id the JSON holds for the edit and view types.
            syncHistory.setSessionId(dateTime+sessionIdSuffix);
            // The JSON is serialized here and again at setFormSubmitSigninData, so every put has
            // to happen before these lines to reach the stored records.
            syncHistory.setJsonValue(jsonObjectOptions.toString());
            syncHistory.setLocationId(createViewModel().getDataManager().getLocationId());
            syncHistory.setHostName(hostName);
            visitorData.setFullName(visitorSignInGuest.getVisitorName());
            visitorData.setMobileNumber(visitorSignInGuest.getVisitorMobile());
            visitorData.setHostName(hostName);
            visitorData.setDateTime(dateTime);
            visitorData.setSessionId(dateTime+sessionIdSuffix);
            // This stored JSON is what getSignInValueByFieldType and
            // getSignInValueByFormKeyAndFieldType later parse to prefill a form from a prior
            // record.
            visitorData.setFormSubmitSigninData(jsonObjectOptions.toString());
            visitorData.setSigninFlowId(createViewModel().getFormTypeLiveData().getValue().getSigninFlowId());
            visitorData.setBellIconDisplay("0");
            visitorData.setUnreadNotify("0");
            visitorData.setTotalCount(0);
            visitorData.setVisitorSigninGuestId("");

            // The print flag mirrors the form type's printer setting as "1" or "0".
            if (createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable().equalsIgnoreCase("1")) {
                syncHistory.setPrintEnable("1");
            } else {
                syncHistory.setPrintEnable("0");
            }


            return jsonObjectOptions;

        } catch (Exception e) {
            // Any exception, including a JSON error or missing prevData, ends here; the caller
            // sees null and sends nothing.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills still-empty fields with values found by a key search. Each KeySearch is matched to
     * form details by form key id, and the detail's index j is used as the child position, which
     * relies on one child per detail in the same order. Fields the user has already filled are
     * left alone. Values for choice views are JSON arrays of objects whose "id" selects items from
     * the view's loaded list.
     */
    @Override
    public void showKeySearchResults(List<KeySearch> keySearches) {
            // Null or empty results leave the form and the flag untouched.
            if(keySearches!=null && keySearches.size()>0)
            {
                isApplyingSearchResults = true;
                ViewGroup linearLayout = binding.linearLayoutForm;
                // The presenter's detail list must be the one the views were built from, or the
                // positions j point at the wrong children.
                List<VisitorFormDetail> formDetails = (List<VisitorFormDetail>) createViewModel().getVisitorFormDetails().get();
                if (linearLayout.getChildCount() > 0) {
                    for (int i = 0; i < keySearches.size(); i++) {
                        KeySearch keySearch = keySearches.get(i);
                        for (int j = 0; j < formDetails.size(); j++) {
                            if (formDetails.get(j).getKeyFieldSettingType() != null && !formDetails.get(j).getKeyFieldSettingType().equalsIgnoreCase("0")
                                    && formDetails.get(j).getFormKeyId().equalsIgnoreCase(keySearch.getFormKeyID())) {
                                if (linearLayout.getChildAt(j) != null) {
                                    if (linearLayout.getChildAt(j) instanceof CustomEditTextView) {
                                        CustomEditTextView view = ((CustomEditTextView) linearLayout.getChildAt(j));
                                        if (view.getEditText().getText().toString().equals(""))
                                            ((CustomEditTextView) linearLayout.getChildAt(j)).getEditText().setText(keySearch.getKeyValue());
                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomMultiSearchView) {
                                        // Multi search: every loaded item whose id matches an
                                        // array entry, ignoring case, becomes a chip; chips are
                                        // set only when something matched.
                                        CustomMultiSearchView view =(CustomMultiSearchView) linearLayout.getChildAt(j);
                                        if (view.getMultiSearchText().equalsIgnoreCase("")) {
                                            List<Searchable> searchables= view.getSearchablesList();
                                            try {
                                                 // A key value that is not a JSON array throws here
                                                 // and is caught, leaving this field empty.
                                                 JSONArray jsonArray_ = new JSONArray(keySearch.getKeyValue());
                                                List<Searchable> selectedSearchables = new ArrayList<>();
                                                for (int k = 0; k < jsonArray_.length(); k++) {
                                                    JSONObject jsonObject = jsonArray_.optJSONObject(k);
                                                    for(int p=0;p<searchables.size();p++){
                                                        Searchable searchable = searchables.get(p);
                                                        if(jsonObject.optString("id").equalsIgnoreCase(searchable.getSearchId())){
                                                            selectedSearchables.add(searchable);
                                                        }

                                                    }
                                                }
                                                if(selectedSearchables.size()>0){
                                                    view.setChipItems(selectedSearchables);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomSpinnerView) {
                                        // Single spinner: the inner search stops at the first
                                        // match for each array entry, and setSelectedItems runs
                                        // after each entry with all matches so far, so the final
                                        // call holds every match.
                                        CustomSpinnerView view = ((CustomSpinnerView) linearLayout.getChildAt(j));
                                        if (!view.hasSelection()) {
                                            List<Searchable> searchables= view.getSearchablesList();
                                            try {
                                                JSONArray jsonArray_ = new JSONArray(keySearch.getKeyValue());
                                                List<Searchable> selectedSearchables = new ArrayList<>();
                                                for (int k = 0; k < jsonArray_.length(); k++) {
                                                    JSONObject jsonObject = jsonArray_.optJSONObject(k);
                                                    for(int p=0;p<searchables.size();p++){
                                                        Searchable searchable = searchables.get(p);
                                                        if(searchable.getSearchId().equalsIgnoreCase(jsonObject.optString("id"))){
                                                            selectedSearchables.add(searchable);
                                                            break;
                                                        }

                                                    }
                                                    if(selectedSearchables.size()>0){
                                                        view.setSelectedItems(selectedSearchables);
                                                    }

                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomMultiSpinnerView) {
                                        // Multi spinner: matches across all entries are collected
                                        // first, then applied in one setSelectedItems call.
                                        CustomMultiSpinnerView view =(CustomMultiSpinnerView) linearLayout.getChildAt(j);
                                        if (!view.hasSelection()) {
                                            List<Searchable> searchables= view.getSearchablesList();
                                            try {
                                                JSONArray jsonArray_ = new JSONArray(keySearch.getKeyValue());
                                                List<Searchable> selectedSearchables = new ArrayList<>();
                                                for (int k = 0; k < jsonArray_.length(); k++) {
                                                    JSONObject jsonObject = jsonArray_.optJSONObject(k);
                                                    for(int p=0;p<searchables.size();p++){
                                                        Searchable searchable = searchables.get(p);
                                                        if(jsonObject.optString("id").equalsIgnoreCase(searchable.getSearchId())){
                                                            selectedSearchables.add(searchable);
                                                        }

                                                    }
                                                }
                                                if(selectedSearchables.size()>0){
                                                    view.setSelectedItems(selectedSearchables);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomSingleSearchView) {
                                        // Single search: the display-key values of all entries are
                                        // joined with ", ", so [{"name":"A"},{"name":"B"}] with
                                        // display key "name" gives "A, B". A parse failure still
                                        // calls setKeySearchValue, with an empty string.
                                        CustomSingleSearchView view =(CustomSingleSearchView) linearLayout.getChildAt(j);
                                        if (!view.hasText()) {
                                            VisitorFormDetail formDetail = view.getVisitorForm();
                                            StringBuilder textToSet= new StringBuilder();
                                            try {
                                                JSONArray jsonArray_ = new JSONArray(keySearch.getKeyValue());
                                                for (int k = 0; k < jsonArray_.length(); k++) {
                                                    JSONObject jsonObject = jsonArray_.optJSONObject(k);
                                                    if (textToSet.toString().equals("")) {
                                                        textToSet.append(jsonObject.optString(formDetail.getDisplayDropdownKey()));
                                                    } else {
                                                        textToSet.append(", ");
                                                        textToSet.append(jsonObject.optString(formDetail.getDisplayDropdownKey()));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            view.setKeySearchValue(textToSet.toString());
                                        }
                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomRadioGroup) {
                                        // Radio: the options are rebuilt from the detail's list,
                                        // and an option is marked only when its display-key value
                                        // equals the joined text; one entry marks its own option,
                                        // while two entries such as "A, B" mark none.
                                        CustomRadioGroup view =(CustomRadioGroup) linearLayout.getChildAt(j);
                                        if (!view.hasSelection()) {
                                            VisitorFormDetail formDetail=  view.getVisitorForm();
                                            StringBuilder textToSet= new StringBuilder();
                                            try {
                                                JSONArray jsonArray_ = new JSONArray(keySearch.getKeyValue());
                                                for (int k = 0; k < jsonArray_.length(); k++) {
                                                    JSONObject jsonObject = jsonArray_.optJSONObject(k);
                                                    if(textToSet.toString().equals(""))
                                                    {
                                                        textToSet.append(jsonObject.optString(formDetail.getDisplayDropdownKey()));
                                                    }
                                                    else
                                                    {
                                                        textToSet.append(", ");
                                                        textToSet.append(jsonObject.optString(formDetail.getDisplayDropdownKey()));
                                                    }
                                                }
                                                JSONArray jsonArray = new JSONArray(formDetail.getDropdownOrRadioList());
                                                List<FormAnswer> formAnswers = new ArrayList<>();
                                                for (int l = 0; l < jsonArray.length(); l++) {
                                                    JSONObject jsonObject = jsonArray.optJSONObject(l);
                                                    FormAnswer formAnswer = new FormAnswer();
                                                    formAnswer.setAnswer(jsonObject.optString("title"));
                                                    formAnswer.setJson(jsonObject);
                                                    // Unlike the initial build, is_default_selection is
                                                    // ignored here; only the key search value decides
                                                    // what is marked.
                                                    formAnswer.setValid(jsonObject.optString(formDetail.getDisplayDropdownKey()).equals(textToSet.toString()));
                                                    formAnswers.add(formAnswer);

                                                }
                                                if (formAnswers.size() > 0)
                                                    view.setOptions(formAnswers, false);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }

                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomRatingsGroup) {
                                        // Rating and NPS groups take the stored value as it is.
                                        CustomRatingsGroup view =(CustomRatingsGroup) linearLayout.getChildAt(j);
                                        if(!view.hasSelection())
                                            view.setSelectedValue(keySearch.getKeyValue());
                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomNPSGroup) {
                                        CustomNPSGroup view =(CustomNPSGroup) linearLayout.getChildAt(j);
                                        if(!view.hasSelection())
                                            view.setSelectedValue(keySearch.getKeyValue());
                                    }
                                    else if (linearLayout.getChildAt(j) instanceof CustomDateView)
                                    {
                                        CustomDateView view =  (CustomDateView) linearLayout.getChildAt(j);
                                        if(view.getTextViewDate().getText().toString().equals(""))
                                        {
                                            try {
                                                // Date key values are expected as dd/MM/yyyy;
                                                // anything else is caught and leaves the date empty.
                                                Date date=DateFormatter.parseDate("dd/MM/yyyy",keySearch.getKeyValue());
                                                view.setStartDate(DateTime.forInstant(date.getTime(), TimeZone.getDefault()));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        // Cleared whether or not anything was filled, so hasEmptyRequiredField works normally
        // again afterwards.
        isApplyingSearchResults = false;



    }

    /**
     * Binding variable id handed to the base class.
     */
    @Override
    public int getBindingVariable() {
        return 1;
    }

    /**
     * Base class hook returning the injected presenter; every createViewModel() call in this
     * activity gets this same object.
     */
    @Override
    public VisitorFormPresenter createViewModel() {
        return viewModel;
    }

    /**
     * Called after a successful sign-in or save; opens the welcome screen with the history record
     * and the form type's printer id. For forms of registration type "1", it also chooses the
     * value to send an invite to, and whether sending is wanted, by reading checkboxes and text
     * straight from the default email, mobile and name views.
     */
    @Override
    public void showSignInSuccess(SignInGuest visitorSignInGuest, SyncHistory syncHistory) {
        Intent intent = WelcomeActivity.newIntent(this, formFillType, syncHistory,
                createViewModel().getFormTypeLiveData().getValue().getLocationPrinterId());
        intent.putExtra(getString(R.string.intent_visitor_name), syncHistory.getName());
        // Direct sign-out is flagged when the form signs visitors out at sign-in, matching the "0"
        // case in buildSignInPayload.
        intent.putExtra(getString(R.string.intent_direct_signout), createViewModel().getFormTypeLiveData().getValue().getIsVisitorSignOutApplicable().equals("0"));
        if (createViewModel().getFormTypeLiveData().getValue().getRegistrationType().equals("1")) {
            String valueToSend = "";
           boolean isSendInivteRequired = true;
            boolean isMobileInviteChecked = false;
            // A checked mobile with text comes first, a checked email with text then replaces it,
            // and the name is used only when neither supplied a value. Example: mobile checked
            // with a number and email unchecked sends the number with invite true; both unchecked
            // and a name typed sends the name with invite false.
            if (mobileFieldIndex != -1 && ((CustomEditTextView)binding.linearLayoutForm.getChildAt(mobileFieldIndex)).isChecked() && !((CustomEditTextView)binding.linearLayoutForm.getChildAt(mobileFieldIndex)).getEditText().getText().toString().equals( "")) {
                valueToSend= ((CustomEditTextView)binding.linearLayoutForm.getChildAt(mobileFieldIndex)).getEditText().getText().toString();
                intent.putExtra(getString(R.string.intent_prereg_msg_value),valueToSend);
                isMobileInviteChecked = true;

            }
            // Invite stays true when the email is checked and filled; otherwise it follows whether
            // the mobile branch fired.
            if (emailFieldIndex != -1 && ((CustomEditTextView)binding.linearLayoutForm.getChildAt(emailFieldIndex)).isChecked() && !((CustomEditTextView)binding.linearLayoutForm.getChildAt(emailFieldIndex)).getEditText().getText().toString().equals( "")){
                valueToSend= ((CustomEditTextView)binding.linearLayoutForm.getChildAt(emailFieldIndex)).getEditText().getText().toString();
                intent.putExtra(getString(R.string.intent_prereg_msg_value),valueToSend);
                isSendInivteRequired = true;
            } else {
                isSendInivteRequired = isMobileInviteChecked;
            }

            if(nameFieldIndex!=-1 && valueToSend.equalsIgnoreCase("")){
                CustomEditTextView customEditTextView = ((CustomEditTextView)binding.linearLayoutForm.getChildAt(nameFieldIndex));
                if(!customEditTextView.getEditText().getText().toString().equals("")){
                    valueToSend= ((CustomEditTextView)binding.linearLayoutForm.getChildAt(nameFieldIndex)).getEditText().getText().toString();
                    intent.putExtra(getString(R.string.intent_prereg_msg_value),valueToSend);
                }
            }

            intent.putExtra(getString(R.string.intent_is_prereg_sendInvite),isSendInivteRequired);

        }
        // The print flag is added for every form, whether pre-registration or not.
        intent.putExtra(getString(R.string.intent_is_print_applicable),createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable().equals("1"));
        startActivity(intent);
    }

    /**
     * Builds one view per detail, in order, and appends it to linearLayoutForm, so a child's
     * position equals its detail's index. Branches fill default fields from the launching intent
     * and any field from the prior record when one exists, wire focus and editor listeners, and
     * start asynchronous loads of dropdown items. The whole loop sits in one try: an exception
     * stops building at that field, but the finally block still shows and styles the button,
     * focuses a field and hides loading.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showVisitorFormDetails(List<VisitorFormDetail> visitorFormDetails) {
        // Used to give the last field a done action instead of next.
        final int count = visitorFormDetails.size();
        try {
            for (int index = 0; index < visitorFormDetails.size(); index++) {
                final VisitorFormDetail formDetail = visitorFormDetails.get(index);
                // Every detail gets the current form type code, so the form type must have loaded
                // before this runs.
                formDetail.setFormTypeCode(createViewModel().getFormTypeLiveData().getValue().getFormTypeCode());
                final int currentIndex = index;
                // Key field positions are recorded before the view is added, using the same index
                // that view will occupy.
                if(formDetail.getKeyFieldSettingType() !=null && !formDetail.getKeyFieldSettingType().equalsIgnoreCase("0")){
                    requiredFieldIndexes.add(currentIndex);
                }
                 // Plain text box: its editor action is always next, even on the last field.
                 if (formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.TEXT_BOX_FIELD.getCode())) {
                    final CustomEditTextView editTextView = new CustomEditTextView(this, currentIndex, formDetail);
                    editTextView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    editTextView.setEtInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_FILTER
                            | EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    // A value from the prior record replaces whatever the view held.
                    if (visitorData != null) {
                        editTextView.getEditText().setText(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
                    }

                    editTextView.setiOnFocusChangeListner((view, hasFocus) -> onTextBoxFocusChange(editTextView, formDetail, view, hasFocus));
                        editTextView.getEditText().setImeOptions( EditorInfo.IME_ACTION_NEXT);
                        editTextView.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> onTextBoxEditorAction(currentIndex, textView, actionId, keyEvent));
                        binding.linearLayoutForm.addView(editTextView);

                 editTextView.setLeftViewOnFocus(false);
                }
                 else if (formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.FULL_NAME_FIELD.getCode())) {
                    // Default full-name fields take the intent's name extra first; a prior record,
                    // when present, then overwrites it.
                    final CustomEditTextView nameView = new CustomEditTextView(this,currentIndex,formDetail);
                    nameView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    nameView.setEtInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_FILTER
                            | EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    if (formDetail.getIsDefaultField().equalsIgnoreCase("1")) {
                            nameView.getEditText().setText(getIntent().getStringExtra(getString(R.string.intent_visitor_name)));
                        nameFieldIndex=currentIndex;
                    }
                    nameView.setiOnFocusChangeListner((view, hasFocus) -> onFullNameFocusChange(nameView, formDetail, view, hasFocus));
                    if ((count - 1) == index) {
                        nameView.getEditText().setImeOptions( EditorInfo.IME_ACTION_DONE);
                    } else {
                        nameView.getEditText().setImeOptions( EditorInfo.IME_ACTION_NEXT);
                    }
                    if (visitorData != null) {
                        nameView.getEditText().setText(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
                    }
                    nameView.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> onFullNameEditorAction(currentIndex, textView, actionId, keyEvent));
                    binding.linearLayoutForm.addView(nameView);
                    nameView.setLeftViewOnFocus(false);
                } else if (formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.EMAIL_FIELD.getCode())) {
                    final CustomEditTextView nameView = new CustomEditTextView(this, currentIndex, formDetail);
                    nameView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    if (formDetail.getIsDefaultField().equalsIgnoreCase("1")) {
                        emailFieldIndex=currentIndex;
                        nameView.getEditText().setText(getIntent().getStringExtra(getString(R.string.intent_email)));
                    }
                    // The invite checkbox message is set only for fields whose invite link flag is
                    // "1", and with a prior record the box is checked from that same flag.
                    if(formDetail.getIsSendInviteLink().equalsIgnoreCase("1")){
                        nameView.setCheckboxMessage(formDetail.getSendInviteMessage());
                    }
                    nameView.setEtInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    nameView.setiOnFocusChangeListner((view, hasFocus) -> onEmailFocusChange(nameView, formDetail, view, hasFocus));
                    if ((count - 1) == currentIndex) {
                        nameView.getEditText().setImeOptions( EditorInfo.IME_ACTION_DONE);
                    } else {
                        nameView.getEditText().setImeOptions( EditorInfo.IME_ACTION_NEXT);
                    }
                    if (visitorData != null) {
                        nameView.getEditText().setText(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
                        nameView.setCheckboxChecked(formDetail.getIsSendInviteLink().equalsIgnoreCase("1"));
                    }
                    nameView.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> onEmailEditorAction(currentIndex, textView, actionId, keyEvent));
                    binding.linearLayoutForm.addView(nameView);
                    nameView.setLeftViewOnFocus(false);
                } else if (formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.PHONE_FIELD.getCode())) {
                    final CustomEditTextView nameView = new CustomEditTextView(this, currentIndex, formDetail);
                    nameView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    if (formDetail.getIsDefaultField().equalsIgnoreCase("1")) {
                        nameView.getEditText().setText(getIntent().getStringExtra(getString(R.string.intent_mobile)));
                        mobileFieldIndex=currentIndex;
                    }
                    if(formDetail.getIsSendInviteLink().equalsIgnoreCase("1")){
                        nameView.setCheckboxMessage(formDetail.getSendInviteMessage());
                    }
                    // Phone input uses the phone keyboard class, unlike the text classes used by
                    // the name and email fields.
                    nameView.setEtInputType(EditorInfo.TYPE_CLASS_PHONE | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    nameView.setiOnFocusChangeListner((view, hasFocus) -> onPhoneFocusChange(nameView, formDetail, view, hasFocus));
                    if ((count - 1) == currentIndex) {
                        nameView.getEditText().setImeOptions( EditorInfo.IME_ACTION_DONE);
                    } else {
                        nameView.getEditText().setImeOptions( EditorInfo.IME_ACTION_NEXT);
                    }
                    if (visitorData != null) {
                        nameView.getEditText().setText(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
                        nameView.setCheckboxChecked(formDetail.getIsSendInviteLink().equalsIgnoreCase("1"));
                    }
                    nameView.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> onPhoneEditorAction(currentIndex, textView, actionId, keyEvent));
                    binding.linearLayoutForm.addView(nameView);
                    nameView.setLeftViewOnFocus(false);
                } else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.NUMBER_FIELD.getCode())) {
                    final CustomEditTextView numberView = new CustomEditTextView(this, currentIndex, formDetail);
                    numberView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    numberView.setEtInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    if ((count - 1) == currentIndex) {
                        numberView.getEditText().setImeOptions( EditorInfo.IME_ACTION_DONE);
                    } else {
                        numberView.getEditText().setImeOptions( EditorInfo.IME_ACTION_NEXT);
                    }
                    numberView.setiOnFocusChangeListner((view, hasFocus) -> onNumberFocusChange(numberView, formDetail, view, hasFocus));
                    if (visitorData != null) {
                        numberView.getEditText().setText(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
                    }
                    numberView.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> onNumberEditorAction(currentIndex, textView, actionId, keyEvent));
                    binding.linearLayoutForm.addView(numberView);
                    numberView.setLeftViewOnFocus(false);
                } else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.TEXT_AREA_FIELD.getCode())) {
                    // The text area spans several lines and uses the touch handler below so it can
                    // scroll inside the form.
                    final CustomEditTextView areaView = new CustomEditTextView(this, currentIndex, formDetail);
                    areaView.getEditText().setSingleLine(false);
                     areaView.setLines(3,1);
                    areaView.setLabel(formDetail.getPlaceHolder(), getResources().getColor(R.color.colorTextLabel));
                    areaView.setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    areaView.setiOnFocusChangeListner((view, hasFocus) -> onTextAreaFocusChange(areaView, formDetail, view, hasFocus));
                    areaView.getEditText().setOnTouchListener((view, motionEvent) -> onTextAreaTouch(view, motionEvent));
                    if (visitorData != null) {
                        areaView.getEditText().setText(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
                    }
                    binding.linearLayoutForm.addView(areaView);
                    areaView.setLeftViewOnFocus(false);
                } else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.DROPDOWN_FIELD.getCode()) || formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.HOST_FIELD.getCode())) {
                    // The host position is kept for any host field, whatever view it becomes;
                    // showError reads it only for a single search view.
                    if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.HOST_FIELD.getCode())) {
                        hostFieldIndex = currentIndex;
                    }
                    if (!formDetail.getIsDropdownSearchApplicable().equals("1")) {
                        if (formDetail.getIsSingledropdown1Multiselection2().equals("1")) {
                            List<Searchable> searchables = new ArrayList<>();
                            CustomSpinnerView spinnerView = new CustomSpinnerView(this);
                            spinnerView.setTag(currentIndex);

                            // Items load on the io scheduler and arrive on the ui scheduler, and
                            // the subscription goes into the presenter's disposable container. The
                            // searchables list is shared with the chip listeners, so until the
                            // load finishes they see it empty.
                            createViewModel().getDisposable().add(
                                    createViewModel().getDataManager().findSearchables(formDetail.getFormKeyId(), formDetail.getSigninFlowId(), formDetail.getRegistrationType())
                                            .subscribeOn(createViewModel().getSchedulerProvider().io())
                                            .observeOn(createViewModel().getSchedulerProvider().ui())
                                            .subscribe(listSearchables -> loadSpinnerItems(searchables, spinnerView, formDetail, listSearchables), throwable -> onSpinnerLoadError(spinnerView, searchables, throwable))
                            );
                            // Rebinds the adapter with the current chip text whenever a chip is
                            // added or removed.
                            spinnerView.setOnChipItemChangeListener(new CustomSpinnerView.OnChipItemChangeListener() {
                                @Override
                                public void onItemAdded(int position, String text) {
                                    spinnerView.bindAdapter(searchables, spinnerView.getChipLayout().getText(), true);
                                }

                                @Override
                                public void onItemRemoved(int position, String text) {
                                    spinnerView.bindAdapter(searchables, spinnerView.getChipLayout().getText(), true);
                                }
                            });
                            spinnerView.setVisitorForm(formDetail);
                            spinnerView.setLabel(formDetail.getPlaceHolder(), getResources().getColor(R.color.colorTextLabel));
                            spinnerView.getChipLayout().setOnFocusChangeListener((view, hasFocus) -> onSpinnerFocusChange(spinnerView, view, hasFocus));
                            spinnerView.setOnFocusChangeListener((view, hasFocus) -> onSpinnerLayoutFocusChange(spinnerView, view, hasFocus));
                            binding.linearLayoutForm.addView(spinnerView);
                        } else {
                            List<Searchable> searchables = new ArrayList<>();
                            CustomMultiSpinnerView multisSpinnerView = new CustomMultiSpinnerView(this);
                            multisSpinnerView.setTag(currentIndex);
                            multisSpinnerView.getChipSearchView().setChipDrawable(getResources().getDrawable(R.drawable.bg_chip_round_corner));
                            multisSpinnerView.getChipSearchView().setDeleteIcon_(getResources().getDrawable(R.drawable.ic_clear));
                            createViewModel().getDisposable().add(
                                    createViewModel().getDataManager().findSearchables(formDetail.getFormKeyId(), formDetail.getSigninFlowId(), formDetail.getRegistrationType())
                                            .subscribeOn(createViewModel().getSchedulerProvider().io())
                                            .observeOn(createViewModel().getSchedulerProvider().ui())
                                            .subscribe(listSearchables -> loadMultiSpinnerItems(searchables, multisSpinnerView, formDetail, listSearchables), throwable -> onMultiSpinnerLoadError(multisSpinnerView, searchables, throwable))
                            );
                            multisSpinnerView.setOnChipItemChangeListener(new CustomMultiSpinnerView.SpinnerChipListener() {
                            });

                            multisSpinnerView.setVisitorForm(formDetail);
                            multisSpinnerView.setLabel(formDetail.getPlaceHolder(), getResources().getColor(R.color.colorTextLabel));
                            multisSpinnerView.getChipSearchView().setOnFocusChangeListener((view, hasFocus) -> onMultiSpinnerFocusChange(multisSpinnerView, view, hasFocus));
                            binding.linearLayoutForm.addView(multisSpinnerView);
                        }
                    } else {
                        if (!formDetail.getIsSingledropdown1Multiselection2().equals("2")) {
                            List<Searchable> searchables = new ArrayList<>();
                            CustomSingleSearchView singleSearchView = new CustomSingleSearchView(this);
                            singleSearchView.setTag(currentIndex);
                            // The single search fills the same shared list once its items load;
                            // until then its dropdown has nothing to offer.
                            createViewModel().getDisposable().add(
                                    createViewModel().getDataManager().findSearchables(formDetail.getFormKeyId(), formDetail.getSigninFlowId(), formDetail.getRegistrationType())
                                            .subscribeOn(createViewModel().getSchedulerProvider().io())
                                            .observeOn(createViewModel().getSchedulerProvider().ui())
                                            .subscribe(listSearchables -> loadSingleSearchItems(searchables, singleSearchView, listSearchables), throwable -> onSingleSearchLoadError(singleSearchView, searchables, throwable))
                            );
                            singleSearchView.setupDropDown();
                            singleSearchView.setVisitorForm(formDetail);
                            singleSearchView.setLabel(formDetail.getPlaceHolder(), getResources().getColor(R.color.colorTextLabel));
                            if ((count - 1) == index) {
                                singleSearchView.getAutoCompleteTextView().setImeOptions( EditorInfo.IME_ACTION_DONE);
                            } else {
                                singleSearchView.getAutoCompleteTextView().setImeOptions( EditorInfo.IME_ACTION_NEXT);
                            }
                            singleSearchView.getAutoCompleteTextView().setOnFocusChangeListener((view, hasFocus) -> onSingleSearchFocusChange(singleSearchView, view, hasFocus));

                            // Prefilling uses only the stored text; no item is selected from the
                            // loaded list.
                            if (visitorData != null) {
                                // The stored value is a JSON array, and only its first object's
                                // display key is shown. An empty value is read as []; other text
                                // that is not an array throws and ends the build.
                                String storedSearchValue = getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID());
                                JSONArray jsonArray_ = new JSONArray(storedSearchValue.equals("") ? "[]" : storedSearchValue);
                                if (jsonArray_.length() > 0) {
                                    JSONObject jsonObject = jsonArray_.optJSONObject(0);
                                    if (jsonObject != null) {
                                        singleSearchView.getAutoCompleteTextView().setText(jsonObject.optString(formDetail.getDisplayDropdownKey()));
                                    }
                                }
                            }
                            binding.linearLayoutForm.addView(singleSearchView);
                        } else {
                            List<Searchable> searchables = new ArrayList<>();
                            CustomMultiSearchView searchView = new CustomMultiSearchView(this);
                            searchView.setTag(currentIndex);
                            createViewModel().getDisposable().add(
                                    createViewModel().getDataManager().findSearchables(formDetail.getFormKeyId(), formDetail.getSigninFlowId(), formDetail.getRegistrationType())
                                            .subscribeOn(createViewModel().getSchedulerProvider().io())
                                            .observeOn(createViewModel().getSchedulerProvider().ui())
                                            .subscribe(listSearchables -> loadMultiSearchItems(searchables, searchView, formDetail, listSearchables), throwable -> onMultiSearchLoadError(searchView, searchables, throwable))
                            );
                            // Refreshes the search data with the current chip text whenever a chip
                            // is added or removed.
                            searchView.setOnChipItemChangeListener(new CustomMultiSearchView.SearchChipListener() {
                                @Override
                                public void onItemAdded(int position, String text) {
                                    searchView.setSearchData(searchables, searchView.getChipSearchView().getText());
                                }

                                @Override
                                public void onItemRemoved(int position, String text) {
                                    searchView.setSearchData(searchables, searchView.getChipSearchView().getText());
                                }
                            });
                            searchView.setVisitorForm(formDetail);
                            searchView.setLabel(formDetail.getPlaceHolder(), getResources().getColor(R.color.colorTextLabel));
                            // The chip search shows a done action only on the last field.
                            searchView.getChipSearchView().setIMEOption((count - 1) == currentIndex);
                            searchView.getChipSearchView().setOnFocusChangeListener((view, hasFocus) -> onMultiSearchFocusChange(searchView, view, hasFocus));
                            binding.linearLayoutForm.addView(searchView);

                        }

                    }
                } else if (formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.RADIO_BUTTON_FIELD.getCode())) {
                    // Radio options come from the detail's JSON list; each option keeps its JSON
                    // object and title for later reads.
                    CustomRadioGroup radioGroup = new CustomRadioGroup(this);
                    radioGroup.setTag(currentIndex);
                    radioGroup.setVisitorForm(formDetail);
                    radioGroup.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    // A radio field whose option list fails to parse is still added, without
                    // options, so child positions keep matching detail indexes.
                    List<FormAnswer> formAnswers = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(formDetail.getDropdownOrRadioList());
                        for (int l = 0; l < jsonArray.length(); l++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(l);
                            FormAnswer formAnswer = new FormAnswer();
                            // A missing is_default_selection leaves the option unselected.
                            formAnswer.setValid(jsonObject.optString("is_default_selection").equals("1"));
                            formAnswer.setAnswer(jsonObject.optString("title"));
                            formAnswer.setJson(jsonObject);
                            formAnswers.add(formAnswer);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    radioGroup.setOptions(formAnswers, false);
                    binding.linearLayoutForm.addView(radioGroup);
                } else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.RATING_FIELD.getCode())) {
                    CustomRatingsGroup ratingsGroup = new CustomRatingsGroup(this);
                    ratingsGroup.setTag(currentIndex);
                    ratingsGroup.setDrawableType(formDetail.getRatingType());
                    ratingsGroup.setVisitorForm(formDetail);
                    ratingsGroup.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    ratingsGroup.resetImages();
                    binding.linearLayoutForm.addView(ratingsGroup);
                } else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.DATE_FIELD.getCode())) {
                    // Date fields are prefilled from the prior record's dd/MM/yyyy value when it
                    // is not empty; the value is looked up twice, once to test it and once to
                    // parse it.
                    final CustomDateView dateView = new CustomDateView(this);
                    dateView.setTag(currentIndex);
                    dateView.setVisitorForm(formDetail);
                    dateView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    dateView.setFragmentManager(getSupportFragmentManager());
                    if (visitorData != null && !getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()).equals("")) {
                        dateView.setStartDate(DateTime.forInstant(DateFormatter.parseDate("dd/MM/yyyy",
                                getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()))
                                .getTime(), TimeZone.getDefault()));
                    }
                    binding.linearLayoutForm.addView(dateView);
                }
                else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.ARRIVAL_DATE_FIELD.getCode())) {
                    // Arrival date-time values are stored in seconds and turned into milliseconds:
                    // "1700" becomes 1,700,000 ms. An empty value gives 0, and a non-numeric one
                    // is caught and also leaves 0, so a prior record always sets some date.
                    final DateTimeInputView dateTimeView = new DateTimeInputView(this);
                    dateTimeView.setTag(currentIndex);
                    dateTimeView.setVisitorForm(formDetail);
                    dateTimeView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    if (visitorData != null) {
                        long dateTime = 0L;
                        String seconds = "0";
                        try {
                            // Looks up by field type alone, so with several arrival fields each
                            // reads the first stored one.
                            String storedValue = getSignInValueByFieldType(formDetail.getMasterFormFieldTypeID());
                            if (!storedValue.equals("")) {
                                seconds = storedValue;
                            }
                            dateTime = Long.parseLong(seconds) * 1000L;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dateTimeView.setDateTime(DateTime.forInstant(dateTime, TimeZone.getDefault()));
                    }

                    binding.linearLayoutForm.addView(dateTimeView);

                }
                else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.HOST_PRE_REGISTRATION_COMMENT.getCode()) || formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.VISITOR_PRE_REGISTRATION_COMMENT.getCode()) ) {
                    // Host and visitor comment fields are plain text views, prefilled by field
                    // type alone like the arrival field.
                    final CustomEditTextView numberView = new CustomEditTextView(this, currentIndex, formDetail);
                    numberView.setTag(currentIndex);
                    numberView.setVisitorForm(formDetail);
                    numberView.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    if (visitorData != null) {
                        numberView.getEditText().setText(getSignInValueByFieldType(formDetail.getMasterFormFieldTypeID()));
                    }
                    binding.linearLayoutForm.addView(numberView);
                    numberView.setLeftViewOnFocus(false);

                }
                else if (formDetail.getMasterFormFieldTypeID().equals(SyviVia.FieldType.NET_PROMO_SCORE.getCode())) {
                    CustomNPSGroup npsGroup = new CustomNPSGroup(this);
                    npsGroup.setTag(currentIndex);
                    npsGroup.setVisitorForm(formDetail);
                    npsGroup.resetImages();
                    npsGroup.setLabel(formDetail.getPlaceHolder(),getResources().getColor(R.color.colorTextLabel));
                    binding.linearLayoutForm.addView(npsGroup);
                }
                else {
                    // Any other field type falls back to a text view whose focus listener sits on
                    // the inner edit text and only scrolls.
                    final CustomEditTextView richView = new CustomEditTextView(this, currentIndex, formDetail);
                    richView.setLabel(formDetail.getPlaceHolder(), getResources().getColor(R.color.colorTextLabel));
                    richView.getEditText().setOnFocusChangeListener((view, hasFocus) -> onRichTextFocusChange(richView, view, hasFocus));
                    binding.linearLayoutForm.addView(richView);

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Runs even when building threw, so the submit button appears with the accent color
            // and its label.
            binding.button.setVisibility(View.VISIBLE);
            binding.button.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
            // The label depends on the fill type and on whether a photo or NDA step follows.
            updateSubmitButton();
            // Moves focus to the first field that can take typing, so the keyboard targets it.
            focusFirstField(0);
            hideLoading();
            new ScrollHintView(this,binding.scrollView);
               // Requests a new layout of the scroll view 20 ms later.
               new Handler().postDelayed(() -> relayoutScrollView(),20);

        }
    }

    /**
     * Hides the keyboard; the loading state is left as it is.
     */
    @Override
    public void dismissLoading() {
        hideKeyboard();
    }

    @Override
    public void showProgressDialog() {
        showLoading();
    }

    /**
     * Runs the submit flow: validates, then chooses camera, NDA or direct submission depending on
     * the fill type and form settings. The timestamp taken at the start goes to the camera and NDA
     * screens, and becomes the session time directly when neither screen is needed.
     */
    @Override
    public void showError() {
        hideKeyboard();
        long datetime = DateFormatter.now();
        // When an NDA applies, the typed name, email, mobile and single-search host text are
        // stored in the data manager before leaving this screen; onCreate, and onActivityResult on
        // RESULT_OK, clear them again.
        boolean isNdaAvailable = createViewModel().getFormTypeLiveData().getValue().getIsNdaSettingsApplicable().equals("1");
        if(isNdaAvailable)
        {
            if(nameFieldIndex!=-1) {
                CustomEditTextView customEditTextView = ((CustomEditTextView) binding.linearLayoutForm.getChildAt(nameFieldIndex));
                createViewModel().getDataManager().setVName(customEditTextView.getEditText().getText().toString().trim());
            }

            if(emailFieldIndex!=-1) {
                CustomEditTextView customEditTextView = ((CustomEditTextView) binding.linearLayoutForm.getChildAt(emailFieldIndex));
                createViewModel().getDataManager().setEmailAddress(customEditTextView.getEditText().getText().toString().trim());
            }

            if(mobileFieldIndex!=-1) {
                CustomEditTextView customEditTextView = ((CustomEditTextView) binding.linearLayoutForm.getChildAt(mobileFieldIndex));
                createViewModel().getDataManager().setPhoneNumber(customEditTextView.getEditText().getText().toString().trim());
            }

            // Host text is stored only when the host field is a single search view.
            if (hostFieldIndex!=-1 && binding.linearLayoutForm.getChildAt(hostFieldIndex) instanceof CustomSingleSearchView) {
                CustomSingleSearchView customEditTextView = ((CustomSingleSearchView) binding.linearLayoutForm.getChildAt(hostFieldIndex));
                createViewModel().getDataManager().setHost(customEditTextView.getEtText());
            }
        }
        JSONObject jsonObject;
        // Only new visits and pre-registered sign-ins go through the camera or NDA screens; the
        // other fill types submit directly in the final branch.
        if (formFillType == VisitorFormType2.ADD_NEW_VISITOR ||
                formFillType == VisitorFormType2.SIGN_IN_PRE_REGISTER ||
                formFillType == VisitorFormType2.VIEW_PRE_REGISTER_DETAILS) {
            // Photo step: the camera starts only when validation passes, with its result handled
            // under request 1001.
            if (createViewModel().getFormTypeLiveData().getValue().getIsProfilePhotoApplicable().equals("1")) {
                if (!validateForm()) {
                    Intent intent;
                    boolean isProfilePhotoMandatory;
                    // On a feedback form with a conditional rating, the photo becomes optional
                    // when every rating reaches the threshold and mandatory otherwise; elsewhere
                    // the form's mandatory flag decides. Example: threshold 3 with ratings [3, 5]
                    // makes it optional, while [3, 1] makes it mandatory.
                    if(createViewModel().getFormTypeLiveData().getValue().getFormTypeCode().equalsIgnoreCase(SyviVia.FormType.FEEDBACK_MANAGEMENT.getValue())
                            && createViewModel().getFormTypeLiveData().getValue().getConditionalRating()!=null
                            && !createViewModel().getFormTypeLiveData().getValue().getConditionalRating().equalsIgnoreCase("")){
                        if(allRatingsReachThreshold(getRatingValues(),Integer.parseInt(createViewModel().getFormTypeLiveData().getValue().getConditionalRating())))
                            isProfilePhotoMandatory = false;
                        else
                            isProfilePhotoMandatory = true;
                         intent = CameraActivity.newIntent(VisitorFormActivity.this,isProfilePhotoMandatory,isNdaAvailable,datetime);
                    }
                    else {
                        isProfilePhotoMandatory = createViewModel().getFormTypeLiveData().getValue().getIsProfilePhotoMandatory().equals("1");
                        intent = CameraActivity.newIntent(VisitorFormActivity.this,isProfilePhotoMandatory,isNdaAvailable,datetime);
                    }
                    startActivityForResult(intent, 1001);
                }
            }
            else {
                // No photo step but an NDA: the NDA screen opens under request 1002.
                if (isNdaAvailable) {
                    if (!validateForm()) {
                        Intent intent = NDAActivity.createIntent(VisitorFormActivity.this,datetime);
                        startActivityForResult(intent, 1002);
                    }
                }
                else {
                    // Neither step: the payload is built now with no photo and goes through
                    // signInRemote when printing is on, or is saved with its key searches
                    // otherwise.
                    if (!validateForm()) {
                        SignInGuest signInGuest= new SignInGuest();
                        SyncHistory syncHistory= new SyncHistory();
                        VisitorData visitorData= new VisitorData();
                        ArrayList<KeySearch> keySearches = new ArrayList<>();
                        syncHistory.setPhotoAvailable(false);
                        jsonObject = buildSignInPayload(signInGuest, syncHistory, visitorData, datetime, this.visitorData, keySearches);
                        if (jsonObject != null) {
                            if (createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable().equalsIgnoreCase("1")) {
                                createViewModel().signInRemote(signInGuest, syncHistory, visitorData);
                            } else {
                           createViewModel().saveSignIn(signInGuest, syncHistory, visitorData, keySearches);
                            }
                        }
                    }
                }
            }
        }
        else{
            // Edit, view and new pre-registration types skip both screens and submit with no photo
            // in the same way.
            if (!validateForm()) {
                SignInGuest signInGuest= new SignInGuest();
                SyncHistory syncHistory= new SyncHistory();
                VisitorData visitorData= new VisitorData();
                ArrayList<KeySearch> keySearches = new ArrayList<>();
                syncHistory.setPhotoAvailable(false);
                jsonObject = buildSignInPayload(signInGuest, syncHistory, visitorData, datetime, this.visitorData, keySearches);
                if (jsonObject != null) {
                    if (createViewModel().getFormTypeLiveData().getValue().getIsEnablePrinterApplicable().equalsIgnoreCase("1")) {
                        createViewModel().signInRemote(signInGuest, syncHistory, visitorData);
                    } else {
                        createViewModel().saveSignIn(signInGuest, syncHistory, visitorData, keySearches);
                    }
                }
            }

        }
    }
    /**
     * When a text box loses focus with text in it and its key field setting is "1",
     * searchKeyWithLocation runs, but only while some key field is still empty, so a fully filled
     * set of key fields triggers no search. Gaining focus scrolls the field into view.
     */
    private void onTextBoxFocusChange(CustomEditTextView editTextView, VisitorFormDetail formDetail, View view, boolean hasFocus) {
        editTextView.setLeftViewOnFocus(hasFocus);
        if (!hasFocus) {
            // Only setting "1" triggers a search here, although any non-"0" setting marks the
            // field as a key field.
            if (formDetail.getKeyFieldSettingType() != null && formDetail.getKeyFieldSettingType().equalsIgnoreCase("1")
                    && !editTextView.getEditText().getText().toString().equalsIgnoreCase("")) {
                boolean hasEmptyField = hasEmptyRequiredField();
                if(hasEmptyField)
                    createViewModel().searchKeyWithLocation(formDetail.getSigninFlowId(), formDetail.getFormKeyId(), editTextView.getEditText().getText().toString());
            }
        } else {
            scrollToViewOnFocus(editTextView);
        }
    }
    /**
     * Moves focus to the next child on the next action, or on an Enter key when the action is
     * unspecified, and consumes the event; other actions are left to the system.
     */
    private boolean onTextBoxEditorAction(int index, TextView textView, int actionID, KeyEvent keyEvent) {
        if (actionID == EditorInfo.IME_ACTION_NEXT) {
            focusNextField(index);
            return true;
        }
        else if (actionID == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            focusNextField(index);
            return true;
        }
        return false;
    }
    /**
     * Same search-on-leave and scroll-on-enter handling as the text box, for the full-name field.
     */
    private void onFullNameFocusChange(CustomEditTextView nameView, VisitorFormDetail formDetail, View view, boolean hasFocus) {
        nameView.setLeftViewOnFocus(hasFocus);
        if (!hasFocus) {
            if (formDetail.getKeyFieldSettingType().equalsIgnoreCase("1")
                    && !nameView.getEditText().getText().toString().equalsIgnoreCase("")) {
                boolean hasEmptyField = hasEmptyRequiredField();
                if(hasEmptyField)
                    createViewModel().searchKeyWithLocation(formDetail.getSigninFlowId(), formDetail.getFormKeyId(), nameView.getEditText().getText().toString());
            }
        } else {
            scrollToViewOnFocus(nameView);
        }
    }
    /**
     * Same next-field handling as the text box.
     */
    private boolean onFullNameEditorAction(int index, TextView textView, int actionID, KeyEvent keyEvent) {
        if (actionID == EditorInfo.IME_ACTION_NEXT) {
            focusNextField(index);
            return true;
        }
        else if (actionID == EditorInfo.IME_ACTION_UNSPECIFIED  && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            focusNextField(index);
            return true;
        }
        return false;
    }
    /**
     * Same search and scroll handling for the email field.
     */
    private void onEmailFocusChange(CustomEditTextView view, VisitorFormDetail formDetail, View view_, boolean hasFocus) {
        view.setLeftViewOnFocus(hasFocus);
        if (!hasFocus) {
            if (formDetail.getKeyFieldSettingType().equalsIgnoreCase("1")
                    && !view.getEditText().getText().toString().equalsIgnoreCase("")) {
                boolean hasEmptyField = hasEmptyRequiredField();
                if(hasEmptyField)
                    createViewModel().searchKeyWithLocation(formDetail.getSigninFlowId(), formDetail.getFormKeyId(), view.getEditText().getText().toString());
            }
        } else {
            scrollToViewOnFocus(view);
        }
    }
    /**
     * Same next-field handling for the email field.
     */
    private boolean onEmailEditorAction(int index, TextView textView, int actionID, KeyEvent keyEvent) {
        if (actionID == EditorInfo.IME_ACTION_NEXT) {
            focusNextField(index);
            return true;
        }
        else if (actionID == EditorInfo.IME_ACTION_UNSPECIFIED  && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            focusNextField(index);
            return true;
        }
        return false;
    }
    /**
     * Same search and scroll handling for the phone field.
     */
    private void onPhoneFocusChange(CustomEditTextView view, VisitorFormDetail formDetail, View view_, boolean hasFocus) {
        view.setLeftViewOnFocus(hasFocus);
        if (!hasFocus) {
            if (formDetail.getKeyFieldSettingType().equalsIgnoreCase("1")
                    && !view.getEditText().getText().toString().equalsIgnoreCase("")) {
                boolean hasEmptyField = hasEmptyRequiredField();
                if(hasEmptyField)
                    createViewModel().searchKeyWithLocation(formDetail.getSigninFlowId(),formDetail.getFormKeyId(), view.getEditText().getText().toString());
            }
        } else {
            scrollToViewOnFocus(view);
        }
    }
    /**
     * Same next-field handling for the phone field.
     */
    private boolean onPhoneEditorAction(int index, TextView textView, int actionID, KeyEvent keyEvent) {
        if (actionID == EditorInfo.IME_ACTION_NEXT) {
            focusNextField(index);
            return true;
        }
        else if (actionID == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            focusNextField(index);
            return true;
        }
        return false;
    }
    /**
     * Same search and scroll handling for the number field.
     */
    private void onNumberFocusChange(CustomEditTextView view, VisitorFormDetail formDetail, View view_, boolean hasFocus) {
        view.setLeftViewOnFocus(hasFocus);
        if (!hasFocus) {
            if (formDetail.getKeyFieldSettingType().equalsIgnoreCase("1")
                    && !view.getEditText().getText().toString().equalsIgnoreCase("")) {
                boolean hasEmptyField = hasEmptyRequiredField();
                if(hasEmptyField)
                    createViewModel().searchKeyWithLocation(formDetail.getSigninFlowId(),formDetail.getFormKeyId(), view.getEditText().getText().toString());
            }
        } else {
            scrollToViewOnFocus(view);
        }
    }
    /**
     * Same next-field handling for the number field.
     */
    private boolean onNumberEditorAction(int index, TextView textView, int actionID, KeyEvent keyEvent) {
        if (actionID == EditorInfo.IME_ACTION_NEXT) {
            focusNextField(index);
            return true;
        }
        else if (actionID == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            focusNextField(index);
            return true;
        }
        return false;
    }

    /**
     * Text areas get the same search and scroll handling but no editor action listener, so Enter
     * adds a line.
     */
    private void onTextAreaFocusChange(CustomEditTextView view, VisitorFormDetail formDetail, View view_, boolean hasFocus) {
        view.setLeftViewOnFocus(hasFocus);
        if (!hasFocus) {
            if (formDetail.getKeyFieldSettingType().equalsIgnoreCase("1")
                    && !view.getEditText().getText().toString().equalsIgnoreCase("")) {
                boolean hasEmptyField = hasEmptyRequiredField();
                if(hasEmptyField)
                    createViewModel().searchKeyWithLocation(formDetail.getSigninFlowId(),formDetail.getFormKeyId(), view.getEditText().getText().toString());
            }
        } else {
            scrollToViewOnFocus(view);
        }
    }
    // Lets the multi-line field scroll itself instead of the surrounding scroll view.
    private static boolean onTextAreaTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false lets the edit text still handle the touch itself.
        return false;
    }
    /**
     * Fallback text views only scroll on focus and take part in no key search.
     */
    private void onRichTextFocusChange(CustomEditTextView view, View view_, boolean hasFocus) {
        if (hasFocus) {
            scrollToViewOnFocus(view);
        }
    }
    /**
     * Highlights the single search while focused and scrolls to it when focus arrives.
     */
    private void onSingleSearchFocusChange(CustomSingleSearchView searchView, View view, boolean hasFocus) {
        searchView.setLeftViewOnFocus(hasFocus);
        if (hasFocus) {
            scrollToViewOnFocus(searchView);
        }
    }
    /**
     * On load failure the view gets the still-empty shared list, so it stays usable with no items.
     */
    private static void onSingleSearchLoadError(CustomSingleSearchView searchView, List<Searchable> searchables, Throwable throwable)  throws Exception {
        throwable.printStackTrace();
        searchView.setSearchables(searchables,new ArrayList<>());
    }
    /**
     * Fills the shared list first, so the other holders of that list see the loaded items, then
     * hands it to the view.
     */
    private static void loadSingleSearchItems(List<Searchable> searchables, CustomSingleSearchView singleSearchView, List<Searchable> list)  throws Exception {
        searchables.addAll(list);
singleSearchView.setSearchables(searchables,new ArrayList<>());
    }
    private void onMultiSearchFocusChange(CustomMultiSearchView searchView, View view, boolean hasFocus) {
        searchView.setLeftViewOnFocus(hasFocus);
        if (hasFocus) {
            scrollToViewOnFocus(searchView);
        }
    }
    /**
     * Scrolls on both focus gain and focus loss.
     */
    private void onMultiSpinnerFocusChange(CustomMultiSpinnerView multiSpinnerView, View view, boolean hasFocus) {
        scrollToViewOnFocus(multiSpinnerView);
    }
    /**
     * On failure the view is bound to the empty shared list; the error is not printed here.
     */
    private static void onMultiSpinnerLoadError(CustomMultiSpinnerView spinnerView, List<Searchable> searchables, Throwable throwable)  throws Exception {
        spinnerView.setSearchData(searchables,spinnerView.getChipSearchView().getText(),false);
    }
    /**
     * Loads items and, with a prior record, turns every stored array entry whose id matches a
     * loaded item, ignoring case, into a chip. The stored value must parse as a JSON array.
     * setChipItems runs whenever items loaded, even with no matches, passing an empty list in that
     * case.
     */
    private void loadMultiSearchItems(List<Searchable> searchables, CustomMultiSearchView searchView, VisitorFormDetail formDetail, List<Searchable> list)  throws Exception {
        searchables.addAll(list);
        Logger.log("MULTI SEARCH "+list.size());
        searchView.setSearchData(searchables,searchView.getChipSearchView().getText());
        if (visitorData!=null) {
            List<Searchable> selectedSearchables = new ArrayList<>();
            // When the stored value is a JSON array, optString in the lookup returns its JSON
            // text, which is what parses here.
            JSONArray jsonArray_ = new JSONArray(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
            for (int k = 0; k < jsonArray_.length(); k++) {
                JSONObject jsonObject = jsonArray_.optJSONObject(k);
                for (int l = 0; l < searchables.size(); l++) {
                    if(jsonObject.optString("id").equalsIgnoreCase(searchables.get(l).getSearchId()))
                        selectedSearchables.add(searchables.get(l));
                }
            }
            if (searchables.size() > 0)
                searchView.setChipItems(selectedSearchables);
        }
    }
    private static void onMultiSearchLoadError(CustomMultiSearchView searchView, List<Searchable> searchables, Throwable throwable)  throws Exception {
        throwable.printStackTrace();
        searchView.setSearchData(searchables,searchView.getChipSearchView().getText());
    }
    /**
     * Same as loadMultiSearchItems, for the multi spinner, applying matches through
     * setSelectedItems.
     */
    private void loadMultiSpinnerItems(List<Searchable> searchables, CustomMultiSpinnerView spinnerView, VisitorFormDetail formDetail, List<Searchable> list) throws Exception {
        searchables.addAll(list);
        spinnerView.setSearchData(searchables,spinnerView.getChipSearchView().getText(),false);
        if(visitorData!=null) {
            List<Searchable> selectedSearchables = new ArrayList<>();
            JSONArray jsonArray_ = new JSONArray(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
            for (int k = 0; k < jsonArray_.length(); k++) {
                JSONObject jsonObject = jsonArray_.optJSONObject(k);
                for (int l = 0; l < searchables.size(); l++) {
                    if(jsonObject.optString("id").equalsIgnoreCase(searchables.get(l).getSearchId()))
                        selectedSearchables.add(searchables.get(l));
                }
            }
            if (searchables.size() > 0) {
                spinnerView.setSelectedItems(selectedSearchables);
            }
        }
    }
    /**
     * Scrolls whether focus is gained or lost.
     */
    private void onSpinnerFocusChange(CustomSpinnerView spinnerView, View view, boolean hasFocus) {
        scrollToViewOnFocus(spinnerView);
    }
    /**
     * The highlight follows the spinner layout's own focus, separate from the chip layout's scroll
     * handler.
     */
    private static void onSpinnerLayoutFocusChange(CustomSpinnerView spinnerView, View view, boolean hasFocus) {
        spinnerView.setLeftViewOnFocus(hasFocus);
    }
    private static void onSpinnerLoadError(CustomSpinnerView spinnerView, List<Searchable> searchables, Throwable throwable)  throws Exception {
        throwable.printStackTrace();
        spinnerView.bindAdapter(searchables, spinnerView.getChipLayout().getText(), true);
    }
    /**
     * Binds the items and, with a prior record, selects the loaded item whose id matches the first
     * stored entry, ignoring case; with no match nothing is selected.
     */
    private void loadSpinnerItems(List<Searchable> searchables, CustomSpinnerView spinnerView, VisitorFormDetail formDetail, List<Searchable> list)  throws Exception {
        searchables.addAll(list);
        spinnerView.bindAdapter(searchables, spinnerView.getChipLayout().getText(), true);
        if(visitorData!=null) {
            JSONArray jsonArray_ = new JSONArray(getSignInValueByFormKeyAndFieldType(formDetail.getFormKeyId(), formDetail.getMasterFormFieldTypeID()));
            if (jsonArray_.length() > 0) {
                String id = jsonArray_.optJSONObject(0).optString("id");
                for (int i = 0; i < searchables.size(); i++) {
                    if (searchables.get(i).getSearchId().equalsIgnoreCase(id)) {
                        spinnerView.setDefaultSelection(i);
                        spinnerView.setLeftViewOnFocus(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Form type updates refresh the button label, since it depends on the photo and NDA settings.
     */
    private void onFormTypeChanged(VisitorFormType formType) {
        updateSubmitButton();
    }

    /**
     * Field list updates are handed back to the presenter through setFormDetails.
     */
    private void onFormFieldsChanged(List<VisitorFormDetail> formDetails) {
        viewModel.setFormDetails(formDetails);
    }

    private void relayoutScrollView() {
        binding.scrollView.requestLayout();
    }
    @Override
    public void onRetry() {
        observeViewModel();
    }

    /**
     * Posted to the scroll view's queue, so the view's position is read after pending layout work.
     */
    private void scrollToViewOnFocus(final View view) {
        binding.scrollView.post(() -> scrollToView(view));
    }

    /**
     * Scrolls to half the view's height above its top: bottom 900 and height 100 give 900 - 150 =
     * 750, which is 50 px above the top at 800. The product is truncated to int.
     */
    private void scrollToView(View view) {
        binding.scrollView.scrollTo(0, (int) (view.getBottom() - (view.getHeight()*1.5)));
    }


    /**
     * Focuses the first text, multi search, multi spinner, spinner or single search child and
     * stops; radio, rating, date and other children are passed over, and if none qualifies nothing
     * gets focus.
     */
    private void focusFirstField(int i) {
        ViewGroup linearLayout = binding.linearLayoutForm;
        for (int j = 0; j < linearLayout.getChildCount(); j++) {
            if (linearLayout.getChildAt(j) != null) {
                if (linearLayout.getChildAt(j) instanceof CustomEditTextView) {
                    ((CustomEditTextView) linearLayout.getChildAt(j)).getEditText().requestFocus();
                    break;
                } else if (linearLayout.getChildAt(j) instanceof CustomRadioGroup) {
                    CustomRadioGroup view = ((CustomRadioGroup) linearLayout.getChildAt(j));
                } else if (linearLayout.getChildAt(j) instanceof CustomMultiSearchView) {
                    ((CustomMultiSearchView) linearLayout.getChildAt(j)).getChipSearchView().requestFocus();
                    break;
                } else if (linearLayout.getChildAt(j) instanceof CustomMultiSpinnerView) {
                    ((CustomMultiSpinnerView) linearLayout.getChildAt(j)).getChipSearchView().requestFocus();
                    break;
                } else if (linearLayout.getChildAt(j) instanceof CustomSpinnerView) {
                    ((CustomSpinnerView) linearLayout.getChildAt(j)).getChipLayout().requestFocus();
                    break;
                } else if (linearLayout.getChildAt(j) instanceof CustomSingleSearchView) {
                    ((CustomSingleSearchView) linearLayout.getChildAt(j)).getAutoCompleteTextView().requestFocus();
                    break;
                } else if (linearLayout.getChildAt(j) instanceof CustomRatingsGroup) {
                    CustomRatingsGroup view = ((CustomRatingsGroup) linearLayout.getChildAt(j));
                }
                else if (linearLayout.getChildAt(j) instanceof CustomDateView) {
                    CustomDateView view = ((CustomDateView) linearLayout.getChildAt(j));
                }
            }
        }
    }

    /**
     * Looks only at child i + 1: text and search views take focus, a single spinner gets no focus
     * and the keyboard stays, any other kind hides the keyboard, and past the last child nothing
     * happens.
     */
    private void focusNextField(int i) {
        ViewGroup linearLayout = binding.linearLayoutForm;
        if (linearLayout.getChildAt(i+1) != null) {
            if (linearLayout.getChildAt(i+1) instanceof CustomEditTextView) {
                ((CustomEditTextView) linearLayout.getChildAt(i+1)).getEditText().requestFocus();
            } else if (linearLayout.getChildAt(i+1) instanceof CustomMultiSearchView) {
                ((CustomMultiSearchView) linearLayout.getChildAt(i+1)).getChipSearchView().requestFocus();
            } else if (linearLayout.getChildAt(i+1) instanceof CustomSpinnerView) {
                CustomSpinnerView view = ((CustomSpinnerView) linearLayout.getChildAt(i+1));
            } else if (linearLayout.getChildAt(i+1) instanceof CustomSingleSearchView) {
                ((CustomSingleSearchView) linearLayout.getChildAt(i+1)).getAutoCompleteTextView().requestFocus();
            }else
                hideKeyboard();
        }

    }

    /**
     * One entry per rating group in form order, with unanswered groups counted as 0: answers "4",
     * "" and "2" give [4, 0, 2]. NPS groups are not included, and a non-numeric answer would throw
     * from parseInt.
     */
    private List<Integer> getRatingValues() {
        List<Integer> ratings = new ArrayList<>();
        ViewGroup linearLayout = binding.linearLayoutForm;
        if (linearLayout.getChildCount() > 0) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (linearLayout.getChildAt(i) instanceof CustomRatingsGroup) {
                    CustomRatingsGroup view = (CustomRatingsGroup) linearLayout.getChildAt(i);
                    ratings.add(!view.getSelectedValue().equalsIgnoreCase("")
                            ? Integer.valueOf(Integer.parseInt(view.getSelectedValue())) : Integer.valueOf(0));
                }
            }
        }
        return ratings;
    }

    /**
     * True when no rating is below the threshold, including for an empty list: [4, 0, 2] with
     * threshold 3 fails on 0, while a form with no rating groups passes.
     */
    private boolean allRatingsReachThreshold(List<Integer> ratings, int threshold) {
        for (int i = 0; i < ratings.size(); i++) {
            if (ratings.get(i) < threshold) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the first stored entry of the given field type in the prior record's JSON and returns
     * its value, or "" when the JSON, key or field is missing or the value is the text "null".
     * visitorData must be non-null; callers check it first.
     */
    private String getSignInValueByFieldType(String masterFormFieldTypeID) {
        try {
            JSONObject jsonObject = new JSONObject(visitorData.getFormSubmitSigninData());
            JSONArray jsonArray_ = jsonObject.optJSONArray("sign_in_key_value");
            // sign_in_key_value may be stored either as an array or as a string that holds an
            // array; both are accepted.
            if (jsonArray_ == null)
                jsonArray_ = new JSONArray(jsonObject.getString("sign_in_key_value"));
            for (int k = 0; k < jsonArray_.length(); k++) {
                JSONObject jsonObject_ = jsonArray_.optJSONObject(k);
                if (jsonObject_.optString("master_form_field_type_id", "0").equalsIgnoreCase(masterFormFieldTypeID)) {
                    String value = jsonObject_.optString("value", "");
                    if (value.equals("null") || value.equals("")) {
                        value = "";
                    }
                    return value;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same lookup as getSignInValueByFieldType, but both the form key and the field type must
     * match, so fields of one type stay apart.
     */
    private String getSignInValueByFormKeyAndFieldType(String formKeyId, String fieldType) {
        try {
            JSONObject jsonObject = new JSONObject(visitorData.getFormSubmitSigninData());
            JSONArray jsonArray_ = jsonObject.optJSONArray("sign_in_key_value");
            if (jsonArray_ == null)
                jsonArray_ = new JSONArray(jsonObject.getString("sign_in_key_value"));
            for (int k = 0; k < jsonArray_.length(); k++) {
                JSONObject jsonObject_ = jsonArray_.optJSONObject(k);
                if (jsonObject_.optString("form_key_id", "0").equalsIgnoreCase(formKeyId) && jsonObject_.optString("master_form_field_type_id", "0").equalsIgnoreCase(fieldType)) {
                    String value = jsonObject_.optString("value", "");
                    if (value.equals("null") || value.equals("")) {
                        value = "";
                    }
                    return value;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Builds the intent this activity reads in onCreate; the extra keys must match the ones read
     * there, and a null visitorData opens an empty form.
     */
    public static Intent createIntent(Context context, VisitorFormType2 visitorFormType, VisitorData visitorData) {
        Intent intent = new Intent(context, VisitorFormActivity.class);
        intent.putExtra("FORM_FILL_TYPE", visitorFormType);
        intent.putExtra("VISITOR_DATA", visitorData);
        return intent;
    }

    /**
     * Sets the button label for the fill type: next when the form type enables a photo or NDA
     * step, submit otherwise, and save for pre-registration. Unlisted fill types leave the label
     * as it was.
     */
    private void updateSubmitButton() {
        Button button = binding.button;
        String buttonValue = "";
        switch (formFillType) {
            case SIGN_IN_PRE_REGISTER:
            case ADD_NEW_VISITOR:
            case VIEW_DETAILS:
            case VIEW_PRE_REGISTER_DETAILS:
                if (createViewModel().getFormTypeLiveData().getValue().getIsProfilePhotoApplicable().equals("1")||
                        createViewModel().getFormTypeLiveData().getValue().getIsNdaSettingsApplicable().equals("1"))
                    buttonValue = context.getString(R.string.mobile_btn_next);
                else {
                    buttonValue = context.getString(R.string.button_submit);
                }
                break;
            case ADD_NEW_PRE_REGISTER:
            case EDIT_PRE_REGISTER:
                buttonValue = getString(R.string.mobile_btn_save);
                break;
            default:
                return;
        }
        button.setText(buttonValue);

    }

    /**
     * Observers are tied to this activity's lifecycle, so updates stop reaching it once it is
     * destroyed.
     */
    private void observeViewModel() {
        viewModel.getFormTypeLiveData().observe(this, this::onFormTypeChanged);
        viewModel.getFormDetailsLiveData().observe(this, this::onFormFieldsChanged);
    }
}
