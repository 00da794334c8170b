/*
 * Wraps a Swing editor pane and toolbar for documentation text that switches between plain and
 * HTML content types. Extensions are kept in a list without duplicates. The last glossary added
 * supplies the terms that markTerms highlights and the items of the popup menu. markTerms runs
 * after every setText, after resetState and when a glossary arrives, clearing and redrawing all
 * highlights.
 */
package icons;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;

/**
 * The text editor of a documentation panel: plain or HTML text, the parts added to it
 * ({@link EditorExtension}s, a glossary), glossary terms marked in the text, and the glossary
 * menu on the selected words.
 */
public class DocumentationEditor {
	private final JEditorPane textComponent = new JEditorPane();
	private final JToolBar toolBar = new JToolBar();
	private final List<Object> extensions = new ArrayList<Object>();
	private GlossaryProvider glossary;
	private boolean htmlMode;

	public DocumentationEditor() {
		toolBar.setFloatable(false);
		textComponent.setContentType("text/plain");
		// Both press and release are handled because platforms differ on which of them is the
		// popup trigger.
		textComponent.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showGlossaryMenu(e);
			}

			public void mouseReleased(MouseEvent e) {
				showGlossaryMenu(e);
			}
		});
	}

	public JEditorPane getTextComponent() {
		return textComponent;
	}

	/** The document being edited (a new one after each switch between plain and HTML). */
	public Document getDocument() {
		return textComponent.getDocument();
	}

	/** Where the extensions put their buttons. */
	public JToolBar getToolBar() {
		return toolBar;
	}

	/**
	 * Adds a part to the editor: an {@link EditorExtension} hooks itself in, a glossary provides
	 * the terms marked and the glossary menu.
	 */
	public void addExtension(Object extension) {
		// A null or an already added part is ignored, so the same part is never installed twice.
		if (extension == null || extensions.contains(extension)) {
			return;
		}
		extensions.add(extension);
		// A part that is both a glossary and an EditorExtension goes through both branches. A
		// later glossary replaces an earlier one as the source of terms.
		if (extension instanceof GlossaryProvider) {
			glossary = (GlossaryProvider) extension;
			markTerms();
		}
		if (extension instanceof EditorExtension) {
			((EditorExtension) extension).install(this);
		}
	}

	/** Same as {@link #addExtension(Object)}. */
	public void addHandler(Object extension) {
		addExtension(extension);
	}

	/** Same as {@link #addExtension(Object)}. */
	public void addGlossaryManager(GlossaryProvider glossary) {
		addExtension(glossary);
	}

	/** Same as {@link #addExtension(Object)}. */
	public void addToolbarHandler(EditorToolbarHandler handler) {
		addExtension(handler);
	}

	/** Same as {@link #addExtension(Object)}. */
	public void addFormatter(EditorFormatter formatter) {
		addExtension(formatter);
	}

	public boolean isHtmlMode() {
		return htmlMode;
	}

	/** Switches between plain and HTML text, keeping what is written (as plain text when leaving HTML). */
	public void setHtmlMode(boolean html) {
		if (html == htmlMode) {
			return;
		}
		// The text is read before the content type changes, since changing it replaces the
		// document. Entering HTML wraps the plain text; leaving HTML keeps only the plain
		// characters and drops the formatting.
		String text = html ? TextUtils.toHtml(getText(false)) : getText(false);
		htmlMode = html;
		// The editable flag is saved around the content type change and set again afterwards, so a
		// locked editor stays locked.
		boolean editable = textComponent.isEditable();
		textComponent.setContentType(html ? "text/html" : "text/plain");
		textComponent.setEditable(editable);
		setText(text);
	}

	/** Whether the formatted (HTML) text is shown. */
	public boolean isPreviewSelected() {
		return htmlMode;
	}

	/** Shows the text; plain text is turned into HTML in HTML mode, null clears the editor. */
	public void setText(String text) {
		if (text == null) {
			text = "";
		}
		if (htmlMode && !HtmlUtils.isHtml(text)) {
			text = TextUtils.toHtml(text);
		}
		textComponent.setText(text);
		// The caret goes back to the start so the view shows the beginning of the new text.
		textComponent.setCaretPosition(0);
		markTerms();
	}

	/** Same as {@link #setText(String)}. */
	public void setContent(String text) {
		setText(text);
	}

	/** The text as kept: HTML in HTML mode, else plain. */
	public String getText() {
		return getText(htmlMode);
	}

	/** The text as an HTML document (html true, only in HTML mode) or as plain text. */
	public String getText(boolean html) {
		if (html && htmlMode) {
			return textComponent.getText();
		}
		// Plain text comes from the document model, which in HTML mode holds the rendered
		// characters without tags. markTerms searches this text, so highlight offsets line up with
		// document positions.
		Document document = textComponent.getDocument();
		try {
			return document.getText(0, document.getLength());
		}
		catch (BadLocationException e) {
			// If the document refuses the range, the component's own text is returned instead.
			return textComponent.getText();
		}
	}

	/** Stops editing: the text becomes read-only and the toolbar is disabled. */
	public void disableEditing() {
		textComponent.setEditable(false);
		toolBar.setEnabled(false);
		// Each button is disabled as well, because disabling a Swing toolbar does not disable the
		// components it holds.
		for (int i = 0; i < toolBar.getComponentCount(); i++) {
			toolBar.getComponent(i).setEnabled(false);
		}
	}

	/** Same as {@link #disableEditing()}. */
	public void lockEditor() {
		disableEditing();
	}

	/** Lets the text be edited again. */
	public void enableEditing() {
		textComponent.setEditable(true);
		toolBar.setEnabled(true);
		for (int i = 0; i < toolBar.getComponentCount(); i++) {
			toolBar.getComponent(i).setEnabled(true);
		}
	}

	/** Back to the start of the text with nothing selected, terms marked anew. */
	public void resetState() {
		textComponent.select(0, 0);
		textComponent.setCaretPosition(0);
		markTerms();
	}

	/** Marks every glossary term in the text in the glossary's colour. */
	public void markTerms() {
		Highlighter highlighter = textComponent.getHighlighter();
		if (highlighter == null) {
			return;
		}
		// Old highlights are removed first, so a disabled or absent glossary leaves no marks
		// behind.
		highlighter.removeAllHighlights();
		if (glossary == null || !glossary.isGlossaryEnabled()) {
			return;
		}
		TermEntry[] terms = glossary.listTerms();
		if (terms == null) {
			return;
		}
		// The text and each term are both lower-cased, so a term matches regardless of case.
		String text = getText(false).toLowerCase();
		Color color = glossary.getColor();
		Highlighter.HighlightPainter painter = new DefaultHighlighter.DefaultHighlightPainter(
			color == null ? Color.YELLOW : new Color(color.getRed(), color.getGreen(), color.getBlue(), 64));
		for (TermEntry term : terms) {
			String name = term == null ? null : term.getName();
			if (name == null || name.length() == 0) {
				continue;
			}
			String key = name.toLowerCase();
			// Matches never overlap because the search resumes after the end of each hit, so the
			// term "aa" in "aaaa" is marked at 0 and 2.
			for (int at = text.indexOf(key); at >= 0; at = text.indexOf(key, at + key.length())) {
				try {
					highlighter.addHighlight(at, at + key.length(), painter);
				}
				catch (BadLocationException e) {
					// An offset the highlighter refuses ends the marking of this term only; the
					// remaining terms are still searched.
					break;
				}
			}
		}
	}

	/** On the popup trigger over selected words: the glossary's items for them. */
	void showGlossaryMenu(MouseEvent e) {
		if (!e.isPopupTrigger() || glossary == null || !glossary.isGlossaryEnabled()) {
			return;
		}
		String selected = textComponent.getSelectedText();
		if (selected == null || selected.trim().length() == 0) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		// The callback given to the glossary marks the terms again, so a term added or changed
		// from the menu shows at once.
		glossary.addMenuItems(menu, new RefreshCallback() {
			public void onRefresh() {
				markTerms();
			}
		}, selected.trim());
		// A menu stays hidden when the glossary added no items for the selection.
		if (menu.getComponentCount() > 0) {
			menu.show(textComponent, e.getX(), e.getY());
		}
	}
}
