/*
 * Element icon built from the PORT glyph and the same colour value that ActorIcon and
 * ActivityObjectFlowIcon pass.
 */
package icons;

/**
 * Icon of the "ActivityParameterNode", "InputActivityParameterNode", "OutputActivityParameterNode" element types: a box with a port on its edge.
 */
public class ActivityParameterNodeIcon extends ElementGlyphIcon {

	public ActivityParameterNodeIcon() {
		super(Glyph.PORT, 0xFFF2CC);
	}
}
