/*
 * Holds a palette tool's element name, passed on to SpecFactory, together with the creator, target
 * element, presenter and palette it was made with; the fields are final and protected so that
 * subclasses read them directly.
 */
package icons;

/**
 * A palette tool made by a creator ({@link GeneratorBase}): it makes elements of its element type,
 * for the creator's target element, shown through the presenter, in the creator's palette.
 */
public class ElementTool extends SpecFactory {
	protected final GeneratorBase creator;
	protected final ModelElement2 target;
	protected final BaseElementPresenter presenter;
	protected final PaletteSpec palette;

	public ElementTool(String elementName, GeneratorBase creator, ModelElement2 target, BaseElementPresenter presenter, PaletteSpec palette) {
		super(elementName);
		this.creator = creator;
		this.target = target;
		this.presenter = presenter;
		this.palette = palette;
	}
}
