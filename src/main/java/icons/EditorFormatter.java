/*
 * Listens to a documentation editor's text component and, when a link is clicked, resolves it
 * against the model repository of its EditorContextProvider, falling back to the browser. install
 * must run first: it records the editor, whose text component then serves as the parent of the
 * dialog or the browser call.
 */
package icons;

import java.awt.Component;

import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Follows the links of a documentation editor: a link naming the id of a model element in the
 * context's repository opens that element's specification; any other link opens in the browser.
 */
public class EditorFormatter implements EditorExtension, HyperlinkListener {
	private final EditorContextProvider context;
	private DocumentationEditor editor;

	public EditorFormatter(EditorContextProvider context) {
		this.context = context;
	}

	/** For an editor context: its repository, its element, and the project's active diagram. */
	public EditorFormatter(final EditorContext context) {
		// The anonymous provider asks the EditorContext again on every call, so it reports the
		// context's current diagram, element and repository rather than values taken when the
		// formatter was made.
		this(new EditorContextProvider() {
			public DiagramElement3 getDiagram() {
				return context.getActiveDiagram();
			}

			public ModelElement2 getCurrentElement() {
				return context.getElement();
			}

			public ModelRepository getModelRepository() {
				return context.getModelRepository();
			}
		});
	}

	public EditorContextProvider getContext() {
		return context;
	}

	public void install(DocumentationEditor editor) {
		this.editor = editor;
		editor.getTextComponent().addHyperlinkListener(this);
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Only a click (ACTIVATED) acts; moving over a link or off it (ENTERED, EXITED) is
		// ignored.
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
			return;
		}
		// The link's description comes first, and its URL form is used only when there is no
		// description; a link with neither is ignored.
		String reference = e.getDescription();
		if (reference == null && e.getURL() != null) {
			reference = e.getURL().toString();
		}
		if (reference == null) {
			return;
		}
		Component parent = editor == null ? null : editor.getTextComponent();
		ModelElement2 target = findElement(reference);
		if (target != null) {
			ElementDialog.open(SwingUtilities.getRoot(parent), target, true, -1, new DefaultDialogHandler());
		}
		else {
			BrowserLauncher.open(reference, parent);
		}
	}

	/** The element of the context's repository whose id the link names (after a '#'), or null. */
	ModelElement2 findElement(String reference) {
		ModelRepository repository = context.getModelRepository();
		if (repository == null) {
			return null;
		}
		// With no '#', lastIndexOf gives -1, so the whole reference is the id: "E7" and
		// "page.html#E7" both look up "E7", while "page.html#" gives an empty id and so null.
		String id = reference.substring(reference.lastIndexOf('#') + 1).trim();
		return id.length() == 0 ? null : repository.getElementById(id);
	}
}
