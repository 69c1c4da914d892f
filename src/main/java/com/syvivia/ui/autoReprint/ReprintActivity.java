/*
 * Runs the reprint screen. The launching intent carries a form's flow id and the print options
 * that form allows. onRetry reads these, sets the options on ReprintPresenter and asks it for
 * visitors, and the presenter answers through the ReprintView callbacks. Picking a name in the
 * input calls presenter.reprint, and its answer arrives in printVisitor, which shows one
 * PrintPreviewDialog per copy and starts the next copy from the success callback. The visitors and
 * visitorNames fields are kept in the same order, so a picked name maps back to its record.
 */
package com.syvivia.ui.autoReprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import app.base.BaseActivity;
import app.databinding.AutoReprintBinding;
import app.dialogs.PrintPreviewDialog;
import app.print.PrinterController;
import app.print.PrinterHub;

import com.syvivia.R;
import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorFormType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reprint screen for one form: the visitor is picked by name from those still signed in with it,
 * and the badge prints again as soon as the name is picked.
 */
public class ReprintActivity extends BaseActivity<AutoReprintBinding, ReprintPresenter> implements ReprintView {

    /**
     * createIntent writes the extras under these keys and onCreate and onRetry read them back, so
     * both sides must use the same keys.
     */
    private static final String EXTRA_FLOW_ID = "FLOW_ID";
    private static final String EXTRA_VISITOR_PRINT = "VISITOR_PRINT";
    private static final String EXTRA_FRONT_DESK_PRINT = "FRONT_DESK_PRINT";

    @Inject
    ReprintPresenter presenter;
    @Inject
    PrinterHub printerHub;

    private AutoReprintBinding binding;
    private final List<String> visitorNames = new ArrayList<>();
    /**
     * showVisitors replaces this list without copying it, and index i here matches index i of
     * visitorNames.
     */
    private List<SyncHistory> visitors = new ArrayList<>();
    /**
     * Kept in a field so that the print listener can dismiss the dialog it belongs to. Each copy
     * replaces it.
     */
    private PrintPreviewDialog printPreviewDialog;

    /**
     * The template id of the form is not needed to print its badge.
     */
    public static Intent createIntent(Context context, String flowId, String templateId, boolean visitorPrint, boolean frontDeskPrint) {
        Intent intent = new Intent(context, ReprintActivity.class);
        intent.putExtra(EXTRA_FLOW_ID, flowId);
        intent.putExtra(EXTRA_VISITOR_PRINT, visitorPrint);
        intent.putExtra(EXTRA_FRONT_DESK_PRINT, frontDeskPrint);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reprint;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public ReprintPresenter createViewModel() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // setOptions calls getView().showOptions straight away, so the view must be attached
        // before onRetry runs below.
        presenter.setView(this);
        setupBackToolbar();
        // Names can repeat, so the pick is matched to the first visitor of that name.
        binding.reprintInput.setOnItemClickListener((parent, view, position, id) ->
                presenter.reprint(visitors.get(visitorNames.indexOf(parent.getItemAtPosition(position))),
                        getIntent().getStringExtra(EXTRA_FLOW_ID)));
        // The first load takes the same path as a retry, so both always start again from the
        // intent's extras.
        onRetry();
    }

    @Override
    public void onRetry() {
        // A missing extra defaults to false, which hides that option row and leaves the option off
        // in the presenter.
        boolean visitorPrint = getIntent().getBooleanExtra(EXTRA_VISITOR_PRINT, false);
        boolean frontDeskPrint = getIntent().getBooleanExtra(EXTRA_FRONT_DESK_PRINT, false);
        binding.visitorPrintOption.setVisibility(visitorPrint ? View.VISIBLE : View.GONE);
        binding.frontDeskPrintOption.setVisibility(frontDeskPrint ? View.VISIBLE : View.GONE);
        presenter.setOptions(visitorPrint, frontDeskPrint);
        // The flow id from the intent picks whose sign-ins are listed. The visitors arrive later,
        // in showVisitors.
        presenter.loadVisitors(getIntent().getStringExtra(EXTRA_FLOW_ID));
        // This also empties the input and shows the options again, so a retry drops any print
        // message on screen.
        resetPrintView();
    }

    @Override
    public void showVisitors(List<SyncHistory> visitors) {
        this.visitors = visitors;
        visitorNames.clear();
        for (SyncHistory visitor : visitors) {
            visitorNames.add(visitor.getName());
        }
        // The adapter gets visitorNames itself, and the click listener looks names up in that same
        // list. This is why the list is cleared and refilled rather than replaced.
        binding.reprintInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, visitorNames));
    }

    @Override
    public void showOptions(boolean visitorPrint, boolean frontDeskPrint) {
        binding.visitorPrintIcon.setImageResource(visitorPrint ? R.drawable.ic_radio_btn_on : R.drawable.ic_radio_btn_off);
        binding.frontDeskPrintIcon.setImageResource(frontDeskPrint ? R.drawable.ic_radio_btn_on : R.drawable.ic_radio_btn_off);
    }

    /**
     * Prints one badge and then the next until copies run out. A failed print stops there.
     */
    @Override
    public void printVisitor(SyncHistory visitor, VisitorFormType formType, PrinterModel printer, int copies) {
        // Hides the options and shows the printing message, icon and button. They stay visible
        // until resetPrintView.
        hideKeyboard();
        binding.printingOptionsLayout.setVisibility(View.GONE);
        binding.printMessageLabel.setText(getString(R.string.reprint_printing, visitor.getName()));
        binding.printMessageLabel.setVisibility(View.VISIBLE);
        binding.reprintIcon.setVisibility(View.VISIBLE);
        binding.reprintButton.setVisibility(View.VISIBLE);
        // Each call builds a new dialog for one badge, using the printer as a DTO, the form type's
        // printer field settings and the visitor's record.
        printPreviewDialog = PrintPreviewDialog.create(this, printerHub, printer.toPrinterDto(), formType.getPrinterPrintFieldSetting(),
                visitor, new PrinterController.PrintStatusListener() {
                    @Override
                    public void onSuccess() {
                        printPreviewDialog.dismiss();
                        // Counts down by recursion. With copies 2, the first success calls
                        // printVisitor with 1, and that call's success prints nothing more. After
                        // the last success the printing message stays on screen.
                        if (copies > 1) {
                            printVisitor(visitor, formType, printer, copies - 1);
                        }
                    }

                    @Override
                    public void onError() {
                        printPreviewDialog.dismiss();
                        binding.printMessageLabel.setText(getString(R.string.reprint_failed));
                    }
                });
        printPreviewDialog.show();
    }

    @Override
    public void resetPrintView() {
        // Undoes what printVisitor changed: the options show again, and the message, icon and
        // button hide.
        binding.reprintInput.setText("");
        binding.printingOptionsLayout.setVisibility(View.VISIBLE);
        binding.printMessageLabel.setVisibility(View.GONE);
        binding.reprintIcon.setVisibility(View.GONE);
        binding.reprintButton.setVisibility(View.GONE);
    }
}
