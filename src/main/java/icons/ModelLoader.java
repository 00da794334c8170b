/*
 * Tracks the specifications being shown in a static map keyed by element, and every access
 * synchronizes on that map. load gives the specification being shown or builds a new one through
 * prepare. open and its wrappers fill a LoadRequest and then either bring the shown specification
 * to the front or pass it to showDialog. showDialog registers the specification, makes it active,
 * blocks in a modal dialog and unregisters it afterwards, so the map holds only specifications
 * whose dialog is open. The no-argument prepare closes all of them before another project opens.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Opens the specifications of elements: {@link #load} builds one (a General tab for the name and
 * documentation, the References tab and the Tagged Values tab), {@link #open} shows it in a dialog with OK, Cancel and
 * Apply, and gives 0 when the user confirmed it with OK. A specification stays known while it is
 * shown, so the element is not opened twice.
 */
public class ModelLoader {

	/**
	 * The results of open and showDialog. The answer stays CANCEL unless OK is pressed, including
	 * when the dialog is closed from its frame.
	 */
	public static final int OK = 0;
	public static final int CANCEL = 2;
	/** open gives this when a specification of the element is shown already (and was brought to the front). */
	public static final int ALREADY_OPEN = -1;

	/**
	 * The map of shown specifications is static, so instances made with the public constructor
	 * share it with this one.
	 */
	private static final ModelLoader INSTANCE = new ModelLoader();

	/**
	 * Keyed by element, so each element has at most one registered specification.
	 */
	private static final Map<ModelElement2, ModelLoadResult> OPEN = new HashMap<ModelElement2, ModelLoadResult>();

	public ModelLoader() {
	}

	public static ModelLoader getInstance() {
		return INSTANCE;
	}

	/** The specification of the element that is shown now, or the one made for it; null when none. */
	public ModelLoadResult findLoadResult(ModelElement2 element, ModelLoadOptions options) {
		// The lookup is by element alone; an entry exists only from its registration in showDialog
		// until close.
		synchronized (OPEN) {
			return OPEN.get(element);
		}
	}

	/** The specification of the element: the one shown now, or a new one. */
	public ModelLoadResult load(ModelRepository repository, ModelElement2 element, ModelLoadOptions options) {
		if (element == null) {
			return null;
		}
		ModelLoadResult open = findLoadResult(element, options);
		// A specification being shown is reused, so opening the same element again gives the same
		// panel.
		return open != null ? open : prepare(repository, element, options);
	}

	public ModelLoadResult load(ModelElement2 element, ModelLoadOptions options) {
		// Uses the element's own repository.
		return element == null ? null : load(element.getModelRepository(), element, options);
	}

	/**
	 * Reads the project's model from its file first when it is not loaded yet (see
	 * {@link ProjectModel#needsLoading}), then gives the element's specification; null for no
	 * element. A file that can not be read is logged and leaves the project as it was.
	 */
	public ModelLoadResult load(ProjectModel model, ModelElement2 element, ModelLoadOptions options) {
		// Only a model that needs loading reads its file. project.open runs only after
		// project.load succeeds, because an IOException skips it.
		if (model.needsLoading()) {
			Project project = model.getProject();
			try {
				project.load(model.getFile());
				project.open();
			}
			catch (java.io.IOException e) {
				// After a failure the specification is still built from the repository as it
				// stands.
				ErrorLogger.log(e);
			}
		}
		return load(model.getModelRepository(), element, options);
	}

	/** Same as {@link #load(ModelRepository, ModelElement2, ModelLoadOptions)}. */
	public ModelLoadResult loadModel(ModelRepository repository, ModelElement2 element, ModelLoadOptions options) {
		return load(repository, element, options);
	}

	/** A new specification of the element (e.g. of one just made, before it is added). */
	public ModelLoadResult prepare(ModelRepository repository, ModelElement2 element, ModelLoadOptions options) {
		if (element == null) {
			return null;
		}
		// Every new specification is offered the same three tabs; each is kept only if it applies
		// to the element.
		ModelLoadResult result = new ModelLoadResult(repository, element, options);
		Messages messages = Messages.getInstance();
		result.addTab(new GeneralTab(result, repository, element, options), messages.get("General"));
		result.addTab(new ReferencesPanel(result, repository, element, options), messages.get("References"));
		result.addTab(new TaggedValuesPanel(result, repository, element, options), messages.get("Tagged Values"));
		// Options may be null; then select gets no tab title.
		String initial = options == null ? null : options.getInitialTab();
		result.getTabs().select(initial);
		return result;
	}

