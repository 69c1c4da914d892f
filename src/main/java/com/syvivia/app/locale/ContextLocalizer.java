/*
 * getLocalizedContext takes a context and a location's language id. It sets the process default
 * locale, updates that context's own resources, and returns a new context with the same
 * configuration. The other four public methods only call it.
 */
package com.syvivia.app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Contexts whose resources follow the language chosen for the location (its master language id),
 * not the device's.
 */
public class ContextLocalizer {

    /** Master language id of English, the language the app's strings are written in. */
    private static final int LANGUAGE_ENGLISH = 1;

    /**
     * Sets the language's locale as the default and on the given context's resources, and returns
     * a context built for it. Ids other than English's keep the device's locale: the app ships
     * no other translations.
     */
    public Context getLocalizedContext(Context context, int languageId) {
        Locale locale = languageId == LANGUAGE_ENGLISH ? Locale.ENGLISH : Locale.getDefault();
        // Process-wide: every later Locale.getDefault caller sees this locale.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy is made, so the resources' live configuration object is not changed before
        // updateConfiguration applies the new one.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Changes the passed context's existing resources too, so string lookups through the old
        // context also follow the locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The returned context has its own Resources built from this configuration.
        return context.createConfigurationContext(configuration);
    }

    public Context localize(Context context, int languageId) {
        return getLocalizedContext(context, languageId);
    }

    public Context setLocale(Context context, int languageId) {
        return getLocalizedContext(context, languageId);
    }

    public Context wrap(Context context, int languageId) {
        return getLocalizedContext(context, languageId);
    }

    public Context applyLanguage(Context context, int languageId) {
        return getLocalizedContext(context, languageId);
    }
}
