/*
 * A read-only labelled value. It inflates a label, a value text and a left bar, and setTvInputText
 * restyles the label and the bar according to whether the value is empty. There are no listeners
 * and no validation. Callers fill the view through the setters and can reach the inner TextViews
 * through the getters.
 */
package com.syvivia.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvivia.R;
import com.syvivia.SyviVia;

public class CustomDisplayOnlyView extends RelativeLayout {
    private TextView tvLabel;
    private TextView tvInput;
    private View viewBreak;
    boolean initialized = false;

    public CustomDisplayOnlyView(Context context) {
        super(context);
        initView(null, 0);
        this.initialized = initialized;
    }



    public CustomDisplayOnlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }





    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        view = inflater.inflate(R.layout.custom_tv_display_only, this, false);
        addView(view);

        tvLabel = view.findViewById(R.id.textViewLabel);
        tvInput = view.findViewById(R.id.editTextInput);
        viewBreak = view.findViewById(R.id.viewLeft);

    }



    public TextView getTvInput() {
        return tvInput;
    }

    public TextView getTvLable() {
        return tvLabel;
    }


    /**
     * An empty value hides the bar with INVISIBLE, so the layout does not shift, and dims the
     * label. A non-empty value shows the bar in the accent colour from the data manager. txt must
     * not be null.
     */
    public void setTvInputText(String txt) {
        tvInput.setText(txt);
        if(txt.equalsIgnoreCase("")){
            viewBreak.setVisibility(INVISIBLE);
            tvLabel.setTextColor(getResources().getColor(R.color.colorTextLabel));
        }else{
            viewBreak.setVisibility(VISIBLE);
            viewBreak.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            tvLabel.setTextColor(getResources().getColor(R.color.colorText));
        }
    }

    public void setTvLabel(String txt) {
        this.tvLabel.setText(txt);
    }

    /**
     * The colour set here is overwritten by the next non-empty setTvInputText.
     */
    public void setViewBreakColor(int color){
        this.viewBreak.setBackgroundColor(color);
    }

}
