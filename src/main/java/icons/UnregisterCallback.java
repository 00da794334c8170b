/*
 * Callback for an unregister request. An error message carried in the result data, or a thrown
 * failure, goes to ErrorLogger. A result of another type, or one with no error message, is dropped
 * without a trace.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaResultData;

/**
 * Receives the answer to the unregistering of a NotificationPanel that stopped listening; a
 * refusal or failure is logged, as the panel no longer shows anything of the session.
 */
class UnregisterCallback implements Callback {
    UnregisterCallback(NotificationPanel panel) {
    }

    public void onResult(Object result) {
        if (result instanceof TWKPostmaniaResultData && ((TWKPostmaniaResultData) result).getErrorMessage() != null) {
            ErrorLogger.log(((TWKPostmaniaResultData) result).getErrorMessage());
        }
    }

    public void onError(Throwable t) {
        ErrorLogger.log(t);
    }
}
