/*
 * Injected singleton that holds no state; its constructor only checks that the context is not null
 * and throws if it is.
 */
package com.drasafen.print.brother;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class BrotherPrinter {

    @Inject
    public BrotherPrinter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
