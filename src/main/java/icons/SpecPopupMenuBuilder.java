/*
 * Builds the right-click menu of a spec view from the current selection and the focused element.
 * With nothing selected it offers view-level items: grid, column configuration, column fitting and
 * refresh. With a selection it offers element commands, stereotype and reference submenus,
 * analysis, teamwork and delete. Each is gated by the column controller, the view's toolbar and
 * editable flags and the element's modify permission. Every item gets a small listener that holds
 * this builder and reaches the view through getOwner when clicked. The column controller inserts
 * its own items at fixed points between these groups.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Creates pop-up menu for the Spec view
 */
public class SpecPopupMenuBuilder {

	/**
	 * The spec view the menu is built for, shared with every action through getOwner.
	 */
	private final SpecView owner;

	/**
	 * Creates the builder.
	 * @param owner the spec view
	 */
	public SpecPopupMenuBuilder(SpecView owner) {
		super();
		this.owner=owner;
	}

	/**
	 * Returns a new menu on each call. A null or empty elements array counts as no selection. The
	 * focus element goes only to the column controller. Actions capture the element arrays as they
	 * were at build time.
	 */
	public final JPopupMenu buildMenu(ModelElement2[] elements, ModelElement2 focusElement) {

		final SpecView view=getOwner();
		final SpecColumnController cc=view.getColumnController();

		final ModelView mve = view.getElement();
		final ModelRepository repository = view.getProject().getModelRepository();
		final JPopupMenu menu=new JPopupMenu();
		final MenuSeparator sep1=new MenuSeparator(menu);
		final MenuSeparator sep2=new MenuSeparator(menu);
		final MenuSeparator sep3=new MenuSeparator(menu);
		final Messages messages=Messages.getInstance();

		// A null array counts as zero, so later branches can test len alone.
		int len = elements == null ? 0 : elements.length;
		// Items shown when nothing is selected.
		if (len == 0){
			if (mve.supportsGrid()){
				JMenuItem showGrid = new JCheckBoxMenuItem(messages.getString("Configure Grid"));
				// The check box starts from the toolbar toggle's state; ConfigureGridAction flips
				// that toggle rather than reading this item.
				showGrid.setSelected(view.getToggleButton().isSelected());
				showGrid.setIcon(new ButtonIcon(IconFactory.createIcon(new GridIcon())));
				showGrid.addActionListener(new ConfigureGridAction(this));
				menu.add(showGrid);
			}
			if (view.isToolbarEnabled() && mve.supportsColumnConfig()) {
				JMenuItem configColumns=new JMenuItem(messages.getString("Configure columns..."));
				configColumns.setIcon(new ButtonIcon(IconFactory.createIcon(new ColumnsIcon())));
				configColumns.addActionListener(new ConfigureColumnsAction(this));
				menu.add(configColumns);
			}
			if (view.isToolbarEnabled()) {
				JMenuItem fit = new JMenuItem(messages.getString("Fit columns width"));
				fit.setIcon(new ButtonIcon(IconFactory.createIcon(new FitColumnsIcon())));
				fit.addActionListener(new FitColumnsAction(this));
				menu.add(fit);
			}
			if ( mve.isEditable() ){
				JMenuItem refresh = new JMenuItem(messages.getString("Refresh"));
				refresh.setIcon(new ButtonIcon(IconFactory.createIcon(new RefreshIcon())));
				refresh.addActionListener(new RefreshAction(this));
				menu.add(refresh);
			}
		}

		// Controller selection items are added whether or not anything is selected.
		cc.addSelectionItems(menu, elements, sep3);
		if ( view.isToolbarEnabled() && cc.hasFocusItems() ){
			sep3.prepare();
			cc.addFocusItems(menu, focusElement) ;
			sep3.reset();
		}

		if ( len > 0 ){

			sep3.prepare();

			// Open Specification needs exactly one element and controller permission, while Select
			// in Tree below works on any number of elements.
			if (len==1 && cc.canOpenSpec()) {
				JMenuItem spec=new JMenuItem(SpecLabels.openSpecLabel(messages,elements[0] ));
				spec.setIcon(new ButtonIcon(IconFactory.createIcon(new OpenSpecIcon())));
				spec.addActionListener(new OpenSpecificationAction(this,elements[0]));
				menu.add(spec);

			}
			JMenuItem tree=new JMenuItem(messages.getString("Select in Tree"));
			tree.setIcon(new ButtonIcon(IconFactory.createDefaultIcon()));
			tree.addActionListener(new SelectInTreeAction(this,elements));
			menu.add(tree);


			if (len == 1 && cc.canShowView()){
				JMenuItem showView=new JMenuItem(messages.getString("Show View..."));
				showView.setIcon(new ButtonIcon(IconFactory.createDefaultIcon()));
				showView.addActionListener(new ShowViewAction(this,elements[0]));
				menu.add(showView);
			}

			// The stereotype submenu needs exactly one modifiable element whose stereotypes
			// property is an ActionHandler, in an editable view with the toolbar enabled.
			if (len == 1 && elements[0].getModelPropertyByName("stereotypes") instanceof ActionHandler &&
					elements[0].canModify() && view.isToolbarEnabled() && mve.isEditable() ) {

				JMenu stereo = new JMenu(messages.getString("Stereotypes"));
				stereo.setIcon(new ButtonIcon(IconFactory.createDefaultIcon()));
				final MenuSeparator stereoSep=new MenuSeparator(stereo);
				final ActionHandler value=(ActionHandler) elements[0].getModelPropertyByName("stereotypes");
				ModelElement2[] profile = repository.getElementsByType("Stereotype");
				int stereos = profile == null ? 0 : profile.length;
				if (stereos > 0) {
					final String type =elements[0].getModelType();
					for (int i = 0; i < stereos; i++) {
						final Stereotype stereotype = (Stereotype) profile[i];
						// Only stereotypes whose base type equals the element's model type are
						// listed. For example, with stereotypes based on UseCase and on Actor and
						// a UseCase selected, only the first is listed, checked if already
						// applied.
						if (type.equals(stereotype.getBaseType() )) {
							JCheckBoxMenuItem ccmi = new JCheckBoxMenuItem(
									ElementNamer.getDisplayName((DiagramElement)stereotype, true),value.contains(stereotype.getName()));
							ccmi.addActionListener(new StereotypeToggleAction(value,stereotype.getName(),repository, view));
							stereo.add(ccmi);
						}
					}
				}

				if (cc.canOpenSpec() && mve.isEditable()){
					stereoSep.prepare();
					JMenuItem edit=new JMenuItem(messages.getString("Stereotypes..."));
					edit.addActionListener(new OpenSpecificationAction(this,elements[0], "Stereotypes"));
					stereo.add(edit);
				}

				// An empty submenu is dropped, for example when no stereotype matches and the
				// controller forbids opening the specification.
				if (stereo.getMenuComponentCount() > 0)
					menu.add(stereo);
			}

			cc.addElementItems(menu, elements);

			// Item count after the controller's element items, used below to tell whether
			// StereotypeMenuBuilder added anything.
			int cc_menu_items = menu.getComponentCount();

			if (Features.elementMenuEnabled && len==1 && view.isToolbarEnabled() && elements[0].canModify()&& mve.isEditable()){
				StereotypeMenuBuilder sm = new StereotypeMenuBuilder();
				sm.populate(menu, menu, null, elements[0], view.getProject());
			}

			// Show the Analysis dialog only if there is at least one fitted element (or term).

			final MenuSeparator sepx=new MenuSeparator(menu);
			if (Features.analysisEnabled && len>0 && view.isToolbarEnabled()){
				// Analysis takes the modifiable elements plus read-only TermElement ones. For
				// example, one modifiable element, one read-only term and one other read-only
				// element give a two-element array. If nothing qualifies, no Analysis item is
				// added.
				Collection filter=new ArrayList();
				for (int i=0;i<len;i++){
					if (elements[i].canModify())
						filter.add(elements[i]);
					else if (elements[i] instanceof TermElement)
						filter.add(elements[i]);

				}
				int fitted=filter.size();
				if (fitted > 0){
					ModelElement2[] me2=new ModelElement2[fitted];
					filter.toArray(me2);

					JMenuItem analyse=new JMenuItem(messages.getString("Analysis..."));
					analyse.setIcon(new ButtonIcon(IconFactory.createDefaultIcon()));
					analyse.addActionListener(new AnalysisAction(this,me2));
					// A separator is inserted only when the menu already had items and
					// StereotypeMenuBuilder added none. For example, 6 items before and 6 now adds
					// one; 6 before and 8 now adds none.
					if (cc_menu_items>0 && cc_menu_items==menu.getComponentCount()){
						menu.addSeparator();
					}
					menu.add(analyse);
				}
			}

			if ( view.isToolbarEnabled() && len==1 && elements[0].canModify() && mve.isEditable() ){
				final JMenu refs=new JMenu(messages.getString("References"));
				refs.setIcon(new ButtonIcon(IconFactory.createDefaultIcon()));
				final MenuSeparator refsSep=new MenuSeparator(refs);
				String[] tabNames={
						messages.getString("Add File..."),
						messages.getString("Add Folder..."),
						messages.getString("Add URL..."),
						messages.getString("Add Diagram..."),
						messages.getString("Add Shape..."),
						messages.getString("Add Model..."),
				};
				ImageIcon[] icons={
						new ButtonIcon(IconFactory.createIcon(new AddFileIcon())),
						new ButtonIcon(IconFactory.createIcon(new AddFolderIcon())),
						new ButtonIcon(IconFactory.createIcon(new AddUrlIcon())),
						new ButtonIcon(IconFactory.createIcon(new AddDiagramIcon())),
						new ButtonIcon(IconFactory.createIcon(new AddShapeIcon())),
						new ButtonIcon(IconFactory.createIcon(new AddModelIcon())),
				};

				// Maps each label position to a ReferenceOperationTask index, because the labels
				// are ordered differently from the task's cases. For example, position 1, Add
				// Folder..., gets 3, which runs addFolder; position 2, Add URL..., gets 1, which
				// runs addUrl.
				int [] operations={0,3,1,2,4,5};
				for(int i=0;i<tabNames.length;i++){
					JMenuItem opr = new JMenuItem(tabNames[i]);
					opr.setIcon(icons[i]);
					opr.addActionListener(new AddReferenceAction(elements[0],repository,view,operations[i]));
					refs.add(opr);
				}

				if (cc.canOpenSpec()){
					refsSep.prepare();
					JMenuItem edit=new JMenuItem(messages.getString("Edit References..."));
					edit.setIcon(IconFactory.createPlainIcon(new EditReferencesIcon()));
					edit.addActionListener(new OpenSpecificationAction(this,elements[0], "References"));
					refs.add(edit);
				}
				sepx.prepare();
				menu.add(refs);
			}

			cc.addExtraItems(menu, elements, focusElement);

			// Add teamwork options

			if (TeamworkFeatures.enabled && len==1 && elements[0].canModify() && view.getProject().isTeamworkConnected()){
				VersionControlClient history_client=Application.getInstance().getCurrentProject();
				if (history_client!=null){
					sep1.prepare();
					final JMenu teamwork = new JMenu(messages.getString("Teamwork"));
					teamwork.setIcon(IconFactory.createIcon(new TeamworkIcon()));
					JMenuItem commit_this=new JMenuItem(Messages.getInstance().getString("Commit..."));
					commit_this.setIcon(IconFactory.createIcon(new CommitIcon()));
					commit_this.addActionListener(new CommitAction(this,history_client, mve.getDiagram(), elements));

					teamwork.add(commit_this);

					//History of element
					if (history_client.hasHistory(getOwner().getProject())){
						JMenuItem history=new JMenuItem(Messages.getInstance().getString("Visual History..."));
						history.setIcon(IconFactory.createIcon(new HistoryIcon()));
						history.setEnabled(history_client.isHistoryAvailable(getOwner().getProject()));
						history.addActionListener(new VisualHistoryAction(this,history_client, mve.getDiagram(), elements[0]));
						teamwork.add(history);
					}
					menu.add(teamwork);


				}
			}

			if ( view.isToolbarEnabled() && len==1 && elements[0].canModify() ) {
				sep2.prepare();
				ModelMenuBuilder mmb=new ModelMenuBuilder();
				mmb.build(menu, menu, elements[0], view.getProject());
			}
			if ( view.isToolbarEnabled() && cc.isDeleteSupported(elements) && mve.isEditable()){
				// Offer Delete only if at least one of the elements can be deleted.
				boolean canDelete = true;
				if (elements != null) {
					canDelete = false;
					for (ModelElement2 me2 : elements) {
						canDelete = mve.canDelete(me2);
						if (canDelete) {
							break;
						}
					}
				}

				if (canDelete) {
					sep2.prepare();
					JMenuItem delete=new JMenuItem(messages.getString("Delete"));
					delete.setIcon(new ButtonIcon(IconFactory.createIcon(new DeleteIcon())));
					delete.addActionListener(new DeleteElementsAction(this,elements));
					menu.add(delete);
				}
			}
		}
		return menu;
	}

	/**
	 * Package-visible so the action classes can read the view at click time.
	 */
	final SpecView getOwner() {
		return owner;
	}

}
