/*
 * Matches suggestions against the domain only, the text after the first '@'.
 */
package autofill;

import android.widget.EditText;

import java.util.List;

/**
 * Completes the domain of an e-mail address, the part after its '@', from the suggestions.
 */
public class EmailSuggestionValidator extends SuggestionValidator {

    public EmailSuggestionValidator(EditText editText, List<String> suggestions) {
        super(editText, suggestions);
    }

    @Override
    protected String matchedPart(String text) {
        int at = text.indexOf('@');
        // Without an '@' the result is null, so nothing is filled in. For "ann@g" the matched part
        // is "g".
        return at < 0 ? null : text.substring(at + 1);
    }
}
