package callback;

/**
 * Receives the outcome of a resource request; data is the loaded list (null on failure).
 */
public interface ResultCallback {
    /**
     * msg is passed along with the result; the callbacks here ignore it.
     */
    void onResult(boolean success, String msg, Object data);
}
