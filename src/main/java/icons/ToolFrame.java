/*
 * Subclasses get a titled ProjectFrame with all four constructor flags set true, as ToolBarFrame
 * does.
 */
package icons;

/**
 * A desktop frame of a tool pane; the property panel follows the pane's content component.
 */
public abstract class ToolFrame extends ProjectFrame {

	protected ToolFrame(String title) {
		super(title, true, true, true, true);
	}
}
