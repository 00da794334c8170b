/*
 * Hands CommandIcon this command's fixed label and value, and keeps no state of its own.
 */
package icons;

/**
 * Icon of the "bpmn export" command (ribbon and popup menus).
 */
public class BpmnExportIcon extends CommandIcon {

	public BpmnExportIcon() {
		super("BE", 0x4F81BD);
	}
}
