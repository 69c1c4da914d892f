/*
 * Holds final references to the views of one data-bound layout, among them a SignaturePad, a
 * WebView and a ScrollView, plus an NdaViewModel slot for a subclass to fill. The constructor
 * forwards obj, view and i to ViewDataBinding and assigns every field once from the views the
 * subclass passes, so the references cannot change afterwards.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.syvivia.ui.nda.NdaViewModel;

public abstract class AbstractNdaBinding extends ViewDataBinding
{
    public final AppCompatButton buttonSubmit;
    /**
     * Left null here; being protected and not final, it can only be set by a subclass.
     */
    protected NdaViewModel viewModel;
    public final AppCompatCheckBox checkBoxAgree;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutFooter;
    public final ScrollView scrollView;
    public final SignaturePad signaturePad;
    public final AppCompatTextView textViewNameLabel;
    public final AppCompatTextView textViewBody;
    public final AppCompatTextView textViewDateLabel;
    public final AppCompatTextView textViewSign;
    public final AppCompatTextView textViewDate;
    public final AppCompatTextView textViewName;
    public final AppCompatTextView textViewFooter;
    public final WebView webView;

    /**
     * Arguments fill fields by position, not in declaration order: of the seven text views, the
     * first becomes textViewDate, the second textViewBody, the third textViewDateLabel, the fourth
     * textViewNameLabel, the fifth textViewSign, the sixth textViewName and the seventh
     * textViewFooter.
     */
    protected AbstractNdaBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatCheckBox appCompatCheckBox,
                                 ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
                                 LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3,
                                 ScrollView scrollView, SignaturePad signaturePad, AppCompatTextView appCompatTextView,
                                 AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                                 AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7,
                                 View view2, View view3, View view4, WebView webView2) {
        super(obj, view, i);
        this.buttonSubmit = appCompatButton;
        this.checkBoxAgree = appCompatCheckBox;
        this.layoutContent = constraintLayout;
        // Takes the third ConstraintLayout argument, skipping the second.
        this.layoutFooter = constraintLayout3;
        this.scrollView = scrollView;
        this.signaturePad = signaturePad;
        this.textViewNameLabel = appCompatTextView4;
        this.textViewBody = appCompatTextView2;
        this.textViewDateLabel = appCompatTextView3;
        this.textViewSign = appCompatTextView5;
        this.textViewDate = appCompatTextView;
        this.textViewName = appCompatTextView6;
        this.textViewFooter = appCompatTextView7;
        // The WebView is the last argument, after three plain View arguments.
        this.webView = webView2;
    }
}
