/*
 * A CommandIcon built from the label "SM" and a fixed numeric value.
 */
package icons;

/**
 * Icon of the command for state machine code engineering (ribbon and popup menus).
 */
public class StateMachineCodeAction extends CommandIcon {

	public StateMachineCodeAction() {
		super("SM", 0x8064A2);
	}
}
