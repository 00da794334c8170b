package icons;

/**
 * Icon of the "reverse Java classes" command (ribbon and popup menus).
 */
public class ReverseJavaClassesIcon extends CommandIcon {

	public ReverseJavaClassesIcon() {
		super("RJ", 0xC0504D);
	}
}
