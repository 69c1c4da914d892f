/*
 * Connects a location-manager layout to its presenter by turning clicks on one button and three
 * text views into presenter calls. The public constructor resolves the views into a 14-slot array
 * and passes them up, creates four listeners each tagged with a source id, and marks everything
 * dirty. executeBindings later attaches the listeners, and onClick routes each source id to the
 * matching presenter method. The listeners read the current presenter at click time, so
 * setViewModel only records the value and requests a rebind. Every method that touches mDirtyFlags
 * does so under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;

public class LocationManagerBindingImpl extends LocationManagerBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to array slots 5–13 for views found by id; slots 0–4 are filled from
        // views the layout tags for binding, which are the root layout, textViewFirst, the button,
        // textViewSecond and textViewThird.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.imageViewBackground, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
        sViewsWithIds.put(R.id.guidelineCenter, 9);
        sViewsWithIds.put(R.id.guidelineBottom, 10);
        sViewsWithIds.put(R.id.textViewSlash, 11);
        sViewsWithIds.put(R.id.imageViewLogo, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first pass; bit 0x2
     * means listeners need attaching and bit 0x1 means the presenter changed.
     */
    private long mDirtyFlags = -1;

    public LocationManagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 14 views indexed as set up in
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LocationManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these five views, so the views do
        // not keep them.
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.textViewThird.setTag(null);
        this.textViewSecond.setTag(null);
        this.textViewFirst.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids do not follow field names: mCallback2 carries id 4, executeBindings gives it
        // to textViewThird, and onClick sends id 4 to onThirdTextClicked.
        mCallback2 = new callback.BindingClickListener(this, 4);
        mCallback4 = new callback.BindingClickListener(this, 1);
        mCallback1 = new callback.BindingClickListener(this, 2);
        mCallback3 = new callback.BindingClickListener(this, 3);
        // Runs after the listeners are assigned so the pass it schedules has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x1 bit is dropped; executeBindings acts
                // only on 0x2, so nothing it uses is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; the cast means a value of another type throws
        // ClassCastException, while null passes and clears the presenter.
        if (1 == variableId) {
            setViewModel((com.syvivia.ui.locationManager.LocationManagerPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syvivia.ui.locationManager.LocationManagerPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the presenter bit even though executeBindings reads only 0x2, because the
            // listeners fetch mViewModel at click time and need no reattachment.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 1 changed, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step so a change made during this pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full invalidation bit attaches listeners; with flags of just 0x1 after
        // setViewModel, nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
            this.textViewThird.setOnClickListener(mCallback2);
            this.textViewSecond.setOnClickListener(mCallback3);
            this.textViewFirst.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case copies mViewModel to a local once so the null check and the call see the same
        // object even if setViewModel runs meanwhile; a null presenter makes the click do nothing,
        // and an id outside 1–4 matches no case.
        final int id = sourceId;
        switch(id) {            case 1: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.locationManager.LocationManagerPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    // Id 1 reaches here from mCallback4, which executeBindings sets on
                    // textViewFirst.
                    mViewModel.onFirstTextClicked();
                }
                break;
            }
            // Id 2 comes from mCallback1, which executeBindings sets on the button.
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.locationManager.LocationManagerPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.onButtonClicked();
                }
                break;
            }
            // Id 3 belongs to mCallback3, set on textViewSecond.
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.locationManager.LocationManagerPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.onSecondTextClicked();
                }
                break;
            }
            // Id 4 belongs to mCallback2, set on textViewThird.
            case 4: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.locationManager.LocationManagerPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.onThirdTextClicked();
                }
                break;
            }
        }
    }

}
