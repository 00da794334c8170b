package icons;

/**
 * Icon of the "reverse Hibernate" command (ribbon and popup menus).
 */
public class ReverseHibernateIcon extends CommandIcon {

	public ReverseHibernateIcon() {
		super("RH", 0xC0504D);
	}
}
