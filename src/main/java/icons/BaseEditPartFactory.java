/*
 * Holds a type name fixed at construction, plus a listener class name and a painter that are set
 * later, for one family of edit parts. Subclasses build each part for a canvas in createEditPart.
 * Neither setter checks for null or enforces a call order, so either value may still be null when
 * it is read.
 */
package icons;

/**
 * Makes the edit parts of one link type for a canvas, and tells them how they are drawn and which
 * listener class keeps them in step with their model.
 */
public abstract class BaseEditPartFactory implements EditPartCallback {

	private final String typeName;
	/**
	 * Stored as a name only; nothing in this class loads or creates the listener from it.
	 */
	private String listenerClass;
	private BasePainter painter;

	protected BaseEditPartFactory(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getListenerClass() {
		return listenerClass;
	}

	/** The class name of the listener made for each part; it takes an {@link EditPartHandle}. */
	public void setListenerClass(String listenerClass) {
		this.listenerClass = listenerClass;
	}

	public BasePainter getPainter() {
		return painter;
	}

	public void setPainter(BasePainter painter) {
		this.painter = painter;
	}

	/** A new edit part for the canvas. */
	public abstract Element2 createEditPart(Canvas canvas);
}
