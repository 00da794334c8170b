/*
 * Command icon drawn with the text SD on a fixed colour.
 */
package icons;

/**
 * Icon of the "sequence diagram" command (ribbon and popup menus).
 */
public class SequenceDiagramIcon extends CommandIcon {

	public SequenceDiagramIcon() {
		super("SD", 0x8064A2);
	}
}
