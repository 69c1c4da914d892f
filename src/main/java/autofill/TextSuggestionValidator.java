/*
 * Matches the whole text, so "Lon" with the suggestion "London" becomes "London" with "don"
 * selected.
 */
package autofill;

import android.widget.EditText;

import java.util.List;

/**
 * Completes the whole text from the suggestions.
 */
public class TextSuggestionValidator extends SuggestionValidator {

    public TextSuggestionValidator(EditText editText, List<String> suggestions) {
        super(editText, suggestions);
    }

    @Override
    protected String matchedPart(String text) {
        return text;
    }
}
