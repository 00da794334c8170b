/*
 * Shows the element's Reference children in a JList and buffers every change until apply. Added
 * entries carry no element yet, removed existing ones are queued, and the modified flag reports
 * pending edits. refreshContent rebuilds the list from the model and drops the buffer, while
 * applyTo writes the buffer to the target element. Each Add button opens a chooser, a dialog or a
 * pick list and sends the result through add, which stores a type code, the target's path, address
 * or id, and a label.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The References tab of a specification: the files, folders, URLs, diagrams, shapes and model
 * elements the element refers to. They are kept as "Reference" elements (with a "type" and a
 * "url": the path, address or id of the target) in the element's "references" property. Added
 * and removed references take effect when the specification is applied.
 */
public class ReferencesPanel extends SpecTabs {

	/**
	 * Type codes stored in each Reference's "type" property; -1 marks only the Remove button.
	 */
	public static final int FILE = 0;
	public static final int URL = 1;
	public static final int DIAGRAM = 2;
	public static final int FOLDER = 3;
	public static final int SHAPE = 4;
	public static final int MODEL_ELEMENT = 5;

	public static final String REFERENCES = "references";

	/** A reference shown in the list: an existing Reference element, or one to add. */
	private static final class Entry {
		final int type;
		final String url;
		final String label;
		/**
		 * Null for entries not yet applied; applyTo uses this to decide which entries to create.
		 */
		final ModelElement2 element;

		Entry(int type, String url, String label, ModelElement2 element) {
			this.type = type;
			this.url = url;
			this.label = label;
			this.element = element;
		}

		public String toString() {
			return label;
		}
	}

	// Made in initialize, which the super constructor calls before field initializers would run.
	private DefaultListModel entries;

	/**
	 * Existing Reference elements the user removed. The next apply detaches and deletes them, and
	 * refreshContent discards the queue.
	 */
	private List<ModelElement2> removed;

	private JList list;

	/**
	 * Set by add and removeSelected and cleared by refreshContent and applyTo; isContentModified
	 * reports it.
	 */
	private boolean modified;

	public ReferencesPanel(SpecHost owner, ModelRepository repository, ModelElement2 element, ModelLoadOptions loadOptions) {
		super(owner, repository, element, loadOptions);
	}

