/*
 * Element tool fixed to the "ActivityAction" type; the creator, target, presenter and palette pass
 * unchanged to ElementTool.
 */
package icons;

/**
 * The palette tool of an activity node: it makes activity actions ("ActivityAction").
 */
public class ActivityNodeTool extends ElementTool {
	public ActivityNodeTool(GeneratorBase creator, ModelElement2 target, BaseElementPresenter presenter, PaletteSpec palette) {
		super("ActivityAction", creator, target, presenter, palette);
	}
}
