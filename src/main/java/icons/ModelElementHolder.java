/*
 * Links a model element to the holder that owns it and passes command submission up through that
 * holder. It also lets listeners follow property changes, with listener support created only when
 * the first listener is registered.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ModelElementHolder {

	private ElementHolder holder;
	private ModelElement2 modelElement;

	private PropertyChangeSupport changeSupport;
	
	public ModelElementHolder(ElementHolder holder, ModelElement2 modelElement) {
		setHolder(holder);
		setModelElement(modelElement);
	}

	private void setHolder(ElementHolder holder) {
		this.holder = holder;
	}

	public ElementHolder getHolder() {
		return holder;
	}

	private void setModelElement(ModelElement2 modelElement) {
		this.modelElement = modelElement;
	}

	public ModelElement2 getModelElement() {
		return modelElement;
	}
	
	/**
	 * Creates the support only when asked to; with create false it may return null.
	 */
	private PropertyChangeSupport getChangeSupport(boolean create) {
		if (this.changeSupport == null && create) {
			this.changeSupport = new PropertyChangeSupport(this);
		}
		return this.changeSupport;
	}
		
	/**
	 * Does nothing until a listener has been added. PropertyChangeSupport skips the event when the
	 * old and new values are equal and non-null.
	 */
	protected void firePropertyChange(String propertyName, Object oldV, Object newV) {
		PropertyChangeSupport changeSupport =
			getChangeSupport(false);
		if (changeSupport != null) {
			changeSupport.firePropertyChange(propertyName, oldV, newV);
		}
	}
	
	/**
	 * For equal booleans, such as true and true, no event is sent.
	 */
	protected void firePropertyChange(String propertyName, boolean oldV, boolean newV) {
		PropertyChangeSupport changeSupport =
			getChangeSupport(false);
		if (changeSupport != null) {
			changeSupport.firePropertyChange(propertyName, oldV, newV);
		}
	}
	
	protected void firePropertyChange(String propertyName, int oldV, int newV) {
		PropertyChangeSupport changeSupport =
			getChangeSupport(false);
		if (changeSupport != null) {
			changeSupport.firePropertyChange(propertyName, oldV, newV);
		}
	}
	
	public void addPropertyChangeListener2(PropertyChangeListener pcl) {
		PropertyChangeSupport changeSupport =
			getChangeSupport(true);
		changeSupport.addPropertyChangeListener(pcl);
	}
	
	/**
	 * Removing before any listener was added does nothing and does not create the support.
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		PropertyChangeSupport changeSupport =
			getChangeSupport(false);
		if (changeSupport != null) {
			changeSupport.removePropertyChangeListener(pcl);
		}
	}

	protected void submitCommand(ChangeSet changeSet) {
		getHolder().submitCommand(changeSet);
	}
}