	protected void initialize(SpecHost owner, ModelRepository repository, ModelElement2 element) {
		super.initialize(owner, repository, element);
		entries = new DefaultListModel();
		removed = new ArrayList<ModelElement2>();
		setLayout(new BorderLayout());
		list = new JList(entries);
		add(new JScrollPane(list), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		Messages messages = Messages.getInstance();
		addButton(buttons, messages.get("Add File..."), FILE);
		addButton(buttons, messages.get("Add Folder..."), FOLDER);
		addButton(buttons, messages.get("Add URL..."), URL);
		addButton(buttons, messages.get("Add Diagram..."), DIAGRAM);
		addButton(buttons, messages.get("Add Shape..."), SHAPE);
		addButton(buttons, messages.get("Add Model Element..."), MODEL_ELEMENT);
		addButton(buttons, messages.get("Remove"), -1);
		add(buttons, BorderLayout.SOUTH);
		refreshContent();
	}

	private void addButton(JPanel buttons, String text, final int type) {
		JButton button = new JButton(text);
		// Enabled state is read once here, so a later change in editability does not update the
		// buttons.
		button.setEnabled(isEditable());
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switch (type) {
				case FILE: addFile(); break;
				case URL: addUrl(); break;
				case DIAGRAM: addDiagram(); break;
				case FOLDER: addFolder(); break;
				case SHAPE: addShape(); break;
				case MODEL_ELEMENT: addModel(); break;
				// Type -1 lands here, so only the Remove button reaches removeSelected.
				default: removeSelected(); break;
				}
			}
		});
		buttons.add(button);
	}

	protected void refreshContent() {
		// Reloading drops unapplied additions and the removal queue, so pending edits are lost.
		entries.clear();
		removed.clear();
		modified = false;
		ElementCollection references = modelElement.getModelPropertyAsCompositeMetaModelElementCollection(REFERENCES, false);
		if (references != null) {
			// Only children of model type Reference are listed, and each entry keeps its element
			// so it can be removed later.
			for (Iterator it = references.metaModelElementIterator("Reference"); it.hasNext();) {
				ModelElement2 reference = (ModelElement2) it.next();
				entries.addElement(new Entry(reference.getModelPropertyAsInt("type"), reference.getModelPropertyAsString("url"),
						reference.getName(), reference));
			}
		}
	}

	protected boolean isContentModified() {
		return modified;
	}

	protected boolean applyTo(SpecItem item) {
		ModelElement2 target = item.getElement();
		ElementCollection references = target.getModelPropertyAsCompositeMetaModelElementCollection(REFERENCES, true);
		// Removals run first; a reference that is already deleted is only detached.
		for (ModelElement2 reference : removed) {
			references.removeMetaModelElement(reference);
			if (!reference.isDeleted()) {
				reference.delete(this);
			}
		}
		for (int i = 0; i < entries.size(); i++) {
			Entry entry = (Entry) entries.get(i);
			// Only entries without an element are created, so applying twice does not duplicate
			// them.
			if (entry.element == null) {
				ModelElement2 reference = target.getModelRepository().createElement("Reference", entry.label);
				reference.setModelPropertyAsInt("type", entry.type);
				reference.setModelPropertyAsString("url", entry.url);
				references.addMetaModelElement(reference);
				// The entry is replaced by one bound to the new element, so a later remove queues
				// that element for deletion.
				entries.set(i, new Entry(entry.type, entry.url, entry.label, reference));
			}
		}
		removed.clear();
		modified = false;
		return true;
	}

	/**
	 * Null or blank input, as from a cancelled URL dialog, is ignored. The URL is trimmed and,
	 * when no label is given, also used as the label.
	 */
	private void add(int type, String url, String label) {
		if (url != null && url.trim().length() > 0) {
			entries.addElement(new Entry(type, url.trim(), label == null ? url.trim() : label, null));
			modified = true;
		}
	}

	private void removeSelected() {
		// Existing elements go to the removal queue, while entries not yet applied simply
		// disappear from the list.
		for (Object value : list.getSelectedValuesList()) {
			Entry entry = (Entry) value;
			if (entry.element != null) {
				removed.add(entry.element);
			}
			entries.removeElement(entry);
			modified = true;
		}
	}

	private void chooseFiles(int type, int mode) {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(mode);
		chooser.setMultiSelectionEnabled(true);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			for (File file : chooser.getSelectedFiles()) {
				// The absolute path becomes the URL and the bare file name the label.
				add(type, file.getAbsolutePath(), file.getName());
			}
		}
	}

	/** Asks for files and adds references to them. */
	public void addFile() {
		chooseFiles(FILE, JFileChooser.FILES_ONLY);
	}

	/** Asks for a folder and adds a reference to it. */
	public void addFolder() {
		chooseFiles(FOLDER, JFileChooser.DIRECTORIES_ONLY);
	}

	/** Asks for an address and adds a reference to it. */
	public void addUrl() {
		String url = JOptionPane.showInputDialog(this, Messages.getInstance().get("URL:"), "http://");
		add(URL, url, url);
	}

	/** Lets the user pick one of the choices; returns its index, or -1. */
	private int choose(String title, List<String> labels) {
		if (labels.isEmpty()) {
			JOptionPane.showMessageDialog(this, Messages.getInstance().get("There is nothing to add."), title, JOptionPane.INFORMATION_MESSAGE);
			return -1;
		}
		Object[] values = InputDialogs.choices(labels);
		// Cancelling returns null, which indexOf maps to -1, the no-choice result.
		Object choice = JOptionPane.showInputDialog(this, title, title, JOptionPane.QUESTION_MESSAGE, null, values, values[0]);
		return Arrays.asList(values).indexOf(choice);
	}

	private DiagramElement3[] diagrams() {
		// No repository or no project gives an empty array, which choose reports as nothing to
		// add.
		DiagramProject project = repository == null ? null : repository.getDiagramProject();
		return project == null ? new DiagramElement3[0] : project.getDiagrams();
	}

	/** Lets the user pick a diagram and adds a reference to it. */
	public void addDiagram() {
		DiagramElement3[] diagrams = diagrams();
		List<String> labels = new ArrayList<String>();
		for (DiagramElement3 diagram : diagrams) {
			labels.add(ElementNamer.nameOf(diagram));
		}
		int index = choose(Messages.getInstance().get("Add Diagram"), labels);
		if (index >= 0) {
			add(DIAGRAM, diagrams[index].getId(), labels.get(index));
		}
	}

	/** Lets the user pick a shape of a diagram and adds a reference to it. */
	public void addShape() {
		// views and labels grow together, so the chosen index picks the matching shape; each label
		// reads "diagram : shape".
		List<ComponentState> views = new ArrayList<ComponentState>();
		List<String> labels = new ArrayList<String>();
		for (DiagramElement3 diagram : diagrams()) {
			for (ComponentState view : diagram.getComponents()) {
				views.add(view);
				labels.add(ElementNamer.nameOf(diagram) + " : " + view.getDisplayName());
			}
		}
		int index = choose(Messages.getInstance().get("Add Shape"), labels);
		if (index >= 0) {
			add(SHAPE, views.get(index).getId(), labels.get(index));
		}
	}

	/** Lets the user pick a model element and adds a reference to it. */
	public void addModel() {
		List<ModelElement> elements = new ArrayList<ModelElement>();
		List<String> labels = new ArrayList<String>();
		for (ModelElement element : repository.getAllElements()) {
			// Skips the element being edited, deleted elements and other Reference elements. The
			// pick list shows addresses, while the new entry stores the id and uses the nickname
			// as its label.
			if (element != modelElement && !element.isDeleted() && !"Reference".equals(element.getModelType())) {
				elements.add(element);
				labels.add(element.getAddress());
			}
		}
		int index = choose(Messages.getInstance().get("Add Model Element"), labels);
		if (index >= 0) {
			add(MODEL_ELEMENT, elements.get(index).getId(), elements.get(index).getNickname());
		}
	}

	/** Same as {@link #addFile()} (the first entry of the References menu). */
	public void deleteLevel0() {
		addFile();
	}

	/** Same as {@link #addUrl()}. */
	public void deleteLevel1() {
		addUrl();
	}

	/** Same as {@link #addDiagram()}. */
	public void deleteLevel2() {
		addDiagram();
	}

	/** Same as {@link #addFolder()}. */
	public void deleteLevel3() {
		addFolder();
	}

	/** Same as {@link #addShape()}. */
	public void deleteLevel4() {
		addShape();
	}
}
