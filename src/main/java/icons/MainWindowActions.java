/*
 * Implements four workspace action interfaces on one object, and each getter returns this, so
 * every command uses the same frame as dialog owner. Commands read the current project from
 * AppState on each call and build Item lists of diagrams, elements, views or bookmarks. The user
 * picks from those lists, and the chosen Item goes to go, which acts by the type of its target.
 * Export and print first ask for diagrams through chooseDiagrams, where an empty result means
 * nothing to do.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The project and navigation commands of the main window (see Workspace.MainWindow), run on the
 * open project: project properties, print and export of diagrams and of the selection as images,
 * find and jump to elements and diagrams, open a model link and the bookmarks. StartupLauncher
 * registers it once the main window is built.
 */
public class MainWindowActions implements Workspace.MainWindow, Workspace.ActionRegistry, Workspace.ProjectActions,
		Workspace.NavigationActions {
	private final MainFrame frame;

	public MainWindowActions(MainFrame frame) {
		this.frame = frame;
	}

	public Workspace.ActionRegistry getActionRegistry() {
		return this;
	}

	public Workspace.ProjectActions getProjectActions() {
		return this;
	}

	public Workspace.NavigationActions getNavigationActions() {
		return this;
	}

	/**
	 * Null when no project is open.
	 */
	private static DiagramProject diagrams() {
		Project project = AppState.getInstance().getProject();
		return project != null ? project.getDiagramProject() : null;
	}

	/**
	 * Null when no diagram editor is active.
	 */
	private static DiagramEditor activeEditor() {
		return AppState.getInstance().getDiagramManager().getActiveEditor();
	}

	private static String translate(String text, Object... args) {
		return Messages.getInstance().translate(text, args);
	}

	/*
	 * Project actions
	 */

	public boolean hasActiveDiagram() {
		return activeEditor() != null;
	}

	public boolean hasSelection() {
		DiagramEditor editor = activeEditor();
		return editor != null && editor.hasSelection();
	}

	public void exportActiveDiagramAsImage() {
		ImageExporter.exportImage(frame, AppState.getInstance().getProject());
	}

	/** Writes each diagram the user picks as a PNG file, named after it, into a folder the user picks. */
	public void exportDiagramsAsImage() {
		List<DiagramElement3> chosen = chooseDiagrams(translate("Diagrams as Image"));
		if (chosen.isEmpty()) {
			return;
		}
		// Only a folder is picked; file names come from imageFile.
		JFileChooser chooser = StartupCommands.fileChooser("Diagrams as Image", JFileChooser.DIRECTORIES_ONLY, null);
		if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
			return;
		}
		File folder = chooser.getSelectedFile();
		DiagramProject diagrams = diagrams();
		try {
			for (DiagramElement3 diagram : chosen) {
				// Each diagram is rendered at its own preferred size. The first IOException ends
				// the loop with one message, and files already written are kept.
				java.awt.Dimension size = diagrams.getPreferredSize(diagram);
				// The rendered image is cast to BufferedImage so ImageIO.write can encode it as
				// PNG.
				BufferedImage image = (BufferedImage) diagrams.renderImage(diagram, size.width, size.height, false, true, null, null);
				ImageIO.write(image, "png", imageFile(folder, diagram.getName()));
			}
		} catch (IOException e) {
			ErrorLogger.logError(e);
			Dialogs.showMessage(frame, translate("Cannot export the image: {0}", e.getMessage()));
		}
	}

	/** A file in the folder named after the diagram that does not exist yet. */
	private static File imageFile(File folder, String name) {
		// A blank or null name becomes "Diagram"; each of \ / : * ? " < > | becomes an underscore,
		// so "A/B" gives "A_B".
		String base = name == null || name.trim().length() == 0 ? "Diagram" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
		File file = new File(folder, base + ".png");
		// Never overwrites: if "A_B.png" exists it tries "A_B (2).png", then "A_B (3).png", and so
		// on.
		for (int i = 2; file.exists(); i++) {
			file = new File(folder, base + " (" + i + ").png");
		}
		return file;
	}

	/** Exports the selected views of the active diagram (with what they contain) as an image. */
	public void exportSelectionAsImage() {
		DiagramEditor editor = activeEditor();
		if (editor == null || !editor.hasSelection()) {
			Dialogs.showMessage(frame, translate("Select the shapes to export as an image."));
			return;
		}
		List<ComponentState> views = new ArrayList<ComponentState>();
		for (ComponentState view : editor.getDiagram().getComponents()) {
			// A component is taken when it or any ancestor is selected, so the contents of a
			// selected container come along; the break adds it at most once, in diagram order.
			for (ComponentState v = view; v != null; v = v.getParentComponent()) {
				if (editor.getSelection().isSelected(v)) {
					views.add(view);
					break;
				}
			}
		}
		// The action runs at once with a null event.
		new ImageExportAction(new ImageExporter(editor, views.toArray(new ComponentState[views.size()])), frame).actionPerformed(null);
	}

	/**
	 * The use case model as a Word document needs the document generator, which this build does
	 * not have: the user is told so.
	 */
	public void exportUseCaseModelToWord() {
		ProgramOperations.unavailable("Use Case Model to MS Word...");
	}

	/** Prints the diagrams the user picks, one a page. */
	public void printDiagrams() {
		List<DiagramElement3> chosen = chooseDiagrams(translate("Print {0} Diagrams...", ProductInfo.getProductName()));
		if (!chosen.isEmpty()) {
			PrintService.printDiagrams(frame, chosen.toArray(new DiagramElement3[chosen.size()]));
		}
	}

	public void showProjectProperties() {
		new ProjectDialog(frame).show(frame, translate("Project Properties"));
	}

	/** The diagrams of the project the user ticks (all at first); empty when cancelled. */
	private List<DiagramElement3> chooseDiagrams(String title) {
		// With no project or no diagrams the user is told, and the empty list returned is
		// immutable.
		DiagramProject diagrams = diagrams();
		DiagramElement3[] all = diagrams != null ? diagrams.getDiagrams() : new DiagramElement3[0];
		if (all.length == 0) {
			Dialogs.showMessage(frame, translate("The project has no diagrams."));
			return Collections.emptyList();
		}
		JList<Item> list = new JList<Item>(items(all));
		// Every diagram starts ticked; cancelling, closing, or pressing OK with none ticked all
		// give an empty list.
		list.setSelectionInterval(0, all.length - 1);
		int answer = JOptionPane.showConfirmDialog(frame, new Object[] { translate("Diagrams:"), new JScrollPane(list) }, title,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		List<DiagramElement3> chosen = new ArrayList<DiagramElement3>();
		if (answer == JOptionPane.OK_OPTION) {
			for (Item item : list.getSelectedValuesList()) {
				chosen.add((DiagramElement3) item.target);
			}
		}
		return chosen;
	}

	/*
	 * Navigation actions
	 */

	/** Finds the elements and diagrams whose name holds the text the user enters, and goes to the one chosen. */
	public void find() {
		String text = JOptionPane.showInputDialog(frame, translate("Find:"), translate("Find"), JOptionPane.QUESTION_MESSAGE);
		if (text == null || text.trim().length() == 0) {
			return;
		}
		// Case folding uses Locale.ENGLISH, so the match does not change with the user's default
		// locale.
		String wanted = text.trim().toLowerCase(java.util.Locale.ENGLISH);
		List<Item> found = new ArrayList<Item>();
		for (Item item : elements()) {
			// the name only: the type shown after it is no match
			if (((ModelElement) item.target).getName().toLowerCase(java.util.Locale.ENGLISH).contains(wanted)) {
				found.add(item);
			}
		}
		for (Item item : items(diagrams().getDiagrams())) {
			if (item.toString().toLowerCase(java.util.Locale.ENGLISH).contains(wanted)) {
				found.add(item);
			}
		}
		if (found.isEmpty()) {
			Dialogs.showMessage(frame, translate("No element or diagram named {0} was found.", text.trim()));
			return;
		}
		// A single match opens directly; several open a chooser, and cancelling it makes go do
		// nothing.
		go(found.size() == 1 ? found.get(0) : choose(translate("Find"), translate("Found:"), found));
	}

	public void jumpToDiagram() {
		go(choose(translate("Jump to Diagram"), translate("Diagram:"), items(diagrams().getDiagrams())));
	}

	public void jumpToElement() {
		go(choose(translate("Jump to Element"), translate("Element:"), elements()));
	}

	/** Selects the view the user picks among the views of the active diagram, and scrolls to it. */
	public void jumpToElementInActiveDiagram() {
		DiagramEditor editor = activeEditor();
		if (editor == null) {
			return;
		}
		List<Item> views = new ArrayList<Item>();
		// Each view is labelled by its model element's name, or by its own label when it has none;
		// unnamed views are left out, and the rest are sorted by text.
		for (ComponentState view : editor.getDiagram().getComponents()) {
			ModelElement2 element = view.getModelElement();
			String name = element != null ? element.getName() : view.getLabel();
			if (name != null && name.length() > 0) {
				views.add(new Item(name, view));
			}
		}
		Collections.sort(views);
		go(choose(translate("Jump to Element in Active Diagram"), translate("Element:"), views));
	}

	/** Opens the model link (scheme://modelelement/id, diagram/id, shape/diagram id/view id) the user enters; the clipboard's link is offered. */
	public void openLink() {
		String offered = "";
		try {
			// Any failure reading the clipboard, or a clipboard string that is not a valid model
			// link, leaves the offered text empty.
			Object clip = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			if (clip instanceof String && new ModelUri((String) clip).isValid()) {
				offered = ModelUri.lastLine((String) clip);
			}
		} catch (Exception e) {
			// no text on the clipboard
		}
		Object text = JOptionPane.showInputDialog(frame, translate("Link:"), translate("Open Link"), JOptionPane.QUESTION_MESSAGE, null, null, offered);
		if (text == null || text.toString().trim().length() == 0) {
			return;
		}
		ModelUri uri = new ModelUri(text.toString().trim());
		Object target = null;
		// A model element link resolves its path through the repository, and a diagram link
		// through the diagram project. A shape or connector link finds the diagram by path and
		// then the component by sub-path; anything else leaves target null.
		if (uri.isValid() && uri.isModelElement()) {
			target = AppState.getInstance().getProject().getModelRepository().findById(uri.getPath());
		} else if (uri.isValid() && uri.isDiagram()) {
			target = diagrams().findDiagram(uri.getPath());
		} else if (uri.isValid() && (uri.isShape() || uri.isConnector()) && diagrams().findDiagram(uri.getPath()) != null) {
			target = diagrams().findDiagram(uri.getPath()).findComponent(uri.getSubPath());
		}
		if (target == null) {
			Dialogs.showMessage(frame, translate("The link {0} does not lead to anything in the open project.", text.toString().trim()));
			return;
		}
		// The dialog's raw text only labels the Item; go acts on the resolved target.
		go(new Item(text.toString(), target));
	}

	/** Goes to the bookmark the user picks. */
	public void openBookmarkDialog() {
		List<Item> bookmarks = bookmarks();
		if (bookmarks.isEmpty()) {
			Dialogs.showMessage(frame, translate("There are no bookmarks."));
			return;
		}
		go(choose(translate("Bookmarks"), translate("Bookmark:"), bookmarks));
	}

	/** Lists the bookmarks to go to or remove. */
	public void organizeBookmarks() {
		final DefaultListModel<Item> model = new DefaultListModel<Item>();
		for (Item item : bookmarks()) {
			model.addElement(item);
		}
		final JList<Item> list = new JList<Item>(model);
		JButton open = new JButton(translate("Go To"));
		// With nothing selected, go receives null and does nothing.
		open.addActionListener(e -> go(list.getSelectedValue()));
		JButton remove = new JButton(translate("Remove"));
		remove.addActionListener(e -> {
			Item item = list.getSelectedValue();
			if (item == null) {
				return;
			}
			// Model bookmarks delete themselves; a view bookmark is removed from its diagram
			// editor by index.
			if (item.target instanceof BookmarkElement) {
				((BookmarkElement) item.target).delete(this);
			} else {
				BookmarkedView view = (BookmarkedView) item.target;
				view.diagram.getEditor().removeBookmark(view.index);
			}
			// The list is rebuilt from bookmarks() after each removal, because the indices of the
			// remaining view bookmarks change when one before them goes.
			model.clear();
			for (Item left : bookmarks()) {
				model.addElement(left);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(open);
		buttons.add(remove);
		JPanel content = new JPanel(new BorderLayout());
		content.add(new JScrollPane(list), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		Dialogs.showClosable(frame, translate("Organize Bookmarks"), content, 400, 300);
	}

	/** The project's bookmarks: those of the model, then the view positions bookmarked in the open diagrams. */
	private List<Item> bookmarks() {
		List<Item> bookmarks = new ArrayList<Item>();
		ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
		// Model bookmarks are labelled by nickname, and deleted ones are skipped.
		for (ModelElement element : repository.getElementsOfType(BookmarkElement.MODEL_TYPE)) {
			if (element instanceof BookmarkElement && !element.isDeleted()) {
				bookmarks.add(new Item(element.getNickname(), element));
			}
		}
		for (DiagramElement3 diagram : diagrams().getOpenDiagrams()) {
			DiagramEditor editor = diagram.getEditor();
			// View bookmarks come only from open diagrams that have an editor; they are numbered
			// from one, so index 0 in diagram "Main" shows as "Main - 1".
			for (int i = 0; editor != null && i < editor.getBookmarks().size(); i++) {
				bookmarks.add(new Item(diagram.getName() + " - " + (i + 1), new BookmarkedView(diagram, i)));
			}
		}
		return bookmarks;
	}

	/** The named model elements of the project, by name. */
	private static List<Item> elements() {
		List<Item> elements = new ArrayList<Item>();
		for (ModelElement element : AppState.getInstance().getProject().getModelRepository().getAllElements()) {
			String name = element.getName();
			if (name != null && name.length() > 0 && !element.isDeleted() && !(element instanceof BookmarkElement)
					&& !(element instanceof BookmarkFolder)) {
				elements.add(new Item(name + " (" + element.getModelType() + ")", element));
			}
		}
		Collections.sort(elements);
		return elements;
	}

	/**
	 * Items keep the diagrams' array order; nothing is sorted here.
	 */
	private static Item[] items(DiagramElement3[] diagrams) {
		Item[] items = new Item[diagrams.length];
		for (int i = 0; i < diagrams.length; i++) {
			items[i] = new Item(diagrams[i].getName(), diagrams[i]);
		}
		return items;
	}

	private Item choose(String title, String message, List<Item> items) {
		return choose(title, message, items.toArray(new Item[items.size()]));
	}

	private Item choose(String title, String message, Item[] items) {
		// An empty list shows a message and returns null, which go ignores; otherwise the first
		// item is preselected.
		if (items.length == 0) {
			Dialogs.showMessage(frame, translate("There is nothing to choose from."));
			return null;
		}
		return (Item) Dialogs.chooseItem(frame, message, title, JOptionPane.QUESTION_MESSAGE, null, items, items[0]);
	}

	/** Shows the chosen diagram, element, view or bookmark. */
	private static void go(Item item) {
		Object target = item == null ? null : item.target;
		DiagramProject diagrams = diagrams();
		if (target instanceof BookmarkElement) {
			AppController.getInstance().openBookmark((BookmarkElement) target, null);
		} else if (target instanceof BookmarkedView) {
			BookmarkedView view = (BookmarkedView) target;
			diagrams.openDiagram(view.diagram);
			view.diagram.getEditor().goToBookmark(view.index);
		} else if (target instanceof DiagramElement3) {
			diagrams.openDiagram((DiagramElement3) target);
		} else if (target instanceof ComponentState) {
			ComponentState view = (ComponentState) target;
			diagrams.openDiagram(view.getDiagram());
			DiagramEditor editor = view.getDiagram().getEditor();
			// The view is selected and then scrolled into sight in its diagram's editor after that
			// diagram opens.
			editor.getSelectionModel().select(view);
			editor.scrollToVisible(view.getBounds());
		} else if (target instanceof ModelElement2) {
			diagrams.openElements(new ModelElement2[] { (ModelElement2) target });
			ApplicationController.getInstance().select(target);
		}
	}

	/** A choice of the dialogs: its text and what it leads to. */
	static final class Item implements Comparable<Item> {
		final String text;
		final Object target;

		Item(String text, Object target) {
			this.text = text == null ? "" : text;
			this.target = target;
		}

		public int compareTo(Item other) {
			return text.compareToIgnoreCase(other.text);
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/** A view position bookmarked in an open diagram's editor (see DiagramEditor.addBookmark). */
	static final class BookmarkedView {
		final DiagramElement3 diagram;
		final int index;

		BookmarkedView(DiagramElement3 diagram, int index) {
			this.diagram = diagram;
			this.index = index;
		}
	}
}
