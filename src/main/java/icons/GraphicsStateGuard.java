/*
 * Adds nothing to GraphicsState; it only passes the graphics context to the snapshot constructor.
 */
package icons;

import java.awt.Graphics;

/** The state of a graphics context, remembered to be put back after painting (see {@link GraphicsState}). */
public class GraphicsStateGuard extends GraphicsState {
	public GraphicsStateGuard(Graphics g) {
		super(g);
	}
}
