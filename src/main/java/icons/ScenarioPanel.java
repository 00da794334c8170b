/*
 * Builds and runs a Swing editor for the scenarios of one model element: a scenario list on the
 * left, two linked flow editors stacked in a vertical split under a toolbar, and a step and
 * wireframe area on the right. Selecting a scenario leads to selectElement, which saves the shared
 * undo snapshot under the scenario being left, rebuilds both editors' rows from the model and
 * restores any snapshot saved for the new one. Editor callbacks such as onFocusChanged,
 * onEditorUpdated and onTextSelectionChanged all end in updateAllButtons, so toolbar enablement
 * follows the focused editor and its text selection. Adding, renaming, reordering and deleting
 * scenarios change the model, and then rebuild the list through refreshSelection. activate and
 * deactivate restore and save divider positions and column widths in the application's settings.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class ScenarioPanel {

    /**
     * Context whose model element and repository every editor, factory and handler in this panel
     * is built from.
     */
    final ScenarioContext project;
    private final TransactionManager host;
    /**
     * Outer bordered panel handed out by getRootComponent; it holds a layered pane around
     * mainSplit, and its size decides the fallback divider positions in restoreDividers.
     */
    final JComponent rootComponent;
    /**
     * CardLayout panel with the "Normal" card (toolbar and side panel) and the "Image" card (link
     * preview); updateTextSelection switches between them.
     */
    private final JPanel centerCards;
    /**
     * The "Normal" card; its preferred size is copied to the image card before that card is shown.
     */
    private final JComponent normalView;
    private final ImagePreview imageView;
    /**
     * Left panel with the scenario list and its five buttons; collapseStepList hides it, and
     * saveDividers checks whether it is visible to decide which divider value to store.
     */
    private final JPanel listPanel;
    /**
     * Each item is a UseCaseItem2 wrapping one scenario; setSelectedScenarios empties and refills
     * the model each time it runs.
     */
    private final JList scenarioList;
    private final JButton addButton;
    private final JButton renameButton;
    private final JButton moveUpButton;
    private final JButton moveDownButton;
    private final JButton deleteButton;
    /**
     * CardLayout panel with the "NoStep", "NoWireframe" and "Preview" cards, which are added only
     * after the step editor's view context exists.
     */
    private final JPanel stepCards;
    private final EmptyStatePanel noStepView;
    private final WireframeView noWireframeView;
    private final PreviewView previewView;
    /**
     * Holds the panel shown as the "WireframeEditing" card: a step header on top of
     * wireframeContent.
     */
    private final JPanel wireframeContainer;
    private final StepHeader wireframeHeader;
    private final JComponent wireframeContent;
    /**
     * Horizontal split of the scenario list and viewCards; its divider falls back to 180 pixels in
     * restoreDividers.
     */
    private final JSplitPane mainSplit;
    private final SplitState splitState;
    /**
     * CardLayout panel with the "FOE" card (stepSplit) and the "WireframeEditing" card.
     */
    private final JPanel viewCards;
    private final JSplitPane stepSplit;
    /**
     * Vertical split with flowEditor on top and extensionEditor below; its divider location is
     * stored in the user preferences.
     */
    private final JSplitPane descriptionSplit;
    final ActionSet actions;
    /**
     * Holds the editor built second in the constructor (the local extPanel); it is the top pane of
     * descriptionSplit and owns the shared undo snapshot read in selectElement.
     */
    final EditablePanel flowEditor;
    /**
     * Holds the editor built first (the local flowPanel), shown in the bottom pane under the
     * "Extension:" label; diagramSync, when present, is attached to this one.
     */
    final EditablePanel extensionEditor;
    private final SidePanel sidePanel;
    private final FlowItemFactory elementFactory;
    /**
     * The toolbar fields from here through extraToggle keep the toolbar controls so selectElement
     * and updateAllButtons can recompute their enabled state; they are set even when a control is
     * hidden and left off the toolbar.
     */
    private final ItemSlot addStepTool;
    private final ItemSlot selectElementTool;
    private final ItemSlot fontTool;
    private final ItemSlot fontSizeTool;
    /**
     * styleButtonOne to styleButtonSeven hold, in order, the bold, italic, color, background,
     * link, undo and redo buttons.
     */
    private final JButton styleButtonOne;
    private final JButton styleButtonTwo;
    private final JButton styleButtonThree;
    private final JButton styleButtonFour;
    private final JButton styleButtonFive;
    private final JButton styleButtonSix;
    private final JButton styleButtonSeven;
    private final ItemSlot syncTool;
    private final JButton extraButton;
    private final AbstractButton extraToggle;
    /**
     * Scenario whose flows are loaded in the editors; selectElement compares it with the list
     * selection to detect a switch, and it is the key for savedStates.
     */
    private ElementRelation selectedElement;
    private FocusManager focusManager;
    private ExtendUseCaseMenu diagramSync;
    final StepEditorPanel stepEditor;
    /**
     * Starts as the wireframe panel; refreshView asks it to update its play state.
     */
    WireframePanel2 activeView;
    /**
     * Set by createScenario when the model has no scenario; setSelectedScenarios calls update on
     * it on each rebuild, and addScenario and renameScenario finish it first if it is not done.
     */
    private PendingCreation pendingCreation = null;
    /**
     * At most one is kept: createExtension cancels the previous one before making another.
     */
    private PendingExtension pendingExtension = null;
    private final boolean editable;
    /**
     * One disposer shared by both editors; dispose releases it after the editors.
     */
    private final Disposer sessionHandler;
    final EventBridge toolbarContext;
    /**
     * Both guards are turned on while setSelectedScenarios rebuilds the list and are restored to
     * their previous values afterwards, so nested calls do not switch off an outer caller's guard.
     */
    ReentrancyGuard selectionGuard = new ReentrancyGuard();
    ReentrancyGuard layoutGuard = new ReentrancyGuard();
    /**
     * Maps each scenario left by the user to the EditorState saved from flowEditor's snapshot;
     * selectElement restores it when that scenario is selected again, and dispose clears it.
     */
    private Map savedStates = new HashMap();
    /**
     * Set by dispose; after that refreshView no longer updates the active view's play state.
     */
    private boolean disposed = false;
    /**
     * Tracks activation so setActive ignores a repeat, and so dispose saves dividers only if
     * deactivate has not already done so.
     */
    boolean active = false;
    /**
     * Set by activate; runDeferredUpdate runs deferredUpdate only while this is true.
     */
    boolean needsDeferredUpdate = false;
    Runnable deferredUpdate = new ScenarioPanelRunnable(this);
    /**
     * Added to the event sequence of every recorded add, delete and reorder.
     */
    private CommandListener commandListener = new ScenarioPanelCommandListener(this);

    /**
     * Builds the whole component tree and wires its listeners. Order matters: the action sets are
     * initialised before the popup slots read their action fields, the editors exist before the
     * step editor that uses them, the step cards are filled only after the view context exists,
     * and the list selection and other listeners are added last, once every final field is
     * assigned.
     */
    public ScenarioPanel(ScenarioContext context, EventBridge eventBridge, EditorOptions options, TransactionManager transactionManager, boolean isEditable) {
        project = context;
        host = transactionManager;
        toolbarContext = eventBridge;
        editable = isEditable;

        // diagramSync exists only when the context element is a UseCase; every later use
        // checks for null.
        if ((context.getModelElement() instanceof UseCase) == true) diagramSync = new ExtendUseCaseMenu((UseCase)context.getModelElement());

        // One focus manager is shared by both editors; resetFocus clears it and registers them
        // again.
        focusManager = new FocusManager(context.getModelRepository());
        elementFactory = new FlowItemFactory(context.getModelRepository());

        Messages messages = Messages.getInstance();
        DefaultListModel listModel = new DefaultListModel();
        JList list = new JList(listModel);
        JScrollPane scrollPane = new JScrollPane(list);
        // The false variant may return null, so it is checked; this fills the list once, and
        // setSelectedScenarios later rebuilds it from the model.
        ElementRelationList useCases = context.getScenarios(false);
        if (useCases != null && useCases.metaModelElementCount() > 0) {
            ElementRelation[] scenarioArray = useCases.toScenarioArray();
            for (ElementRelation e: scenarioArray) listModel.addElement(new UseCaseItem2(e));
        }
        list.setCellRenderer(new ScenarioPanelRenderer(this));
        list.addKeyListener(new ScenarioPanelKeyListener(this));

        // One snapshot is shared by the side panel and both editors; its listener is added at the
        // end of the constructor.
        StateSnapshot stateSnapshot = new ScenarioPanelStateSnapshot(this);
        SidePanel actionPanel = new SidePanel(this, this.project, elementFactory, stateSnapshot, isEditable);
        boolean editFlag = context.getEditFlag();
        TextOptions elementFilter = new TextOptions(true, true, true, true, true);
        elementFilter.addType("UseCase");
        elementFilter.addType("Actor");
        elementFilter.addType("Requirement");
        elementFilter.addType("BusinessRule");
        elementFilter.addType("Class");
        elementFilter.addType("Attribute");
        elementFilter.addType("Operation");
        ActionSet actionSet = new ActionSet();
        FontSizeModel modelServices = context.getModelServices();
        ModelLinkResolver openerRegistry = new ModelLinkResolver(context.getModelElement(), context.getModelRepository());
        // Both editors are made from the same arguments; the second one also receives the first,
        // and then both share one EditorLink, one ReferenceHandler, one FlowChangeHandler and one
        // disposer.
        EditablePanel flowPanel = EditablePanel.create(EditorType.FlowOfEvent, isEditable, context.getModelRepository(), context.getModelElement(), editFlag, actionSet, modelServices, elementFilter, eventBridge, focusManager, stateSnapshot, openerRegistry);
        EditablePanel extPanel = EditablePanel.create(EditorType.FlowOfEvent, isEditable, context.getModelRepository(), context.getModelElement(), editFlag, actionSet, modelServices, elementFilter, eventBridge, focusManager, stateSnapshot, flowPanel, openerRegistry);
        EditorLink editorLink = new EditorLink(extPanel, flowPanel);
        extPanel.setEditorLink(editorLink);
        flowPanel.setEditorLink(editorLink);

        ReferenceHandler referenceHandler = new ReferenceHandler(context.getModelRepository().getProject(), context.getModelElement());
        extPanel.addReferenceHandler(referenceHandler);
        flowPanel.addReferenceHandler(referenceHandler);

        FlowChangeHandler changeHandler = new FlowChangeHandler(context.getModelRepository().getProject(), context.getModelElement());
        extPanel.addChangeHandler(changeHandler);
        flowPanel.addChangeHandler(changeHandler);

        // The diagram sync is attached to flowPanel alone and also listens to its changes.
        if (diagramSync != null) {
            diagramSync.attach(flowPanel);
            flowPanel.addChangeHandler(diagramSync);
        }

        sessionHandler = Disposer.create(this.project.getModelElement());
        extPanel.setDisposer(sessionHandler);
        flowPanel.setDisposer(sessionHandler);

        // Font size changes in the model services, and editor events from either editor, call back
        // into this panel.
        modelServices.addListener(new ScenarioPanelListener(this, modelServices));
        flowPanel.addEditorListener(new ScenarioPanelFlowListener(this));
        extPanel.addEditorListener(new ScenarioPanelFlowListener(this));

        // initStepActions and initControlActions must run before the add-step popup below reads
        // stepAction, subStepAction and the eleven control actions.
        actionSet.initStepActions(true);
        actionSet.initControlActions(true);

        // Popup entries in order: the step and sub-step items, a translated "Control" text, then
        // the eleven control actions; the slot is visible only when at least one item is shown.
        ItemSlot addStepSlot = new ItemSlot(new PopupButtonModel(new Object[] {
            new ToolbarButtonItem(actionSet.stepAction, new ChangeItemOne(actionSet.stepAction)), 
            new ToolbarButtonItem(actionSet.subStepAction, new ChangeItemTwo(actionSet.subStepAction, false)), 
            Messages.getInstance().get("Control"), 
            actionSet.firstControlAction,
            actionSet.secondControlAction,
            actionSet.thirdControlAction,
            actionSet.fourthControlAction,
            actionSet.fifthControlAction, 
            actionSet.sixthControlAction,
            actionSet.seventhControlAction,
            actionSet.eighthControlAction,
            actionSet.ninthControlAction,
            actionSet.tenthControlAction, 
            actionSet.eleventhControlAction
        }));
        addStepSlot.setToolTipText(messages.get("Add step"));
        addStepSlot.setIcon(IconLoader.getIcon("icons/toolbar/NewStar24Popup.png"));
        addStepSlot.setVisible(addStepSlot.hasShownItems());

        // initSelectActions must run before the select popup below reads the element actions.
        actionSet.initSelectActions(true);

        ItemSlot selectSlot = new ItemSlot(new PopupButtonModel(new Object[] {
            actionSet.firstElementAction,
            actionSet.secondElementAction,
            actionSet.thirdElementAction,
            actionSet.fourthElementAction,
            actionSet.fifthElementAction,
            actionSet.sixthElementAction,
            null,
            actionSet.editorElementAction,
            actionSet.lastElementAction
        }));
        selectSlot.setToolTipText(messages.get("Select model element"));
        selectSlot.setIcon(IconLoader.getIcon("icons/toolbar/Add24Popup.png"));
        selectSlot.setVisible(selectSlot.hasShownItems());

        ItemSlot fontSlot = new ItemSlot(new PopupButtonModel(new Object[] {
            actionSet.firstFontAction, 
            actionSet.secondFontAction,
            actionSet.thirdFontAction
        }));
        fontSlot.setToolTipText(messages.get("Font"));
        fontSlot.setIcon(IconLoader.getIcon("icons/toolbar/FontStyle24Popup.png"));
        fontSlot.setVisible(fontSlot.hasShownItems());

        // The font size popup takes its items from FontSizeItems over the action set and model
        // services instead of a fixed array.
        ItemSlot fontSizeSlot = new ItemSlot(new FontSizeItems(actionSet, modelServices));
        fontSizeSlot.setToolTipText(messages.get("Font size"));
        fontSizeSlot.setIcon(IconLoader.getIcon("icons/toolbar/FontSize24Popup.png"));
        fontSizeSlot.setVisible(fontSizeSlot.hasShownItems());

        // Each plain button is visible only when its action reports isShown; hidden buttons are
        // later left off the toolbar.
        JButton styleBold = new ToolbarButton(actionSet.boldAction);
        JButton styleItalic = new ToolbarButton(actionSet.italicAction);
        styleBold.setVisible(actionSet.boldAction.isShown());
        styleItalic.setVisible(actionSet.italicAction.isShown());

        JButton styleColor = new ToolbarButton(actionSet.colorAction);
        JButton styleBackground = new ToolbarButton(actionSet.backgroundAction);
        styleColor.setVisible(actionSet.colorAction.isShown());
        styleBackground.setVisible(actionSet.backgroundAction.isShown());

        JButton styleLink = new ToolbarButton(actionSet.linkAction);
        styleLink.setVisible(actionSet.linkAction.isShown());

        JButton undoButton = new ToolbarButton(actionSet.undoAction);
        JButton redoButton = new ToolbarButton(actionSet.redoAction);
        undoButton.setVisible(actionSet.undoAction.isShown());
        redoButton.setVisible(actionSet.redoAction.isShown());

        ItemSlot syncSlot = new ItemSlot(new PopupButtonModel(new Object[] {
            actionSet.firstSyncAction,
            actionSet.secondSyncAction
        }));
        syncSlot.setToolTipText(messages.get("Synchronize to diagram"));
        syncSlot.setIcon(IconLoader.getIcon("icons/VPUML/diagram/usecasedescription/SyncToDiagram.png"));
        syncSlot.setVisible(syncSlot.hasShownItems());

        JButton genButton = new ToolbarButton(actionSet.generateAction);
        genButton.setVisible(actionSet.generateAction.isShown());

        // The extension toggle is built from the action's small icon and short description; the
        // same button is later handed to the step editor.
        AbstractButton extButton = new ChangeItemThree((Icon)actionSet.extensionAction.getValue("SmallIcon"), actionSet.extensionAction);
        extButton.setToolTipText((String)actionSet.extensionAction.getValue("ShortDescription"));
        extButton.setVisible(actionSet.extensionAction.isShown());

        // The toggle action is kept only for an ExtendedScenarioContext; otherwise it is set to
        // null, no button is made and the step editor gets null instead of its component.
        ToggleAction leAction = new ScenarioPanelToggleAction(this);
        AbstractButton leButton = null;

        if (!(project instanceof ExtendedScenarioContext)) {
            leAction = null;
        } else {
            leButton = new ChangeItemThree((Icon)leAction.getValue("SmallIcon"), leAction);
            leButton.setToolTipText((String)leAction.getValue("ShortDescription"));
            leAction.setButton(leButton);
        }

        // A null entry marks where a separator may go; the list is filtered below.
        Collection components = new ArrayList();
        components.add(addStepSlot);
        components.add(null);
        components.add(selectSlot);
        components.add(null);
        components.add(fontSlot);
        components.add(fontSizeSlot);
        components.add(null);
        components.add(styleBold);
        components.add(styleItalic);
        components.add(null);
        components.add(styleColor);
        components.add(styleBackground);
        components.add(null);
        components.add(styleLink);
        components.add(null);
        components.add(undoButton);
        components.add(redoButton);
        components.add(null);
        components.add(syncSlot);
        components.add(null);
        components.add(genButton);
        components.add(null);
        components.add(extButton);
        if (leButton != null) components.add(leButton);

        // The entries are copied out to an array and the collection is cleared, so the same
        // collection can be refilled with the filtered entries.
        AbstractButton[] componentsArray = new AbstractButton[components.size()];
        Iterator componentsIterator = components.iterator();
        int i = 0;
        while (componentsIterator.hasNext()) componentsArray[i++] = (AbstractButton)componentsIterator.next();
        components.clear();

        // Drop hidden buttons and keep only separators that follow a newly added button
        int lastSize = 0;
        // Example: [addStep hidden, null, select, null, font hidden, fontSize hidden, null, bold]
        // gives [select, null, bold]: the first null is dropped because nothing came before it,
        // and the third because no button followed the last separator. A separator can still end
        // the list when every button after it is hidden.
        for (i = 0; i < componentsArray.length; ++i) {
            AbstractButton button = componentsArray[i];
            if (button == null) {
                if (components.size() > lastSize) {
                    components.add(null);
                    lastSize = components.size();
                }
            } else if (button.isVisible() == true) {
                components.add(button);
            }
        }

        ToolbarPane toolbarPane = new ToolbarPane();

        // A toolbar is made only when at least one button survived the filter; otherwise the pane
        // stays empty and is not added.
        if (components.size() > 0) {
            Toolbar toolbar = new ScenarioPanelToolbar(this, toolbarPane);
            toolbarPane.add(toolbar);
            toolbarPane.setFlat(true);

            // Null entries become toolbar separators and the others are added as components, in
            // list order.
            Component[] rowsArray = new Component[components.size()];
            Iterator rowsIterator = components.iterator();
            i = 0;
            while (rowsIterator.hasNext()) rowsArray[i++] = (Component)rowsIterator.next();
            for (i = 0; i < rowsArray.length; ++i) {
                if (rowsArray[i] != null) {
                    toolbar.add(rowsArray[i]);
                } else {
                    toolbar.addSeparator();
                }
            }
            toolbar.setOpaque(false);
        }

        JPanel descriptionPanel = new JPanel(new BorderLayout());
        String toolbarIndex = "Center";
        // Without editing support, the toolbar moves to the West and, for the six edition codes
        // listed, a red notice label fills the Center; any other code adds no label.
        if (!Features.editingSupported) {
            toolbarIndex = "West";
            JLabel dummyPanel = null;
            switch (Edition.code) {
                case 'n': 
                case 'v': 
                case 'u': 
                case 'e': 
                case 'i': {
                    dummyPanel = new JLabel(Messages.getInstance().get("(Editing is supported only in Professional and Enterprise Edition)"));
                    break;
                }
                case 'g': {
                    dummyPanel = new JLabel(Messages.getInstance().get("(Editing is supported only in Enterprise Edition)"));
                    break;
                }
            }
            if (dummyPanel != null) {
                // Any exception while styling the label is ignored, and the label is still added.
                try {
                    dummyPanel.setForeground(Color.red);
                    dummyPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
                } catch (Exception ex) {}
                descriptionPanel.add(dummyPanel, "Center");
            }
        }

        // Matches the earlier check: the toolbar pane is placed only when it holds a toolbar.
        if (components.size() > 0) descriptionPanel.add(toolbarPane, toolbarIndex);
        descriptionPanel.add(actionPanel.getComponent(), "East");

        ImagePreview imgUI = new ImagePreview(isEditable);

        // CardLayout shows the first card added, so "Normal" is shown until updateTextSelection
        // picks "Image".
        JPanel topPanel = new JPanel(new CardLayout());
        topPanel.add(descriptionPanel, "Normal");
        topPanel.add(imgUI.getComponent(), "Image");

        // The bottom pane puts flowPanel under an "Extension:" label.
        JPanel leftBottomPanel = new JPanel(new BorderLayout());
        leftBottomPanel.add(flowPanel.getComponent(), "Center");
        leftBottomPanel.add(new JLabel(messages.get("Extension:")), "North");
        leftBottomPanel.setOpaque(false);

        JComponent messagePanel = extPanel.getComponent();
        messagePanel.setOpaque(false);

        // Resize weight 1.0 gives all extra height to the top
        // pane, extPanel.
        JSplitPane descriptionSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, messagePanel, leftBottomPanel);
        descriptionSplit.setResizeWeight(1.0);
        descriptionSplit.setContinuousLayout(true);
        descriptionSplit.setOpaque(false);

        JPanel listTopPanel = new JPanel();
        JButton panelAddbutton = new ToolbarButton(IconLoader.getIcon("icons/toolbar/Add.png"));
        JButton panelRenameButton = new ToolbarButton(IconLoader.getIcon("icons/VPUML/diagram/usecasedescription/UCDRename.png"));
        JButton panelMoveUpButton = new ToolbarButton(IconLoader.getIcon("icons/toolbar/Up.png"));
        JButton panelMoveDownButton = new ToolbarButton(IconLoader.getIcon("icons/toolbar/Down.png"));
        JButton panelDeleteButton = new ToolbarButton(IconLoader.getIcon("icons/toolbar/Delete.png"));
        panelAddbutton.setToolTipText(messages.get("Add Scenario"));
        panelRenameButton.setToolTipText(messages.get("Edit Scenario"));
        panelMoveUpButton.setToolTipText(messages.get("Move Up"));
        panelMoveDownButton.setToolTipText(messages.get("Move Down"));
        panelDeleteButton.setToolTipText(messages.get("Delete Scenario"));

        // Keep the buttons from shrinking below their preferred size
        panelAddbutton.setMinimumSize(panelAddbutton.getPreferredSize());
        panelRenameButton.setMinimumSize(panelRenameButton.getPreferredSize());
        panelMoveUpButton.setMinimumSize(panelMoveUpButton.getPreferredSize());
        panelMoveDownButton.setMinimumSize(panelMoveDownButton.getPreferredSize());
        panelDeleteButton.setMinimumSize(panelDeleteButton.getPreferredSize());

        addButton = panelAddbutton;
        renameButton = panelRenameButton;
        moveUpButton = panelMoveUpButton;
        moveDownButton = panelMoveDownButton;
        deleteButton = panelDeleteButton;

        // gridx stays RELATIVE in the shared constraints, so the five buttons fall in one row in
        // the order they are added.
        GridBagLayout gridBagLayout = new GridBagLayout();
        listTopPanel.setLayout(gridBagLayout);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // setConstraints stores a copy, so changing
        // the same object afterwards affects only the delete button. Its weightx 1.0 takes the
        // spare width, which pushes it to the right edge.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagLayout.setConstraints(panelAddbutton, gridBagConstraints);
        gridBagLayout.setConstraints(panelRenameButton, gridBagConstraints);
        gridBagLayout.setConstraints(panelMoveUpButton, gridBagConstraints);
        gridBagLayout.setConstraints(panelMoveDownButton, gridBagConstraints);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagLayout.setConstraints(panelDeleteButton, gridBagConstraints);

        listTopPanel.add(panelAddbutton);
        listTopPanel.add(panelRenameButton);
        listTopPanel.add(panelMoveUpButton);
        listTopPanel.add(panelMoveDownButton);
        listTopPanel.add(panelDeleteButton);

        // Setup listeners
        panelAddbutton.addActionListener(new ScenarioPanelAddListener(this));
        panelRenameButton.addActionListener(new ScenarioPanelRenameListener(this));
        panelMoveUpButton.addActionListener(new ScenarioPanelUpListener(this));
        panelMoveDownButton.addActionListener(new ScenarioPanelDownListener(this));
        panelDeleteButton.addActionListener(new ScenarioPanelDeleteListener(this));

        JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.add(scrollPane, "Center");
        leftPanel.add(listTopPanel, "South");

        JPanel middleLeftPanel = new JPanel(new BorderLayout());
        middleLeftPanel.add(topPanel, "North");
        middleLeftPanel.add(descriptionSplit, "Center");

        // The step cards panel is passed to the wireframe panel now, and its three cards are added
        // after the step editor exists.
        JPanel stepCards = new JPanel(new CardLayout());
        JPanel wireframePanel = new JPanel(new BorderLayout());
        JPanel wireframeContainer = new JPanel(new BorderLayout());

        // Wireframe editing is enabled only when the panel is editable and the feature flag allows
        // it.
        ScenarioPanelWireframe wioPanel = new ScenarioPanelWireframe(this, stepCards, context.getModelElement(), isEditable && Features.wireframeSupported);

        // Flow editors go on the left and the wireframe panel on
        // the right.
        JSplitPane descriptionSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, middleLeftPanel, wioPanel);
        descriptionSplitPane.setContinuousLayout(true);
        descriptionSplitPane.setOpaque(false);
        descriptionSplitPane.setBorder(BorderFactory.createEmptyBorder());

        // "FOE" is added first, so it is the card shown at start.
        JPanel viewCards = new JPanel(new CardLayout());
        viewCards.add(descriptionSplitPane, "FOE");
        viewCards.add(wireframePanel, "WireframeEditing");

        JSplitPane descriptionSplit_ = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, viewCards);
        descriptionSplit_.setContinuousLayout(true);
        descriptionSplit_.setOpaque(false);
        descriptionSplit_.setBorder(BorderFactory.createEmptyBorder());

        // The minimum size lets the toolbar pane shrink to 100 by 10 pixels inside the splits.
        toolbarPane.setMinimumSize(new Dimension(100, 10));
        // SplitState keeps viewCards, mainSplit and the list panel; saveDividers reads its
        // dividerLocation when the list panel is hidden.
        SplitState splitState = new SplitState(viewCards, descriptionSplit_, leftPanel);

        // The step editor gets both horizontal split panes, the wireframe panel, the split state,
        // the inner wireframe container and the two extension buttons; activeView then starts as
        // the wireframe panel.
        stepEditor = new StepEditorPanel(context.getModelElement(), this, isEditable, sessionHandler, options, eventBridge, transactionManager, descriptionSplitPane, wioPanel,
            splitState, wireframeContainer, extButton, leAction == null ? null : leAction.getComponent());
        activeView = wioPanel;

        StepViewContext viewContext = new StepViewContext(stepEditor, host);
        noStepView = new EmptyStatePanel("No step selected");
        noWireframeView = new WireframeView(viewContext);
        previewView = new PreviewView(viewContext);

        stepCards.add(noStepView.getComponent(), "NoStep");
        stepCards.add(noWireframeView.getComponent(), "NoWireframe");
        stepCards.add(previewView.getComponent(), "Preview");
        // The empty top border is as tall as the toolbar's preferred height, so the step cards
        // start below the toolbar's height.
        stepCards.setBorder(BorderFactory.createEmptyBorder(toolbarPane.getPreferredSize().height, 0, 0, 0));

        this.wireframeHeader = new StepHeader(viewContext);
        wireframePanel.add(this.wireframeHeader.getComponent(), "North");
        wireframePanel.add(wireframeContainer, "Center");

        // setViews can run only now, after the three step views and the header exist.
        stepEditor.setViews(noStepView, noWireframeView, previewView, this.wireframeHeader);

        JLayeredPane layer = new ScenarioPanelLayer(descriptionSplit_);
        layer.setOpaque(false);

        JPanel panel_ = new JPanel(new BorderLayout());
        panel_.setBorder(UIBorders.panelBorder);
        panel_.add(layer);

        // Final fields are assigned from the locals here; note that flowEditor gets extPanel and
        // extensionEditor gets flowPanel.
        centerCards = topPanel;
        normalView = descriptionPanel;
        imageView = imgUI;
        listPanel = leftPanel;
        scenarioList = list;
        this.actions = actionSet;
        flowEditor = extPanel;
        extensionEditor = flowPanel;
        sidePanel = actionPanel;
        addStepTool = addStepSlot;
        selectElementTool = selectSlot;
        fontTool = fontSlot;
        fontSizeTool = fontSizeSlot;
        styleButtonOne = styleBold;
        styleButtonTwo = styleItalic;
        styleButtonThree = styleColor;
        styleButtonFour = styleBackground;
        styleButtonFive = styleLink;
        styleButtonSix = undoButton;
        styleButtonSeven = redoButton;
        syncTool = syncSlot;
        extraButton = genButton;
        extraToggle = extButton;
        this.stepCards = stepCards;
        this.descriptionSplit = descriptionSplit;
        this.viewCards = viewCards;
        stepSplit = descriptionSplitPane;
        this.wireframeContainer = wireframePanel;
        wireframeContent = wireframeContainer;
        mainSplit = descriptionSplit_;
        this.splitState = splitState;
        rootComponent = panel_;

        // Popups are enabled when they have usable items; the text style buttons start disabled
        // until updateAllButtons enables them for a focused editor.
        addStepSlot.setEnabled(addStepSlot.hasUsableItems());
        selectSlot.setEnabled(selectSlot.hasUsableItems());
        fontSlot.setEnabled(fontSlot.hasUsableItems());
        fontSizeSlot.setEnabled(fontSizeSlot.hasUsableItems());
        styleBold.setEnabled(false);
        styleItalic.setEnabled(false);
        styleColor.setEnabled(false);
        styleBackground.setEnabled(false);
        styleLink.setEnabled(false);
        undoButton.setEnabled(actionSet.undoAction.canRun());
        redoButton.setEnabled(actionSet.redoAction.canRun());
        syncSlot.setEnabled(syncSlot.hasUsableItems());
        genButton.setEnabled(actionSet.generateAction.canRun());

        // The list also forwards its key events to flowEditor's key handler; the ancestor listener
        // fires when the root panel is added to or removed from a component hierarchy.
        list.getSelectionModel().addListSelectionListener(new ScenarioPanelSelectionListener(this));
        list.addKeyListener(extPanel.getKeyHandler().getKeyListener());
        extPanel.setStepEditor(stepEditor);
        flowPanel.setStepEditor(stepEditor);
        stateSnapshot.addListener(new ScenarioPanelStateListener(this));
        panel_.addPropertyChangeListener("ancestor", new ScenarioPanelAncestorListener(this));
        descriptionSplit.addPropertyChangeListener("dividerLocation", new ScenarioPanelDividerListener(this));
    }

    public ScenarioContext getProject() {
        return project;
    }

    public boolean isEditable() {
        return editable;
    }

    protected void onLoad() {}

    /**
     * The project was updated (such as from the teamwork server) while the panel was open: the
     * editors and the scenario list are read again.
     */
    protected void handleUpdate(UpdateEvent event) {
        refresh();
    }

    /**
     * An edit of the flows was recorded in the panel's undo history; the side panel follows the
     * scenario's steps.
     */
    protected void contentChanged() {
        sidePanel.setScenario(selectedElement);
    }

    /**
     * Undo and redo follow the snapshot's counts here, while the other update paths ask the
     * actions' canRun.
     */
    protected void updateButtonStates(StateSnapshot s) {
        styleButtonSix.setEnabled(s.getUndoCount() > 0);
        styleButtonSeven.setEnabled(s.getRedoCount() > 0);
    }

    /**
     * Pushes the model into the current rows first, then rebuilds the list and keeps the current
     * selection.
     */
    public void refresh() {
        applyModelToEditors();
        refreshSelection();
    }

    /**
     * Updates only the current rows; the scenario list is left as it is.
     */
    public void syncModels() {
        applyModelToEditors();
    }

    /** With rebuild, the selected scenario's flows are made again from the model before the refresh. */
    public void refresh(boolean rebuild) {
        if (rebuild) selectElement(true);
        refresh();
    }

    /** Clears the text selection and the checked rows of both editors, and the step shown. */
    public void clearSelection() {
        ControlPanel[] rows = flowEditor.getRowContainer().getRows();
        // Selecting from the caret to the caret collapses each row's text selection without moving
        // the caret.
        for (ControlPanel row: rows) row.textArea.select(row.textArea.getCaretPosition(), row.textArea.getCaretPosition());
        rows = extensionEditor.getRowContainer().getRows();
        for (ControlPanel row: rows) row.textArea.select(row.textArea.getCaretPosition(), row.textArea.getCaretPosition());
        deselectAll();
        clearStepSelection();
    }

    /** Lays both editors out again for the current width. */
    public void updateLayout() {
        flowEditor.getRowContainer().relayout();
        extensionEditor.getRowContainer().relayout();
        rootComponent.revalidate();
        rootComponent.repaint();
    }

    /** Activates the panel (when shown) or deactivates it (when hidden); nothing happens when it is already so. */
    public void setActive(boolean active) {
        if (active == this.active) return;
        if (active) activate();
        else deactivate();
    }

    /** Suspended while its tab is not shown: deactivated, and activated again when resumed. */
    public void setSuspended(boolean suspended) {
        setActive(!suspended);
    }

    /** Readies the panel to be shown: it is activated. */
    public void prepareContent() {
        setActive(true);
    }

    /** Brings the editors up to date with the model when the tab is shown: the same as refresh. */
    public void updateContent() {
        refresh();
    }

    /** Selects and shows the row of the element (see findEditorFor); nothing happens for null. */
    public void selectElement(ModelElement2 element, boolean focus) {
        // Arguments that are not a ModelElement, null included, are ignored; the row returned by
        // findEditorFor is discarded.
        if (element instanceof ModelElement) findEditorFor((ModelElement)element, focus);
    }

    /**
     * Only the current row of each editor is updated from the repository; an editor with no
     * current row is skipped.
     */
    private void applyModelToEditors() {
        ControlPanel flowEditorContext = flowEditor.getCurrentRow();
        if (flowEditorContext != null) flowEditorContext.model.updateFrom(project.getModelRepository());
        ControlPanel extEditorContext = extensionEditor.getCurrentRow();
        if (extEditorContext != null) extEditorContext.model.updateFrom(project.getModelRepository());
    }

    /**
     * Hides the list and removes the divider; nothing here shows them again, and saveDividers then
     * stores the split state's location instead of mainSplit's.
     */
    public void collapseStepList() {
        listPanel.setVisible(false);
        mainSplit.setDividerSize(0);
    }

    /**
     * Passes the current list selection back in, so the rebuilt list keeps the same scenarios
     * selected at their new indices.
     */
    public void refreshSelection() {
        setSelectedScenarios(getSelectedScenarios());
    }

    /**
     * Rebuilds the list from the model and selects the given scenarios; all buttons but add are
     * disabled during the rebuild. Example: model [A, B, C] with scenarios [C] selects index 2,
     * while null or no match selects index 0. When the model has no scenario, createScenario adds
     * a placeholder first. Selection is applied after selectionGuard is restored but while
     * layoutGuard is still held.
     */
    public void setSelectedScenarios(ElementRelation[] scenarios) {
        Integer[] selectedIndices = null;
        boolean layoutWasActive = layoutGuard.isActive();
        layoutGuard.setActive(true);
        try {
            boolean selectionWasActive = selectionGuard.isActive();
            selectionGuard.setActive(true);
            try {
                JList list = scenarioList;
                DefaultListModel dlm = (DefaultListModel)list.getModel();
                list.clearSelection();
                dlm.removeAllElements();
                renameButton.setEnabled(false);
                moveUpButton.setEnabled(false);
                moveDownButton.setEnabled(false);
                deleteButton.setEnabled(false);

                // The list is refilled from getScenarios(true), while the emptiness test below
                // uses getScenarios(false).
                ElementRelationList useCases = project.getScenarios(true);
                Collection selectedScenarios = new ArrayList();
                if (scenarios != null) {
                    for (ElementRelation e: scenarios) selectedScenarios.add(e);
                }
                Collection selectedIndicesList = new ArrayList();

                if (useCases.metaModelElementCount() > 0) {
                    ElementRelation[] scenarioArray = useCases.toScenarioArray();
                    for (ElementRelation e: scenarioArray) { 
                        dlm.addElement(new UseCaseItem2(e));
                        // The element just appended is at index size - 1; matching uses the
                        // collection's contains, that is, equals.
                        if (selectedScenarios.contains(e) == true) selectedIndicesList.add(dlm.getSize() - 1);
                    }
                }

                if (selectedIndicesList.size() > 0) {
                    selectedIndices = (Integer[])selectedIndicesList.toArray(new Integer[selectedIndicesList.size()]);
                }

                normalView.doLayout();
                list.getParent().doLayout();

                // The pending placeholder is told about every rebuild.
                if (pendingCreation != null) pendingCreation.update();

                ElementRelationList useCases2 = project.getScenarios(false);

                if (useCases2 == null || useCases2.metaModelElementCount() == 0)
                    createScenario();

                // Index 0 is the default when none of the given scenarios is in the list.
                if (selectedIndices == null) selectedIndices = new Integer[] { 0 };

            } finally {
                selectionGuard.setActive(selectionWasActive);
            }
            // Intervals are added one index at a time, so a multiple selection survives the
            // rebuild.
            for (int e: selectedIndices) scenarioList.addSelectionInterval(e, e);
        } finally {
            layoutGuard.setActive(layoutWasActive);
        }
    }

    /**
     * Reloads the flows only if the selected scenario has changed; the play state is left alone
     * once the panel is disposed.
     */
    final void refreshView() {
        selectElement(false);
        if (disposed == false) { activeView.updatePlayState();
        }
    }

    /**
     * Loads the selected scenario into both editors between beginUpdate and endUpdate of
     * flowEditor's snapshot. On a switch, the old scenario's snapshot is saved in savedStates, the
     * snapshot is cleared and step editing stops. The flows are rebuilt when f is true or the
     * scenario changed, and no selection empties both editors. Once the toolbar is reset, a saved
     * snapshot for the new scenario is restored.
     */
    public void selectElement(boolean f) {
        StateSnapshot s = flowEditor.getSnapshot();
        Object c = s.beginUpdate();
        try {
            boolean needsToSave = false;
            ElementRelation useCase = getSelectedScenario();

            if (selectedElement != useCase) {
                // The save must come before clear, which would otherwise drop the state being
                // left.
                if (selectedElement != null) savedStates.put(selectedElement, s.save());
                s.clear();
                needsToSave = true;
                if (stepEditor.isEditing() == true) stepEditor.setRow((ControlPanel)null, (EditablePanel)null);
            }

            sidePanel.setScenario(useCase);

            if (useCase != null) {

                // f forces a rebuild even when the same scenario stays selected.
                if (f == true || useCase != selectedElement) {

                    selectedElement = useCase;
                    Collection flowEvents = new ArrayList();
                    Collection exts = new ArrayList();
                    // buildFlows fills two collections from the scenario: the main flows go to
                    // flowEditor and the extensions go to extensionEditor, both under the same
                    // root.
                    FlowRoot root = EditablePanel.buildFlows(useCase, project.getModelRepository(), flowEvents, exts, true, elementFactory);

                    ControlItem[] s2 = new ControlItem[flowEvents.size()];
                    flowEvents.toArray(s2);
                    flowEditor.setFlows(root, s2);
                    focusManager.register(flowEditor);

                    ControlItem[] exts2 = new ControlItem[exts.size()];
                    exts.toArray(exts2);
                    extensionEditor.setFlows(root, exts2);
                    // An empty extension editor always gets a new, uncommitted extension row
                    // through createExtension.
                    if (extensionEditor.isEmpty() == true) createExtension(useCase);
                    focusManager.register(extensionEditor);
                }
            } else {
                selectedElement = null;
                flowEditor.setFlows((FlowRoot)null, (ControlItem[])null);
                extensionEditor.setFlows((FlowRoot)null, (ControlItem[])null);
            }
            addStepTool.setEnabled(addStepTool.hasUsableItems());
            selectElementTool.setEnabled(selectElementTool.hasUsableItems());
            fontTool.setEnabled(fontTool.hasUsableItems());
            fontSizeTool.setEnabled(fontSizeTool.hasUsableItems());
            // Style buttons are switched off because the editors were just reloaded;
            // updateAllButtons enables them again on focus.
            styleButtonOne.setEnabled(false);
            styleButtonTwo.setEnabled(false);
            styleButtonThree.setEnabled(false);
            styleButtonFour.setEnabled(false);
            styleButtonFive.setEnabled(false);
            styleButtonSix.setEnabled(actions.undoAction.canRun());
            styleButtonSeven.setEnabled(actions.redoAction.canRun());
            syncTool.setEnabled(syncTool.hasUsableItems());
            extraButton.setEnabled(actions.generateAction.canRun());
            extraToggle.setEnabled(actions.extensionAction.canRun());
            updateToolbarState();
            // The restore runs only on a switch and only after both editors hold the new rows it
            // targets.
            if (needsToSave == true && useCase != null) {
                EditorState myState = (EditorState)savedStates.get(useCase);
                if (myState != null) s.restore(myState, new StateTarget(flowEditor, extensionEditor));
            }
        } finally {
            // endUpdate sits in finally so the update opened by beginUpdate is always closed, even
            // when loading throws.
            s.endUpdate(c);
        }
    }

    /**
     * Add needs only editability; rename needs exactly one selected scenario; delete needs a
     * scenario that has a repository. Move buttons use canMoveSelection: with 3 items and index 0
     * selected, up is off (0 - 1 < 0) and down is on.
     */
    final void updateToolbarState() {
        ElementRelation useCase = getSelectedScenario();
        addButton.setEnabled(editable);
        renameButton.setEnabled(editable && useCase != null && getSelectedScenarios().length == 1);
        deleteButton.setEnabled(editable && useCase != null && useCase.getModelRepository() != null);

        if (editable && useCase != null) {
            int size = scenarioList.getModel().getSize();
            moveUpButton.setEnabled(canMoveSelection(-1, size));
            moveDownButton.setEnabled(canMoveSelection(1, size));
        } else {
            moveUpButton.setEnabled(false);
            moveDownButton.setEnabled(false);
        }
    }

    public ElementRelation getSelectedElement() {
        return selectedElement;
    }

    public JComponent getRootComponent() {
        return rootComponent;
    }

    public JSplitPane getStepSplit() {
        return stepSplit;
    }

    public TransactionManager getHost() {
        return host;
    }

    public EditablePanel getFlowEditor() {
        return flowEditor;
    }

    public EditablePanel getExtensionEditor() {
        return extensionEditor;
    }

    /**
     * Finds and focuses the row for e, searching flowEditor first and then extensionEditor, and
     * passing b to findRow. If e is the loaded scenario itself, the first row is focused and null
     * returned. If e belongs to the loaded scenario, the flows are rebuilt and searched. Otherwise
     * its scenario is selected in the list and searched. A null lookup result also matches an
     * empty selection. Null is returned when no row is found.
     */
    public ControlPanel findEditorFor(ModelElement e, boolean b) {

        if (e instanceof ElementRelation && selectedElement == e) {
            ControlPanel[] rows = flowEditor.getRowContainer().getRows();
            if (rows != null && rows.length > 0) {
                ControlPanel row = rows[0];
                flowEditor.focusRow(row, row.textArea, true);
            }
            return null;
        }

        ElementRelation useCase = ScenarioLookup.findScenario(e);

        if (selectedElement == useCase) {
            selectElement(true);
            ControlPanel row = flowEditor.findRow(e, b);
            if (row != null) return row;
            row = extensionEditor.findRow(e, b);
            if (row != null) return row;
        }

        if (useCase != null) {
            DefaultListModel dlm = (DefaultListModel)scenarioList.getModel();
            for (int i = 0; i < dlm.getSize(); ++i) {
                // Items are matched by identity with the wrapped scenario; a scenario not in the
                // list leads to null.
                if (useCase == ((UseCaseItem2)dlm.get(i)).useCase) {

                    setSelectedScenarios(new ElementRelation[] { useCase });
                    if (e instanceof ElementRelation) {
                        ControlPanel[] rows = flowEditor.getRowContainer().getRows();
                        if (rows != null && rows.length > 0) {
                            ControlPanel row = rows[0];
                            flowEditor.focusRow(row, row.textArea, true);
                        }
                        return null;
                    }

                    ControlPanel row = flowEditor.findRow(e, b);
                    if (row != null) return row;
                    row = extensionEditor.findRow(e, b);
                    if (row != null) return row;
                }
            }
        }

        return null;
    }

    /**
     * When the focused row changes, the resize handles of ext's resizable extension flow are
     * hidden and those of flowXFocus's are shown. The action set and the step editor then follow
     * the focused editor and row, the buttons are refreshed, and both editors' highlights are set
     * from the new row. All the editor callbacks here synchronize on this panel.
     */
    final synchronized void onFocusChanged(EditablePanel flowX, ControlPanel flowXFocus, ControlPanel ext, Component comp) {

        if (ext != flowXFocus) {
            if (ext != null && ext.model instanceof ExtensionFlow && ((ExtensionFlow)ext.model).isResizable() == true) {
                Resizer[] resizers = ext.resizeSupport.getResizers();
                for (Resizer resizer: resizers) {
                    resizer.getHandle().setVisible(false);
                }
            }
            if (flowXFocus != null && flowXFocus.model instanceof ExtensionFlow && ((ExtensionFlow)flowXFocus.model).isResizable() == true) {
                Resizer[] resizers = flowXFocus.resizeSupport.getResizers();
                for (Resizer resizer: resizers) {
                    resizer.getHandle().setVisible(true);
                }
            }
        }

        actions.setActiveEditor(flowX);

        if (stepEditor.getRow() != flowXFocus) {
            stepEditor.setRow(flowXFocus, flowX);
            stepEditor.update();
        }

        updateAllButtons();

        if (flowXFocus != null) {

            // Focus in flowEditor highlights the row's model in both editors; focus elsewhere
            // looks up the item under comp and highlights it in flowEditor only when one is found.
            if (flowX == flowEditor) {
                flowEditor.updateHighlight(flowXFocus.model, null, false, null, false);
                extensionEditor.updateHighlight(null, flowXFocus.model, false, null, true);
            } else {
                ControlItem next = flowXFocus.lookupItem(comp);
                extensionEditor.updateHighlight(flowXFocus.model, next, true, null, false);
                if (next != null) flowEditor.updateHighlight(null, null, false, next, true);
            }
            // Step type 8 is the only value that shows the row's model in the editor's extension
            // bar; any other type clears the bar.
            if (flowXFocus.model.getStepType() == 8) flowX.getExtensionBar().showFlow(flowXFocus.model);
            else flowX.getExtensionBar().showFlow((ControlItem)null);
        }

        focusManager.focusChanged(ext, flowXFocus);
    }

    /**
     * Only a refresh of flowEditor lays out and repaints extensionEditor's row panel; every
     * refresh updates the buttons.
     */
    final synchronized void onEditorRefresh(EditablePanel flowX, ControlPanel flowXFocus) {
        if (flowX == flowEditor) {
            extensionEditor.getRowPanel().doLayout();
            extensionEditor.getRowPanel().repaint();
        }
        updateAllButtons();
    }

    /**
     * Same as onEditorRefresh, except that the buttons are updated first and extensionEditor's row
     * container is laid out again as well.
     */
    final synchronized void onEditorUpdated(EditablePanel flowX, ControlPanel flowXFocus) {
        updateAllButtons();
        if (flowX == flowEditor) {
            extensionEditor.getRowContainer().relayout();
            extensionEditor.getRowPanel().doLayout();
            extensionEditor.getRowPanel().repaint();
        }
    }

    final synchronized void refreshEditors() {
        updateAllButtons();
    }

    /**
     * Recomputes every toolbar control from the actions' canRun and the popups' usable items.
     * While flowEditor's extension bar is active, the scenario list and the side panel are
     * disabled. Finally the editor behind the editor element action decides the image preview,
     * with a null text area when its focused component is not a JTextArea.
     */
    private final void updateAllButtons() {

        addStepTool.setEnabled(addStepTool.hasUsableItems());
        selectElementTool.setEnabled(selectElementTool.hasUsableItems());
        fontTool.setEnabled(fontTool.hasUsableItems());
        fontSizeTool.setEnabled(fontSizeTool.hasUsableItems());
        styleButtonThree.setEnabled(actions.colorAction.canRun());
        styleButtonFour.setEnabled(actions.backgroundAction.canRun());
        styleButtonFive.setEnabled(actions.linkAction.canRun());

        styleButtonOne.setEnabled(actions.boldAction.canRun());
        styleButtonTwo.setEnabled(actions.italicAction.canRun());

        styleButtonSix.setEnabled(actions.undoAction.canRun());
        styleButtonSeven.setEnabled(actions.redoAction.canRun());
        syncTool.setEnabled(syncTool.hasUsableItems());
        extraButton.setEnabled(actions.generateAction.canRun());
        extraToggle.setEnabled(actions.extensionAction.canRun());

        if (flowEditor.getExtensionBar().isActive() == true) {
            scenarioList.setEnabled(false);
            sidePanel.getComponent().setEnabled(false);
        } else {
            scenarioList.setEnabled(true);
            sidePanel.getComponent().setEnabled(true);
        }

        EditablePanel actionEditor = actions.editorElementAction.getEditor();
        JTextArea textArea = null;

        if (actionEditor != null) {
            JComponent editor = actionEditor.getFocusedComponent();
            if (editor instanceof JTextArea == true) textArea = (JTextArea)editor;
            updateTextSelection(actionEditor, textArea);
        }
    }

    /**
     * Nothing changes while the image view is locked. The cast needs the text area to be a
     * LinkTextArea. A link qualifies only as the single link in a non-empty selection that is an
     * element link spanning exactly its range: a token with start 4 and end 9 needs a selection
     * from 4 to 10, since the token's end is inclusive.
     */
    private final void updateTextSelection(EditablePanel flowEditor, JTextArea textArea) {
        if (imageView.isLocked() == true) return;

        ModelLinkToken link = null;

        // Show the image card only when exactly one whole element link is selected
        if (flowEditor != null && textArea != null) {
            int start = textArea.getSelectionStart();
            int end = textArea.getSelectionEnd();

            if (start < end) {
                ModelLinkToken[] links = ((LinkTextArea)textArea).getLinkModel().getLinksIn(start, end);

                if (links != null && links.length == 1) {
                    ModelLinkToken testLink = links[0];
                    if (testLink.isElementLink == true && start == testLink.start && end == (testLink.end + 1))
                        link = testLink;
                }
            }
        }

        Component child;
        String card;

        if (link != null) {
            child = imageView.getComponent();
            // The image card takes the normal card's preferred size before it is shown.
            imageView.getComponent().setPreferredSize(normalView.getPreferredSize());
            imageView.showImage(flowEditor, textArea, link);
            card = "Image";
        } else {
            child = normalView;
            card = "Normal";
        }

        // The card is switched only when the target card is not already visible.
        if (child.isVisible() == false) ((CardLayout)centerCards.getLayout()).show(centerCards, card);
    }

    /**
     * The font popup's enabled state is recomputed before the preview check.
     */
    void onTextSelectionChanged(EditablePanel flowEditor, JTextArea textArea) {
        fontTool.setEnabled(fontTool.hasUsableItems());
        updateTextSelection(flowEditor, textArea);
    }

    /**
     * Only a request from flowEditor lays out and repaints extensionEditor's row panel; requests
     * from other editors do nothing.
     */
    final synchronized void onUpdateRequested(EditablePanel editor) {
        if (editor == flowEditor) {
            extensionEditor.getRowPanel().doLayout();
            extensionEditor.getRowPanel().repaint();
        }
    }

    /**
     * JList returns the first selected item, so with several selected this is the topmost; null
     * when nothing is selected.
     */
    public ElementRelation getSelectedScenario() {
        UseCaseItem2 item = (UseCaseItem2)scenarioList.getSelectedValue();
        return item == null ? null : item.useCase;
    }

    /**
     * JList returns an empty array when nothing is selected, so callers usually get an empty
     * array, not null; the order follows the list.
     */
    private ElementRelation[] getSelectedScenarios() {
        ElementRelation[] useCases = null;
        Object[] items = scenarioList.getSelectedValues();
        if (items != null) {
            Collection useCaseList = new ArrayList();
            for (Object e: items) useCaseList.add(((UseCaseItem2)e).useCase);
            useCases = (ElementRelation[])useCaseList.toArray(new ElementRelation[useCaseList.size()]);
        }
        return useCases;
    }

    /**
     * Creates a placeholder scenario with one empty step and a "Main" testing procedure container,
     * each created with false as the last argument and not added to the scenario collection. It is
     * only appended to the list, and pendingCreation tracks its parts. The first row of
     * flowEditor, if any, is selected.
     */
    private void createScenario() {
        String category = Messages.getInstance().get("Scenario");
        ElementRelation useCase     = (ElementRelation)project.getModelRepository().createElement("StepContainer", category, false);
        Step flowOfEvents = (Step)project.getModelRepository().createElement("Step", "", false);
        useCase.getSteps().addMetaModelElement(flowOfEvents);
        TestingProcedureContainer tp = (TestingProcedureContainer)project.getModelRepository().createElement("TestingProcedureContainer", Messages.getInstance().get("Main"), false);
        useCase.getTestingProcedures().addMetaModelElement(tp);
        ((DefaultListModel)scenarioList.getModel()).addElement(new UseCaseItem2(useCase));
        ControlPanel[] rows = flowEditor.getRowContainer().getRows();
        if (rows != null && rows.length > 0) flowEditor.selectRow(rows[0], rows[0].textArea);
        pendingCreation = new PendingCreation(this, useCase, flowOfEvents, tp);
    }

    /**
     * A previous pending extension is cancelled first. The new Extension element is wrapped in an
     * ExtensionFlow, added as a row to extensionEditor and laid out; PendingExtension keeps the
     * element, flow and row for later.
     */
    private void createExtension(ElementRelation useCase) {
        if (pendingExtension != null) pendingExtension.cancel();
        UseCase xUseCase = (UseCase)project.getModelRepository().createElement("Extension", "", false);
        ExtensionFlow flowOfEvents = new ExtensionFlow(xUseCase, project.getModelRepository(), extensionEditor.getFlowContext(), null);
        ControlPanel row = extensionEditor.addRow(flowOfEvents, true);
        row.attachTo(extensionEditor);
        extensionEditor.getRowContainer().relayout();
        extensionEditor.getRowPanel().doLayout();
        pendingExtension = new PendingExtension(useCase, xUseCase, flowOfEvents, row, this);
    }

    /**
     * Does nothing if flowEditor refuses to stop editing. A pending placeholder is finished first.
     * The new scenario, named by nextScenarioName, is created with true, added to the collection
     * and given one step and a "Main" testing procedure container. It is then appended to the list
     * and selected, and the remaining work is queued on the event thread.
     */
    final void addScenario() {
        if (flowEditor.stopEditing() == false) return;
        if (pendingCreation != null && pendingCreation.isDone() == false) pendingCreation.finish();
        ModelRepository mr = project.getModelRepository();
        String category = ScenarioPanel.nextScenarioName(project);
        ElementRelation useCase = (ElementRelation)mr.createElement("StepContainer", category, true);
        ElementRelationList useCases = project.getScenarios(true);
        useCases.addScenario(useCase);
        Step flowOfEvents = (Step)mr.createElement("Step", "", true);
        useCase.getSteps(true).addMetaModelElement(flowOfEvents);
        TestingProcedureContainer tp = (TestingProcedureContainer)mr.createElement("TestingProcedureContainer", Messages.getInstance().get("Main"), false);
        useCase.getTestingProcedures().addMetaModelElement(tp);

        boolean fireUserEvents = true;

        UndoManager mm = UndoManager.getInstance();
        // Nothing is recorded while the undo manager is not recording or is replaying; the model
        // change above has happened either way.
        if (mm != null && mm.isRecording() == true && mm.isReplaying() == false) {
            ChangeBatch undo = new ChangeBatch();
            undo.begin(0);

            // The insert command is recorded between an opening and a closing transaction boundary
            // on one event sequence; the closing boundary and the batch end are in finally so they
            // run even if recording throws.
            EventSequence answerSession = host.createSequence();
            mm.record(new TransactionBoundary(host, true, answerSession, fireUserEvents));

            undo.setLabel(new ChangeLabel(project.getModelElement(), Messages.getInstance().get("Add Scenario"), 0));

            answerSession.addListener(new ListenerEntry(commandListener));
            try {
                mm.record(new ElementInsertCommand(useCase, true));
            } finally {
                mm.record(new TransactionBoundary(host, false, answerSession, fireUserEvents));
                undo.end();
            }
        }

        UseCaseItem2 item = new UseCaseItem2(useCase);
        ((DefaultListModel)scenarioList.getModel()).addElement(item);
        // Selecting the item fires the list selection listener, and true scrolls the list to it.
        scenarioList.setSelectedValue(item, true);
        SwingUtilities.invokeLater(new ScenarioPanelLater(this));
    }

    /**
     * Asks for a new nickname until it is non-empty and unlike every other scenario's nickname in
     * the list. Example: with others {Scenario, Scenario2}, entering "Scenario2" prompts "Name
     * already exists" and "" prompts "Empty name is not allowed". Cancelling any dialog returns
     * null and ends the rename with no change. The rename command is recorded before setNickname,
     * inside one change batch, with notifyChanged before and after.
     */
    final void renameScenario() {
        if (flowEditor.stopEditing() == false) return;
        if (pendingCreation != null && pendingCreation.isDone() == false) pendingCreation.finish();
        ElementRelation useCase = getSelectedScenario();
        if (useCase == null) return;
        Collection names = new HashSet();
        Object[] useCases = ((DefaultListModel)scenarioList.getModel()).toArray();
        for (Object e: useCases) {
            ElementRelation uc = ((UseCaseItem2)e).useCase;
            if (useCase != uc) names.add(uc.getNickname());
        }
        Messages messages = Messages.getInstance();
        String origName = useCase.getNickname();
        String s = Dialogs.showInput(getRootComponent(), messages.get("Please enter the name:"), origName);
        while (s != null && (s.length() == 0 || names.contains(s))) {
            if (s.length() == 0)
                s = Dialogs.showInput(getRootComponent(), messages.get("Empty name is not allowed, please enter the name:"), s);
            else
                s = Dialogs.showInput(getRootComponent(), messages.get("Name already exists, please enter another name:"), s);
        }

        if (s == null) return;

        ChangeBatch undo = new ChangeBatch();
        undo.begin(0);
        UndoManager mm = UndoManager.getCurrent();
        CaseStoryUIStatusHolder.notifyChanged(mm);
        if (mm != null) {
            mm.record(new StoryRenameCommand(useCase));
        }
        useCase.setNickname(s);
        scenarioList.repaint();
        CaseStoryUIStatusHolder.notifyChanged(mm);
        undo.end();
    }

    /**
     * Deletes every selected scenario after a yes answer and selects a successor. Example: in [A,
     * B, C, D], deleting [B, C] selects D; deleting [C, D] selects B; deleting all leaves no
     * successor. With no successor, the rebuilt list finds none of the deleted scenarios and
     * selects index 0.
     */
    final void deleteScenarios() {
        if (flowEditor.stopEditing() == false) return;
        ElementRelation[] scenarios = getSelectedScenarios();
        if (scenarios == null || scenarios.length <= 0) return;

        Messages messages = Messages.getInstance();
        String msg = scenarios.length == 1 ?
                messages.format("Are you sure you want to delete \"{0}\"?", scenarios[0].getNickname()) :
                messages.get("Are you sure you want to delete the scenario?");
        // Any answer other than YES_OPTION cancels the delete.
        if (Dialogs.showConfirm(rootComponent, msg, messages.get("Delete"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }

        UseCaseItem2 successor = null;

        Object[] useCases = ((DefaultListModel)scenarioList.getModel()).toArray();

        // The item after the deleted run is preferred, else the last one before it
        if (useCases != null) {
            Collection toDeleteList = new ArrayList();
            for (ElementRelation e: scenarios) toDeleteList.add(e);
            boolean foundSelected = false;
            // Before the first deleted item, the successor tracks the last kept item; after it,
            // the first kept item wins and ends the loop, so later deleted runs are not
            // considered.
            for (Object e: useCases) {
                UseCaseItem2 liUseCase = (UseCaseItem2)e;
                ElementRelation useCase = liUseCase.useCase;
                if (foundSelected == false) {
                    if (toDeleteList.contains(useCase) == false) successor = liUseCase;
                    else foundSelected = true;
                } else {
                    if (toDeleteList.contains(useCase) == false) {
                        successor = liUseCase;
                        break;
                    }
                }
            }
        }

        UndoManager mm = UndoManager.getInstance();
        if (mm != null && mm.isRecording() == true && mm.isReplaying() == false) {
            boolean fireUserEvents = true;

            ChangeBatch undo = new ChangeBatch();
            undo.begin(0);

            EventSequence answerSession = host.createSequence();
            mm.record(new TransactionBoundary(host, true, answerSession, fireUserEvents));

            undo.setLabel(new ChangeLabel(project.getModelElement(), Messages.getInstance().get("Delete Scenario"), 0));

            answerSession.addListener(new ListenerEntry(commandListener));

            try {
                // All delete commands are recorded, each with false, before any scenario is
                // deleted.
                for (ElementRelation scenario: scenarios) mm.record(new ElementInsertCommand(scenario, false));
                for (ElementRelation scenario: scenarios) scenario.delete(null);
            } finally {
                mm.record(new TransactionBoundary(host, false, answerSession, fireUserEvents));
                undo.end();
            }
        } else {
            for (ElementRelation scenario: scenarios) scenario.delete(null);
        }

        // setSelectedValue replaces the whole selection with the successor, so refreshSelection
        // then keeps only it.
        if (successor != null) scenarioList.setSelectedValue(successor, false);
        refreshSelection();
    }

    /**
     * True only if every selected index plus offset stays within 0 to count - 1; an empty
     * selection gives true.
     */
    private boolean canMoveSelection(int offset, int count) {
        int[] indices = scenarioList.getSelectedIndices();
        for (int i: indices) {
            if (i + offset < 0 || i + offset > count - 1) return false;
        }
        return true;
    }

    /**
     * Moves the selected scenarios by offset in the model collection, checking bounds against the
     * collection's size, not the list's. The new order is computed before anything is recorded,
     * and the reorder command is recorded before the collection is reordered. refreshSelection
     * then reselects the moved scenarios at their new indices.
     */
    void moveScenario(int offset) {
        if (flowEditor.stopEditing() == false) return;
        ElementRelation[] scenarios = getSelectedScenarios();
        if (scenarios == null || scenarios.length <= 0) return;

        ElementRelationList scenarioCollection = project.getScenarios(true);
        if (canMoveSelection(offset, scenarioCollection.metaModelElementCount()) == false) return;

        MetaModelElementCollection order = ModelOrderUtil.moveElements(
            scenarios,
            scenarioCollection.toMetaModelElementArray(), 
            offset
        );

        UndoManager mm = UndoManager.getInstance();
        if (mm != null && mm.isRecording() == true && mm.isReplaying() == false) {
            boolean fireUserEvents = true;

            ChangeBatch undo = new ChangeBatch();
            undo.begin(0);

            EventSequence answerSession = host.createSequence();
            mm.record(new TransactionBoundary(host, true, answerSession, fireUserEvents));

            undo.setLabel(new ChangeLabel(project.getModelElement(), Messages.getInstance().get("Reorder Scenarios"), 0));
            answerSession.addListener(new ListenerEntry(commandListener));

            try {
                mm.record(new ElementReorderCommand(scenarioCollection));
                scenarioCollection.reorderMetaModelElements(order);
            } finally {
                mm.record(new TransactionBoundary(host, false, answerSession, fireUserEvents));
                undo.end();
            }
        } else {
            scenarioCollection.reorderMetaModelElements(order);
        }
        refreshSelection();
    }

    /**
     * The editors are disposed before the step editor's last update and the shared disposer.
     * Dividers are saved only while active, because deactivate has already saved them otherwise.
     */
    public void dispose() {
        disposed = true;
        flowEditor.dispose();
        extensionEditor.dispose();
        stepEditor.update();
        previewView.dispose();
        savedStates.clear();
        sessionHandler.dispose();
        if (active == true) saveDividers();
    }

    /**
     * Registers flowEditor before extensionEditor after the reset.
     */
    public void resetFocus() {
        focusManager.reset();
        focusManager.register(flowEditor);
        focusManager.register(extensionEditor);
    }

    /**
     * Restores dividers and focus, activates both editors and the step editor, and flags the
     * deferred update. During an undo replay it runs at once; otherwise it is queued on the event
     * thread.
     */
    public void activate() {
        active = true;
        restoreDividers();
        resetFocus();

        if (diagramSync != null) diagramSync.loadExtensions();

        getFlowEditor().activate();
        getExtensionEditor().activate();
        stepEditor.activate();

        needsDeferredUpdate = true;

        UndoManager mm = UndoManager.getInstance();
        if (mm != null && mm.isReplaying() == true) deferredUpdate.run();
        else SwingUtilities.invokeLater(new ScenarioPanelDeferred(this));
    }

    /**
     * Dividers and column widths are saved before the editors are deactivated; the step editor is
     * updated before its own deactivation.
     */
    public void deactivate() {
        active = false;
        saveDividers();

        getFlowEditor().deactivate();
        getExtensionEditor().deactivate();
        stepEditor.update();
        stepEditor.deactivate();
    }

    public void runDeferredUpdate() {
        if (needsDeferredUpdate == true) deferredUpdate.run();
    }

    public DiagramElement3 getStepModel() {
        return stepEditor.getModel();
    }

    public Object getStepTarget() {
        return stepEditor.getTarget();
    }

    public StepEditorPanel getStepEditor() {
        return stepEditor;
    }

    /**
     * Refreshes the step editor with auto fit off.
     */
    public void refreshStep() {
        setStepAutoFit(false);
    }

    public void setStepAutoFit(boolean z) {
        stepEditor.refresh(z);
    }

    public void clearStepSelection() {
        stepEditor.clearSelection();
    }

    /**
     * False when no step editor exists.
     */
    public boolean hasStepFocus() {
        return stepEditor == null ? false : stepEditor.isEditing();
    }

    /**
     * Column widths are at least 20 pixels. A stored divider greater than 0 is used unless the
     * panel already has a positive size smaller than it. Example: stored 600 with a height of 400
     * falls back to the 0.8 proportion (320), while a height of 0 keeps 600. The list divider
     * works the same way with width and a 180-pixel fallback.
     */
    final void restoreDividers() {
        ClientSettings clientSettings = AppContext2.getInstance().getClientSettings();
        flowEditor.getRowContainer().setFirstColumnWidth(Math.max(20, clientSettings.getFlowFirstColumnWidth()));
        flowEditor.getRowContainer().setSecondColumnWidth(Math.max(20, clientSettings.getFlowSecondColumnWidth()));
        extensionEditor.getRowContainer().setFirstColumnWidth(Math.max(20, clientSettings.getExtensionFirstColumnWidth()));
        extensionEditor.getRowContainer().setSecondColumnWidth(Math.max(20, clientSettings.getExtensionSecondColumnWidth()));
        if (AppContext2.getInstance().getPreferences().getDescriptionDividerLocation() > 0) {
            if (getRootComponent().getHeight() > 0 && getRootComponent().getHeight() < AppContext2.getInstance().getPreferences().getDescriptionDividerLocation())
                descriptionSplit.setDividerLocation(0.8);
            else
                descriptionSplit.setDividerLocation(AppContext2.getInstance().getPreferences().getDescriptionDividerLocation());
        } else
            descriptionSplit.setDividerLocation(0.8);

        if (AppContext2.getInstance().getPreferences().getListDividerLocation() > 0) {
            if (getRootComponent().getWidth() > 0 && getRootComponent().getWidth() < AppContext2.getInstance().getPreferences().getListDividerLocation())
                mainSplit.setDividerLocation(180);
            else
                mainSplit.setDividerLocation(AppContext2.getInstance().getPreferences().getListDividerLocation());
        } else
            mainSplit.setDividerLocation(180);
    }

    /**
     * Stores all four column widths and the description divider. The list divider comes from
     * mainSplit while the list is visible, otherwise from the split state's stored location.
     */
    private void saveDividers() {
        ClientSettings clientSettings = AppContext2.getInstance().getClientSettings();
        clientSettings.setFlowFirstColumnWidth(flowEditor.getRowContainer().getFirstColumnWidth());
        clientSettings.setFlowSecondColumnWidth(flowEditor.getRowContainer().getSecondColumnWidth());
        clientSettings.setExtensionFirstColumnWidth(extensionEditor.getRowContainer().getFirstColumnWidth());
        clientSettings.setExtensionSecondColumnWidth(extensionEditor.getRowContainer().getSecondColumnWidth());
        UserPreferences preferences = AppContext2.getInstance().getPreferences();
        preferences.setDescriptionDividerLocation(descriptionSplit.getDividerLocation());
        if (listPanel.isVisible() == true)
            preferences.setListDividerLocation(mainSplit.getDividerLocation());
        else
            preferences.setListDividerLocation(splitState.dividerLocation.intValue());
    }

    /**
     * Stores only the description divider location.
     */
    final void saveDividerLocation() {
        UserPreferences preferences = AppContext2.getInstance().getPreferences();
        preferences.setDescriptionDividerLocation(descriptionSplit.getDividerLocation());
    }

    /**
     * Returns the translated "Scenario", or the first free name with a number from 2 upwards added
     * to it, comparing by getName. Example: names {Scenario, Scenario2} give "Scenario3", while
     * names {Scenario2} alone give "Scenario" itself.
     */
    private static String nextScenarioName(ScenarioContext context) {
        String category = Messages.getInstance().get("Scenario");
        ElementRelation[] useCases = context.getScenarios(true).toScenarioArray();
        if (useCases != null) {
            Collection names = new HashSet();
            for (ElementRelation e: useCases) names.add(e.getName());
            if (names.contains(category) == true) {
                String baseCategory = category;
                int counter = 2;
                category = baseCategory + counter;
                while (names.contains(category) == true) {
                    counter++;
                    category = baseCategory + counter;
                }
            }
        }
        return category;
    }

    public JList getScenarioList() {
        return scenarioList;
    }

    /**
     * Adds the terms to both editors' highlights, then lays out and repaints both editors.
     */
    public void addSearchTerms(String[] terms) {
        flowEditor.getRowContainer().addHighlights(terms);
        extensionEditor.getRowContainer().addHighlights(terms);
        flowEditor.getRowPanel().doLayout();
        flowEditor.getView().repaint();
        extensionEditor.getRowPanel().doLayout();
        extensionEditor.getView().repaint();
    }

    /**
     * Removes only the given terms from both editors; layout and repaint are the same as when
     * adding.
     */
    public void removeSearchTerms(String[] terms) {
        flowEditor.getRowContainer().removeHighlights(terms);
        extensionEditor.getRowContainer().removeHighlights(terms);
        flowEditor.getRowPanel().doLayout();
        flowEditor.getView().repaint();
        extensionEditor.getRowPanel().doLayout();
        extensionEditor.getView().repaint();
    }

    /**
     * Removes every highlight from both editors.
     */
    public void clearSearchTerms() {
        flowEditor.getRowContainer().clearHighlights();
        extensionEditor.getRowContainer().clearHighlights();
        flowEditor.getRowPanel().doLayout();
        flowEditor.getView().repaint();
        extensionEditor.getRowPanel().doLayout();
        extensionEditor.getView().repaint();
    }

    /**
     * Clears each row container's selection and unchecks each row's focus check box, in both
     * editors.
     */
    public void deselectAll() {
        flowEditor.getRowContainer().clearSelection();
        extensionEditor.getRowContainer().clearSelection();
        ControlPanel[] rows = flowEditor.getRowContainer().getRows();
        for (ControlPanel row: rows) row.focusCheckBox.setSelected(false);
        rows = extensionEditor.getRowContainer().getRows();
        for (ControlPanel row: rows) row.focusCheckBox.setSelected(false);
        flowEditor.getRowPanel().doLayout();
        flowEditor.getView().repaint();
        extensionEditor.getRowPanel().doLayout();
        extensionEditor.getView().repaint();
    }

    /** Picks the scenario shown by its id. */
    public FlowPicker getFlowPicker() {
        return new FlowPicker(this);
    }

    /**
     * Lets the user check steps in both editors (a step picker, see getSelectedNames): every row
     * enters select mode.
     */
    public void startFoeSelection() {
        // Every row in both editors gets a null mode listener before the views are repainted.
        for (ControlPanel row: flowEditor.getRowContainer().getRows()) row.setModeListener(null);
        for (ControlPanel row: extensionEditor.getRowContainer().getRows()) row.setModeListener(null);
        flowEditor.getView().repaint();
        extensionEditor.getView().repaint();
    }

    /** Checks the rows of the steps with the names (and unchecks the others); null unchecks all. */
    public void highlightSteps(String[] names) {
        // A null array becomes an empty set, so every row is unchecked; rows are matched by step
        // name, so all rows sharing a name are checked together.
        Collection wanted = names == null ? new HashSet() : new HashSet(java.util.Arrays.asList(names));
        for (ControlPanel row: flowEditor.getRowContainer().getRows()) row.focusCheckBox.setSelected(wanted.contains(row.model.getName()));
        for (ControlPanel row: extensionEditor.getRowContainer().getRows()) row.focusCheckBox.setSelected(wanted.contains(row.model.getName()));
        flowEditor.getView().repaint();
        extensionEditor.getView().repaint();
    }

    /**
     * Marks the rows of the steps with the names as taken elsewhere: their second check box is
     * checked in secondary select mode; the other rows leave that mode. Null marks none.
     */
    public void highlightOthers(String[] names) {
        // Rows outside the set leave secondary select mode and have their trailing check box
        // unchecked.
        Collection taken = names == null ? new HashSet() : new HashSet(java.util.Arrays.asList(names));
        EditablePanel[] editors = { flowEditor, extensionEditor };
        for (EditablePanel editor: editors) {
            for (ControlPanel row: editor.getRowContainer().getRows()) {
                boolean mark = taken.contains(row.model.getName());
                if (mark) row.enterSecondarySelect();
                else row.resetSecondary();
                row.trailingCheckBox.setSelected(mark);
            }
            editor.getView().repaint();
        }
    }

    /**
     * Names of checked rows, flowEditor's first and then extensionEditor's, in row order;
     * duplicates are kept, and an empty array means none.
     */
    public String[] getSelectedNames() {
        Collection names = new ArrayList();
        for (ControlPanel row: flowEditor.getRowContainer().getRows()) {
            if (row.focusCheckBox.isSelected() == true) names.add(row.model.getName());
        }
        for (ControlPanel row: extensionEditor.getRowContainer().getRows()) {
            if (row.focusCheckBox.isSelected() == true) names.add(row.model.getName());
        }
        return (String[])names.toArray(new String[names.size()]);
    }
}
