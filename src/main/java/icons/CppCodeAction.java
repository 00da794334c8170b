/*
 * Passes the label "C++" and the colour 0x4F81BD to CommandIcon.
 */
package icons;

/**
 * Icon of the command for C++ code engineering (ribbon and popup menus).
 */
public class CppCodeAction extends CommandIcon {

	public CppCodeAction() {
		super("C++", 0x4F81BD);
	}
}
