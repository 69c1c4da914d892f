/*
 * Injected singleton that holds no state; its constructor only rejects a null context.
 */
package com.drasafen.print.epson;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class EpsonPrinter {

    static {
        // Runs once when the class loads and builds a Companion through the marker constructor,
        // passing null for the marker.
        new Companion(null);
    }

    @Inject
    public EpsonPrinter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
