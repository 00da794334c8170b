/*
 * Gives a diagram a connection point mode of its own, kept alongside the diagram's other state.
 */
package icons;

/**
 * A diagram with a connection point style of its own, which its shapes use instead of the
 * application's: 0 for connectors ending anywhere on a shape's outline, 1 for connectors
 * ending at fixed connection points.
 */
public class DiagramElement2 extends DiagramElement3 {
	private int connectionPointMode;

	public DiagramElement2(String diagramType) {
		super(diagramType);
	}

	public DiagramElement2(String diagramType, String[] shapeTypes, boolean restrict) {
		super(diagramType, shapeTypes, restrict);
	}

	public int getConnectionPointMode() {
		return connectionPointMode;
	}

	public void setConnectionPointMode(int mode) {
		// An equal value is ignored, so only a real change marks the diagram and its project
		// dirty. No property event is fired.
		if (connectionPointMode != mode) {
			connectionPointMode = mode;
			markDirty();
		}
	}
}
