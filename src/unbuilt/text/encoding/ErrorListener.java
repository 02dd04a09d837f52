/*
 * Single-method callback that receives an exception passed to it.
 */
package text.encoding;

public interface ErrorListener {
    void onError(Exception exc);
}
