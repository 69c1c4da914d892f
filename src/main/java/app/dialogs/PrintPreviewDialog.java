/*
 * Builds an on-screen label preview from print settings and a sign-in record, draws it into a
 * bitmap and passes that bitmap to PrinterController. The constructor first copies paper size,
 * copy count and orientation from PrintFieldSettings into the PrinterConfig, then creates the
 * controller. onCreate picks a compact layout for the small-label case, looks up the views, and
 * fills in the logo, header, footer, one text line per selected record field and an optional date
 * line. Half a second later, print swaps the preview for a progress animation, captures the
 * preview frame and hands the bitmap to the controller.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.print.PrinterController;
import app.print.PrinterHub;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.others.PrintFieldSettings;
import com.syvivia.ui.base.BaseDialog;

import printer.PrinterConfig;

import fonts.FontLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.LabelValuePair;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.DateFormatter;

public class PrintPreviewDialog extends BaseDialog {

    private Context context;
    private FrameLayout previewFrame;
    private ConstraintLayout progressLayout;
    private AppCompatImageView printingImage;
    private FloatingActionButton printButton;
    private LinearLayout fieldsContainer;
    private AppCompatTextView headerView;
    private AppCompatTextView footerView;
    private AppCompatImageView logoView;
    private PrinterConfig printerConfig;
    private PrinterController printPresenter;
    private SyncHistory syncHistory;
    private PrintFieldSettings printFieldSettings;

    /**
     * Private, so instances come only from create. It mutates the PrinterConfig it receives, so
     * the caller's object holds the new paper size, count and orientation afterwards.
     */
    private PrintPreviewDialog(Context context, PrinterHub printerHub, PrinterConfig printerConfig, PrintFieldSettings printFieldSettings, SyncHistory syncHistory, PrinterController.PrintStatusListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.printerConfig = printerConfig;
        this.printFieldSettings = printFieldSettings;
        // A null paper size is stored as an empty string.
        String paperSize = printFieldSettings.getPaperSize() != null ? printFieldSettings.getPaperSize() : "";
        int numberOfPrintCount = 1;
        // The count arrives as a string: "3" gives three copies, while null, "" or "abc" all fall
        // back to one copy. A parse failure is printed and otherwise ignored.
        if (printFieldSettings.getNumberOfPrintCount() != null) {
            try {
                numberOfPrintCount = Integer.parseInt(printFieldSettings.getNumberOfPrintCount());
            } catch (Exception e) {
                e.printStackTrace();
                numberOfPrintCount = 1;
            }
        }
        printerConfig.setNumberOfPrintCount(numberOfPrintCount);
        printerConfig.setPaperSize(paperSize);
        printerConfig.setPrintOrientation(printFieldSettings.getPrintOrientation());
        // Created after the setters above so that the controller gets the finished config; the
        // status listener goes to the controller, not to this dialog.
        printPresenter = new PrinterController(context, printerConfig, listener);
        this.syncHistory = syncHistory;
    }

    /**
     * Looks up the views that bindData and print use later. The floating print button is wired to
     * onPrintClicked but starts hidden.
     */
    private void initViews() {
        previewFrame = findViewById(R.id.framePrintPreview);
        ConstraintLayout constraintPrintPreview = findViewById(R.id.constraintPrintPreview);
        fieldsContainer = findViewById(R.id.linearFields);
        headerView = findViewById(R.id.textViewHeader);
        footerView = findViewById(R.id.textViewFooter);
        logoView = findViewById(R.id.imageViewLogo);
        View footerLine = findViewById(R.id.viewFooterLine);
        progressLayout = findViewById(R.id.constraintPrintProgress);
        printingImage = findViewById(R.id.imageViewPrint);
        AppCompatTextView textViewPrintMessage = findViewById(R.id.textViewPrintMessage);
        printButton = findViewById(R.id.floatingActionButtonPrint);
        printButton.setOnClickListener(this::onPrintClicked);
        printButton.setVisibility(View.GONE);
    }
    public static PrintPreviewDialog create(Context context, PrinterHub printerHub, PrinterConfig printerConfig, PrintFieldSettings printFieldSettings, SyncHistory syncHistory, PrinterController.PrintStatusListener listener) {
        return new PrintPreviewDialog(context, printerHub, printerConfig, printFieldSettings, syncHistory, listener);
    }

    /**
     * Adds one single-line black text view per pair, in list order, formatted as "label: value"
     * with the label and colon in bold. For ("Name", "Ann") the text is "Name: Ann" and the bold
     * range is 0 to 5. The bold range ends at the first colon, so a label with its own colon is
     * only partly bold.
     */
    private void addFieldViews(List<LabelValuePair<String, String>> fields) {
        for (int i = 0; i < fields.size(); i++) {
            AppCompatTextView textField = new AppCompatTextView(context);
            String fullString = String.format("%s: %s", fields.get(i).first, fields.get(i).second);
            Spannable str = new SpannableString(fullString);
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, fullString.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textField.setText(str);
            textField.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            // The size is set in raw pixels from the app_text_size_x_small dimension.
            textField.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (printerConfig.getPrinterBrand().equalsIgnoreCase("brother") && printFieldSettings.getPaperSize() != null && printFieldSettings.getPaperSize().equals("29mmx90mm"))
                            ? (printFieldSettings.getPrintOrientation() != null && printFieldSettings.getPrintOrientation().equals("1"))
                            ? getContext().getResources().getDimension(R.dimen.app_text_size_x_small)
                            : getContext().getResources().getDimension(R.dimen.app_text_size_x_small)
                            : getContext().getResources().getDimension(R.dimen.app_text_size_x_small));
            textField.setTypeface(FontLoader.getFont(context, R.font.muli_regular));
            // Together with the single-line settings below, long values are cut at the end with an
            // ellipsis instead of wrapping.
            textField.setEllipsize(TextUtils.TruncateAt.END);
            textField.setSingleLine(true);
            textField.setMaxLines(1);
            // the small brother label gets tighter spacing
            int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (printerConfig.getPrinterBrand().equalsIgnoreCase("brother") && printFieldSettings.getPaperSize() != null && printFieldSettings.getPaperSize().equals("29mmx90mm")) ? 1 : 5, context.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lparams.setMargins(0, marginTop, 0, marginTop);
            fieldsContainer.addView(textField, lparams);
        }
        // Asks the container to redraw after all the lines have been added.
        fieldsContainer.invalidate();
    }

    /**
     * Maps a field's type code to its printable text. The plain-text types return the "value"
     * string, and a host field returns full_name from the first entry of its "value" array.
     * Unknown types return "", and so does a host field whose array or first entry is missing,
     * because control falls through to default. buildFields then drops those empty values.
     */
    private String fieldValue(JSONObject field) {
        SyviVia.FieldType fieldType = SyviVia.FieldType.fromCode(field.optString("master_form_field_type_id", ""));
        switch (fieldType) {
            case TEXT_BOX_FIELD:
            case TEXT_AREA_FIELD:
            case DATE_FIELD:
            case FULL_NAME_FIELD:
            case EMAIL_FIELD:
            case PHONE_FIELD:
            case NUMBER_FIELD:
            case ARRIVAL_DATE_FIELD:
            case HOST_PRE_REGISTRATION_COMMENT:
            case VISITOR_PRE_REGISTRATION_COMMENT:
                return field.optString("value", "");
            case HOST_FIELD:
                JSONArray hosts = field.optJSONArray("value");
                if (hosts != null) {
                    JSONObject host = hosts.optJSONObject(0);
                    if (host != null) {
                        String name = host.optString("full_name", "");
                        return name;
                    }
                }
            default:
                return "";
        }
    }

    /**
     * Starts the same print path as the automatic one in onCreate, then hides the button.
     */
    private void onPrintClicked(View view) {
        print();
        printButton.hide();
    }

    /**
     * Parses the record's JSON and keeps the entries of "sign_in_key_value", in record order,
     * whose form_key_id is in formKeyIds and whose trimmed label and value are both non-empty. Any
     * parse error, a missing array or a null entry is printed, and the pairs collected up to that
     * point are returned, which may be none.
     */
    private List<LabelValuePair<String, String>> buildFields(List<String> formKeyIds, SyncHistory syncHistory) {
        List<LabelValuePair<String, String>> pairs = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(syncHistory.getJsonValue());
            JSONArray fieldsArray = json.getJSONArray("sign_in_key_value");
            for (int i = 0; i < fieldsArray.length(); i++) {
                JSONObject fieldObject = fieldsArray.optJSONObject(i);
                String formKeyId = fieldObject.optString("form_key_id", "");
                String label = fieldObject.optString("label", "");
                String value = fieldValue(fieldObject);
                // contains compares the ids as exact strings.
                if (formKeyIds.contains(formKeyId) && !label.trim().equals("") && !value.trim().equals("")) {
                    pairs.add(new LabelValuePair<>(label, value));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pairs;
    }

    /**
     * Fills the preview from printFieldSettings and the sync record. It needs the view references
     * from initViews, and it puts the date line after all record fields.
     */
    private void bindData() {
        // Only "1" enables the logo, which is taken from SyviVia.sharedBitmap; null or any other
        // value hides it.
        if (printFieldSettings.getIsPrintLogoImage() != null && printFieldSettings.getIsPrintLogoImage().equals("1")) {
            logoView.setVisibility(View.VISIBLE);
            Glide.with(context).load(SyviVia.sharedBitmap).into(logoView);
        } else
            logoView.setVisibility(View.GONE);
        headerView.setText(printFieldSettings.getHeaderTitle());
        // The footer is shown only for a non-null, non-empty message; otherwise it is cleared and
        // removed from the layout.
        if (printFieldSettings.getFooterMessage() != null && !printFieldSettings.getFooterMessage().equals("")) {
            footerView.setText(printFieldSettings.getFooterMessage());
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setText("");
            footerView.setVisibility(View.GONE);
        }
        List<String> fieldIds = new ArrayList<>();
        if (printFieldSettings.getFormKeyIds() != null) {
            // The ids are split on commas without trimming. "3,4" gives "3" and "4", but "3, 4"
            // gives " 4", which matches no form_key_id. With no ids configured the list stays
            // empty, so no record field is printed.
            fieldIds = Arrays.asList(printFieldSettings.getFormKeyIds().split(","));
        }
        List<LabelValuePair<String, String>> fields = buildFields(fieldIds, syncHistory);
        // The date uses a fixed "Date" label and the format dd/MM/yyyy HH:mm, and the current time
        // is passed in seconds. buildFields returns an ArrayList, so this add is allowed.
        if (printFieldSettings.getIsPrintDateTime() != null && printFieldSettings.getIsPrintDateTime().equals("1"))
            fields.add(new LabelValuePair<>("Date", DateFormatter.format("dd/MM/yyyy HH:mm", System.currentTimeMillis() / 1000)));
        addFieldViews(fields);
    }

    /**
     * Hides the preview frame and starts the animated printing indicator in its place.
     */
    private void showPrintingProgress() {
        previewFrame.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Glide.with(context).load(R.drawable.gif_printing).into(printingImage);
    }

    /**
     * Draws the view into an ARGB bitmap the size of its current layout: first the background
     * drawable, or solid white when there is none, then the view and its children. A new ARGB
     * bitmap starts out transparent, so the white fill keeps blank areas white in the printed
     * image.
     */
    private Bitmap captureBitmap(View view) {
        Bitmap cBMap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cBMap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return cBMap;
    }

    /**
     * The progress view is shown before the frame is drawn. The bitmap then goes to
     * printPresenter, and each call starts another print.
     */
    public void print() {
        showPrintingProgress();
        Bitmap bitmap = captureBitmap(previewFrame);
        printPresenter.print(bitmap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The small-label case gets its own layout; every other brand or paper size uses the
        // standard preview.
        if (printerConfig.getPrinterBrand().equalsIgnoreCase("brother") && printFieldSettings.getPaperSize() != null && printFieldSettings.getPaperSize().equals("29mmx90mm"))
            setContentView(R.layout.dialog_print_new2);
        else
            setContentView(R.layout.dialog_print_new);
        // Unlike the other dialogs here, this one can be cancelled.
        setCancelable(true);
        initViews();
        // bindData uses the view references set by initViews, so this order is required.
        bindData();
        // The print is posted 500 ms later instead of running directly, so the frame has a
        // measured size when it is drawn; createBitmap rejects a zero width or height.
        previewFrame.postDelayed(this::print, 500);
    }
}
