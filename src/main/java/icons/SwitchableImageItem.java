/*
 * Layout item showing one of two lazily loaded images, chosen from the owner's isAlternate flag
 * each time it is asked. It listens to both sources, so a finished load revalidates the owner's
 * ancestors through RevalidatingListener. Its height is the chosen image's height, and painting
 * centres the image and draws any pending marker icon beside it.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

public class SwitchableImageItem implements LayoutItem {
	private final PropertyChangeListener listener;
	private ImageSource normalSource;
	private ImageSource alternateSource;
	final ItemStackPanel owner;
	
	public SwitchableImageItem(ItemStackPanel component, ImageSource normalImageSource,
			ImageSource alternateImageSource) {
		owner = component;
				
		this.listener = new RevalidatingListener(this);
		
		setNormalSource(normalImageSource);
		setAlternateSource(alternateImageSource);
	}
	
	public void setNormalSource(ImageSource source) {
		// Moves the listener off the old source so that source no longer triggers revalidation.
		if (this.normalSource != source) {
			if (this.normalSource != null) {
				this.normalSource.removeChangeListener(this.listener);
			}
			this.normalSource = source;
			if (source != null) {
				source.addChangeListener(this.listener);
			}
		}
	}
	
	public ImageSource getNormalSource() {
		return this.normalSource;
	}
	
	public void setAlternateSource(ImageSource source) {
		if (this.alternateSource != source) {
			if (this.alternateSource != null) {
				this.alternateSource.removeChangeListener(this.listener);
			}
			this.alternateSource = source;
			if (source != null) {
				source.addChangeListener(this.listener);
			}
		}
	}
	
	public ImageSource getAlternateSource() {
		return this.alternateSource;
	}
	
	/**
	 * Asking for the image also starts its first load, so the item stays empty until the loaded
	 * image arrives.
	 */
	public boolean isEmpty() {
		return getImage() == null;
	}
	
	public int getTopSpacing() {
		return 0;
	}

	protected Image getImage() {
		ImageSource source;
		if (owner.isAlternate()) {
			source = getAlternateSource();
		} else {
			source = getNormalSource();
		}
		if (source != null) {
			return source.getImage();
		} else {
			return null;
		}
	}
	
	public double getItemHeight() {
		double h;

		Image img = getImage();
		if (img != null) {
			h = img.getHeight(null);
		} else {
			h = 0;
		}
		
		return h;
	}
	
	public void paintItem(Graphics2D g, LayoutContext ctx) {
		Image img = getImage();
		if (img != null) {
			int top = ctx.getTop();
			int startTop = top;
			
			// The image is centred horizontally between the context's left and right padding.
			g.drawImage(img, ctx.left + (ctx.width - img.getWidth(null)) / 2, top, null);
			
			top += img.getHeight(null);
			
			Icon icon = ctx.getIcon();
			// The marker goes at the right edge, vertically centred on the image, and is then
			// cleared from the context so later items do not draw it again.
			if (icon != null) {
				icon.paintIcon(owner, g, ItemStackPanel.WIDTH - icon.getIconWidth(), 
						startTop + (top - startTop - icon.getIconHeight()) / 2);
				icon = null;
			}
			ctx.setIcon(icon);
			
			ctx.setTop(top);
		}
	}
}
