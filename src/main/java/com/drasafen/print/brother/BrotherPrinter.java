package com.drasafen.print.brother;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import runtime.ParameterChecks;

@Singleton
public final class BrotherPrinter {

    @Inject
    public BrotherPrinter(Context context) {
        // Fails fast on a null context; the context is not stored.
        ParameterChecks.checkNotNull(context, "context");
    }
}
