/*
 * Shows the entries of an ActorEditor model in a JList. When editable, it edits the requirements
 * property of use cases so that the owner element joins or leaves them. Reading goes from the
 * model through refresh and setItems into the list. Writing goes from a button to addUseCases or
 * removeSelected, then to change, then to a new model from ActorEditors, and back to refresh. The
 * owner is looked up by id on every use, so a removed owner disables editing, and setModel alone
 * shows nothing until refresh runs.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * The use cases of an element in a list (see {@link ActorEditor}): a double click opens a use
 * case. When editable, use cases the source offers can be added and listed ones removed; the
 * element becomes (or stops being) one of each use case's requirements, as one undoable change.
 * The parent component is laid out again whenever the items change.
 */
public class UseCaseListPanel extends JPanel {

	/**
	 * Name of the use case property listing its requirements; it is used both to read the
	 * collection and to find the property the undo manager records.
	 */
	private static final String REQUIREMENTS = "requirements";

	/**
	 * Backs the visible list; setItems rebuilds it wholesale and never edits entries one by one.
	 */
	private final DefaultListModel<Object> items = new DefaultListModel<Object>();
	private final JList<Object> list = new JList<Object>(items);
	private final boolean editable;
	private final ModelRepository repository;
	private final Component parent;
	private final UseCaseSource source;
	private final JButton addButton = new JButton(Messages.getInstance().translate("Add..."));
	private final JButton removeButton = new JButton(Messages.getInstance().translate("Remove"));
	/**
	 * Source of the entries; null lists nothing.
	 */
	private ActorEditor model;
	/**
	 * The cell renderer reads this on each paint; when it is null the panel's own font is used.
	 */
	private FontProvider fontProvider;
	/**
	 * When true, cells get zero vertical padding; the 2-pixel horizontal padding stays either way.
	 */
	private boolean compact;

