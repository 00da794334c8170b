/*
 * Command icon built from a fixed two-letter label and a color value.
 */
package icons;

/**
 * Icon of the command for Java code engineering (ribbon and popup menus).
 */
public class JavaCodeAction extends CommandIcon {

	public JavaCodeAction() {
		super("Jv", 0xF79646);
	}
}
