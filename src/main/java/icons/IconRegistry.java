/*
 * Holds use case editor icons as static fields, each loaded through IconLoader once when the class
 * initializes.
 */
package icons;

import javax.swing.Icon;

/**
 * Icons shared by the use case editors, loaded once.
 */
final class IconRegistry {

	/** The icon of the "Extended Use Case" menu of a flow's start step. */
	static final Icon extendedUseCase = IconLoader.load("icons/usecase/extended_use_case.png");

	private IconRegistry() {
	}
}
