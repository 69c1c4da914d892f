package com.drasafen.print.epson;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import runtime.ConstructorMarker;
import runtime.ParameterChecks;

@Singleton
public final class EpsonPrinter {

    static {
        // The Companion created here is discarded and holds no state.
        new Companion(null);
    }

    @Inject
    public EpsonPrinter(Context context) {
        ParameterChecks.checkNotNull(context, "context");
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker is ignored; this only delegates to the private constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
