/*
 * Turns a chip's text field into a finished, non-editable chip once its text ends in a comma.
 * afterTextChanged strips the comma and keeps short text as plain text. Longer text is replaced by
 * an image span of a shortened label, built by createChipSpan with an off-screen TextView from
 * createChipTextView. The field is then disabled and loses its suggestions, the container is
 * styled, and control returns to ChipLayout. The setters change fields that are read only while a
 * chip is being drawn, so they affect chips finished after the call.
 */
package com.syvivia.customView.chipSearchView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ChipTextWatcher implements TextWatcher {
    private List<TextWatcher> textWatchers;
    private ChipLayout chipLayout;
    private ViewGroup container;
    private Context context;
    /**
     * When true, afterTextChanged skips the chipLayout.addChip(null) call after finishing a chip.
     */
    private boolean keepFocus;
    /**
     * Zero leaves the TextView at its default size; createChipTextView applies only positive
     * values.
     */
    private float textSize = 0;
    /**
     * editIndex is the child position in container that holds the chip's text field; when an icon
     * is shown, it sits at whichever of positions 0 and 1 is left over.
     */
    private int textColor, backgroundColor, editIndex;
    private Drawable background;
    private boolean showIcon;

    public ChipTextWatcher(ViewGroup container, Context context, ChipLayout chipLayout,
                           int textColor, int backgroundColor,
                           Drawable background, boolean showIcon, int editIndex,
                           List<TextWatcher> textWatchers, boolean keepFocus) {
        this.container = container;
        this.chipLayout = chipLayout;
        this.context = context;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.background = background;
        this.showIcon = showIcon;
        this.editIndex = editIndex;
        this.textWatchers = textWatchers;
        this.keepFocus = keepFocus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void afterTextChanged(Editable editable) {

        String s = editable.toString();

        if (s != null && s.length() > 0) {
            // A trailing comma turns the typed text into a finished chip
            if (s.charAt(s.length() - 1) == ',') {
                // The child at editIndex must be an AutoCompleteTextView, because it is cast to
                // that type further down; any other view type throws ClassCastException there.
                EditText previousEditText = (EditText) container.getChildAt(editIndex);

                CharSequence text = s.substring(0, s.length() - 1);
                // Text longer than ChipLayout.defaultChipLimit becomes an image span with a
                // shortened label; with a limit of 10, a 15-character name would show its first 10
                // characters plus "..". Shorter text stays plain and only has suggestions turned
                // off.
                if (text.length() > ChipLayout.defaultChipLimit) {
                    text = createChipSpan(s.substring(0, s.length() - 1), true);
                } else {
                    previousEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                }
                // The comma-free text, or its span, replaces the field content, so a finished chip
                // never keeps the trailing comma.
                previousEditText.setText(text);
                if (showIcon && !chipLayout.multiSelect)
                    previousEditText.setPadding(5, 0, 5, 0);
                // These calls make the finished chip inert: no clicks, cursor, focus, touch focus
                // or hint.
                previousEditText.setClickable(false);
                previousEditText.setCursorVisible(false);
                previousEditText.setFocusable(false);
                previousEditText.setFocusableInTouchMode(false);
                previousEditText.setHint("");

                previousEditText.setEnabled(false);
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView)previousEditText;
                // Clearing the adapter and item listener stops the finished chip from offering or
                // reacting to suggestions.
                autoCompleteTextView.setAdapter(null);
                autoCompleteTextView.setOnItemClickListener(null);

                if (background != null) {
                    // setBackground exists from API 16, and older devices use
                    // setBackgroundDrawable instead; a supplied drawable always takes precedence
                    // over backgroundColor.
                    if (Build.VERSION.SDK_INT >= 16)
                        container.setBackground(background);
                    else
                        container.setBackgroundDrawable(background);
                } else {
                    container.setBackgroundColor(backgroundColor);
                }

                if (showIcon && !chipLayout.multiSelect) {
                    // The icon occupies whichever of the first two children is not the text field:
                    // editIndex 1 puts it at 0, and any other editIndex puts it at 1.
                    int index = editIndex == 1 ? 0 : 1;
                    ((ImageView) container.getChildAt(index)).setVisibility(View.VISIBLE);
                    previousEditText.setEnabled(false);
                    previousEditText.setFocusable(false);
                }
                // The optional addChip(null) call always runs before deactivateChip(container),
                // which runs for every finished chip.
                if (!keepFocus)
                    chipLayout.addChip(null);

                chipLayout.deactivateChip(container);
            }
        }
    }


    /**
     * Builds an off-screen label with zero margins and padding and a fully transparent background,
     * so the rendered bitmap holds only the text in textColor.
     */
    private TextView createChipTextView(Context mContext) {
        ViewGroup.MarginLayoutParams mParams = new ChipLayout.ChipLayoutParams(ChipLayout.ChipLayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(0, 0, 0, 0);
        TextView mEditText = new AutoCompleteTextView(mContext);
        mEditText.setPadding(0, 0, 0, 0);
        mEditText.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        mEditText.setLayoutParams(mParams);
        mEditText.setSingleLine(true);
        mEditText.setTextColor(textColor);
        if (textSize > 0)
            mEditText.setTextSize(textSize);
        return mEditText;
    }

    private SpannableStringBuilder createChipSpan(String title, boolean append) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        try {
            TextView chip = createChipTextView(context);
            if (append)
                chip.setText(title.substring(0, ChipLayout.defaultChipLimit) + "..");
            else
                chip.setText(title);
            // UNSPECIFIED lets the label take its natural single-line size, and layout then gives
            // it exactly that size, which sets the bitmap's width and height.
            int spec = View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED);
            chip.measure(spec, spec);

            chip.layout(0, 0, chip.getMeasuredWidth(), chip.getMeasuredHeight());
            Bitmap b = Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.translate(-chip.getScrollX(), -chip.getScrollY());
            chip.draw(c);
            chip.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a mutable ARGB_8888 bitmap before
            // destroyDrawingCache, so the span's image outlives the cache.
            Bitmap cacheBmp = chip.getDrawingCache();
            Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
            chip.destroyDrawingCache();   // We're done with the drawing cache, let's recycle it save some memory

            BitmapDrawable bmpDrawable = new BitmapDrawable(context.getResources(), viewBmp);
            // Bounds at the intrinsic size make the ImageSpan draw the bitmap at its own pixel
            // size.
            bmpDrawable.setBounds(0, 0, bmpDrawable.getIntrinsicWidth(), bmpDrawable.getIntrinsicHeight());
            // The span covers the whole title, so the full original text is shown as this single
            // image. If any step above throws, the builder is returned as plain text with no span.
            ssb.setSpan(new ImageSpan(bmpDrawable), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
        return ssb;
    }

    /**
     * Affects only chips drawn after this call, because createChipTextView reads the field when it
     * builds the label.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
