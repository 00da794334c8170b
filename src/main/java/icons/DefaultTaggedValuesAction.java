/*
 * Command icon drawn by CommandIcon with the short label "TV" and a fixed colour value.
 */
package icons;

/**
 * Icon of the command for configuring default tagged values (ribbon and popup menus).
 */
public class DefaultTaggedValuesAction extends CommandIcon {

	public DefaultTaggedValuesAction() {
		super("TV", 0x1F497D);
	}
}
