/*
 * Each override falls back to plain ShapeView behaviour: painting and contains when the spec has
 * no decorator maker, and snap bounds when the outline is empty.
 */
package icons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The view of an Android phone frame on a wireframe canvas. Its spec's decorator maker paints the
 * device and decides which points belong to it (the frame, not the screen), and other shapes snap
 * to the device outline rather than to the component bounds.
 */
public class AndroidPhoneView extends ShapeView {

	public AndroidPhoneView(Canvas canvas, AndroidPhoneSpec spec) {
		super(canvas, spec);
	}

	public AndroidPhoneSpec getSpec() {
		return (AndroidPhoneSpec) getType();
	}

	@Override
	protected void paintComponent(Graphics g) {
		ShapeDecoratorMaker maker = getSpec().getDecoratorMaker();
		if (maker == null) {
			super.paintComponent(g);
			return;
		}
		// The maker paints on a copy that is disposed in finally, so whatever it changes never
		// reaches the caller's graphics.
		Graphics2D graphics = (Graphics2D) g.create();
		try {
			maker.paintShape(graphics, this);
		}
		finally {
			graphics.dispose();
		}
	}

	@Override
	public boolean contains(int x, int y) {
		ShapeDecoratorMaker maker = getSpec().getDecoratorMaker();
		return maker != null ? maker.containsPoint(x, y, this, false) : super.contains(x, y);
	}

	/** The device outline (zoomed), in the parent's coordinates; the bounds without a device. */
	@Override
	public Rectangle getSnapBounds() {
		Rectangle2D bounds = AndroidPhoneSpec.getBounds(this);
		if (bounds.isEmpty()) {
			// The component bounds are already in the parent's coordinates, so they need no shift.
			return getBounds();
		}
		// getBounds rounds outward to whole pixels; a view at (100, 50) with bounds (4, 0, 432,
		// 850) snaps to (104, 50, 432, 850).
		Rectangle snap = bounds.getBounds();
		snap.translate(getX(), getY());
		return snap;
	}
}
