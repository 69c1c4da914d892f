/*
 * Lets the user pick a visitor form type, then opens either the reprint screen or the visitor form
 * for that choice. onCreate reads the reprint flag and fill type from the launching intent, starts
 * observing the presenter's live data, and asks the presenter to load either every form type or
 * those for mode "1" or "0". Each delivered list goes through the presenter's setFormTypes and
 * back to showFormTypes, which builds the grid. A tap arrives in onFormTypeSelected, which passes
 * the signin flow id and, for the form path, the caller's sign-in flag and contact extras.
 */
package com.syvivia.ui.selectFormType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import app.databinding.SelectFormTypeBinding;

import com.syvivia.R;
import com.syvivia.customView.AutoFitGridLayoutManager;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.ui.autoReprint.ReprintActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;

import java.util.List;

import javax.inject.Inject;

import com.syvivia.app.locale.ContextLocalizer;

public class SelectFormActivity extends BaseActivity<SelectFormTypeBinding, SelectFormPresenter> implements
        SelectFormView, FormTypeAdapter.OnFormTypeClickListener {


    @Inject
    SelectFormPresenter presenter;

    private SelectFormTypeBinding binding;

    /**
     * Both defaults are replaced in onCreate from the launching intent.
     */
    private boolean isReprint = false;
    private VisitorFormType2 formFillType = VisitorFormType2.ADD_NEW_VISITOR;

    /**
     * Goes through the presenter so it stores the list before calling back into showFormTypes.
     */
    private void onFormTypesLoaded(List<VisitorFormType> visitorFormTypes) {
        presenter.setFormTypes(visitorFormTypes);
    }

    /**
     * The literal key "FORM_FILL_TYPE" is also the one onCreate reads, so the two must stay
     * identical.
     */
    public static Intent newIntent(Context context, VisitorFormType2 formFillType) {
        Intent intent = new Intent(context, SelectFormActivity.class);
        intent.putExtra("FORM_FILL_TYPE", formFillType);
        return intent;
    }

    /**
     * Sets only the reprint flag, which sends onCreate down the load-all path and taps down the
     * reprint path.
     */
    public static Intent newReprintIntent(Context context) {
        Intent intent = new Intent(context, SelectFormActivity.class);
        intent.putExtra(context.getString(R.string.intent_is_selectform_reprint), true);
        return intent;
    }

    private void observeFormTypes() {
        // Bound to this activity's lifecycle, so delivery stops once it is destroyed and the
        // latest list is replayed when it becomes active.
        presenter.getFormTypesLiveData().observe(this, visitorFormTypes -> onFormTypesLoaded(visitorFormTypes));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_form;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public SelectFormPresenter createViewModel() {
        return presenter;
    }

    public void hideKeyboard2() {
        setupBackToolbar();
    }

    @Override
    public void onFormTypeSelected(VisitorFormType formType) {
        // Each print flag is true only when its string field equals exactly "1". Any other value,
        // such as "0", gives false.
        if (isReprint) {
            Intent intent = ReprintActivity.createIntent(
                    SelectFormActivity.this,
                    formType.getSigninFlowId(),
                    formType.getFormWorkOrderTemplateID(),
                    formType.getIsVisitorPrintApplicable().equals("1"),
                    formType.getIsFrontDeskPrintApplicable().equals("1"));
            startActivity(intent);
        } else {
            Intent intent = VisitorFormActivity.createIntent(this, formFillType, null);
            // The sign-in flag is copied from this screen's own intent and defaults to true when
            // that extra is absent.
            intent.putExtra(getString(R.string.intent_is_sign_in), getIntent().getBooleanExtra(getString(R.string.intent_is_sign_in), true));
            intent.putExtra(getString(R.string.intent_signin_flow_id), formType.getSigninFlowId());

            // Skipped only when the intent carries no extras at all. Otherwise each of mobile,
            // email and visitor name is forwarded, and any missing one becomes "".
            if (getIntent().getExtras() != null) {
                intent.putExtra(getString(R.string.intent_mobile), getIntent().getExtras().getString(getString(R.string.intent_mobile), ""));
                intent.putExtra(getString(R.string.intent_email), getIntent().getExtras().getString(getString(R.string.intent_email), ""));
                intent.putExtra(getString(R.string.intent_visitor_name), getIntent().getExtras().getString(getString(R.string.intent_visitor_name), ""));
            }
            startActivity(intent);
        }
    }

    @Override
    public void showFormTypes(List<VisitorFormType> visitorFormTypes) {
        // A new adapter is built for every delivered list and replaces the previous one.
        FormTypeAdapter adapter = new FormTypeAdapter(this, visitorFormTypes, this);
       binding.recyclerView.setAdapter(adapter);

        // The dimension resource is converted to pixels and truncated to an int before it is
        // passed as the cell width.
        int cellWidth = (int) getResources().getDimension(R.dimen.select_form_row_width);
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(this, cellWidth);
       binding.recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before showFormTypes or the title line runs, since both dereference it.
        binding=getViewDataBinding();
        // Must come before any load, because setFormTypes calls getView() when a list arrives.
        presenter.setView(this);
        isReprint = getIntent().getBooleanExtra(getString(R.string.intent_is_selectform_reprint), false);

        formFillType = (VisitorFormType2) getIntent().getSerializableExtra("FORM_FILL_TYPE");


        // Registers the observer before the load starts, so the first result is seen.
        onRetry();
        hideKeyboard2();

        // For example, ADD_NEW_PRE_REGISTER gives mode "1", while ADD_NEW_VISITOR gives mode "0".
        if (isReprint) {
            presenter.loadAllFormTypes();
        } else {
           SelectFormPresenter selectFormPresenter =presenter;
           String mode;
            // Pre-registration flows load their own form types
            if (formFillType == VisitorFormType2.ADD_NEW_PRE_REGISTER || formFillType == VisitorFormType2.EDIT_PRE_REGISTER) {
                mode = "1";
            } else {
                mode = "0";
            }
            selectFormPresenter.loadFormTypesByMode(mode);
        }
        ContextLocalizer contextLocalizer = new ContextLocalizer();
        // The title is read from a context localized to the data manager's default language, so it
        // follows that setting.
        context = contextLocalizer.localize(this,this.createViewModel().getDataManager().getDefaultLanguage());
        binding.textViewTitle.setText(context.getString(R.string.select_form_header));
    }

    @Override
    public void onRetry(){
        observeFormTypes();
    }
}
