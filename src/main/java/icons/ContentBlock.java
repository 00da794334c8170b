/*
 * Shows HTML as read-only text, sets a navigation filter on itself and paints no background of its
 * own.
 */
package icons;

import javax.swing.JEditorPane;

/**
 * A block of read-only HTML content: it shows no caret and its text can't be navigated or
 * selected (see {@link NavigationBlocker}); the background of its container shows through.
 */
class ContentBlock extends JEditorPane
{
	ContentBlock(String html)
	{
		super("text/html", html);
		setNavigationFilter(new NavigationBlocker(this));
		// Hyperlink events are fired only while the pane is not editable.
		setEditable(false);
		setOpaque(false);
	}
}
