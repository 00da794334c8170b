/*
 * Builds an HTML editing pane whose kit makes every new document a StyledDocument2 that is wired
 * to the given parser and change listener. The panel then exposes the pane, its HTML text,
 * editability and line wrapping.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLEditorKit;

/**
 * A rich text editor: an HTML pane whose document is a {@link StyledDocument2} read with the given
 * parser and reporting its changes to the given listener.
 */
public class HtmlEditorKit2 extends JPanel {

	private final JEditorPane textComponent;
	private boolean wrapping = true;

	public HtmlEditorKit2(final ParserAdapter parser, final DocumentListener2 listener) {
		super(new BorderLayout());
		HTMLEditorKit kit = new HTMLEditorKit() {
			@Override
			public Document createDefaultDocument() {
				StyledDocument2 document = new StyledDocument2();
				// Links the kit's default style sheet into the document's own, so the standard
				// HTML styles still apply.
				document.getStyleSheet().addStyleSheet(getStyleSheet());
				document.setParser(parser);
				// Read synchronously, so the text is in the document when setHtml returns.
				document.setAsynchronousLoadPriority(-1);
				document.setChangeListener(listener);
				return document;
			}

			@Override
			protected Parser getParser() {
				return parser;
			}
		};
		textComponent = new JEditorPane() {
			@Override
			public boolean getScrollableTracksViewportWidth() {
				// True makes the pane exactly as wide as its viewport, so lines wrap; false lets
				// it keep its preferred width and grow sideways.
				return wrapping;
			}
		};
		textComponent.setEditorKit(kit);
		add(textComponent, BorderLayout.CENTER);
	}

	/** Whether long lines wrap at the width of the editor (else the editor grows to fit them). */
	public void setWrapping(boolean wrapping) {
		this.wrapping = wrapping;
		// Revalidating makes the layout read the tracking flag again; otherwise the change shows
		// only at the next layout.
		textComponent.revalidate();
	}

	public void setEditing(boolean editing) {
		textComponent.setEditable(editing);
	}

	public JTextComponent getTextComponent() {
		return textComponent;
	}

	/** Replaces the document's content with the HTML text. */
	public void setHtml(String html) {
		textComponent.setText(html);
	}

	/** Same as {@link #setHtml(String)}. */
	public void setHtmlText(String html) {
		setHtml(html);
	}

	/** The document's content as HTML text. */
	public String getHtml() {
		return textComponent.getText();
	}

	public StyledDocument2 getStyledDocument() {
		// The cast holds only while the pane's document came from this kit.
		return (StyledDocument2) textComponent.getDocument();
	}
}
