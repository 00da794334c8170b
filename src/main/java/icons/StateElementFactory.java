/*
 * Turns model elements into component nodes by looking up the model type in a static type-to-class
 * table and calling the class's constructor by reflection. create builds a node for an existing
 * element. createNew makes a fresh model element, registers it in the root's element container and
 * then builds its node. copy clones an element's model, with any tree or menu items, before doing
 * the same. Failures are logged and reported as null instead of thrown.
 */
package icons;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StateElementFactory {
	
	/**
	 * Maps each model type name to the node class built for it; several types share generic
	 * classes. Filled once in the static initializer and only read afterwards.
	 */
	private static final Map typeRegistry = new HashMap();
	/**
	 * Maps alternate type names to the type actually created; only createNew consults it, so
	 * create and copy never see aliases.
	 */
	private static final HashMap aliases;
	// Static initializer for the registry
	static {
		typeRegistry.put("WFDRectangle", RoundCornerPanel.class);
		typeRegistry.put("WFDOval", DesktopOval.class);
		typeRegistry.put("WFDPolygon", DesktopPolygon.class);
		typeRegistry.put("WFDLine", DesktopLine.class);
		typeRegistry.put("WFWebAnnotation", WebAnnotation.class);
		typeRegistry.put("WFWebBrowser", WebBrowser.class);
		typeRegistry.put("WFWebButton", WebButton.class);
		typeRegistry.put("WFWebCheckBox", WebCheckBox.class);
		typeRegistry.put("WFWebComboBox", WebComboBox.class);
		typeRegistry.put("WFWebImage", WebImage.class);
		typeRegistry.put("WFWebLabel", WebLabel.class);
		typeRegistry.put("WFWebPanel", WebPanel.class);
		typeRegistry.put("WFWebProgressBar", WebProgressBar.class);
		typeRegistry.put("WFWebRadioButton", WebRadioButton2.class);
		typeRegistry.put("WFWebTable", WebTable.class);
		typeRegistry.put("WFWebTextField", WebTextField.class);

		typeRegistry.put("WFAndroidButton", AndroidButton.class);
		typeRegistry.put("WFAndroidCheckBox", AndroidCheckBox.class);
		typeRegistry.put("WFAndroidDialog", AndroidDialog.class);
		typeRegistry.put("WFAndroidGridView", AndroidGridView.class);
		typeRegistry.put("WFAndroidImage", AndroidImage.class);
		typeRegistry.put("WFAndroidListView", AndroidListView.class);
		typeRegistry.put("WFAndroidMenu", AndroidMenu.class);
		typeRegistry.put("WFAndroidPhone", DeviceStatePart.class);
		typeRegistry.put("WFAndroidPhoneDrawer", AndroidPhoneDrawer.class);
		typeRegistry.put("WFAndroidProgress", PlaceholderPart.class);
		typeRegistry.put("WFAndroidProgressBar", AndroidProgressBar.class);
		typeRegistry.put("WFAndroidRadioButton", RadioButtonGroupPart.class);
		typeRegistry.put("WFAndroidRankingStar", AndroidRankingStar.class);
		typeRegistry.put("WFAndroidSeekBar", AndroidSeekBar.class);
		typeRegistry.put("WFAndroidSpinner", AndroidSpinner.class);
		typeRegistry.put("WFAndroidSwitch", AndroidSwitch.class);
		typeRegistry.put("WFAndroidTabHost", AndroidTabHost.class);
		typeRegistry.put("WFAndroidTablet", AndroidTablet.class);
		typeRegistry.put("WFAndroidTabletDrawer", EmptyAndroidComponent.class);
		typeRegistry.put("WFAndroidTextField", AndroidTextField.class);
		typeRegistry.put("WFAndroidToasts", AndroidToasts.class);
		typeRegistry.put("WFAndroidToggleButton", AndroidToggleButton.class);

		typeRegistry.put("WFIPhone", IPhone.class);
		typeRegistry.put("WFIOSToolbar", Spacer.class);
		typeRegistry.put("WFIOSDatePicker", IOSDatePicker.class);
		typeRegistry.put("WFIOSPickerView", ItemsNode.class);
		typeRegistry.put("WFIOSProgressView", ProgressNode.class);
		typeRegistry.put("WFIOSSlider", SliderControl.class);
		typeRegistry.put("WFIOSActionSheet", IOSActionSheet.class);

		typeRegistry.put("WFIPad", IPad.class);
		typeRegistry.put("WFIOSTabBar", NoOpControl.class);
		typeRegistry.put("WFIOSSwitch", SwitchControl.class);
		typeRegistry.put("WFIOSPageControl", PageControlNode.class);
		typeRegistry.put("WFIOSSegmentedControl", SegmentedControl.class);
		typeRegistry.put("WFIPadActionSheet", ActionSheet.class);
		typeRegistry.put("WFIOSAlertView", IOSAlertView.class);
		typeRegistry.put("WFIOSCollectionView", IOSCollectionView.class);
		typeRegistry.put("WFIOSButton", IOSButton.class);
		typeRegistry.put("WFIOSSearchBar", PlainNode.class);
		typeRegistry.put("WFIPadPopover", Popover.class);

		typeRegistry.put("WFIOSGroupedTableView", GroupedTableViewControl.class);
		typeRegistry.put("WFIOSPlainTableView", TableViewNode.class);
		typeRegistry.put("WFIOSSplitView", SplitViewControl.class);
		typeRegistry.put("WFIOSTextField", SearchField.class);
		typeRegistry.put("WFIOSImage", IOSImage.class);
		typeRegistry.put("WFIOSStepper", PassiveControl.class);

		typeRegistry.put("WFDesktopAccordionPanel", AccordionPanel.class);
		typeRegistry.put("WFDesktopDialog", DialogPanel.class);
		typeRegistry.put("WFDesktopFrame", FramePanel.class);
		typeRegistry.put("WFDesktopMenu", DesktopMenu.class);
		typeRegistry.put("WFDesktopMenuBar", MenuBarPanel.class);
		typeRegistry.put("WFDesktopPanel", PanelProperties.class);
		typeRegistry.put("WFDesktopScrollBar", ScrollBarProperties.class);
		typeRegistry.put("WFDesktopSpinner", TextFieldProperties.class);
		typeRegistry.put("WFDesktopSplitBar", SplitBarProperties.class);
		typeRegistry.put("WFDesktopToolbar", DesktopToolbar.class);
		typeRegistry.put("WFDesktopTree", DesktopTree.class);
		
		// Each screen-capture type is created as the image type of the same family.
		aliases = new HashMap();
		aliases.put("WFAndroidScreenCapture", "WFAndroidImage");
		aliases.put("WFIOSScreenCapture", "WFIOSImage");
		aliases.put("WFWebScreenCapture", "WFWebImage");
	}
	
	/**
	 * Every registered class must have a public constructor taking (ModelElement2,
	 * ComponentFactory2, ComponentNode), since getConstructor finds only public ones. An
	 * unregistered type returns null after logging an error; parent may be null.
	 */
	public static ComponentNode create(ModelElement2 modelElement, ComponentFactory2 componentFactory, ComponentNode parent) {
		String modelType = modelElement.getModelType();
		// Lookup is by the exact type string; an unknown or null type gives null.
		Class command = (Class) typeRegistry.get(modelType);
		ComponentNode result;
		if (command != null) {
			try {
				Constructor c =  command.getConstructor(new Class[] {
					ModelElement2.class,
					ComponentFactory2.class,
					ComponentNode.class
				});
				// The instance is cast to ComponentNode, so a registered class that is not one
				// ends in the catch below.
				result = (ComponentNode) c.newInstance(new Object[] {
					modelElement,
					componentFactory,
					parent
				});
				return result;
			} catch (Exception e) {
				ErrorLogger.logException(e);
			}
		}
		ErrorLogger.logError("Missing State Element for \"" + modelType + "\".");
		return null;
	}
	
	public static ComponentNode createNew(String modelType, ComponentFactory2 componentFactory) {
		ModelRoot storyboardModelRepo = componentFactory.getModelRoot();
		ModelRepository modelRepo = storyboardModelRepo.getModelRepository();
		// Example: WFWebScreenCapture resolves to WFWebImage; a type with no alias keeps its own
		// name.
		String modelType2 = (String) aliases.get(modelType);
		if (modelType2 != null) {
			modelType = modelType2;
		}
		ModelElement2 modelElement = modelRepo.newElement(modelType);
		// The element joins the root's container, created on demand, before its node is built; the
		// new node gets no parent.
		MetaModelElementContainer modelRepoContainer = storyboardModelRepo.getElementContainer(true);
		modelRepoContainer.addMetaModelElement(modelElement);
		return create(modelElement, componentFactory, null);
	}
	
	/**
	 * The copy keeps the source's model type and name, and its id unless the repository already
	 * holds an element with it. The source element is passed as the parent argument to create.
	 */
	public static ComponentNode copy(ComponentNode element, ComponentFactory2 componentFactory) {
		ModelRoot storyboardModelRepo = componentFactory.getModelRoot();
		ModelRepository modelRepo = storyboardModelRepo.getModelRepository();
		ModelElement2 modelElement1 = element.getModelElement();
		ModelElement2 modelElement2 = modelRepo.createElement(modelElement1.getModelType(), modelElement1.getId(), modelElement1.getName());
		// Only tree and menu nodes get their items copied; the checks are exclusive, and any other
		// node copies just its own element.
		if (element instanceof DesktopTree) {
			DesktopTree tree1 = (DesktopTree) element;
			// Relies on the repository returning a tree model for a tree's type, or the cast
			// fails.
			DesktopTreeModel tree2 = (DesktopTreeModel) modelElement2;
			// The container is created only when there are items, so copying an empty tree adds
			// none.
			if (tree1.getTreeItemCount() > 0) {
				TreeItemContainer container = tree2.getTreeItemContainer(true);
				Iterator it = tree1.treeItemIterator();
				while (it.hasNext()) {
					DesktopTreeItem treeItem = (DesktopTreeItem) it.next();
					TreeItemModel itemModel1 = treeItem.getModelElement();
					// Each item is recreated from its type, id and name only, and added in source
					// order.
					ModelElement2 itemModel2 = modelRepo.createElement(itemModel1.getModelType(), itemModel1.getId(), itemModel1.getName());
					container.addMetaModelElement(itemModel2);
				}
			}
		} else if (element instanceof DesktopMenu) {
			DesktopMenu menu1 = (DesktopMenu) element;
			MenuModel menu2 = (MenuModel) modelElement2;
			// Same pattern as for trees: items are copied by type, id and name into a container
			// made only when needed.
			if (menu1.getMenuItemCount() > 0) {
				MenuItemContainer container = menu2.getMenuItemContainer(true);
				Iterator it = menu1.menuItemIterator();
				while (it.hasNext()) {
					MenuItemState menuItem = (MenuItemState) it.next();
					MenuItemModel itemModel1 = menuItem.getModelElement();
					ModelElement2 itemModel2 = modelRepo.createElement(itemModel1.getModelType(), itemModel1.getId(), itemModel1.getName());
					container.addMetaModelElement(itemModel2);
				}
			}
		} else if (element instanceof AndroidMenu) {
			AndroidMenu menu1 = (AndroidMenu) element;
			AndroidMenuModel menu2 = (AndroidMenuModel) modelElement2;
			// Same pattern again for the second menu kind.
			if (menu1.getAndroidMenuItemCount() > 0) {
				AndroidMenuItemContainer container = menu2.getAndroidMenuItemContainer(true);
				Iterator it = menu1.androidMenuItemIterator();
				while (it.hasNext()) {
					AndroidMenuItemState menuItem = (AndroidMenuItemState) it.next();
					AndroidMenuItemModel itemModel1 = menuItem.getModelElement();
					ModelElement2 itemModel2 = modelRepo.createElement(itemModel1.getModelType(), itemModel1.getId(), itemModel1.getName());
					container.addMetaModelElement(itemModel2);
				}
			}
		}
		// Items are attached before the copy is registered and its node built, so they are already
		// in place when the node is constructed.
		MetaModelElementContainer modelRepoContainer = storyboardModelRepo.getElementContainer(true);
		modelRepoContainer.addMetaModelElement(modelElement2);
		return create(modelElement2, componentFactory, element);
	}
}
