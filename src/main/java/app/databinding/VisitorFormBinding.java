/*
 * Holds typed references to a visitor-form screen's button, root layout, form container and scroll
 * view, plus a presenter slot for subclasses; the constructor hands the root to ViewDataBinding
 * and stores the four views, with the linearLayout argument becoming linearLayoutForm.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VisitorFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutForm;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Presenter for subclasses; null until one sets it.
     */
    protected com.syvivia.ui.visitorForm.VisitorFormPresenter mViewModel;

    protected VisitorFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.LinearLayoutCompat linearLayout
        , ScrollView scrollView
        , View viewLineHorizontal
        , View viewSeparatorNotify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.linearLayoutForm = linearLayout;
        this.scrollView = scrollView;
    }

}
