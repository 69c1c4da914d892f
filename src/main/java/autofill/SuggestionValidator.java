/*
 * SuggestionValidator is meant to get the field's new text after every edit. It compares the
 * text's length with the previous call's to tell typing from deleting, and asks the subclass which
 * part to match. The first longer suggestion that starts with that part wins, in list order.
 */
package autofill;

import android.widget.EditText;

import java.util.List;
import java.util.Locale;

/**
 * Completes the text of an edit text from a suggestion list. When typing makes the text grow and
 * the part it matches is the start of a longer suggestion, the rest of that suggestion is filled in
 * and selected, so typing on replaces it. Deleting never fills in.
 */
public abstract class SuggestionValidator {

    private final EditText editText;
    private final List<String> suggestions;
    /**
     * Length after the last call or fill-in. It starts at 0, so the first non-empty text counts as
     * growth.
     */
    private int lastLength;

    protected SuggestionValidator(EditText editText, List<String> suggestions) {
        this.editText = editText;
        this.suggestions = suggestions;
    }

    /**
     * The part of the text the suggestions are matched against, or null when none is.
     */
    protected abstract String matchedPart(String text);

    public void validate(String text) {
        boolean grew = text.length() > lastLength;
        lastLength = text.length();
        String part = matchedPart(text);
        // Also stops on an empty part, for example "ann@" in e-mail mode.
        if (!grew || part == null || part.isEmpty()) {
            return;
        }
        for (String suggestion : suggestions) {
            if (suggestion.length() > part.length()
                    && suggestion.toLowerCase(Locale.ROOT).startsWith(part.toLowerCase(Locale.ROOT))) {
                String completed = text + suggestion.substring(part.length());
                // Stored as the completed length, so a later call with this same text is not taken
                // as growth and fills in nothing.
                lastLength = completed.length();
                editText.setText(completed);
                editText.setSelection(text.length(), completed.length());
                return;
            }
        }
    }
}
