/*
 * Refreshes the details panel on nickname events from two sources: repository property callbacks
 * and bean property changes on the use case. Repository element callbacks are ignored. Both
 * sources end in onPropertyChanged, which refreshes the info tab before a nickname change and the
 * fields after one.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class NicknameListener implements RepoListener, PropertyChangeListener {
	final UseCaseDetailsPanel diagram;
	
	NicknameListener(UseCaseDetailsPanel diagram) {
		this.diagram = diagram;
	}
	
	public void onElementRemoved(ModelRepository repo, ModelElement2 element) {
	}

	public void onElementMoved(ModelRepository repo, ModelElement2 element,
			int oldIndex, int newIndex) {
	}

	public void onElementAdded(ModelRepository repo, ModelElement2 element) {
	}

	public void onElementUpdated(ModelRepository repo, ModelElement2 element) {
	}

	public void onElementChanged(ModelRepository repo, ModelElement2 element) {
	}

	/** Events of the use case itself: a rename ("name") counts as a nickname change. */
	public void propertyChange(PropertyChangeEvent evt) {
		// Other property names pass through unchanged, so only "willChangeNickname" can also have
		// an effect. The repository argument is null on this path.
		String property = "name".equals(evt.getPropertyName()) ? "nickname" : evt.getPropertyName();
		onPropertyChanged(null, property, evt.getOldValue(), evt.getNewValue());
	}

	public void onPropertyChanged(ModelRepository repo, String property, Object oldValue, Object newValue) {
        if ("willChangeNickname".equals(property)) {
        	diagram.refreshInfoTab();
        } else if ("nickname".equals(property)) {
        	diagram.refreshFields();
        }
    }

}
