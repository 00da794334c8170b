/*
 * Adapts a CompartmentColor to the plug-in ICompartmentColorModel. The getters read straight
 * through. Each setter first calls the shape's beforeModify, then writes the color, and then marks
 * the shape's state dirty and refreshes its diagram.
 */
package icons;

import java.awt.Color;

import com.vp.plugin.diagram.ICompartmentColorModel;

/**
 * Plug-in view of the colors of one compartment of a shape. Changes go through the shape's view,
 * which must be changeable, and repaint the shape.
 */
public class CompartmentColorModelAdapter implements ICompartmentColorModel {

	private final BaseUIModelAdapter shape;
	private final CompartmentColor color;

	public CompartmentColorModelAdapter(BaseUIModelAdapter shape, CompartmentColor color) {
		this.shape = shape;
		this.color = color;
	}

	public String getCompartmentModelId() {
		return color.getCompartmentId();
	}

	public Color getBackground() {
		return color.getBackground();
	}

	public void setBackground(Color background) {
		// Runs before the color is written, so an exception from it leaves the color unchanged.
		shape.beforeModify();
		color.setBackground(background);
		changed();
	}

	public Color getForeground() {
		return color.getForeground();
	}

	public void setForeground(Color foreground) {
		shape.beforeModify();
		color.setForeground(foreground);
		changed();
	}

	/** Marks the shape changed and has its diagram repainted. */
	private void changed() {
		// Dirty marking and refresh come after the write, so the repaint sees the new color.
		ComponentState state = shape.getModel();
		state.setDirty(true);
		// A shape that is on no diagram is only marked dirty, since there is no view to refresh.
		if (state.getDiagram() != null) {
			state.getDiagram().refreshView();
		}
	}
}
