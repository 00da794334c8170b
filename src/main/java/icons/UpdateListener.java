/*
 * Single-method interface; implementers receive each refresh result object through
 * applyRefreshResult.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaRefreshResultData;

/**
 * Told of each refresh result the server sends for a session (see EventBus), such as new
 * notifications.
 */
public interface UpdateListener {
	void applyRefreshResult(TWKPostmaniaRefreshResultData result);
}
