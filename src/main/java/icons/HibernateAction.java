/*
 * Command icon whose superclass is given the text "Hi" and one fixed int.
 */
package icons;

/**
 * Icon of the "hibernate" command (ribbon and popup menus).
 */
public class HibernateAction extends CommandIcon {

	public HibernateAction() {
		super("Hi", 0x7F7F7F);
	}
}
