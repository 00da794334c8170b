/*
 * Clickable option made of an image above a wrapped label, with a hover listener. Its selected
 * flag switches to a compact look: the factory overrides create items that hide the image and use
 * the selected font and colour, and getPadding drops the vertical padding.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

public abstract class OptionPanel extends ItemStackPanel {
	/**
	 * Normal padding is 8 top and bottom and 16 at each side; SIDE_INSETS keeps only the sides for
	 * the selected look.
	 */
	private static final Insets PADDED_INSETS = new Insets(8, 16, 8, 16);
	private static final Insets SIDE_INSETS = new Insets(0, 16, 0, 16);
	static final int MIN_HEIGHT = 24;
	private static final int ICON_GAP = 6;
	
	private static final Font LABEL_FONT = new Font("Dialog", Font.PLAIN, 14);
	static final Font SELECTED_FONT = new Font("Dialog", Font.PLAIN, 16);
	private static final Color TEXT_COLOR = Color.WHITE;
	static final Color SELECTED_COLOR = new Color(0xD0, 0xD0, 0xD0);
	
	private Step2 model;
	
	private boolean selected = false;
	
	public OptionPanel(Action2 action, ImageCache imageCache) {
		super();
		
		setModel(action);
        
        // Items are added in paint order: the image first, then the label ICON_GAP (6) pixels
        // below it.
        addItem(createImageItem(action, imageCache));
		addItem(createTextItem(action, ICON_GAP, LABEL_FONT, TEXT_COLOR));
	}

	public OptionPanel(String name, Step2 model, ImageCache imageCache, HighlightRange highlightRange) {
		super();

		setModel(model);
		
		addItem(createImageItem(model, imageCache));
		addItem(createTextItem(name, ICON_GAP, LABEL_FONT, TEXT_COLOR, highlightRange));
	}
	
	protected void initialize() {
		super.initialize();
		
		addHoverListener();
	}
	
	/**
	 * Item heights depend on this padding through the wrap width and doLayout, so a change of the
	 * selected flag needs a revalidate, as showDisabled and showPlain do.
	 */
	protected Insets getPadding() {
		if (isSelected()) {
			return SIDE_INSETS;
		} else {
			return PADDED_INSETS;
		}
	}

	public void setModel(Step2 model) {
		this.model = model;
	}

	public Step2 getModel() {
		return model;
	}

	/**
	 * Only stores the flag; nothing is revalidated or repainted here.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Shows the option in its dimmed look (the "selected" look: grey text in the selected font, no
	 * image, no vertical padding), e.g. for a branch that leads nowhere; it stays clickable.
	 */
	public void showDisabled() {
		setSelected(true);
		revalidate();
		repaint();
	}

	/** Shows the option in its normal look. */
	public void showPlain() {
		setSelected(false);
		revalidate();
		repaint();
	}

	protected SwitchableImageItem createImageItem(ImageSource normalImageSource,
			ImageSource alternateImageSource) {
		return new ConditionalImageItem(this, normalImageSource, alternateImageSource);
	}
	
	protected TextItem createTextItem(String text, int topSpacing, Font font, Color color, HighlightRange highlightRange) {
		return new ConditionalTextItem(this, text, topSpacing, font, color, highlightRange);
	}
}
