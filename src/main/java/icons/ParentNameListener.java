/*
 * Refreshes an OwnerNode's parent label when a watched element is renamed. On a parent change it
 * first unhooks itself from the old parent chain, so refreshParentLabel can register along the new
 * chain.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ParentNameListener implements PropertyChangeListener{

	final OwnerNode owner;

	ParentNameListener(OwnerNode owner){
		this.owner = owner;
	}

	public void propertyChange(PropertyChangeEvent evt){
		String s = evt.getPropertyName();
		if("name".equals(s)){ //$NON-NLS-1$
			owner.refreshParentLabel();
		}else if("parentChanged".equals(s)){
			ModelElement2 element = (ModelElement2)evt.getOldValue();
			while(element != null){
				element.removePropertyChangeListener(this);
				element = element.getParent();
			}
			owner.refreshParentLabel();
		}
	}

}
