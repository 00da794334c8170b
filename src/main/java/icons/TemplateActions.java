/*
 * Loads the template file on the first getInstance call and keeps the templates in a
 * LinkedHashMap, so menus list them in file order. getActions wraps each entry in an action that
 * inserts the HTML through Swing's HTMLEditorKit.InsertHTMLTextAction, and TemplateButtonOwner
 * builds its menu from these actions each time it opens.
 */
package icons;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * The text templates a text toolbar offers (read once from text-templates.properties: one
 * "name=HTML" line each, in file order) and the actions that insert them into an editor.
 */
public final class TemplateActions {
	private static final String RESOURCE = "text-templates.properties";
	/**
	 * Created on first use under the class lock, so the resource is read at most once per run.
	 */
	private static TemplateActions instance;

	private final Map<String, String> templates = new LinkedHashMap<String, String>();

	public static synchronized TemplateActions getInstance() {
		if (instance == null) {
			instance = new TemplateActions();
		}
		return instance;
	}

	private TemplateActions() {
		InputStream in = ResourceLoader.getInstance().openResource(RESOURCE);
		// A missing resource leaves the map empty, so getActions returns an empty array.
		if (in == null) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				int split = line.indexOf('=');
				// Skips blank lines, '#' comments and lines with no name before '='. A later line
				// with the same name replaces the earlier value but keeps its position.
				if (line.length() == 0 || line.startsWith("#") || split <= 0) {
					continue;
				}
				// Only an escaped space in the name is unescaped. For example, "Meeting\ notes =
				// <p>x</p>" gives the name "Meeting notes" and the HTML "<p>x</p>".
				templates.put(line.substring(0, split).replace("\\ ", " ").trim(), line.substring(split + 1).trim());
			}
		} catch (IOException e) {
			// A read error is logged, and the templates read before it are kept.
			ErrorLogger.log(e);
		}
	}

	/** One action per template, inserting it at the caret of the editor's design view. */
	public Action[] getActions(RichTextEditor editor, DocumentContext context) {
		List<Action> actions = new ArrayList<Action>();
		for (Map.Entry<String, String> template : templates.entrySet()) {
			actions.add(new InsertTemplateAction(template.getKey(), template.getValue()));
		}
		return actions.toArray(new Action[actions.size()]);
	}

	private static final class InsertTemplateAction extends AbstractAction {
		private final HTMLEditorKit.InsertHTMLTextAction insert;

		InsertTemplateAction(String name, String html) {
			super(Messages.getInstance().translate(name), TextToolBar.ICON_TEMPLATE);
			// The inner action keeps the untranslated name; only the outer action's label is
			// translated.
			insert = new HTMLEditorKit.InsertHTMLTextAction(name, html, HTML.Tag.BODY, HTML.Tag.P);
		}

		public void actionPerformed(ActionEvent e) {
			// Delegates so that the insert finds its target editor from the event, as Swing's text
			// actions do.
			insert.actionPerformed(e);
		}
	}
}
