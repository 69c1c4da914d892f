/*
 * Lays out a wrapping group of chips and lets the user fill them with Searchable items from a
 * SearchableAdapter drop-down. Each chip is a horizontal LinearLayout that holds an
 * InstantAutoCompleteTextView and a delete ImageView. The constructor reads styling attributes and
 * always starts with one empty chip. The setTextChipLayout family fills chips with items, storing
 * each item in currentSearchable before createChipView reads it. Chips built with text become
 * read-only, and edits and removals are reported through OnChipItemChangeListener. onMeasure and
 * onLayout place chips left to right, wrap when a line is full, and apply the layout gravity to
 * lines and each chip's gravity within its line.
 */
package com.syvivia.customView.chipSearchView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvivia.R;
import com.syvivia.Styleables;
import com.syvivia.data.model.db.Searchable;

import androidx.core.content.res.ResourcesCompat;

import chipsearch.ChipFocusChangeListener;
import chipsearch.EditorActionListener;
import chipsearch.SearchableAdapter;

import java.util.ArrayList;
import java.util.List;

import app.media.Logger;

/**
 * ChipLayout provides a tag layout with tag items
 * It also allows to autocomplete the tag items
 *
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ChipLayout extends ViewGroup implements View.OnClickListener, AutoCompleteTextView.OnDismissListener {

    /**
     * Three parallel lists, cleared and rebuilt on every onLayout pass; entry k of each holds the
     * visible chips, the height and the x start of line k.
     */
    private final List<List<View>> lineViews = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineStarts = new ArrayList<>();

    // Chip holds two views: an AutoCompleteTextView and a delete ImageView
    // Identifier for each view
    String autoCompleteTag = "chip_autoCompleteTextView";
    /**
     * Tags set on each chip's two views in createChipView; setHint finds the text view through
     * autoCompleteTag.
     */
    String imageButtonTag = "chip_imageButton";

    public static int defaultChipLimit = 20;
    /**
     * Empty constructor.
     *
     * @param context
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc
     */
    public ChipLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor that is called when inflating a view from XML. Views will
     * call whatever is defined throughout style parsing. In this case,
     * defaultStyle is 0.
     *
     * @param context
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     */
    public ChipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a specified style
     * resource to build the initial set of attributes.
     *
     * @param context
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     * @param defStyle
     *            The default style to apply to this view. If 0, no style will
     *            be applied
     */
    public ChipLayout(Context context, AttributeSet attrs, int defStyle) {
        // Reads colors, drawables, padding and margin dimensions and behavior flags from the
        // ChipLayout styleable by index. Dimensions default to 0, the text color to opaque black,
        // the chip background color to transparent and delete icon visibility to true.
        super(context, attrs, defStyle);

        //Obtain styleable attributes
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChipLayout, defStyle, 0);
        textColor = obtainStyledAttributes.getColor(21, Color.parseColor("#000000"));
        obtainStyledAttributes.getColor(14, Color.parseColor("#80000000"));
        backgroundColor = obtainStyledAttributes.getColor(0, Color.parseColor("#00FFFFFF"));
        chipDrawable = obtainStyledAttributes.getDrawable(1);
        deleteIconDrawable = obtainStyledAttributes.getDrawable(13);
        showDeleteIcon = obtainStyledAttributes.getBoolean(19, true);

        // ACT: Auto Complete Textview[AutoCompleteTextView]
        autoCompleteDisabled = obtainStyledAttributes.getBoolean(16, false);
        // In drop-down only mode, focusOrAddChip opens the list and hides the keyboard, and
        // setAdapterAndConfigure blocks typing.
        dropDownOnly = obtainStyledAttributes.getBoolean(17, false);
        // Position of the text view inside each chip container: 0 puts it before the delete icon,
        // any other value puts it after. Every lookup of a chip's text view goes through this
        // index, so it must match the order used in createChipView.
        textChildIndex = obtainStyledAttributes.getInt(18, 0);

        layoutBackground = obtainStyledAttributes.getDrawable(2);
        // In createChipView, a value above 0 only acts as a switch; the size actually applied
        // comes from a dimension resource.
        textSize = obtainStyledAttributes.getDimension(22, 0);
        hint = obtainStyledAttributes.getString(15);
        chipPadding = obtainStyledAttributes.getDimension(12, 0);
        paddingLeft = obtainStyledAttributes.getDimension(9, 0);
        paddingRight = obtainStyledAttributes.getDimension(10, 0);
        paddingTop = obtainStyledAttributes.getDimension(11, 0);
        paddingBottom = obtainStyledAttributes.getDimension(8, 0);
        marginBase = obtainStyledAttributes.getDimension(7, 0);
        marginLeft = obtainStyledAttributes.getDimension(4, 0);
        marginRight = obtainStyledAttributes.getDimension(5, 0);
        marginTop = obtainStyledAttributes.getDimension(6, 0);
        marginBottom = obtainStyledAttributes.getDimension(3, 0);

        if (!(deleteIconDrawable == null)) {
            ((BitmapDrawable) deleteIconDrawable).getBitmap();
        }

        // Gravity is read from a separate attribute set and applied only when it is above 0. The
        // -1 default means absent, so the layout keeps its initial gravity.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attrs, Styleables.GRAVITY_ATTRS, defStyle, 0);
        try {
            int n = obtainStyledAttributes2.getInt(0, -1);
            if (n > 0) {
                setGravity(n);
            }
        } finally {
            obtainStyledAttributes2.recycle();
        }
        selfLayout = this;
        // context must be stored before addChip below, which builds the first chip with it; the
        // InputMethodManager lookups use it later.
        this.context = context;
        if (layoutBackground != null)
            setLayoutBackground(layoutBackground);

        // The layout always starts with one empty, editable chip, so methods that read the last
        // child find one unless every chip has been removed.
        addChip(null);
        initClickListener();
    }

    /**
     * AutoCompleteTextView Instance.
     *
     * @param ctx
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc
     */
    private InstantAutoCompleteTextView createAutoCompleteView(Context ctx) {
        // The text view wraps its content, has a 5 px right margin and is centered inside the
        // chip.
        ChipLayoutParams linLayoutParam = new ChipLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linLayoutParam.setMargins(0,0,5,0);
        linLayoutParam.gravity = Gravity.CENTER;

        InstantAutoCompleteTextView autoCompleteTextView = new InstantAutoCompleteTextView(ctx);

        autoCompleteTextView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        autoCompleteTextView.setLayoutParams(linLayoutParam);

        // Starts with a single-space hint; createChipView puts the configured hint only on the
        // first chip.
        autoCompleteTextView.setHint(" ");
        autoCompleteTextView.setPadding(0,0,0,0);
        autoCompleteTextView.setSingleLine(true);

        autoCompleteTextView.setTextColor(ctx.getResources().getColor(R.color.colorText));
        autoCompleteTextView.setHintTextColor(ctx.getResources().getColor(R.color.colorHint));
        autoCompleteTextView.setTextSize(5f);
        autoCompleteTextView.setCursorVisible(true);
        autoCompleteTextView.setTypeface(ResourcesCompat.getFont(ctx, R.font.muli_bold));

        // Text input is a filter variation with no keyboard suggestions. The IME action is Done or
        // Next, depending on useDoneImeAction at creation time, so setIMEOption only affects chips
        // created later.
        autoCompleteTextView.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
         if(useDoneImeAction)
             autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
         else
        autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Drop-down dismissals from every chip go through onDismiss to dropDownDismissListener.
        autoCompleteTextView.setOnDismissListener(this);
        return autoCompleteTextView;
    }

    /**
     * Delete icon instance.
     *
     * @param ctx
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc
     */
    private ImageView createDeleteIcon(Context ctx) {
        // The icon fills the chip's height and is centered beside the text.
        ChipLayoutParams linLayoutParam = new ChipLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linLayoutParam.gravity = Gravity.CENTER;
        linLayoutParam.setMargins(0,0,0,0);

        ImageView imageView = new ImageView(ctx);
        imageView.setBackgroundColor(Color.parseColor("#00FFFFFF"));

        if (deleteIconDrawable != null) {
            imageView.setImageDrawable(deleteIconDrawable);
        }

        imageView.setPadding(0, 0, 5, 0);
        imageView.setLayoutParams(linLayoutParam);

        // The icon's parent is the chip container. That container's child index in this layout
        // goes to removeChip, which removes the chip and notifies onChipItemChangeListener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View imgBtn) {
                //Remove the relevant item associated with the x button
                View parent = (View)imgBtn.getParent();
                int index = selfLayout.indexOfChild(parent);
                removeChip(index);
            }
        });

        // Starts hidden; createChipView shows it for chips built with text when showDeleteIcon is
        // set and multiSelect is off.
        imageView.setVisibility(GONE);

        return imageView;
    }
