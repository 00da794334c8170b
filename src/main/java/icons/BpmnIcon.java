/*
 * Passes CommandIcon the fixed label and value for this command's icon, and holds nothing else.
 */
package icons;

/**
 * Icon of the "bpmn" command (ribbon and popup menus).
 */
public class BpmnIcon extends CommandIcon {

	public BpmnIcon() {
		super("Bp", 0x1F497D);
	}
}
