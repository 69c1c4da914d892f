/*
 * Mutable holder for one form answer: its text (empty by default), an optional JSON object and a
 * validity flag that starts false.
 */
package app.ui;

import org.json.JSONObject;

public class FormAnswer {
    private String answer = "";
    private JSONObject json;
    private boolean valid = false;

    public String getAnswer() {
        return answer;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
