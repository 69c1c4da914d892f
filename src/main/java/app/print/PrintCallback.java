/*
 * Single-method callback that receives whether a print attempt succeeded.
 */
package app.print;

public interface PrintCallback {
    void onResult(boolean status);
}
