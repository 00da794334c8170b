/*
 * Runs REST generation steps in a fixed order: code when the options kind is 1, documentation when
 * enabled, a schema when required and kind is 1, then an information dialog.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

public class RestApiGenerator {

	/**
	 * A RestGenerationException from any step propagates at once, so the later steps and the
	 * closing dialog are skipped.
	 */
	public void generate(RestResourceElement[] elements, RestOptions options, Component component) throws RestGenerationException {
		switch (options.getKind()) {
			case 1:
				new RestCodeGenerator(elements, options, component).generate();
				break;
			default:
				break;
		}

		if (options.isEnabled()) {
			new RestDocGenerator(elements, options, component).generate();
		}

		if (options.isRequired()) {
			switch (options.getKind()) {
				case 1:
					new RestSchemaGenerator(elements, options, component).generate();
					break;
				default:
					break;
			}
		}

		Dialogs.showMessage(component, Messages.getInstance().getString("REST API generated."),
				Messages.getInstance().getString("REST API"), JOptionPane.INFORMATION_MESSAGE);
	}
}
