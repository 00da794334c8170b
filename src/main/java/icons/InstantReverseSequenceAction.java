/*
 * Command icon labelled "IRS", with the same second value as the other instant reverse command
 * icons.
 */
package icons;

/**
 * Icon of the command for instantly reversing Java to a sequence diagram (ribbon and popup menus).
 */
public class InstantReverseSequenceAction extends CommandIcon {

	public InstantReverseSequenceAction() {
		super("IRS", 0x9BBB59);
	}
}
