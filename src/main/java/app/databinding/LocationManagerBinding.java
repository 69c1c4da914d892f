/*
 * Holds typed references to the button, root layout, two guidelines, two images, progress bar and
 * four text views of a location-manager screen, plus a presenter slot. A subclass resolves the
 * views and passes them to the constructor, which hands the root and local field count to
 * ViewDataBinding and then stores the views in public final fields, sometimes under names that
 * differ from the arguments. The presenter field stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LocationManagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewLogo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewSlash;
    /**
     * Presenter that the subclass's click handlers call; protected so only subclasses assign it,
     * and null until one does.
     */
    protected com.syvivia.ui.locationManager.LocationManagerPresenter mViewModel;

    protected LocationManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Guideline bottom
        , androidx.constraintlayout.widget.Guideline middle
        , androidx.constraintlayout.widget.Guideline start
        , androidx.constraintlayout.widget.Guideline end
        , androidx.appcompat.widget.AppCompatImageView imageViewBackground
        , androidx.appcompat.widget.AppCompatImageView imageViewLogo
        , ProgressBar progressLoading
        , androidx.appcompat.widget.AppCompatTextView textViewThird
        , androidx.appcompat.widget.AppCompatTextView textViewSecond
        , androidx.appcompat.widget.AppCompatTextView textViewFirst
        , androidx.appcompat.widget.AppCompatTextView textViewSlash
        , android.view.View toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        // Argument names differ from field names: the guideline passed as start becomes
        // guidelineLeft, and in the subclass that slot is bindings[7], the view registered under
        // R.id.guidelineLeft; end becomes guidelineRight from bindings[8].
        this.guidelineLeft = start;
        this.guidelineRight = end;
        this.imageViewBackground = imageViewBackground;
        this.imageViewLogo = imageViewLogo;
        // progressLoading arrives from the subclass as bindings[13], the view mapped from
        // R.id.progressBar.
        this.progressBar = progressLoading;
        this.textViewThird = textViewThird;
        this.textViewSecond = textViewSecond;
        this.textViewFirst = textViewFirst;
        this.textViewSlash = textViewSlash;
    }

}