	/**
	 * @param model      the listed use cases (null for none)
	 * @param editable   whether use cases may be added and removed here
	 * @param repository where the element owning the list is looked up
	 * @param parent     laid out again when the items change, or null
	 * @param source     the use cases offered for adding, or null
	 */
	public UseCaseListPanel(ActorEditor model, boolean editable, ModelRepository repository, Component parent,
			UseCaseSource source) {
		super(new BorderLayout());
		this.editable = editable;
		this.repository = repository;
		this.parent = parent;
		this.source = source;
		setOpaque(false);
		// Multiple selection lets Remove act on several use cases at once.
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setVisibleRowCount(-1);
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected,
					boolean focus) {
				JComponent cell = (JComponent) super.getListCellRendererComponent(l, value, index, selected, focus);
				// The font is resolved on every render, so a provider whose font changes takes
				// effect at the next repaint.
				Font font = fontProvider != null ? fontProvider.getFont() : UseCaseListPanel.this.getFont();
				if (font != null) {
					cell.setFont(font);
				}
				// Example: compact gives insets 0,2,0,2 (top, left, bottom, right), and otherwise
				// 2,2,2,2.
				cell.setBorder(BorderFactory.createEmptyBorder(compact ? 0 : 2, 2, compact ? 0 : 2, 2));
				return cell;
			}
		});
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
					int index = list.locationToIndex(e.getPoint());
					// locationToIndex returns the nearest row even for a point below the last
					// item. The bounds check therefore stops a double click on empty space from
					// opening the last use case.
					if (index >= 0 && list.getCellBounds(index, index).contains(e.getPoint())) {
						open(items.get(index));
					}
				}
			}
		});
		// Remove depends on the selection, so the buttons are re-evaluated whenever the selection
		// changes.
		list.addListSelectionListener(e -> updateButtons());
		add(new JScrollPane(list), BorderLayout.CENTER);
		// Read-only panels get no buttons at all; the button fields still exist, but updateButtons
		// keeps them disabled.
		if (editable) {
			addButton.addActionListener(e -> addUseCases());
			removeButton.addActionListener(e -> removeSelected());
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			buttons.setOpaque(false);
			buttons.add(addButton);
			buttons.add(removeButton);
			add(buttons, BorderLayout.SOUTH);
		}
		// Fills the list once at construction; later model changes need an explicit refresh.
		setModel(model);
		refresh();
	}

	/** Lists the use cases of the model from the next {@link #refresh()} on. */
	public void setModel(ActorEditor model) {
		this.model = model;
	}

	public ActorEditor getModel() {
		return model;
	}

	/** Lists the model's use cases again. */
	public void refresh() {
		// A null model yields an empty array, so the list is cleared rather than failing.
		Object[] entries = new Object[model == null ? 0 : model.getSize()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = model.getElementAt(i);
		}
		setItems(entries);
	}

	/** Shows the items (use case entries) in the list and lays the parent out again. */
	protected void setItems(Object[] entries) {
		items.clear();
		for (Object entry : entries) {
			items.addElement(entry);
		}
		// Runs after the items change because clearing the model also drops the selection that
		// Remove depends on.
		updateButtons();
		revalidate();
		repaint();
		// The parent is laid out again too, since the list's preferred size changes with its item
		// count.
		if (parent != null) {
			parent.revalidate();
			parent.repaint();
		}
	}

	/** Gives the font the items are drawn in (null: the panel's font). */
	protected void setFontProvider(FontProvider provider) {
		this.fontProvider = provider;
		list.repaint();
	}

	/** Compact lists draw their items without padding. */
	public void setCompact(boolean compact) {
		this.compact = compact;
		list.repaint();
	}

	public boolean isCompact() {
		return compact;
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		// The superclass constructor can call setFont before the list field is assigned, so list
		// may still be null here.
		if (list != null) {
			list.setFont(font);
		}
	}

	private static ModelElement2 elementOf(Object entry) {
		// Entries of any other type have no element, so open and removeSelected skip them.
		return entry instanceof MemberEntry ? ((MemberEntry) entry).getElement() : null;
	}

	private void open(Object entry) {
		ModelElement2 element = elementOf(entry);
		// Only UseCase elements open; double clicks on other elements do nothing.
		if (element instanceof UseCase) {
			Application.getInstance().getController().openUseCase((UseCase) element);
		}
	}

	/** The element owning the list; null when it is unknown or gone. */
	private ModelElement2 owner() {
		// Resolved by id on each call rather than cached, so an owner deleted from the repository
		// gives null and disables editing.
		return model == null || model.getOwnerId() == null || repository == null ? null
				: repository.findElementById(model.getOwnerId());
	}

	private void updateButtons() {
		// Non-editable panels skip the lookup, so both buttons stay disabled.
		ModelElement2 owner = editable ? owner() : null;
		// canModify on the owner gates editing, so an owner that reports it cannot be modified
		// leaves both buttons off.
		boolean canChange = owner != null && owner.canModify();
		addButton.setEnabled(canChange && source != null);
		removeButton.setEnabled(canChange && !list.isSelectionEmpty());
	}

	/** Lets the user choose among the source's use cases and adds those not listed yet. */
	private void addUseCases() {
		ModelElement2 owner = owner();
		DiagramElement[] offered = source == null ? null : source.getElements();
		// With no owner, or nothing offered, the dialog never opens.
		if (owner == null || offered == null || offered.length == 0) {
			return;
		}
		List<ModelElement2> choices = new ArrayList<ModelElement2>();
		for (DiagramElement candidate : offered) {
			ModelElement2 useCase = candidate.getMetaModelElement();
			// Use cases already listed are filtered out so the user can only pick new ones, and
			// candidates without a model element are dropped.
			if (useCase != null && !isListed(useCase)) {
				choices.add(useCase);
			}
		}
		// Every offered use case may already be listed; in that case there is nothing to choose
		// and no dialog shows.
		if (choices.isEmpty()) {
			return;
		}
		JList<ModelElement2> chooser = new JList<ModelElement2>(choices.toArray(new ModelElement2[choices.size()]));
		// The source decides whether one use case or several can be picked.
		chooser.setSelectionMode(source.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
		chooser.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected,
					boolean focus) {
				// Renders each element by its nickname rather than by its toString text.
				return super.getListCellRendererComponent(l, ((ModelElement2) value).getNickname(), index, selected, focus);
			}
		});
		int answer = JOptionPane.showConfirmDialog(this, new JScrollPane(chooser),
				Messages.getInstance().translate("Add Use Cases"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Pressing OK with nothing selected changes nothing.
		if (answer == JOptionPane.OK_OPTION && !chooser.isSelectionEmpty()) {
			change(owner, chooser.getSelectedValuesList(), true);
		}
	}

	private boolean isListed(ModelElement2 useCase) {
		for (int i = 0; i < items.size(); i++) {
			// Compares by id, so a use case counts as listed even when the entry holds a different
			// object for it.
			if (useCase.getId().equals(((MemberEntry) items.get(i)).getId())) {
				return true;
			}
		}
		return false;
	}

	private void removeSelected() {
		ModelElement2 owner = owner();
		List<ModelElement2> useCases = new ArrayList<ModelElement2>();
		for (Object entry : list.getSelectedValuesList()) {
			ModelElement2 useCase = elementOf(entry);
			if (useCase != null) {
				useCases.add(useCase);
			}
		}
		// A lost owner, or a selection whose entries have no elements, changes nothing.
		if (owner != null && !useCases.isEmpty()) {
			change(owner, useCases, false);
		}
	}

	/** Adds the owner to (or removes it from) each use case's requirements, as one undoable change. */
	private void change(ModelElement2 owner, List<ModelElement2> useCases, boolean add) {
		// The batch groups every per-use-case edit into one undoable change. end runs in finally
		// so the batch is closed even if an edit throws.
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			UndoManager undo = UndoManager.getEditable();
			for (ModelElement2 useCase : useCases) {
				ElementCollection requirements = useCase.getModelPropertyAsMetaModelElementCollection(REQUIREMENTS, add);
				// Skips use cases already in the wanted state. For example, when removing (add is
				// false) from a use case that lacks the owner, contains is false, which equals
				// add, so the use case is skipped. A use case with no collection is skipped as
				// well.
				if (requirements == null || requirements.containsMetaModelElement(owner) == add) {
					continue;
				}
				ModelProperty property = useCase.getModelPropertyByName(REQUIREMENTS);
				// The property is recorded before the edit, inside the open batch. Recording is
				// skipped when there is no editable undo manager or no such property.
				if (undo != null && property != null) {
					undo.record(property);
				}
				if (add) {
					requirements.addMetaModelElement(owner);
				} else {
					requirements.removeMetaModelElement(owner);
				}
			}
		} finally {
			batch.end();
		}
		// The model is rebuilt from the owner so the list shows the changed requirements; other
		// owners keep the old model and are only refreshed.
		if (owner instanceof RequirementElement) {
			setModel(ActorEditors.create((RequirementElement) owner, repository.getDiagramProject()));
		}
		refresh();
	}
}