	/** A request to show a new specification of the element over the component (owner may be null). */
	public LoadRequest prepare(ModelRepository repository, ModelElement2 element, ModelLoadOptions options, Object owner) {
		LoadRequest request = new LoadRequest();
		// Always a new specification, even if one for the element is shown. reopen is true, so
		// open shows it instead of giving ALREADY_OPEN.
		request.result = prepare(repository, element, options);
		request.owner = owner;
		request.reopen = true;
		return request;
	}

	/** Shows the request's specification over the given component (see {@link #open(LoadRequest)}). */
	public int confirm(LoadRequest request, Component parent, String title, boolean reopen) {
		request.component = parent;
		// A null title keeps the title the request already had.
		if (title != null) {
			request.title = title;
		}
		request.reopen = reopen;
		return open(request);
	}

	/**
	 * Shows the request's specification in a dialog and waits until it closes; gives 0 (OK) when
	 * the user confirmed it and the edits were applied, 2 (Cancel) otherwise, and -1 when the
	 * element is shown already and the request does not ask to open it again.
	 */
	public int open(LoadRequest request) {
		ModelLoadResult result = request == null ? null : request.result;
		if (result == null) {
			// With no specification there is nothing to show, which counts as Cancel.
			return CANCEL;
		}
		if (request.title != null) {
			// The request's title also names the tab to select.
			result.getTabs().select(request.title);
		}
		// ALREADY_OPEN needs both reopen false and an active specification, that is, one whose
		// dialog is showing. Its window is raised instead of a second dialog being opened.
		if (!request.reopen && result.isActive()) {
			Window window = SwingUtilities.getWindowAncestor(result);
			if (window != null) {
				window.toFront();
			}
			return ALREADY_OPEN;
		}
		return showDialog(result, request.component);
	}

	public int open(ModelLoadResult result, Component parent, boolean reopen) {
		LoadRequest request = new LoadRequest();
		request.result = result;
		request.component = parent;
		request.reopen = reopen;
		return open(request);
	}

	/** Same as {@link #open(ModelLoadResult, Component, boolean)}. */
	public int openModel(ModelLoadResult result, Component parent, boolean reopen) {
		return open(result, parent, reopen);
	}

	/** Shows the specification on the titled tab. */
	public int open(ModelLoadResult result, Component parent, Object owner, String title, Object source, boolean reopen) {
		// owner and source only travel in the request; open itself reads result, title, reopen and
		// component.
		LoadRequest request = new LoadRequest();
		request.result = result;
		request.component = parent;
		request.owner = owner;
		request.title = title;
		request.source = source;
		request.reopen = reopen;
		return open(request);
	}

	/** Same as {@link #open(ModelLoadResult, Component, Object, String, Object, boolean)}. */
	public int showSpecification(ModelLoadResult result, Component parent, Object owner, String title, Object source, boolean reopen) {
		return open(result, parent, owner, title, source, reopen);
	}

