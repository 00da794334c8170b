/*
 * Builds the scrollable detail view for a use case. rebuild asks a HandlerFactory for the editor
 * rows and lays each one out as icon, name label and editor in a three-column grid. When there are
 * no rows it shows a "No Details" label instead. If the new rows match the old ones item by item,
 * the old components stay in place and are only refreshed. The static helpers find tagged values,
 * open an element dialog, copy stereotypes into the active repository and track names in a shared
 * set.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class DetailPanel
{
	/**
	 * Static, so a single set of names is shared by every DetailPanel.
	 */
	private static Collection<String> names = new HashSet<String>();
	private final JPanel wrapper;
	private final JScrollPane scrollPane;
	final JComponent contentPanel;
	private final UseCase repository;
	private final Project project;
	private final EventBridge options;
	private final TransactionManager theme;
	private final GraphicsResources resources;
	private final boolean editable;
	
	private EditorRow[] rows;
	
	/**
	 * The same map instance is passed to every createRows call made by this panel.
	 */
	private Map valuesByName = new HashMap();
	private Disposer listener;
	
	public DetailPanel(
		UseCase repository,
		Project scope,
		EventBridge commandCenter,
		TransactionManager themeManager,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer changeListener)
	{
		super();
		this.repository = repository;
		this.project = scope;
		this.options = commandCenter;
		this.theme = themeManager;
		this.resources = graphicsResources;
		this.editable = editable;
		this.listener = changeListener;
		
		JPanel detailsPanel = new ContentPanel();
		Messages labels = Messages.getInstance();
		
		detailsPanel.setLayout(new BorderLayout());
		final JLabel noDetailsLabel = new JLabel(labels.getString("No Details"));
		noDetailsLabel.setHorizontalAlignment(SwingConstants.CENTER);
		noDetailsLabel.setForeground(Color.GRAY);
		noDetailsLabel.setFont(noDetailsLabel.getFont().deriveFont(Font.BOLD));
		detailsPanel.add(noDetailsLabel, BorderLayout.CENTER);
		
		JScrollPane detailsScrollPane = new JScrollPane(detailsPanel);
		// Showing or hiding the vertical scroll bar changes the usable width, so the listener lays
		// the content out again.
		detailsScrollPane.getVerticalScrollBar().addComponentListener(new LayoutRefreshListener(this));
		contentPanel = detailsPanel;
		scrollPane = detailsScrollPane;
				
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);

		wrapper = new JPanel();
		wrapper.setBorder(Borders.CONTENT_BORDER);
		wrapper.setLayout(new BorderLayout());
		wrapper.add(scrollPane, BorderLayout.CENTER);
		
		// If this first build yields no rows, rebuild sees 0 old and 0 new rows and changes
		// nothing, so the bold grey placeholder above stays.
		rebuild();
	}
		
	public JComponent getPanel()
	{
		return wrapper;
	}
	
	public void rebuild()
	{
		JComponent detailsPanel = contentPanel;
		
		HandlerFactory providers = new HandlerFactory();
		EditorRow[] array = providers.createRows(
			valuesByName,
			repository,
			new String[]{ "UseCase" },
			false,
			project,
			detailsPanel,
			options,
			theme,
			resources,
			editable,
			listener);
	
		// A null result from the factory counts as no rows.
		int len = array == null ? 0 : array.length;
		
		EditorRow[] oldRows = rows;
		int oldLen = oldRows == null ? 0 : oldRows.length;
		
		boolean rebuild = false;
		// The old rows are kept only when the count matches and each new row reports the same item
		// as the old row at its index. For example, old [A,B] and new [A,C] rebuild the panel. New
		// rows bound to the same value objects are discarded, and the old rows are refreshed
		// instead.
		if (oldLen == len)
		{
			for (int i=0; i<len && !rebuild; i++)
			{
				if (!array[i].isSameItem(oldRows[i]))
				{
					rebuild = true;
				}
			}
		}
		else
		{
			rebuild = true;
		}
		
		if (rebuild)
		{
			rows = array;
			detailsPanel.removeAll();
			
			if (len > 0)
			{
				GridBagLayout layout = new GridBagLayout();
				detailsPanel.setLayout(layout);
				
				GridBagConstraints icons = new GridBagConstraints();
				icons.insets.left = 5;
				
				GridBagConstraints labels = new GridBagConstraints();
				labels.insets.right = 2;
				
				GridBagConstraints editors = new GridBagConstraints();
				editors.insets.top = 5;
				editors.insets.right = 5;
				// Editors end each grid row and take all extra width, so every row has its own
				// icon, label and editor cells.
				editors.gridwidth = GridBagConstraints.REMAINDER;
				editors.fill = GridBagConstraints.HORIZONTAL;
				editors.weightx = 1;
				
				for (int i=0; i<len; i++)
				{
					EditorRow row = array[i];
					JComponent icon = row.getLeadingComponent();
					JComponent label = row.getNameLabel();
					JComponent editor = row.getEditor();
					
					// A label at least half the editor's height is centred vertically against it.
					// For example, a label of 16 against an editor of 24 passes (16 >= 12), but
					// against a 100-high editor it fails (16 < 50). HandlerBuilder rows always
					// take the top-aligned branch.
					if (!(row instanceof HandlerBuilder) && label.getPreferredSize().height >= editor.getPreferredSize().height / 2)
					{
						labels.anchor = GridBagConstraints.WEST;
						icons.anchor = GridBagConstraints.WEST;
						labels.insets.top = 0;
						icons.insets.top = 0;
					}
					else
					{
						// Tall editors: align label and icon to the top, centered against each other
						labels.anchor = GridBagConstraints.NORTHWEST;
						icons.anchor = GridBagConstraints.NORTHWEST;
						// The shorter of icon and label is pushed down by half the height
						// difference. For example, a label of 16 and an icon of 10 give a label
						// inset of 5 and an icon inset of 5 + 3 = 8.
						if (icon.getPreferredSize().height < label.getPreferredSize().height)
						{
							labels.insets.top = 5;
							icons.insets.top = labels.insets.top + (label.getPreferredSize().height - icon.getPreferredSize().height) / 2;
						}
						else
						{
							icons.insets.top = 5;
							labels.insets.top = icons.insets.top + (icon.getPreferredSize().height - label.getPreferredSize().height) / 2;
						}
					}
					
					detailsPanel.add(icon, icons);
					detailsPanel.add(label, labels);
					detailsPanel.add(editor, editors);
				}
				
				// A strut with weighty 1 after the last row absorbs the spare height, keeping the
				// rows packed at the top.
				labels.weighty = 1;
				Component filler = Box.createVerticalStrut(5);
				layout.setConstraints(filler, labels);
				detailsPanel.add(filler);
				
				rows = array;
			}
			else
			{
				// This placeholder is a plain label, unlike the grey bold one built in the
				// constructor.
				Messages lab = Messages.getInstance();
				
				detailsPanel.setLayout(new BorderLayout());
				detailsPanel.add(new JLabel(lab.getString("No Details")), BorderLayout.CENTER);
			}
		}
		else
		{
			// Unchanged rows keep their components and only reread their labels and values.
			for (int i=0; i<oldLen; i++)
			{
				oldRows[i].refresh();
			}
		}
	}

	public static final void openEditor(ModelElement2 element, Component parent)
	{
		// The dialog is parented to the root of the given component's hierarchy.
		ElementDialog.open(SwingUtilities.getRoot(parent), element, true, 4, new DefaultDialogHandler());
	}

	public static TaggedValue findTaggedValue(
		TaggedValueContainer container,
		TaggedValueDefinition definition)
	{
		// Returns the first TaggedValue child whose definition is the same object as the given
		// one, or null if none matches.
		for (Iterator values = container.childIterator("TaggedValue"); values.hasNext();) 
		{
			TaggedValue val = (TaggedValue) values.next();
			if (val.getDefinition() == definition)
			{
				return val;
			}
		}
		
		return null;
	}
	
	/**
	 * @return the entries
	 */
	public DetailEntry[] getEntries()
	{
		// Reads the rows from the last rebuild; with no rows the result is an empty array.
		Collection entries = new ArrayList();
		
		EditorRow[] rows = this.rows;
		int len = rows == null ? 0 : rows.length;
		
		for (int i=0; i<len; i++)
		{
			entries.add(rows[i].getEntry());
		}
		
		DetailEntry[] ents = new DetailEntry[entries.size()];
		entries.toArray(ents);
		
		return ents;
	}
	
	/**
	 * Copies the stereotype and its tagged value definitions into the active
	 * repository, reusing a matching stereotype there if one exists.
	 */
	public static void applyStereotype(Stereotype stereotype, Project project)
	{
		
		// From here on stereotype always has a base class. So a repository stereotype matches only if it
		// has the same name and an equal base class.
		if (stereotype.getBaseClass() == null)
		{
			return;
		}
		
		
		// Nothing is copied when no repository is active.
		ModelRepository repository = ModelRepositoryProvider.getInstance().getActiveRepository();
		if (repository != null)
		{
			Iterator matching = repository.elementsOfType(
				"Stereotype");
			
			Stereotype bestMatch = null;
			// The search stops at the first stereotype with the same name and an equal base class.
			while (bestMatch == null && matching.hasNext())
			{
				Stereotype s = (Stereotype)matching.next();
				if (ModelNames.nameOf(s).equals(ModelNames.nameOf(stereotype)))
				{
					if (s.getBaseClass() == null)
					{
						if (stereotype.getBaseClass() == null)
						{
							bestMatch = s;
						}
					}
					else if (s.getBaseClass().equals(stereotype.getBaseClass()))
					{
						bestMatch = s;
					}
				}
			}
			
			// Without a match, a new stereotype is created, and the copy below fills it.
			if (bestMatch == null)
			{
				bestMatch =
					(Stereotype)repository.createElement(
						"Stereotype");
			}
			
			ModelCopier.getInstance().copy(stereotype,
				bestMatch,
				new CopyContext(project, repository.getModelContext()));
			
			// Definitions are merged by name. Each source definition is copied onto the target
			// definition with the same name, and a target of the same model type is created when
			// none exists. Definitions found only in the target are left as they are.
			TaggedValueDefinitionContainer tliDefs = stereotype.getDefinitions();
			if (tliDefs != null)
			{
				TaggedValueDefinitionContainer projectDefs = bestMatch.getDefinitions();
				// A target stereotype without a definition container gets a new one before the
				// merge.
				if (projectDefs == null)
				{
					projectDefs =
						(TaggedValueDefinitionContainer)repository.createElement(
							"TaggedValueDefinitionContainer");
					bestMatch.setDefinitions(projectDefs);
				}
				
				ModelElement2[] defs = tliDefs.toChildrenArray();
				int len = defs == null ? 0 : defs.length;
				
				for (int i=0; i<len; i++)
				{
					ModelElement2 projectDefinition;
					
					ModelElement2 def = defs[i];
					
					projectDefinition = ModelNames.findByName(projectDefs, ModelNames.nameOf(def));
					
					if (projectDefinition == null)
					{
						projectDefinition = projectDefs.createChild(def.getModelType());
					}
					
					ModelCopier.getInstance().copy(def, projectDefinition, new CopyContext(project, repository.getModelContext()));
				}
			}
		}
	}
	
	static void unregisterName(String name)
	{
		names.remove(name);
	}
	
	static void registerName(String name)
	{
		if (!names.contains(name))
		{
			names.add(name);
		}
	}
	
	/**
	 * A name is free until registerName adds it, and free again once unregisterName removes it.
	 */
	static boolean isNameFree(String name)
	{
		return !names.contains(name);
	}
}
