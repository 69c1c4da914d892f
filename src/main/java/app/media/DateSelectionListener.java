/*
 * Callback that passes on a date the user picked, as a date4j DateTime.
 */
package app.media;

import hirondelle.date4j.DateTime;

public interface DateSelectionListener {

    void onDateSelected(DateTime date);
}
