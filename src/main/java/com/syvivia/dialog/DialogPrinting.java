/*
 * Shows a full-screen translucent dialog while printing runs, playing an animated drawable in its
 * image view through Glide.
 */
package com.syvivia.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.syvivia.R;
import com.syvivia.ui.base.BaseDialog;

public class DialogPrinting extends BaseDialog {

    private Context context;

    public DialogPrinting(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_printing);

        // Back presses and outside touches are ignored, so the dialog closes only when the calling
        // code dismisses it.
        setCancelable(false);

        AppCompatImageView imageViewPrintFail = findViewById(R.id.imageViewPrintFail);

        Glide.with(context.getApplicationContext()).load(R.drawable.gif_printing).into(imageViewPrintFail);
    }
}
