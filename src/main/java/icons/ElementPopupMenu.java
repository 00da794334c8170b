/*
 * Builds the right-click menu for one diagram element from its underlying model element. It also
 * offers static entry points that build the same menu only to show it or to fire its rename or
 * delete action directly. The constructor calls a fixed sequence of add methods, and each one adds
 * nothing when the element's type, the feature flags, editability or lock state rule it out. Item
 * actions are small listener objects that keep this menu as their owner and read its
 * metaModelElement and root component. The Rename and Delete listeners are also kept in fields, so
 * the static rename and delete entry points can run them without showing anything.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

class ElementPopupMenu extends PopupMenuBase {

	/**
	 * Type names that isRenameable always rejects; because isRenameable also gates Open,
	 * References and, through isSubDiagramType, Sub Diagrams, these types lose those items too.
	 */
	private static final HashSet renameExcludedTypes = new HashSet();
	static {
		renameExcludedTypes.add("Anchor");
		renameExcludedTypes.add("GenericShape");
		renameExcludedTypes.add("CRCCard");
		renameExcludedTypes.add("CRCAttribute");
		renameExcludedTypes.add("CRCResponsibility");
		renameExcludedTypes.add("LifeLine");
		renameExcludedTypes.add("TimeUnit");
		renameExcludedTypes.add("StateCondition");
		renameExcludedTypes.add("TimeInstance");
		renameExcludedTypes.add("CandidateItem");
	}

	/**
	 * Type names for which isNotContainer is false; addRenameItem uses that check, so these types
	 * get no Rename item and rename() does nothing for them.
	 */
	private static final HashSet nonContainerTypes = new HashSet();
	static {
		nonContainerTypes.add("ZachmanCell");
		nonContainerTypes.add("ZachmanContainer");
		nonContainerTypes.add("ZachmanDiagramContainer");
		nonContainerTypes.add("TimeInstance");
		nonContainerTypes.add("FactType");
		nonContainerTypes.add("Glossary");
	}

	/**
	 * Type names that get no Stereotypes menu at all, so no project-reference submenus and no Edit
	 * Stereotypes item either.
	 */
	private static final HashSet nonStereotypeTypes = new HashSet();
	static {
		nonStereotypeTypes.add("Stereotype");
		nonStereotypeTypes.add("DBTable");
		nonStereotypeTypes.add("DBColumn");
		nonStereotypeTypes.add("DBIndex");
		nonStereotypeTypes.add("ProcedureContainer");
		nonStereotypeTypes.add("ProcedureResultSet");
		nonStereotypeTypes.add("DiagramOverview");
		nonStereotypeTypes.add("CandidateItem");
		nonStereotypeTypes.add("DFDataStore");
		nonStereotypeTypes.add("DFExternalEntity");
		nonStereotypeTypes.add("DFProcess");
		nonStereotypeTypes.add("CRCCard");
		nonStereotypeTypes.add("CRCAttribute");
		nonStereotypeTypes.add("CRCResponsibility");
		nonStereotypeTypes.add("LifeLine");
		nonStereotypeTypes.add("TimeUnit");
		nonStereotypeTypes.add("StateCondition");
		nonStereotypeTypes.add("TimeInstance");
		nonStereotypeTypes.add("UIButton");
		nonStereotypeTypes.add("UICheckBox");
		nonStereotypeTypes.add("UIComboBox");
		nonStereotypeTypes.add("UILabel");
		nonStereotypeTypes.add("UIList");
		nonStereotypeTypes.add("UIPanel");
		nonStereotypeTypes.add("UIPasswordField");
		nonStereotypeTypes.add("UIProgressBar");
		nonStereotypeTypes.add("UIRadioButton");
		nonStereotypeTypes.add("UIScrollBar");
		nonStereotypeTypes.add("UISeparator");
		nonStereotypeTypes.add("UISlider");
		nonStereotypeTypes.add("UISpinner");
		nonStereotypeTypes.add("UISpinnerCalendarModel");
		nonStereotypeTypes.add("UISpinnerDateModel");
		nonStereotypeTypes.add("UISpinnerListModel");
		nonStereotypeTypes.add("UISpinnerNumberModel");
		nonStereotypeTypes.add("UITabbedHeader");
		nonStereotypeTypes.add("UITable");
		nonStereotypeTypes.add("UITextArea");
		nonStereotypeTypes.add("UITextField");
		nonStereotypeTypes.add("UIToggleButton");
		nonStereotypeTypes.add("UITree");
		nonStereotypeTypes.add("Callout");
		nonStereotypeTypes.add("Rectangle");
		nonStereotypeTypes.add("Polygon");
		nonStereotypeTypes.add("Oval");
		nonStereotypeTypes.add("Freehand");
	}

	/**
	 * Type names refused by isViewpointAllowed, which hides Delete and Duplicate and makes
	 * delete() a no-op for them.
	 */
	private static final HashSet viewpointTypes = new HashSet();
	static {
		viewpointTypes.add("TimeInstance");

		viewpointTypes.add("ZachmanCell");
		viewpointTypes.add("ZachmanDiagramContainer");

		viewpointTypes.add("ViewpointLookup");
		viewpointTypes.add("ViewpointStakeholder");
		viewpointTypes.add("Viewpoint");
	}

	/**
	 * True only when the type is outside renameExcludedTypes and the PaneFactory has a schema for
	 * it; the factory is not consulted for excluded types.
	 */
	public static boolean isRenameable(String modelType) {
		if (!renameExcludedTypes.contains(modelType)) {
			PaneFactory factory = PaneFactory.getInstance();
			return factory.hasSchema(modelType);
		}
		return false;
	}

	/**
	 * True for any type outside nonContainerTypes, unknown types included.
	 */
	public static boolean isNotContainer(String modelType) {
		return !nonContainerTypes.contains(modelType);
	}

	/**
	 * True when the type is absent from nonStereotypeTypes, so true means the Stereotypes menu is
	 * allowed; addStereotypeMenu returns early on false.
	 */
	private static boolean isNotStereotypable(String modelType) {
		return !nonStereotypeTypes.contains(modelType);
	}

	/**
	 * For a non-null type other than Operation, a registered type info of kind 1 makes the answer
	 * false. In every other case, null and Operation included since their lookup is skipped, the
	 * answer is what isRenameable gives. Example: a renameable type whose info has kind 2 yields
	 * true.
	 */
	public static boolean isSubDiagramType(String modelType) {
		boolean result = false;
		boolean exclude = (modelType == null);
		if (!exclude) {
			exclude = "Operation".equals(modelType);
		}
		if (!exclude) {
			ModelRepositoryProvider p = ModelRepositoryProvider.getInstance();
			ModelTypeInfo typeInfo = p.findTypeInfo(modelType);
			result = ((typeInfo != null) && 
				(1 == typeInfo.getKind())
				);
		}
		return (!result && isRenameable(modelType));
	}

	/**
	 * A null element is allowed, types in viewpointTypes are refused, and a ZachmanContainer is
	 * allowed only while it has no ZachmanDiagramContainer children.
	 */
	private static boolean isViewpointAllowed(ModelElement2 modelElement) {
		boolean result = true;
		if (modelElement != null) {
			String modelType = modelElement.getModelType();
			if (viewpointTypes.contains(modelType)) {
				result = false;
			}
			else if ("ZachmanContainer".equals(modelType)) {
				result = (modelElement.childrenCount("ZachmanDiagramContainer") == 0);
			}
		}
		return result;
	}

	/**
	 * Underlying model element of the clicked diagram element; listeners read it through their
	 * owner reference.
	 */
	protected final ModelElement2 metaModelElement;

	/**
	 * Set only when the matching item is added, so they stay null when the element's checks fail.
	 */
	private ActionListener renameListener;
	private ActionListener deleteListener;

	protected ElementPopupMenu(DiagramElement diagramElement, MenuListener2 listener) {
		super(listener);
		metaModelElement = diagramElement.getMetaModelElement();
		// A null or deleted element leaves the menu empty, and then triggerRename and
		// triggerDelete do nothing. The calls below append in order, so this is the menu's
		// top-to-bottom order, and they all share one ElementItem carrying the localizer and the
		// editable and mirrored flags.
		if ((metaModelElement != null) && !metaModelElement.isDeleted()) {
			ElementItem item = new ElementItem(this, metaModelElement);
			addOpenItem(item);
			addRenameItem(item);
			// -- "Show Link..."
			addShowLinkItem(item);
			// -- "Show View..."
			addShowViewItem(item);
			addStereotypeMenu(item);
			addSubDiagramsMenu(item);
			addNewModelItem(item);
			addDependencyItems(item);
			addAnalysisItem(item);
			addMergeMenu(item);
			addChangeTypeItem(item);
			addReferencesMenu(item);
			addRelatedItem(item);
			addLockItems(item);
			addDeleteItem(item);
			addDuplicateItems(item);
		}
	}

	/**
	 * Open is added only for renameable types, labelled by SpecLabels for this element.
	 */
	protected void addOpenItem(ElementItem item) {
		if (!isRenameable(metaModelElement.getModelType())) {
			return;
		}
		add(createMenuItem(SpecLabels.openSpecLabel(item.localizer, metaModelElement), new RenameIcon(), new OpenElementListener(this)));
	}

	/**
	 * Passes ignoreOpened as false, so the request's reopen flag is off.
	 */
	static void openElement(ModelElement2 modelElement, Component rootComp) {
		openInEditor(modelElement, modelElement.getModelRepository(), rootComp, false);
	}

	/**
	 * Loads the element through ModelLoader and returns whatever ModelLoader.open returns;
	 * ignoreOpened becomes the reopen flag, while owner, title and source stay null.
	 */
	static int openInEditor(ModelElement2 modelElement, ModelRepository modelRepository, Component rootComp, boolean ignoreOpened) {
		ModelRepository r = (modelRepository != null) ? modelRepository : null;
		// mirrored elements are opened from the repository of their source
		if (modelElement.isMirrorModeElement()) {
			ModelElement2 src = modelElement.getMirrorSource();
			if (src != null) {
				ModelRepository repo = src.getModelRepository();
				// The given repository is kept when the mirror source is missing or has no
				// repository.
				r = (repo != null) ? repo : r;
			}
		}
		ModelLoader loader = ModelLoader.getInstance();
		ModelLoadResult loadResult = loader.load(r, modelElement, null);

		LoadRequest request = new LoadRequest();
		request.result = loadResult;
		request.component = rootComp;
		request.owner = null;
		request.title = null;
		request.source = null;
		request.reopen = ignoreOpened;
		return loader.open(request);
	}

	/**
	 * Needs an editable item and a type outside nonContainerTypes; the listener is remembered for
	 * triggerRename.
	 */
	protected void addRenameItem(ElementItem item) {
		if (item.editable && isNotContainer(metaModelElement.getModelType())) {
			String title = item.localizer.translate("Rename...");
			Icon icon = null;
			RenameListener l = new RenameListener(this, item);
			add(createMenuItem(title, icon, l));
			renameListener = l;
		}
	}

	/**
	 * Runs the rename action with a null event, and does nothing when the Rename item was not
	 * added.
	 */
	private void triggerRename() {
		if (renameListener != null) {
			renameListener.actionPerformed(null);
		}
	}

	/**
	 * Show Link and Show View are added for every element that reaches the constructor's item
	 * list, without icons.
	 */
	protected void addShowLinkItem(ElementItem item) {
		String title = item.localizer.translate("Show Link...");
		Icon icon = null;
		ExportActionListener l = new ExportActionListener(this);
		add(createMenuItem(title, icon, l));
	}

	protected void addShowViewItem(ElementItem item) {
		String title = item.localizer.translate("Show View...");
		Icon icon = null;
		DuplicateListener l = new DuplicateListener(this);
		add(createMenuItem(title, icon, l));
	}

	/**
	 * Names come from three sources in priority order: the element's own stereotypes, those the
	 * repository lists for this type, and names from ElementNamer. addedPropertyNames keeps each
	 * nickname only in the first source that produced it, so a name shared across sources appears
	 * once.
	 */
	protected void addStereotypeMenu(ElementItem item) {
		if (!isNotStereotypable(metaModelElement.getModelType())) {
			return;
		}
		String modelType = metaModelElement.getModelType();
		ModelRepository modelRepository = metaModelElement.getModelRepository();

		int limitStereotype = AppContext2.getInstance().getSettings().getMenuLimit();
		// A configured limit of -1 means no limit.
		limitStereotype = (-1 == limitStereotype) ? Integer.MAX_VALUE : limitStereotype;

		ArrayList addedPropertyNames = new ArrayList();
		ArrayList metaElementStereotypes = new ArrayList();
		ArrayList metaMetaStereotypes = new ArrayList();
		ArrayList foreignStereotypes = new ArrayList();

		CollatorComparator collatorComparator = new CollatorComparator(this);
		ElementCollection stereotypes = metaModelElement.getModelPropertyAsMetaModelElementCollection("stereotypes");
		if (stereotypes != null) {
			Iterator itor = stereotypes.metaModelElementIterator();
			while (itor.hasNext()) {
				ModelElement2 stereotype = (ModelElement2) itor.next();
				String stereotypeName = stereotype.getNickname();
				// Nicknames are the keys, so two stereotypes with the same nickname give one item.
				if (!addedPropertyNames.contains(stereotypeName)) {
					metaElementStereotypes.add(stereotypeName);
					addedPropertyNames.add(stereotypeName);
				}
			}
			Collections.sort(metaElementStereotypes, collatorComparator);
		}

		// Repository stereotypes for this type; names the element already has are skipped.
		ArrayList metaMetaList = ActionHandler.listStereotypes(modelRepository, modelType);
		Iterator itor = metaMetaList.iterator();
		while (itor.hasNext()) {
			ModelElement2 stereotype = (ModelElement2) itor.next();
			String stereotypeName = stereotype.getNickname();
			if (!addedPropertyNames.contains(stereotypeName)) {
				metaMetaStereotypes.add(stereotypeName);
				addedPropertyNames.add(stereotypeName);
			}
		}
		Collections.sort(metaMetaStereotypes, collatorComparator);

		// These choices supply the unchecked items shown after the element's own; isSortNeeded
		// decides whether they are sorted again just before use.
		StereotypeChoices choices = StereotypeSupport.buildChoices(metaMetaStereotypes, modelType, modelRepository, collatorComparator);
		ArrayList useCaseList = choices.getItems();
		boolean sorted2 = choices.isSortNeeded();

		// Names left over become the foreign group, shown after its own separator.
		ModelElement2[] schemaList = ElementNamer.getElements(modelType, modelRepository, false);
		for (int n = 0; n < schemaList.length; n++) {
			String name = schemaList[n].getNickname();
			if (!addedPropertyNames.contains(name)) {
				foreignStereotypes.add(name);
				addedPropertyNames.add(name);
			}
		}
		Collections.sort(foreignStereotypes, collatorComparator);

		int option = 0;
		if (option != 0) {
			while (metaElementStereotypes.size() > limitStereotype) {
				metaElementStereotypes.remove(metaElementStereotypes.size() - 1);
			}
			while ((metaElementStereotypes.size() + useCaseList.size()) > (limitStereotype + 1)) {
				useCaseList.remove(useCaseList.size() - 1);
			}
			while ((metaElementStereotypes.size() + useCaseList.size() + foreignStereotypes.size()) > (limitStereotype + 1)) {
				foreignStereotypes.remove(foreignStereotypes.size() - 1);
			}
			if (option == 1) {
				while (metaElementStereotypes.size() > (limitStereotype - 1)) {
					metaElementStereotypes.remove(metaElementStereotypes.size() - 1);
				}
			}
			else if (option == 2) {
				while ((metaElementStereotypes.size() + metaMetaList.size()) > (limitStereotype - 1)) {
					if (!metaMetaList.isEmpty()) {
						metaMetaList.remove(metaMetaList.size() - 1);
					}
					else {
						if (!metaElementStereotypes.isEmpty()) {
							metaElementStereotypes.remove(metaElementStereotypes.size() - 1);
						}
						else {
							ErrorLogger.logError("error during constructing stereotype popup menu");
							break;
						}
					}
				}
			}
		}
		// trim the lists so that the menu does not exceed the configured limit
		while (metaElementStereotypes.size() > limitStereotype) {
			// Trimming drops entries from the end of each sorted list and gives priority to own
			// stereotypes, then choices, then foreign names. Example: limit 5 with 3 own, 4
			// choices and 3 foreign leaves 3 own, 2 choices and 0 foreign.
			metaElementStereotypes.remove(metaElementStereotypes.size() - 1);
		}
		while ((metaElementStereotypes.size() + useCaseList.size()) > limitStereotype) {
			useCaseList.remove(useCaseList.size() - 1);
		}
		while ((metaElementStereotypes.size() + useCaseList.size() + foreignStereotypes.size()) > limitStereotype) {
			foreignStereotypes.remove(foreignStereotypes.size() - 1);
		}

		// -- Stereotypes
		JMenu stereotypeMenu = createMenu(item.localizer.translate("Stereotypes"), (ResizableIcon) null);
		// When none of these lists has entries, the menu starts directly with the project
		// reference submenus or the Edit item.
		if (!metaElementStereotypes.isEmpty() || !metaMetaList.isEmpty() || !foreignStereotypes.isEmpty()) {
			CheckItemListener checkItemListener = new CheckItemListener(this, modelType, modelRepository);
			if (!metaElementStereotypes.isEmpty() || !metaMetaList.isEmpty()) {
				while (!metaElementStereotypes.isEmpty()) {
					String propertyName = (String) metaElementStereotypes.remove(0);
					// Own stereotypes are shown checked, and each is enabled only when
					// UseCase.canApplyStereotype allows it for this element.
					CheckMenuItem menuItem = createCheckBoxMenuItem(propertyName, true, checkItemListener);
					menuItem.setEnabled(UseCase.canApplyStereotype(metaModelElement, propertyName));
					stereotypeMenu.add(menuItem);
				}
				// Choices follow the own group unchecked, and the group ends with a separator.
				if (sorted2) {
					Collections.sort(useCaseList, collatorComparator);
				}
				while (!useCaseList.isEmpty()) {
					stereotypeMenu.add(createCheckBoxMenuItem((String) useCaseList.remove(0), false, checkItemListener));
				}
				addSeparator(stereotypeMenu);
			}
			if (!foreignStereotypes.isEmpty()) {
				while (!foreignStereotypes.isEmpty()) {
					stereotypeMenu.add(createCheckBoxMenuItem((String) foreignStereotypes.remove(0), false, checkItemListener));
				}
				addSeparator(stereotypeMenu);
			}
		}
		Project project = modelRepository.getProject();
		ProjectRegistry registry = project.getRegistry(false);
		// No registry or a null reference array adds no submenus; otherwise each reference gets a
		// titled submenu, followed by one separator.
		if (registry != null) {
			ProjectReference[] refs = registry.getReferences();
			if (refs != null) {
				for (int n = 0; n < refs.length; n++) {
					ProjectReference ref = refs[n];
					JMenu subMenu = createMenu(ref.getTitle(), IconLoader.loadIcon("icons/toolbar/Project.png"));
					stereotypeMenu.add(subMenu);
					// The submenu is added without items here; its StereotypeMenuListener is given
					// the project, the reference and the model type.
					subMenu.addMenuListener(new StereotypeMenuListener(this, project, ref, modelType));
				}
				addSeparator(stereotypeMenu);
			}
		}
		// Edit Stereotypes always ends the menu.
		JMenuItem editItem = new JMenuItem(item.localizer.translate("Edit Stereotypes..."), MenuIcons.EDIT_ICON);
		editItem.addActionListener(new StereotypesListener(this));
		stereotypeMenu.add(editItem);
		add(stereotypeMenu);
	}

	/**
	 * The change is wrapped in a ChangeBatch labelled Stereotypes and applied only when modelType
	 * matches the element's current type and its lock state allows changes. The batch is finished
	 * on both paths, so start and finish stay paired.
	 */
	final void setStereotype(ModelElement2 modelElement, String modelType, ModelRepository modelRepository, String stereotype, boolean onOff) {
		ChangeBatch changeBatch = new ChangeBatch();
		ChangeLabel changeLabel = new ChangeLabel(modelElement, 6, "Stereotypes", 1);
		changeBatch.setLabel(changeLabel);
		changeBatch.start(0);
		UndoManager undoManager = UndoManager.getInstance();
		boolean hasProperModelType = modelType.equals(modelElement.getModelType());
		if (hasProperModelType && modelElement.isAllowModifyForLocked()) {
			if (undoManager != null) {
				undoManager.isTopGroup(modelElement.getModelPropertyByName("stereotypes"));
			}
			applyStereotype(modelElement, modelRepository, stereotype, onOff);
		}
		changeBatch.finish();
	}

	/**
	 * Switching on records the choice with the repository tracker, adds it and logs it in
	 * StereotypeLog. For an AttributeKey element an interface stereotype also calls
	 * ClassUpdater.updateInterface when the app is interface-aware. Switching off removes only
	 * when UseCase.canApplyStereotype allows it and StereotypeSupport.confirmApply returns true.
	 */
	private void applyStereotype(ModelElement2 modelElement, ModelRepository modelRepository, String stereotype, boolean onOff) {
		ActionHandler stereotypes = (ActionHandler) modelElement.getModelPropertyByName("stereotypes");
		if (onOff) {
			ModelRepository repo = modelElement.getModelRepository();
			if (repo != null) {
				repo.getTracker().recordStereotype(modelElement.getModelType(), stereotype);
			}
			stereotypes.addStereotype(stereotype, modelRepository);
			StereotypeLog.INSTANCE.record(modelElement.getModelType(), stereotype);
			if (AppContext.getInstance().isInterfaceAware()) {
				if (modelElement instanceof AttributeKey) {
					if (("interface".equals(stereotype) ||("Interface".equals(stereotype)))) {
						ClassUpdater.updateInterface(modelElement);
					}
				}
			}
		}
		else {
			if (UseCase.canApplyStereotype(modelElement, stereotype)) {
				if (StereotypeSupport.confirmApply(modelElement, stereotype, getRootComponent())) {
					stereotypes.removeStereotype(stereotype);
				}
			}
		}
	}

	/**
	 * Offered only when isSubDiagramType accepts the type and, for a SubDiagramHost, when it
	 * prefers sub diagrams. The menu is added empty, with a LazyMenuListener holding it and the
	 * diagram project, and FigureKey elements get the title Referenced Diagrams.
	 */
	protected void addSubDiagramsMenu(ElementItem item) {
		if (!isSubDiagramType(metaModelElement.getModelType())) {
			return;
		}
		if ((metaModelElement instanceof SubDiagramHost) && !((SubDiagramHost) metaModelElement).isPreferSubDiagrams()) {
			return;
		}

		DiagramProject diagramProject = metaModelElement.getModelRepository().getDiagramProject();

		// -- Sub Diagrams
		boolean figureKey = (metaModelElement instanceof FigureKey);
		String menuTitle = item.localizer.translate(figureKey ? "Referenced Diagrams" : "Sub Diagrams");
		JMenu subDiagramsMenu = createMenu(menuTitle, (ResizableIcon) null);
		subDiagramsMenu.addMenuListener(new LazyMenuListener(this, subDiagramsMenu, diagramProject));
		add(subDiagramsMenu);
	}

	/**
	 * Enterprise-only; the element must be modifiable or a mirror, and must be a ContainerElement
	 * or SelectionDetails.
	 */
	protected void addNewModelItem(ElementItem item) {
		if (!FeatureFlags.ENTERPRISE_FEATURES) {
			return;
		}
		if (!metaModelElement.canModify()) {
			if (!metaModelElement.isMirrorModeElement()) {
				return;
			}
		}
		if (!((metaModelElement instanceof ContainerElement) || (metaModelElement instanceof SelectionDetails))) {
			return;
		}
		String menuTitle = item.localizer.translate("New Model");
		Icon icon = new NewModelIcon();
		NewModelListener l = new NewModelListener(this);
		add(createMenuItem(menuTitle, icon, l));
	}

	/**
	 * The builder's refresh calls back into this popup; this popup is passed as both of the first
	 * two arguments, with null as the third.
	 */
	protected void addDependencyItems(ElementItem item) {
		if (!FeatureFlags.DEPENDENCY_FEATURES) {
			return;
		}
		ModelRepository modelRepository = metaModelElement.getModelRepository();
		Project project = modelRepository.getProject();

		DependencyAction action = new DependencyAction(this);
		StereotypeMenuBuilder builder = action;
		builder.build(this, this, null, metaModelElement, project);
	}

	/**
	 * Needs both the enterprise and the analysis feature flags.
	 */
	protected void addAnalysisItem(ElementItem item) {
		if (!FeatureFlags.ENTERPRISE_FEATURES) {
			return;
		}
		else if (!FeatureFlags.ANALYSIS_FEATURES) {
			return;
		}
		String menuTitle = item.localizer.translate("Analysis...");
		Icon icon = null;
		AnalysisListener l = new AnalysisListener(this);
		add(createMenuItem(menuTitle, icon, l));
	}

	/**
	 * Enterprise-only, for editable items and types MergeSupport accepts; the two merge actions
	 * sit between a titled separator and a plain one.
	 */
	protected void addMergeMenu(ElementItem item) {
		if (!FeatureFlags.ENTERPRISE_FEATURES) {
			return;
		}
		else if (!item.editable) {
			return;
		}
		else if (!MergeSupport.isMergeable(metaModelElement.getModelType())) {
			return;
		}

		addTitledSeparator(item.localizer.translate("Merge"));
		add(createMenuItem(item.localizer.translate("Merge from Other Model Element(s)..."), null, new MergeFromListener(this)));
		add(createMenuItem(item.localizer.translate("Merge to Model Element..."), null, new MergeToListener(this)));
		addSeparator((JMenu) null);
	}

	/**
	 * Offered only when all of these hold: enterprise features, an editable item, a
	 * non-relationship type, getAddToRepository returning 0, a modifiable element, project edit
	 * mode 1, and the controller allowing the type change.
	 */
	protected void addChangeTypeItem(ElementItem item) {
		if (!FeatureFlags.ENTERPRISE_FEATURES) {
			return;
		}
		else if (!item.editable) {
			return;
		}
		String modelType = metaModelElement.getModelType();
		if (!ModelTypeRegistry.instance.isRelationshipModelType(modelType)) {
			boolean inserted = 0 != metaModelElement.getAddToRepository();
			if (!inserted && metaModelElement.canModify()) {
				int subkind = AppContext2.getInstance().getProjectSettings().getEditMode();
				if (1 == subkind) {
					ApplicationModel model = ApplicationModel.getInstance();
					UserModel userModel = model.getController();
					if (userModel.canChangeType(modelType)) {
						String title = item.localizer.translate("Change Type...");
						Icon icon = null;
						ChangeTypeListener l = new ChangeTypeListener(this);
						add(createMenuItem(title, icon, l));
						addSeparator((JMenu) null);
					}
				}
			}
		}
	}

	/**
	 * Enterprise-only and limited to renameable types. Lists the element's Reference children that
	 * ElementReferenceFactory accepts, then fixed add items and Edit References; the first
	 * separator is added even when no reference is listed.
	 */
	protected void addReferencesMenu(ElementItem item) {
		if (!FeatureFlags.ENTERPRISE_FEATURES) {
			return;
		}
		String modelType = metaModelElement.getModelType();
		if (!isRenameable(modelType)) {
			return;
		}

		String menuTitle = item.localizer.translate("References");
		JMenu referencesMenu = createMenu(menuTitle, (ResizableIcon) null);

		String propertyName = "references";
		ElementCollection references = metaModelElement.getModelPropertyAsCompositeMetaModelElementCollection(propertyName);
		// A null collection lists no references, and null entries from the iterator are skipped.
		if (references != null) {
			Iterator itor = references.metaModelElementIterator("Reference");
			while (itor.hasNext()) {
				ModelElement2 ref = (ModelElement2) itor.next();
				if (ref != null) {
					if (ElementReferenceFactory.getInstance().accepts(ref, metaModelElement)) {
						String name = ElementReferenceFactory.getInstance().getName(ref);
						Icon refIcon = ElementReferenceFactory.getInstance().getIcon(ref);
						referencesMenu.add(createMenuItem(name, refIcon, new ReferenceListener(this, ref)));
					}
				}
			}
		}
		addSeparator(referencesMenu);

		// -- "Add File..."
		ImageIcon icon = IconLoader.loadIcon("icons/toolbar/AddFile.png");
		referencesMenu.add(createMenuItem(item.localizer.translate("Add File..."), icon, new AddFileListener(this)));
		// -- "Add Folder..."
		icon = IconLoader.loadIcon("icons/toolbar/AddFolder.png");
		referencesMenu.add(createMenuItem(item.localizer.translate("Add Folder..."), icon, new DeleteLevel3Listener(this)));
		// -- "Add URL..."
		icon = IconLoader.loadIcon("icons/toolbar/AddHTMLLink.png");
		referencesMenu.add(createMenuItem(item.localizer.translate("Add URL..."), icon, new DeleteLevel1Listener(this)));
		// -- "Add Diagram..."
		icon = IconLoader.loadIcon("icons/VPUML/diagram/AddDiagram.png");
		referencesMenu.add(createMenuItem(item.localizer.translate("Add Diagram..."), icon, new DeleteLevel2Listener(this)));
		// -- "Add Shape..."
		icon = IconLoader.loadIcon("icons/VPUML/diagram/AddShape.png");
		referencesMenu.add(createMenuItem(item.localizer.translate("Add Shape..."), icon, new DeleteLevel4Listener(this)));

		addSeparator(referencesMenu);
		// -- "Edit References..."
		icon = IconLoader.loadIcon("icons/toolbar/ShortCut.png");
		referencesMenu.add(createMenuItem(item.localizer.translate("Edit References..."), icon, new DeleteLevelUpListener(this)));
		add(referencesMenu);

		addSeparator((JMenu) null);
	}

	/**
	 * When loading succeeds, a DeleteLevelTask holding n and the References panel is queued with
	 * invokeLater. Called from the event thread, as menu listeners are, it runs after the open
	 * call below has returned. The open request is issued even when loadResult is null.
	 */
	void showReferences(int n) {
		ModelLoader loader = ModelLoader.getInstance();
		ModelLoadResult loadResult = loader.load(metaModelElement.getModelRepository(), metaModelElement, null);

		if (loadResult != null) {
			final ReferencesPanel refsPanel = (ReferencesPanel) loadResult.getPanels().getPanel("References");
			Runnable task = new DeleteLevelTask(this, n, refsPanel);
			SwingUtilities.invokeLater(task);
		}

		LoadRequest request = new LoadRequest();
		request.result = loadResult;
		request.component = getRootComponent();
		request.owner = null;
		request.title = "References";
		request.source = null;
		request.reopen = false;
		loader.open(request);
	}

	/**
	 * Enterprise-only; ModelMenuBuilder adds its items to this popup for the element and its
	 * project.
	 */
	protected void addRelatedItem(ElementItem item) {
		if (!FeatureFlags.ENTERPRISE_FEATURES) {
			return;
		}
		ModelMenuBuilder builder = new ModelMenuBuilder();
		ModelRepository modelRepository = metaModelElement.getModelRepository();
		Project project = modelRepository.getProject();
		builder.build(this, this, metaModelElement, project);
	}

	/**
	 * Requires a modifiable element and an editable item. The lock search climbs
	 * getParentLockableElement until some level returns a lock, so a lock on an ancestor also
	 * counts.
	 */
	protected void addLockItems(ElementItem item) {
		if (!metaModelElement.canModify()) {
			return;
		}
		else if (!item.editable) {
			return;
		}
		ElementLock lock = metaModelElement.getLock(true);
		if (lock == null) {
			LockableElement p = metaModelElement.getParentLockableElement();
			while ((lock == null) && (p != null)) {
				lock = p.getLock(true);
				if (lock == null) {
					p = p.getParentLockableElement();
				}
			}
		}
		// Lock or Unlock depends only on isElementLocked, not on whether a lock object was found.
		if (!metaModelElement.isElementLocked()) {
			add(createMenuItem(item.localizer.translate("Lock..."), IconLoader.loadIcon("icons/toolbar/Lock.png"), new LockWithUIListener(this)));
		}
		else {
			add(createMenuItem(item.localizer.translate("Unlock..."), IconLoader.loadIcon("icons/toolbar/Lock.png"), new UnlockListener(this)));
		}
		// Configure Lock appears when the element or any lockable ancestor has a lock.
		if (lock != null) {
			String title = item.localizer.translate("Configure Lock...");
			Icon icon = null;
			ConfigureLockListener l = new ConfigureLockListener(this);
			add(createMenuItem(title, icon, l));
		}
	}

	/**
	 * Needs an editable or mirrored item and an element that isViewpointAllowed accepts; the
	 * listener is kept for triggerDelete.
	 */
	protected void addDeleteItem(ElementItem item) {
		if (!(item.editable || item.mirrored)) {
			return;
		}
		if (!isViewpointAllowed(metaModelElement)) {
			return;
		}
		String title = item.localizer.translate("Delete");
		ImageIcon icon = IconLoader.loadIcon("icons/toolbar/Delete.png");
		DeleteElementsListener deleteListener = new DeleteElementsListener(this);
		add(createMenuItem(title, icon, deleteListener));
		addSeparator((JMenu) null);
		this.deleteListener = deleteListener;
	}

	/**
	 * Works like triggerRename for the Delete item: a null event, and no effect when the item is
	 * absent.
	 */
	private void triggerDelete() {
		if (this.deleteListener != null) {
			this.deleteListener.actionPerformed(null);
		}
	}

	/**
	 * Adds the element and then its descendants depth-first, each parent before its children; a
	 * null child iterator marks a leaf, and nothing filters out repeats.
	 */
	void collectRecursively(ArrayList elements, ModelElement2 modelElement) {
		elements.add(modelElement);

		Iterator it = modelElement.childIterator();
		if (it != null) {
			while (it.hasNext()) {
				collectRecursively(elements, (ModelElement2) it.next());
			}
		}
	}

	/**
	 * Uses the same checks as addDeleteItem.
	 */
	protected void addDuplicateItems(ElementItem item) {
		if (!(item.editable || item.mirrored)) {
			return;
		}
		if (!isViewpointAllowed(metaModelElement)) {
			return;
		}
		add(createMenuItem(item.localizer.translate("Duplicate"), null, new ExpandOffListener(this)));
		add(createMenuItem(item.localizer.translate("Duplicate Recursively"), null, new ExpandOnListener(this)));
	}

	/**
	 * Does nothing for the three NonCopyable kinds or when the lock state forbids changes. With
	 * copy true, the current diagram view is refreshed and then a ModelTransactionTask that is
	 * handed the batch runs. With copy false, a plain ChangeTask runs between this method's own
	 * batch start and finish, and the popup is refreshed afterwards.
	 */
	void applyCopy(boolean copy) {
		if (metaModelElement instanceof NonCopyableA) {
			return;
		}
		else if (metaModelElement instanceof NonCopyableB) {
			return;
		}
		else if (metaModelElement instanceof NonCopyableC) {
			return;
		}
		if (!metaModelElement.isAllowModifyForLocked()) {
			return;
		}
		ChangeBatch changeBatch = new ChangeBatch();
		boolean useTransactionalSupport = copy;
		ChangeTask task = null;
		if (useTransactionalSupport) {
			task = new ModelTransactionTask(this, changeBatch);
		}
		else {
			task = new ChangeTask();
		}
		task.component = getRootComponent();
		task.elements = new ModelElement2[] { metaModelElement };
		task.copy = copy;
		task.transactional = useTransactionalSupport;
		task.warningHandler = new WireframeWarningHandler(this);
		if (copy) {
			ModelRepository modelRepository = metaModelElement.getModelRepository();
			DiagramProject diagramProject = modelRepository.getDiagramProject();
			DiagramElement3 currentDiagram = diagramProject.getCurrentDiagram();
			if (currentDiagram != null) {
				currentDiagram.refreshView();
			}
		}
		if (useTransactionalSupport) {
			TaskRunner.execute(task);
		}
		else {
			changeBatch.start(0);
			TaskRunner.execute(task);
			changeBatch.finish();
			refresh();
		}
	}

	/**
	 * Each entry point builds a fresh popup so all checks are recomputed, and a null diagram
	 * element does nothing.
	 */
	public static void showPopup(DiagramElement diagramElement, MouseEvent me, MenuListener2 listener) {
		ElementPopupMenu popupMenu;
		if (diagramElement != null) {
			popupMenu = new ElementPopupMenu(diagramElement, listener);
			popupMenu.showPopup(me);
		}
	}

	/**
	 * Fires Rename without showing the menu; nothing happens when the Rename item would not have
	 * been added.
	 */
	public static void rename(DiagramElement diagramElement, MenuListener2 listener) {
		ElementPopupMenu popupMenu;
		if (diagramElement != null) {
			popupMenu = new ElementPopupMenu(diagramElement, listener);
			popupMenu.triggerRename();
		}
	}

	/**
	 * Fires Delete without showing the menu; nothing happens when the Delete item would not have
	 * been added.
	 */
	public static void delete(DiagramElement diagramElement, MenuListener2 listener) {
		ElementPopupMenu popupMenu;
		if (diagramElement != null) {
			popupMenu = new ElementPopupMenu(diagramElement, listener);
			popupMenu.triggerDelete();
		}
	}

}
