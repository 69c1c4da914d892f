/*
 * Callback that PrintTask invokes once per run, with true when no job failed.
 */
package app.print;

public interface ResultCallback
{
    void onResult(Boolean isSuccess);
}
