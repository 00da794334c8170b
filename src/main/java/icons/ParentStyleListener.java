/*
 * Preferences listener that rebuilds an OwnerNode's parent label when the ShowParentStyle property
 * changes, ignoring every other property.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ParentStyleListener implements PropertyChangeListener{

	final OwnerNode owner;

	ParentStyleListener(OwnerNode owner){
		this.owner = owner;
	}

	public void propertyChange(PropertyChangeEvent evt){
		if("ShowParentStyle".equals(evt.getPropertyName())){
			owner.refreshParentLabel();
		}
	}

}
