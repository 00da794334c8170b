/*
 * Paints a card as preview content and reports the card's current width and height as the content
 * size; setEditor must be called before any of these methods run.
 */
package icons;

import java.awt.Graphics2D;

class CardPreviewPainter extends ComponentPainter {

	private UserStoryCard2 editor;

	public void setEditor(UserStoryCard2 editor) {
		this.editor = editor;
	}

	@Override
	protected void paintContent(Graphics2D g, boolean withChildren) {
		editor.paint(g);
	}

	@Override
	protected double getContentWidth() {
		return editor.getWidth();
	}

	@Override
	protected double getContentHeight() {
		return editor.getHeight();
	}
}
