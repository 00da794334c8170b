package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Editor of formatted (HTML) text with three views in tabs: the formatted text to edit, its HTML
 * source and a read-only preview. A formatting toolbar (TextToolBar) listens to it and runs its
 * actions through {@link #performAction}. Searching works on the view shown.
 */
public class RichTextEditor extends javax.swing.JPanel {
	private final JTextPane editorPane = new JTextPane();
	private final JTextArea sourcePane = new JTextArea();
	private final JEditorPane previewPane = new JEditorPane();
	private final JTabbedPane tabs = new JTabbedPane(JTabbedPane.BOTTOM);
	private final List<EditorToolBarListener> toolBarListeners = new ArrayList<EditorToolBarListener>();
	private boolean secondaryOption;
	private boolean uniqueUrls;
	private String searchText;
	private boolean hadSelection;

	public RichTextEditor() {
		super(new BorderLayout());
		editorPane.setEditorKit(new HTMLEditorKit());
		previewPane.setEditorKit(new HTMLEditorKit());
		previewPane.setEditable(false);
		tabs.addTab(Messages.getInstance().translate("Design"), new JScrollPane(editorPane));
		tabs.addTab(Messages.getInstance().translate("HTML"), new JScrollPane(sourcePane));
		tabs.addTab(Messages.getInstance().translate("Preview"), new JScrollPane(previewPane));
		// An edited source goes back into the design when the source tab is left; source and
		// preview show the design's HTML when they are shown.
		tabs.addChangeListener(e -> {
			if (shownTab == 1 && !sourcePane.getText().equals(lastSource)) {
				editorPane.setText(sourcePane.getText());
			}
			shownTab = tabs.getSelectedIndex();
			if (shownTab != 0) {
				refreshViews();
			}
			fireEnabledState();
		});
		editorPane.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				boolean old = hadSelection;
				hadSelection = e.getDot() != e.getMark();
				for (EditorToolBarListener listener : listeners()) {
					listener.onSelectionChanged(old);
				}
			}
		});
		editorPane.addPropertyChangeListener("editable", e -> fireEnabledState());
		add(tabs, BorderLayout.CENTER);
	}

	/** The HTML the source view was last given, to tell whether it was edited. */
	private String lastSource = "";
	private int shownTab;

	public JTextPane getEditorPane() {
		return editorPane;
	}

	public JTextArea getSourcePane() {
		return sourcePane;
	}

	public JEditorPane getPreviewPane() {
		return previewPane;
	}

	/** The view of the tab shown. */
	public JTextComponent getActiveTextComponent() {
		switch (tabs.getSelectedIndex()) {
		case 1:
			return sourcePane;
		case 2:
			return previewPane;
		default:
			return editorPane;
		}
	}

	/** The HTML text; taken from the source view while that one is shown. */
	public String getText() {
		return tabs.getSelectedIndex() == 1 ? sourcePane.getText() : editorPane.getText();
	}

	public void setText(String html) {
		editorPane.setText(html);
		refreshViews();
	}

	/** Whether the design view can be edited. */
	public boolean isEditingEnabled() {
		return editorPane.isEditable();
	}

	public void setEditingEnabled(boolean enabled) {
		editorPane.setEditable(enabled);
	}

	public void setSecondaryOption(boolean secondaryOption) {
		this.secondaryOption = secondaryOption;
	}

	/** Whether links inserted must point at addresses not linked yet. */
	public boolean isUniqueUrls() {
		return uniqueUrls;
	}

	public void setUniqueUrls(boolean uniqueUrls) {
		this.uniqueUrls = uniqueUrls;
	}

	public void addToolBarListener(EditorToolBarListener listener) {
		toolBarListeners.add(listener);
		listener.setEnabledState(isDesignEditable() ? 0 : 1);
	}

	public void removeToolBarListener(EditorToolBarListener listener) {
		toolBarListeners.remove(listener);
	}

	private List<EditorToolBarListener> listeners() {
		return new ArrayList<EditorToolBarListener>(toolBarListeners);
	}

	private boolean isDesignEditable() {
		return editorPane.isEditable() && tabs.getSelectedIndex() == 0;
	}

	private void fireEnabledState() {
		int state = isDesignEditable() ? 0 : 1;
		for (EditorToolBarListener listener : listeners()) {
			listener.setEnabledState(state);
		}
	}

	/**
	 * Runs the action on the design view (it is the event's source, so text actions find it) and
	 * tells the toolbar listeners.
	 */
	public void performAction(Action action, ActionEvent e) {
		ActionEvent event = new ActionEvent(editorPane, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
		action.actionPerformed(event);
		editorPane.requestFocusInWindow();
		for (EditorToolBarListener listener : listeners()) {
			listener.onAction(event);
		}
	}

	/** Copies the design text to the other views after a change made through the toolbar. */
	public void refreshViews() {
		lastSource = editorPane.getText();
		sourcePane.setText(lastSource);
		previewPane.setText(lastSource);
	}

	private AttributeSet caretAttributes() {
		return editorPane.getInputAttributes();
	}

	/** The font colour at the caret; null when none is set there. */
	public Color getFontColor() {
		return (Color) caretAttributes().getAttribute(StyleConstants.Foreground);
	}

	/** The highlight (background) colour at the caret; null when none is set there. */
	public Color getHighlightColor() {
		return (Color) caretAttributes().getAttribute(StyleConstants.Background);
	}

	/** The font size at the caret, in points, as text (e.g. "12"). */
	public String getFontSize() {
		return String.valueOf(StyleConstants.getFontSize(caretAttributes()));
	}

	public String getFontFamily() {
		return StyleConstants.getFontFamily(caretAttributes());
	}

	/** The element of the given tag (e.g. a table cell) that holds the caret; null when there is none. */
	public Element getEnclosingElement(HTML.Tag tag) {
		Document document = editorPane.getDocument();
		if (!(document instanceof HTMLDocument)) {
			return null;
		}
		Element element = ((HTMLDocument) document).getCharacterElement(editorPane.getCaretPosition());
		while (element != null && element.getAttributes().getAttribute(StyleConstants.NameAttribute) != tag) {
			element = element.getParentElement();
		}
		return element;
	}

	/**
	 * Searches the shown view for the text from its start and selects the first match; the text is
	 * kept for findNext and findPrevious. False when it does not occur.
	 */
	public boolean findText(String text) {
		searchText = text;
		if (text == null || text.length() == 0) {
			return true;
		}
		JTextComponent component = getActiveTextComponent();
		return select(component, content(component).indexOf(text.toLowerCase()));
	}

	/** Selects the next match after the selection; with wrap true the search goes on from the start. */
	public boolean findNext(boolean wrap) {
		if (searchText == null || searchText.length() == 0) {
			return false;
		}
		JTextComponent component = getActiveTextComponent();
		String content = content(component);
		int index = content.indexOf(searchText.toLowerCase(), component.getSelectionEnd());
		if (index < 0 && wrap) {
			index = content.indexOf(searchText.toLowerCase());
		}
		return select(component, index);
	}

	/** Selects the match before the selection; with wrap true the search goes on from the end. */
	public boolean findPrevious(boolean wrap) {
		if (searchText == null || searchText.length() == 0) {
			return false;
		}
		JTextComponent component = getActiveTextComponent();
		String content = content(component);
		int index = component.getSelectionStart() > 0 ? content.lastIndexOf(searchText.toLowerCase(), component.getSelectionStart() - 1) : -1;
		if (index < 0 && wrap) {
			index = content.lastIndexOf(searchText.toLowerCase());
		}
		return select(component, index);
	}

	private static String content(JTextComponent component) {
		Document document = component.getDocument();
		try {
			return document.getText(0, document.getLength()).toLowerCase();
		} catch (BadLocationException e) {
			return "";
		}
	}

	private boolean select(JTextComponent component, int index) {
		if (index < 0) {
			return false;
		}
		component.select(index, index + searchText.length());
		return true;
	}
}
