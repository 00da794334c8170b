/*
 * Turns a set of table elements into a SQL script on disk. tablesOf narrows a component selection
 * to its distinct tables, and the constructor keeps that array. performAction later asks for a
 * target file, builds the script with CodeOperations.ddl and writes it. An empty selection or a
 * failed write is reported in a dialog over the parent component.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;
import com.vp.plugin.action.VPContextActionController;

/**
 * Generates SQL for tables: performing it writes their create statements to a .sql file the user
 * chooses (as Generate Database does for the whole project); without tables the user is told so.
 */
public class SqlController implements VPContextActionController {

	private final ModelElement[] tables;

	private final Component parent;

	public SqlController(ModelElement[] tables, Component parent) {
		this.tables = tables;
		this.parent = parent;
	}

	/** The tables that the components show, each once, in order. */
	static ModelElement[] tablesOf(ComponentState[] components) {
		// contains keeps only the first occurrence of each table, so components showing T1, T2, T1
		// give [T1, T2]; a null array, or components without any table element, give an empty
		// array.
		List<ModelElement> tables = new ArrayList<ModelElement>();
		if (components != null) {
			for (ComponentState component : components) {
				ModelElement element = component.getMetaModelElement();
				if (element instanceof DbTable && !tables.contains(element)) {
					tables.add(element);
				}
			}
		}
		return tables.toArray(new ModelElement[tables.size()]);
	}

	public void performAction(VPAction action, VPContext context, java.awt.event.ActionEvent e) {
		Messages messages = Messages.getInstance();
		String title = messages.translate("Generate SQL");
		if (tables.length == 0) {
			JOptionPane.showMessageDialog(parent, messages.translate("There is no table to generate."), title, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// The chooser appends .sql to a name without it, and a null result means the user
		// cancelled, so nothing is written.
		File file = StartupCommands.chooseFile(ProgramOperations.frame(), "Generate SQL", "SQL (*.sql)", "sql", true);
		if (file == null) {
			return;
		}
		try {
			// Files.write with no options creates the file or truncates an existing one; the
			// script is encoded as UTF-8 bytes.
			Files.write(file.toPath(), CodeOperations.ddl(tables).getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			// The exception goes to the log and the user sees only the path that failed.
			ErrorLogger.logException(ex);
			JOptionPane.showMessageDialog(parent, messages.translate("Failed to write {0}", file.getPath()), title, JOptionPane.ERROR_MESSAGE);
		}
	}
}