	/** Shows the specification in a modal dialog; OK applies the edits (and gives 0), Cancel drops them (2). */
	public int showDialog(final ModelLoadResult result, Component parent) {
		// The owner window is the parent itself or the window that contains it; a null parent
		// gives a dialog with no owner.
		Window owner = parent == null ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
		final JDialog dialog = new JDialog(owner, JDialog.DEFAULT_MODALITY_TYPE);
		ModelElement2 element = result.getElement();
		dialog.setTitle(element.getNickname() + " " + Messages.getInstance().get("Specification"));
		// An array, so the listeners can set the answer.
		final int[] answer = { CANCEL };
		Messages messages = Messages.getInstance();
		JButton ok = new JButton(messages.get("OK"));
		JButton cancel = new JButton(messages.get("Cancel"));
		JButton apply = new JButton(messages.get("Apply"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Applies first and disposes last; dispose ends the modal wait in setVisible.
				result.apply();
				answer[0] = OK;
				dialog.dispose();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel discards the unapplied edits of every tab.
				result.reset();
				dialog.dispose();
			}
		});
		apply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Apply writes only the tabs that report edits and leaves the dialog open.
				// GeneralTab clears its flag in applyTo, so a later OK rewrites only what was
				// edited since.
				result.apply();
			}
		});
		// OK and Apply follow both the element and the options; Cancel stays enabled in every
		// case.
		boolean editable = element.canModify() && !result.getOptions().isReadOnly();
		ok.setEnabled(editable);
		apply.setEnabled(editable);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		buttons.add(apply);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(result, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses OK.
		dialog.getRootPane().setDefaultButton(ok);
		// Every way of closing unregisters the specification. close can run twice safely: the
		// second call finds the panel inactive and no longer mapped.
		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				close(result);
			}
		});
		dialog.setSize(640, 480);
		dialog.setLocationRelativeTo(parent);
		// Registered before the dialog shows, so load and findLoadResult called while it is open
		// give this specification.
		synchronized (OPEN) {
			OPEN.put(element, result);
		}
		// Active before showing, so changes to the element made while the dialog is open reach the
		// tabs.
		result.setActive(true);
		// Blocks until the dialog is disposed, because the dialog is modal.
		dialog.setVisible(true);
		// Unregisters in case windowClosed has not run when the modal wait ends.
		close(result);
		return answer[0];
	}

	/**
	 * Readies the loader for a project about to be opened: the specifications still shown for the
	 * previous project are closed (their windows disposed) and forgotten.
	 */
	public void prepare() {
		ModelLoadResult[] open;
		synchronized (OPEN) {
			// Copies the values under the lock. Iterating over the copy lets close remove entries
			// from the map while the loop runs.
			open = OPEN.values().toArray(new ModelLoadResult[OPEN.size()]);
		}
		for (ModelLoadResult result : open) {
			// The window is looked up before close; disposing it ends the modal wait in that
			// specification's showDialog.
			Window window = SwingUtilities.getWindowAncestor(result);
			close(result);
			if (window != null) {
				window.dispose();
			}
		}
	}

	private static void close(ModelLoadResult result) {
		result.setActive(false);
		synchronized (OPEN) {
			// Removes the entry only if it still maps to this very specification, so closing an
			// old panel cannot unregister a newer one for the same element.
			if (OPEN.get(result.getElement()) == result) {
				OPEN.remove(result.getElement());
			}
		}
	}

	/** The General tab: the name and the documentation of the element. */
	static final class GeneralTab extends SpecTabs implements DocumentListener {

		private JTextField name;

		private JTextArea documentation;

		/**
		 * Set by user edits and cleared by refreshContent and applyTo; isContentModified reports
		 * it.
		 */
		private boolean modified;

		/**
		 * True while refreshContent sets the text, so changes made by the code do not mark the tab
		 * modified.
		 */
		private boolean refreshing;

		GeneralTab(SpecHost owner, ModelRepository repository, ModelElement2 element, ModelLoadOptions options) {
			super(owner, repository, element, options);
		}

		protected void initialize(SpecHost owner, ModelRepository repository, ModelElement2 element) {
			super.initialize(owner, repository, element);
			name = new JTextField();
			documentation = new JTextArea(8, 40);
			documentation.setLineWrap(true);
			documentation.setWrapStyleWord(true);
			// Both fields follow isEditable, which comes from SpecTabs.
			name.setEditable(isEditable());
			documentation.setEditable(isEditable());
			setLayout(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.insets = new Insets(4, 4, 4, 4);
			c.anchor = GridBagConstraints.NORTHWEST;
			add(new JLabel(Messages.getInstance().get("Name:")), c);
			c.gridx = 1;
			c.weightx = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(name, c);
			c.gridx = 0;
			c.gridy = 1;
			c.weightx = 0;
			c.fill = GridBagConstraints.NONE;
			add(new JLabel(Messages.getInstance().get("Documentation:")), c);
			c.gridx = 1;
			c.weightx = 1;
			c.weighty = 1;
			c.fill = GridBagConstraints.BOTH;
			add(new JScrollPane(documentation), c);
			// The fields are filled before the listeners are attached, so the initial text does
			// not count as an edit.
			refreshContent();
			name.getDocument().addDocumentListener(this);
			documentation.getDocument().addDocumentListener(this);
		}

		protected void refreshContent() {
			refreshing = true;
			try {
				name.setText(modelElement.getName());
				String text = modelElement.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
				documentation.setText(text == null ? "" : text);
			} finally {
				refreshing = false;
			}
			// Cleared after the finally block, so a refresh also forgets any edits not yet
			// applied.
			modified = false;
		}

		protected boolean isContentModified() {
			return modified;
		}

		protected boolean applyTo(SpecItem item) {
			ModelElement2 target = item.getElement();
			String newName = name.getText().trim();
			// A blank name is ignored and the old name kept, and an unchanged name is not set
			// again; "  Order " is stored as "Order".
			if (newName.length() > 0 && !newName.equals(target.getName())) {
				target.setName(newName);
			}
			// The documentation is written on every apply, even when it is unchanged, and the
			// method always reports true.
			target.setModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY, documentation.getText());
			modified = false;
			return true;
		}

		private void edited() {
			// Document events caused by refreshContent are ignored.
			if (!refreshing) {
				modified = true;
			}
		}

		public void insertUpdate(DocumentEvent e) {
			edited();
		}

		public void removeUpdate(DocumentEvent e) {
			edited();
		}

		public void changedUpdate(DocumentEvent e) {
			edited();
		}
	}
}