/**
 * Chip container instance
 *
 * @param ctx
 *            The Context the view is running in, through which it can
 *            access the current theme, resources, etc
 */
    private LinearLayout createChipContainer(Context ctx) {
        ChipLayoutParams linLayoutParam = new ChipLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each side gets marginBase plus its own margin; left, top and right add 2 more px, but
        // the bottom does not. With marginBase 4 and all other margins 0, this gives 6, 6, 6 and
        // 4.
        linLayoutParam.setMargins(
                (int)marginBase + (int)marginLeft + 2,
                (int)marginBase + (int)marginTop + 2,
                (int)marginBase + (int)marginRight + 2,
                (int)marginBase + (int)marginBottom);

        linLayoutParam.gravity = Gravity.CENTER;
        LinearLayout linLayout = new LinearLayout(ctx);
        // chipPadding is added to each side's padding. Each float is truncated to int on its own,
        // so 1.5 plus 1.5 gives 2, not 3.
        linLayout.setPadding(
                (int)chipPadding + (int)paddingLeft,
                (int)chipPadding + (int)paddingTop,
                (int)chipPadding + (int)paddingRight,
                (int)chipPadding + (int)paddingBottom
        );
        linLayout.setOrientation(LinearLayout.HORIZONTAL);

        linLayout.setLayoutParams(linLayoutParam);
        linLayout.setFocusable(true);
        return linLayout;
    }

    /**
     * Disables the chip's text view and reports its text as edited.
     *
     * @param chipContainer
     *            The chip container holding the text view
     */
    void deactivateChip(ViewGroup chipContainer) {
        // The chip must already be a child of this layout, or indexOfChild returns -1 and that is
        // the position the listener receives.
        InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) chipContainer.getChildAt(textChildIndex);
        int index = selfLayout.indexOfChild(chipContainer);
        // The text view is disabled only when a listener is registered; without one, this method
        // leaves the chip unchanged. Null or empty text is reported as an empty string.
        if (onChipItemChangeListener != null) {
            autoComplete.setEnabled(false);
            autoComplete.setFocusable(false);

            if(autoComplete.getText() != null && autoComplete.getText().toString().length() > 0){
                onChipItemChangeListener.onChipEdited(index, autoComplete.getText().toString());
            }else{
                onChipItemChangeListener.onChipEdited(index, "");
            }
        }
    }

    /**
     * To add the chip contents
     *
     * @param ctx
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc
     * @param text
     *            Content for the AutoCompleteTextView, or null for an empty chip
     * @param addChip
     *            Passed on to the chip's text watcher
     */
    private ViewGroup createChipView(Context ctx, String text, final boolean addChip) {
        // Builds a chip container, its text view and its delete icon, attaches the watchers and
        // listeners, and returns the container; the caller adds it to the layout.
        LinearLayout chipContainer = createChipContainer(ctx);

        final InstantAutoCompleteTextView autoComplete = createAutoCompleteView(ctx);
        autoComplete.setTag(autoCompleteTag);
        // Only the first chip of an empty layout gets the configured hint; later chips keep the
        // single-space hint.
        if(getChildCount() < 1){
            if(hint != null){
                autoComplete.setHint(hint);
            }
        }

        ImageView imageButton = createDeleteIcon(ctx);
        imageButton.setTag(imageButtonTag);

        // Text set here comes before any watcher is attached, so it triggers none of the chip's
        // TextWatchers.
        if (text != null) {
            autoComplete.setText(text);
        }

// With textChildIndex 0 the order is text, then icon; any other value puts the icon first, so the
// text sits at index 1.
if (!( textChildIndex == 0)) {
    chipContainer.addView(imageButton);
    chipContainer.addView(autoComplete);
}
else {
    chipContainer.addView(autoComplete);
    chipContainer.addView(imageButton);
}

// The watcher gets a new Drawable built from chipDrawable's constant state rather than the shared
// instance; it is null when no chip drawable was set.
Drawable background=chipDrawable != null ? chipDrawable.getConstantState()
        .newDrawable() : null;

        // ChipTextWatcher receives the container, the colors, this background, the icon flag, the
        // text index and the shared textWatchers list; addChip is passed through unchanged.
        ChipTextWatcher textWatcher = new ChipTextWatcher(chipContainer, ctx, this, textColor, backgroundColor, background, showDeleteIcon, textChildIndex , textWatchers,addChip);
        // chipTextWatcher always refers to the watcher of the most recently created chip, which
        // setTextColor and setChipDrawable use.
        chipTextWatcher = textWatcher;

// The read-only setup below runs only when the textSize attribute was above 0; otherwise a chip
// created with text stays editable.
if ( textSize > 0) {
    // getDimension returns pixels; dividing by density gives density-independent units, which
    // setTextSize(float) reads as scaled pixels. For example, 48 px at density 3 gives 16.
    autoComplete.setTextSize(ctx.getResources().getDimension(R.dimen.text_size_form_input)/ctx.getResources().getDisplayMetrics().density);
    textWatcher.setTextSize(ctx.getResources().getDimension(R.dimen.text_size_form_input)/ctx.getResources().getDisplayMetrics().density);

    // A chip created with text becomes a finished chip: no click, cursor, focus, hint, adapter or
    // item clicks. It is bound to the Searchable the caller stored in currentSearchable.
    if ( text != null) {

        autoComplete.setClickable(false);
        autoComplete.setCursorVisible(false);
        autoComplete.setFocusable(false);
        autoComplete.setFocusableInTouchMode(false);
        autoComplete.setHint("");
        autoComplete.setAdapter(null);
        autoComplete.setOnItemClickListener(null);

        autoComplete.setSearchable(currentSearchable);
        autoComplete.setPadding(5, 0, 5, 0);
        // A finished chip uses chipDrawable itself as its background, or the plain background
        // color when no drawable was set.
        if (chipDrawable != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                chipContainer.setBackground(chipDrawable);
            } else {
                //noinspection deprecation
                chipContainer.setBackgroundDrawable(chipDrawable);
            }
        else
            chipContainer.setBackgroundColor(backgroundColor);

        // The delete icon is child 0 when textChildIndex is 1, and child 1 otherwise.
        if ( showDeleteIcon && !selfLayout.multiSelect ) {
            if (( textChildIndex == 1 )) {
                chipContainer.getChildAt(0).setVisibility(VISIBLE);
            } else {
                chipContainer.getChildAt(1).setVisibility(VISIBLE);
            }
            autoComplete.setEnabled(false);
            autoComplete.setFocusable(false);
        }

        // The container has not been added to this layout yet, so indexOfChild gives -1 and
        // onChipEdited receives position -1.
        selfLayout.deactivateChip( chipContainer );
    }
}

// Applies to every chip, including one just made read-only, after setACTDisable or the attribute.
if ( autoCompleteDisabled) {
    autoComplete.setEnabled(false);
    autoComplete.setFocusable(false);
}

// The chip's own watcher is added before the external ones, so it sees each change first.
autoComplete.addTextChangedListener(textWatcher);
for (TextWatcher txtWatcher : textWatchers) {
    autoComplete.addTextChangedListener(txtWatcher);
}

        // Wraps the external focus listener together with the chip drawable and layout background,
        // so focus changes can restyle this chip.
        autoComplete.setOnFocusChangeListener(new ChipFocusChangeListener(this, autoComplete, chipDrawable, layoutBackground, focusChangeListener));
        // The new chip's text view takes focus, moving it away from any earlier chip.
        autoComplete.requestFocus();
        autoComplete.setOnEditorActionListener(new EditorActionListener(autoComplete));
        // Uses the adapter stored by setAdapterAndConfigure; before that call, it is null.
        autoComplete.setAdapter(adapter);
        // Sets the minimum drop-down width by screen density. Densities not listed keep the
        // current field value, which is 300 unless an earlier chip changed it.
        switch (ctx.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                dropDownWidth = 280;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                dropDownWidth = 300;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                dropDownWidth = 320;
                break;
            case 560:
                dropDownWidth = 360;
                break;
        }
        //Deferring width logic until layout() completed
        if ( selfLayout.getWidth() < 1) {
            // Before the first layout pass, the width is 0. The width is therefore set once, from
            // a global layout listener that removes itself. Either way, the drop-down gets the
            // larger of the two widths: a layout 250 wide with a minimum of 300 gives 300, and a
            // layout 400 wide gives 400.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        selfLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        selfLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    autoComplete.setDropDownWidth(selfLayout.getWidth() < dropDownWidth ? dropDownWidth : selfLayout.getWidth());
                }
            });

        } else {
            autoComplete.setDropDownWidth(selfLayout.getWidth() < dropDownWidth ? dropDownWidth : selfLayout.getWidth());
        }

        // Turns off always-showing for this view's drop-down.
        autoComplete.setShowAlways(false);
        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedItems is read before any removal, so its positions refer to the chips as
                // they were.
                Searchable item = (Searchable) parent.getItemAtPosition(position);
                List<Searchable> selectedItems = selfLayout.getText();

                if (multiSelect) {
                    // If the clicked key is already in a chip, that chip is removed and the item
                    // is shown again in this text view with a trailing comma.
                    if (findAndSelectItem(autoComplete, selectedItems, item.getSearchKey())) {
                        autoComplete.setText("");
                        item = (Searchable) parent.getItemAtPosition(position);
                        autoComplete.setSearchable(item);
                        autoComplete.setText(item.getDisplayValue() + ",");
                    } else {
                        // Otherwise, when other items are already selected, chip 0 is removed
                        // before the clicked item is stored and shown.
                        if (selectedItems.size() > 0) {

                            item = (Searchable) parent.getItemAtPosition(position);

                            selfLayout.removeChip(0);
                            autoComplete.setSearchable(item);
                            autoComplete.setText(item.getDisplayValue() + ",");
                        } else {
                            item = (Searchable) parent.getItemAtPosition(position);
                            autoComplete.setSearchable(item);
                            autoComplete.setText(item.getDisplayValue() + ",");
                        }

                    }
                } else {
                    // Picking an item that is already selected removes its chip and leaves this
                    // text empty. Any other item is stored in the text view and shown with a
                    // trailing comma.
                    if (findAndSelectItem(autoComplete, selectedItems, item.getSearchKey()) == false) {
                        item = (Searchable) parent.getItemAtPosition(position);
                        autoComplete.setSearchable(item);
                        autoComplete.setText(item.getDisplayValue() + ",");
                    }
                }

                // The external listener runs after the internal selection handling, with the
                // original click arguments.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });

        // In single-select drop-down only mode, the text is set again now that the watchers are
        // attached, so this setText runs through them, unlike the earlier one. When
        // currentSearchable is set, it is bound first, so getText reports the item.
        if (dropDownOnly && !multiSelect) {
            if (text != null) {
                if (currentSearchable != null)
                    autoComplete.setSearchable(currentSearchable);
                autoComplete.setText(text);

            }
        }
        return chipContainer;
    }

    /**
     * Matches search keys without regard to case and removes only the first matching chip. The
     * list position is used as the child index, so the right chip goes only when every chip before
     * the match carries a Searchable, because getText skips those that don't.
     */
    private boolean findAndSelectItem(InstantAutoCompleteTextView autoComplete, List<Searchable> selectedItems, String id) {

        boolean selected = false;
        List<String> pos = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            Searchable str = selectedItems.get(i);
            if (str.getSearchKey().equalsIgnoreCase(id)) {
                autoComplete.setText("");
                selfLayout.removeChip(i);
                selected = true;
                break;
            }
        }
        return selected;

    }

    /**
     * Told whenever any chip's drop-down is dismissed.
     */
    public interface DropDownDismissListener {
        void onDropDownDismiss();
    }

    /**
     * Told before the drop-down opens in drop-down only mode.
     */
    public interface ChipLayoutClickListener {
        void onChipLayoutClick();
    }

    /**
     * Positions are child indices of this layout, and text is an empty string when the chip's text
     * is empty.
     */
    public interface OnChipItemChangeListener {
        void onChipRemoved(int position, String text);
        void onChipEdited(int position, String text);
    }

    private boolean autoCompleteDisabled = false;
    /**
     * Disables autocomplete functionality.
     *
     * @param disabled
     *            Whether or not autocomplete should be disabled.
     */
    public void setACTDisable(boolean disabled) {
        // Read only when a chip is built, so chips that already exist keep their current state.
        autoCompleteDisabled = disabled;
    }

    /**
     * Adds a new chip.
     *
     * @param text
     *            Content for the AutoCompleteTextView.
     */
    void addChip(String text) {
        // addView appends the new chip at the end, and its text view requests focus during
        // creation.
        addView(createChipView(context, text, false));
    }
    /**
     * Same as addChip, but passes addChip on to the chip's ChipTextWatcher.
     */
    void addChipWithFocus(String text, boolean addChip) {
        addView(createChipView(context, text, addChip));
    }

    private Context context;
    private ChipLayout selfLayout; // Pointer to refer this layout

    private Drawable layoutBackground;
    private Drawable chipDrawable; // Chip item drawable
    private float chipPadding;
    private float marginBase, marginLeft, marginRight, marginTop, marginBottom;
    private float paddingLeft, paddingRight, paddingTop, paddingBottom;
    private Drawable deleteIconDrawable;
    private int textColor;
    private float textSize;
    private boolean showDeleteIcon;
    private TextWatcher chipTextWatcher;
    private View.OnClickListener onClickListener;
    private View.OnFocusChangeListener focusChangeListener;
    private String hint;
    private SearchableAdapter adapter;
    private OnChipItemChangeListener onChipItemChangeListener;
    DropDownDismissListener dropDownDismissListener;
    ChipLayoutClickListener chipLayoutClickListener;
    private android.widget.AdapterView.OnItemClickListener itemClickListener;

    /**
     * Initial gravity. setGravity compares against this value, so passing an equal value does not
     * trigger a new layout.
     */
    private int gravity = ( supportsStartGravity() ? 8388611 : 3 ) | 48;
    /**
     * Watchers from addTextWatcher; each chip created afterwards gets all of them, and each
     * ChipTextWatcher also receives the list.
     */
    private List<TextWatcher> textWatchers = new ArrayList<TextWatcher>();
    /**
     * Minimum drop-down width, replaced per density in createChipView.
     */
    private int dropDownWidth = 300;
    private int backgroundColor;
    private boolean dropDownOnly;
    private int textChildIndex;
    /**
     * Set by the setTextChipLayout methods just before they add or fill a chip; createChipView
     * reads it to bind finished chips.
     */
    private Searchable currentSearchable;
    /**
     * Set by setAdapterAndConfigure; it decides delete icon visibility and how drop-down clicks
     * replace chips.
     */
    boolean multiSelect = false;
    boolean useDoneImeAction = false;

    public int getGravity() {
        return this.gravity;
    }

    public Drawable getChipDrawable() {
        return this.chipDrawable;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public OnChipItemChangeListener getOnChipItemChangeListener() {
        return onChipItemChangeListener;
    }

    public String getHint() {
        return hint;
    }

    public android.widget.AdapterView.OnItemClickListener getOnItemClickListener() {
        return this.itemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public SearchableAdapter getAdapter() {
        return this.adapter;
    }

    public void setOnChipItemChangeListener(OnChipItemChangeListener onChipItemChangeListener) {
        this.onChipItemChangeListener = onChipItemChangeListener;
    }

    public void setOnDropDownDissmiss(DropDownDismissListener listener) {
        this.dropDownDismissListener = listener;
    }

    public void setOnChipLayoutClick(ChipLayoutClickListener listener) {
        this.chipLayoutClickListener = listener;
    }

    private void initClickListener() {
        // setOnClickListener is overridden to store an outside listener, so the super call is the
        // only way to register this layout as its own click handler.
        super.setOnClickListener(this);
    }


    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(params), so onLayout and onMeasure can always cast to
        // ChipLayoutParams.
        return (super.checkLayoutParams(p) && p instanceof ChipLayoutParams);
    }

    /**
     * The watcher is kept for every chip created later and attached now only to the last chip;
     * earlier chips don't get it.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        this.textWatchers.add(textWatcher);//hold all watcher
        if ( getChildCount() > 0 ) {
            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) ((ViewGroup) getChildAt(getChildCount() - 1)).getChildAt(textChildIndex);
            autoComplete.addTextChangedListener(textWatcher);
        }
    }

    /**
     * The adapter is stored for chips created later, but only the last chip is configured now.
     * Suggestions appear after 3 typed characters. dropDownAnchorView must be non-null, and its id
     * is used as the anchor.
     */
    public void setAdapterAndConfigure(SearchableAdapter adapter, View dropDownAnchorView, boolean multiSelect) {
        this.multiSelect = multiSelect;
        this.adapter = adapter;
        if ( getChildCount() > 0 ) {
            getResources().getDimension(R.dimen.form_input_width);
            float density = getResources().getDisplayMetrics().density;

            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) ((ViewGroup) getChildAt(getChildCount() - 1)).getChildAt(textChildIndex);
            autoComplete.setVisibility(View.VISIBLE);
            autoComplete.setThreshold(3);
            autoComplete.setShowAlways(false);
            autoComplete.setSingleLine(true);
            autoComplete.setAdapter(this.adapter);
            autoComplete.setDropDownVerticalOffset(5);
            autoComplete.setDropDownAnchor(dropDownAnchorView.getId());
            autoComplete.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dropdown_border_radius));
            autoComplete.setOnDismissListener(this);

            // Drop-down only mode blocks typing on this chip and hides the soft keyboard.
            if ( dropDownOnly) {
                autoComplete.setInputType(InputType.TYPE_NULL);
                autoComplete.setEnabled(false);
                InputMethodManager ipm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                ipm.hideSoftInputFromWindow(
                        autoComplete.getApplicationWindowToken(), 0);
            }
        }
    }

    /**
     * Does nothing outside multiSelect. The adapter must already be set, and the position must be
     * valid for it.
     */
    public void setDefaultSelection(int position) {
        if ( getChildCount() > 0 ) {
            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) ((ViewGroup) getChildAt(getChildCount() - 1)).getChildAt(textChildIndex);
            Searchable item = adapter.getItem(position);
            if (multiSelect) {
                autoComplete.setSearchable(item);
                autoComplete.setText(item.getDisplayValue() + ",");
            }
        }
    }

    /**
     * clearChips leaves one empty chip at index 0; each item then gets a new finished chip after
     * it, with a trailing comma.
     */
    public void setTextChipLayout(List<Searchable> selectedItems) {
        clearChips();
        for(Searchable item : selectedItems){
            currentSearchable = item;
            addChipWithFocus(currentSearchable.getDisplayValue() + ",", false);
        }
    }

    /**
     * Does not clear first. The first item is written into chip 0 with a trailing comma, and each
     * later item gets a new chip without one. If there are no chips, the first item also gets a
     * new chip.
     */
    public void setTextChipLayoutWihtoutComma(List<Searchable> selectedItems) {
        for(int i = 0; i< selectedItems.size();i++){
            Searchable item = selectedItems.get(i);
            currentSearchable = item;
            if(i == 0){
                if(getChildCount() > 0){
                    ViewGroup chipView = (ViewGroup) getChildAt(0);
                    InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) chipView.getChildAt(textChildIndex);
                    if(!(autoComplete == null)){
                        autoComplete.setSearchable(currentSearchable);
                        String displayValue = currentSearchable.getDisplayValue();
                        autoComplete.setText(displayValue + ",");
                        continue;
                    }
                }
            }
            addChipWithFocus(currentSearchable.getDisplayValue(), false);
        }
    }

    public void setTextChipLayoutMultiSearch(List<Searchable> selectedItems) {
        // Ensures chip 0 exists before the loop reuses chips by index.
        if ( getChildCount() - 1 < 0 ) {
            addChip(null);
        }
        for (int i = 0; i < selectedItems.size(); i++) {
            currentSearchable = selectedItems.get(i);

            // Existing chips at index i are overwritten, and once i passes the last child, new
            // chips are appended. With 1 chip and 3 items, item 0 fills chip 0 and items 1 and 2
            // get new chips.
            if ((ViewGroup) getChildAt(i) != null) {
                ViewGroup chipView = (ViewGroup) getChildAt(i);
                InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) chipView.getChildAt(textChildIndex);
                if ((!(autoComplete == null))) {
                    autoComplete.setSearchable(currentSearchable);
                    String displayValue = currentSearchable.getDisplayValue();
                    autoComplete.setText(displayValue + ",");
                    continue;
                }
            }
            addChipWithFocus(currentSearchable.getDisplayValue(), false);
        }
    }

    @Override
    public void onClick(View view) {
        focusOrAddChip();

        // Propagate the click to the listener set from outside, if any
        if (onClickListener != null) {
            this.onClickListener.onClick(view);
        }
    }

    /**
     * Chips without a Searchable are skipped, so list positions can differ from child indices.
     */
    public List<Searchable> getText() {
        List<Searchable> result = new ArrayList<Searchable>();

        // Collect the Searchable held by every chip's text view
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup container = ((ViewGroup) getChildAt(i));

            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) container.getChildAt(textChildIndex);
            if (autoComplete.getSearchable() != null)
                result.add(autoComplete.getSearchable());
        }
        return result;
    }

    /**
     * This method sets the desired gravity for the chips in this view.
     *
     * @param gravity
     *            The gravity; missing horizontal or vertical parts default to
     *            start and top.
     */
    @TargetApi(14)
    public void setGravity(int gravity) {
        // Missing parts are filled in: CENTER_VERTICAL alone becomes CENTER_VERTICAL with START,
        // or with LEFT where START is unsupported. A layout pass is requested only when the value
        // changes.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= supportsStartGravity() ? Gravity.START : Gravity.LEFT;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * Returns true if the Start/End gravity constants are supported on this
     * version of Android, else false.
     */
    private static boolean supportsStartGravity() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    @Override
    protected ChipLayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params; chips built here always carry their own
        // ChipLayoutParams.
        return new ChipLayoutParams(ChipLayoutParams.MATCH_PARENT, ChipLayoutParams.MATCH_PARENT);
    }

    /**
     * Overriding interface's method for Layout.
     */
    @Override
    public ChipLayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets XML children carry layout_gravity through ChipLayoutParams.
        return new ChipLayoutParams(getContext(), attrs);
    }

    /**
     * Converts the given layout params into ChipLayoutParams.
     *
     * @param params
     *            type of ViewGroup
     * @return ChipLayoutParams type
     */

    @Override
    protected ChipLayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // Keeps width and height from the given params; margins and gravity start at their
        // defaults.
        return new ChipLayoutParams(params);
    }

    /**
     * Brings the focus to the last chip, or opens the drop down in drop down
     * only mode. Adds a new chip when there is none or the last one can't take
     * the focus.
     */
    public void focusOrAddChip() {
        // Works on the last chip. In drop-down only mode, it tells the click listener, opens the
        // list and hides the keyboard. An editable chip gets focus and the forced keyboard.
        int index = getChildCount() - 1;
        if (index >= 0) {
            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) ((ViewGroup) getChildAt(index)).getChildAt(textChildIndex);
            if (dropDownOnly) {
                if (null != chipLayoutClickListener) {
                    chipLayoutClickListener.onChipLayoutClick();
                }

                autoComplete.showDropDown();
                InputMethodManager ipm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                ipm.hideSoftInputFromWindow(
                        autoComplete.getApplicationWindowToken(), 0);
            } else if (autoComplete.isFocusable()) {

                autoComplete.requestFocus();
                InputMethodManager ipm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                ipm.toggleSoftInputFromWindow(
                        autoComplete.getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED, 0);

            } else {
                // A non-focusable last chip is a finished one, so a new empty chip is appended for
                // typing.
                addChip(null);
            }
        } else {
            // With no chips at all, a first empty chip is created.
            addChip(null);
        }
    }

    public void clearChips() {
        // The layout is never left without a chip: one empty chip is added back at once.
        removeAllViews();
        addChip(null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Pass one groups visible chips into lines and records each line's height and start x;
        // pass two places the chips.
        lineViews.clear();
        lineHeights.clear();
        lineStarts.clear();

        // Available line width excludes horizontal padding; the height includes padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();

        int linePadding = getPaddingTop();
        // height of the current line
        int lineThicknessWithPadding = 0;
        // width of the current line
        int lineThickness = 0;

        List<View> lineViewLoc = new ArrayList<View>();
        float gravityFactor;
        // Only the horizontal bits are used: centered lines start at half the free space, and
        // right-aligned lines at all of it. For a width of 300 and a centered line of chips 200
        // wide, the start is (300 - 200) * 0.5 = 50, plus the left padding.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                gravityFactor = 0.5F;
                break;
            case Gravity.RIGHT:
                gravityFactor = 1F;
                break;
            case Gravity.LEFT:
            default:
                gravityFactor = 0F;
                break;
        }

        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup child = (ViewGroup) getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            ChipLayoutParams chipLayoutParams = (ChipLayoutParams) child.getLayoutParams();

            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            // Line widths and heights include the chip's margins.
            childw += chipLayoutParams.leftMargin + chipLayoutParams.rightMargin;
            childh += chipLayoutParams.bottomMargin + chipLayoutParams.topMargin;

            // A chip that would overflow closes the current line and starts the next one. If the
            // first chip alone is wider than the line, an empty first line of height 0 is recorded
            // before it.
            if ((lineThickness + childw) > width) {
                lineHeights.add(lineThicknessWithPadding);
                lineViews.add(lineViewLoc);
                lineStarts.add((int) ((width - lineThickness) * gravityFactor)
                        + getPaddingLeft());
                linePadding += lineThicknessWithPadding;

                lineThicknessWithPadding = 0;
                lineThickness = 0;
                lineViewLoc = new ArrayList<View>();
            }

            lineThickness += childw;
            lineThicknessWithPadding = Math.max(lineThicknessWithPadding, childh);
            lineViewLoc.add(child);
        }

        // The open line is always closed, so there is at least one line even with no children.
        lineHeights.add(lineThicknessWithPadding);
        lineViews.add(lineViewLoc);
        lineStarts.add((int) ((width - lineThickness) * gravityFactor)
                + getPaddingLeft());

        int totalHeight = linePadding + lineThicknessWithPadding;

        int gravityFactorHeight;
        // Vertical gravity shifts every line by the same offset. A height of 200 with 120 of
        // content gives 40 when centered and 80 at the bottom; content taller than the view gives
        // a negative offset.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                gravityFactorHeight = (height - totalHeight) / 2;
                break;
            case Gravity.BOTTOM:
                gravityFactorHeight = height - totalHeight;
                break;
            case Gravity.TOP:
            default:
                gravityFactorHeight = 0;
                break;
        }

        int llen = lineViews.size();
        // The running top of the current line, starting below the top padding.
        int max = getPaddingTop();
        for (int i = 0; i < llen; i++) {
            int thickness = lineHeights.get(i);

            List<View> list = lineViews.get(i);

            int lineStart = lineStarts.get(i);
            int len = list.size();
            for (int j = 0; j < len; j++) {

                View child = list.get(j);

                if (child.getVisibility() == GONE)
                    continue;

                ChipLayoutParams chipLayoutParams = (ChipLayoutParams) child.getLayoutParams();

                // Children whose height is MATCH_PARENT are measured again, to exactly the line
                // height minus their vertical margins.
                if (chipLayoutParams.height == ChipLayout.ChipLayoutParams.MATCH_PARENT) {
                    child.measure(
                            MeasureSpec.makeMeasureSpec(
                                    chipLayoutParams.width == ChipLayout.ChipLayoutParams.MATCH_PARENT ? lineThickness
                                            : chipLayoutParams.width < 0 ? lineThickness : chipLayoutParams.width,
                                    chipLayoutParams.width == ChipLayout.ChipLayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY
                                            : chipLayoutParams.width < 0 ? MeasureSpec.AT_MOST
                                            : MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(thickness
                                            - chipLayoutParams.topMargin
                                            - chipLayoutParams.bottomMargin,
                                    MeasureSpec.EXACTLY));
                }

                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();

                int gravityTop = 0;

                if (Gravity.isVertical(chipLayoutParams.gravity)) {
                    switch (chipLayoutParams.gravity) {
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            gravityTop = (thickness - childh -
                                    chipLayoutParams.topMargin - chipLayoutParams.bottomMargin)/2;
                            break;
                        case Gravity.BOTTOM:
                            gravityTop = thickness - childh -
                                    chipLayoutParams.topMargin - chipLayoutParams.bottomMargin;
                            break;
                    }

                }

                // Each chip is placed at the line's running x and the line top, shifted by its own
                // margins, its gravity offset and the layout's vertical offset.
                child.layout(lineStart + chipLayoutParams.leftMargin,
                        max + chipLayoutParams.topMargin + gravityTop + gravityFactorHeight,
                        lineStart + childw + chipLayoutParams.leftMargin,
                        childh + max + chipLayoutParams.topMargin + gravityTop + gravityFactorHeight);

                // Advances x by the chip's width and both horizontal margins.
                lineStart += childw + chipLayoutParams.leftMargin
                        + chipLayoutParams.rightMargin;
            }

            // The next line starts below this line's full height.
            max += thickness;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxw = MeasureSpec.getSize(widthMeasureSpec) -
                getPaddingLeft() - getPaddingRight();
        int maxh = MeasureSpec.getSize(heightMeasureSpec);

        int dw = 0;
        int dh = 0;

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int thickness = 0;
        int thick = 0;

        dh += getPaddingTop() + getPaddingBottom();

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // The last child closes the final line, which is then added to the width and height
            // totals.
            boolean finalLine = i == count - 1;

            if (child.getVisibility() == GONE) {
                // A GONE last child still closes the line built so far.
                if (finalLine) {
                    dw = Math.max(dw, thickness);
                    dh += thick;
                }
                continue;
            }
            // The child is measured again below, with specs built from its own layout params, and
            // that second result is the one used.
            measureChildWithMargins(child,
                    widthMeasureSpec,
                    thickness,
                    heightMeasureSpec,
                    dh);

            ChipLayoutParams chipLLParams = (ChipLayoutParams) child.getLayoutParams();

            int width;
            int widthSpec;
            // MATCH_PARENT gets the full width minus its margins, exactly; WRAP_CONTENT gets at
            // most the full width; a fixed size is used as is.
            if (chipLLParams.width == ChipLayoutParams.MATCH_PARENT) {
                width = maxw - (chipLLParams.leftMargin + chipLLParams.rightMargin);
                widthSpec = MeasureSpec.EXACTLY;
            } else if (chipLLParams.width < 0) {
                width = maxw;
                widthSpec = MeasureSpec.AT_MOST;
            } else {
                width = chipLLParams.width;
                widthSpec = MeasureSpec.EXACTLY;
            }

            int height;
            int heightSpec;
            // Fixed heights are exact. Otherwise the child gets at most the available height, or
            // no limit when this layout's height is unspecified.
            if (chipLLParams.height >= 0) {
                height = chipLLParams.height;
                heightSpec = MeasureSpec.EXACTLY;
            } else {
                if (heightSpecMode != MeasureSpec.UNSPECIFIED) {
                    height = maxh;
                    heightSpec = MeasureSpec.AT_MOST;
                } else {
                    height = 0;
                    heightSpec = MeasureSpec.UNSPECIFIED;
                }
            }

            child.measure(MeasureSpec.makeMeasureSpec(width, widthSpec),
                    MeasureSpec.makeMeasureSpec(height, heightSpec));

            int childw = child.getMeasuredWidth() + chipLLParams.leftMargin
                    + chipLLParams.rightMargin;

            // Wrapping follows the same rule as onLayout. For a width of 300 and chips 120, 120
            // and 100 wide, the third chip overflows at 340: the first line closes at 240, and the
            // third chip starts a new line at 100.
            thickness += childw;
            if (thickness > maxw) {
                // the previous line ends before this child
                dw = Math.max(dw, thickness - childw);
                thickness = childw;
                dh += thick;
                thick = child.getMeasuredHeight() + chipLLParams.topMargin
                        + chipLLParams.bottomMargin;
            } else {
                thick = Math.max(thick, child.getMeasuredHeight()
                        + chipLLParams.topMargin + chipLLParams.bottomMargin);
            }

            if (finalLine) {
                dw = Math.max(dw, thickness);
                dh += thick;
            }
        }

        // Padding is added once, after the widest line is found.
        dw += getPaddingLeft() + getPaddingRight();
        // An exact width spec is used as given; otherwise the widest line plus padding is used.
        // Height follows the same rule, using the summed line heights.
        int measuredWidth = widthSpecMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : dw;
        int measuredHeight = heightSpecMode == MeasureSpec.EXACTLY ? maxh : dh;

        setMeasuredDimension(
                measuredWidth,
                measuredHeight);
    }

    /**
     * Helper class.
     * <p/>
     */
    public static class ChipLayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * -1 means no gravity set; onLayout then places the child at the top of its line.
         */
        public int gravity = -1;

        public ChipLayoutParams(ViewGroup.LayoutParams scavengeLayoutParams) {
            super(scavengeLayoutParams);
        }

        public ChipLayoutParams(int w, int h) {
            super(w, h);
        }

        /**
         * Reads layout_gravity from the child's XML attributes, keeping -1 when it is absent.
         */
        public ChipLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                    Styleables.LAYOUT_GRAVITY_ATTRS);
            try {
                gravity = styledAttrs.getInt(0,
                        -1);
            } finally {
                styledAttrs.recycle();
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setLayoutBackground(Drawable background) {
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            this.setBackground(background);
        } else {
            //noinspection deprecation
            this.setBackgroundDrawable(background);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // The listener is kept for chips created later and wrapped for the current last chip now;
        // earlier chips keep their old focus listener.
        this.focusChangeListener = listener;
        if ( getChildCount() > 0 ) {
            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) ((ViewGroup) getChildAt(getChildCount() - 1)).getChildAt(textChildIndex);
            autoComplete.setOnFocusChangeListener(new ChipFocusChangeListener(this, autoComplete, chipDrawable, layoutBackground, focusChangeListener));
        }
    }

    @Override
    public void onDismiss() {
        // Logs each dismissal, then forwards it when a listener is set.
        Logger.log("DropdownE Dismiss..");
        if (null != dropDownDismissListener)
            this.dropDownDismissListener.onDropDownDismiss();
    }

    /**
     * Updates every chip's text view and the newest chip's watcher; chips created later pick up
     * the new color through the field.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup container = ((ViewGroup) getChildAt(i));
            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) container.getChildAt(textChildIndex);
            autoComplete.setTextColor(textColor);

            ((ChipTextWatcher) chipTextWatcher).setTextColor(textColor);

        }
    }

    /**
     * Non-focusable, finished chips get the drawable as their background directly. A chip still
     * being edited gets it through the newest chip's watcher instead.
     */
    public void setChipDrawable(Drawable chipDrawable) {
        this.chipDrawable = chipDrawable;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup)getChildAt(i);

            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) viewGroup.getChildAt(textChildIndex);
            if ( !autoComplete.isFocusable() ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewGroup.setBackground(chipDrawable);
                } else {
                    //noinspection deprecation
                    viewGroup.setBackgroundDrawable(chipDrawable);
                }
            }
            else {
                // The chip still being edited gets the drawable through its text watcher
                ((ChipTextWatcher) chipTextWatcher).setBackground(chipDrawable);
            }
        }
    }

    /**
     * Read when a chip's text view is created, so only later chips change between Done and Next.
     */
    public void setIMEOption(boolean b) {
        useDoneImeAction = b;
    }

    /**
     * The hint is shown only when exactly one chip remains, and that chip's text view must carry
     * autoCompleteTag.
     */
    public void setHint(String hint) {
        this.hint = hint;
        if (getChildCount() == 1) {
            View container = getChildAt(0);
            InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) container.findViewWithTag(autoCompleteTag);
            autoComplete.setHint(this.hint);
        }
    }

    /**
     * index must name an existing child, since getChildAt returns null otherwise. The text is read
     * from the removed chip's view, the listener gets the old index, and setHint restores the hint
     * when one chip is left.
     */
    public void removeChip(int index) {
        ViewGroup chipView = (ViewGroup) getChildAt(index);
        InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) chipView.getChildAt(textChildIndex);
        removeViewAt(index);

        if (onChipItemChangeListener != null) {
            if(autoComplete.getText() != null && autoComplete.getText().toString().length() > 0){
                onChipItemChangeListener.onChipRemoved(index, autoComplete.getText().toString());
            }else{
                onChipItemChangeListener.onChipRemoved(index, "");
            }
        }
        setHint(hint);
    }

    public void setDeleteIcon_(Drawable image) {
        if (image != null) {
            ((BitmapDrawable) image).getBitmap();
        }
    }

    /**
     * Clears first, then writes the first item into the remaining empty chip with a trailing
     * comma. Each later item gets a new chip without one.
     */
    public void setTextChipLayoutMultiSpinner(List<Searchable> item){
        clearChips();
        for(int j = 0; j < item.size(); j++){
            currentSearchable = item.get(j);

            if(j == 0){
                if(getChildCount() > 0){
                    ViewGroup container = ((ViewGroup) getChildAt(0));
                    InstantAutoCompleteTextView autoComplete = (InstantAutoCompleteTextView) container.getChildAt(textChildIndex);
                    if(!(autoComplete == null)){
                        autoComplete.setSearchable(currentSearchable);
                        String displayValue = currentSearchable.getDisplayValue();
                        autoComplete.setText(displayValue + ",");
                        continue;
                    }
                }
            }
            addChipWithFocus(currentSearchable.getDisplayValue(), false);
        }
    }
}
