package icons;

import java.awt.Point;
import java.awt.image.BufferedImage;

public class ImageDrawable extends Brush {

	public ImageDrawable() {
		super(null, 50, 0);
	}

	protected void setPageNumber(Integer pageNumber) {
		super.applyPageNumber(pageNumber);
	}

	/**
	 * Delegates straight to the inherited paintBasic with the same arguments.
	 */
	@Override
	public void paintFrame(int stroke, Point endPoint, BufferedImage brushTile) {
		this.paintBasic(stroke, endPoint, brushTile);
	}
	 

}
