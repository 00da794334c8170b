/*
 * Only passes CommandIcon a fixed two-letter text and a fixed number.
 */
package icons;

/**
 * Icon of the "net beans" command (ribbon and popup menus).
 */
public class NetBeansIcon extends CommandIcon {

	public NetBeansIcon() {
		super("NB", 0x1F497D);
	}
}
