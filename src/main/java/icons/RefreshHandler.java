/*
 * Contract for holding arbitrary data and reacting to a refresh result.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaRefreshResultData;

public interface RefreshHandler {
	void setData(Object data);
	Object getData();
	void refresh(TWKPostmaniaRefreshResultData result);
}
