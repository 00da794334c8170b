/*
 * Image item of an option panel that shows no image while the panel is selected, so it then counts
 * as empty and takes no height.
 */
package icons;

import java.awt.Image;

class ConditionalImageItem extends SwitchableImageItem {
	final OptionPanel optionPanel;

	ConditionalImageItem(OptionPanel component, ImageSource normalImageSource,
			ImageSource alternateImageSource) {
		super(component, normalImageSource, alternateImageSource);
		optionPanel = component;
	}

	protected Image getImage() {
		if (optionPanel.isSelected()) {
			return null;
		} else {
			return super.getImage();
		}
	}
}
