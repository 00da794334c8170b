package icons;

import java.awt.Component;

/**
 * A generator dialog that shows options: the panel of its options and the component that
 * explains them (help).
 */
public interface OptionsView {
	/** The component showing help for the options, or null when there is none. */
	Component getHelpComponent();

	/** Builds the panel holding the options. */
	Component createOptionsPanel();
}
