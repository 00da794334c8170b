/*
 * Lazily loaded image with change notification: the first getImage call queues a load on the Swing
 * event thread and returns the current, possibly null, image. When that load stores a different
 * image, PROP_IMAGE listeners are told.
 */
package icons;

import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;

public abstract class ImageSource {
	public final String imagePropertyName;
	final PropertyChangeSupport changeSupport;
	private boolean loadRequested;
	Image image;
	final ItemStackPanel owner;
	
	protected ImageSource(ItemStackPanel component) {
		super();
		
		owner = component;
		imagePropertyName = "PROP_IMAGE";
		
		changeSupport = new PropertyChangeSupport(this);
		
		loadRequested = false;
	}
	
	public void addChangeListener(PropertyChangeListener listener) {
		this.changeSupport.addPropertyChangeListener(listener);
	}

	public void removeChangeListener(PropertyChangeListener listener) {
		this.changeSupport.removePropertyChangeListener(listener);
	}
	
	public Image getImage() {
		// The load is requested only once; later calls just return the stored image, even if
		// loading gave null.
		if (!loadRequested) {
			loadRequested = true;
			SwingUtilities.invokeLater(new ImageLoadTask2(this));
		}
		return image;
	}

	protected abstract Image loadImage();
}
