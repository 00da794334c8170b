/*
 * Builds and runs the editor for a user story's conversation: a tool bar of font, scenario,
 * clipboard and zoom buttons above an editable panel. An image-preview card replaces the tool bar
 * when an image link is selected. Editor events arrive through ConversationEventHandler and undo
 * events through EditingContext and ConversationPanelListener, and each ends in updateButtonStates
 * or a narrower refresh of the same buttons. loadConversation picks the conversation to show, and
 * showConversation swaps the editor's content while keeping a separate undo state per
 * conversation. A missing conversation is replaced by a default one committed through a
 * ConversationBinding.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ConversationPanel {
    final UserStory model;
    final ModelRepository modelRepository;
    private final TransactionManager context;
    private final JComponent panel;
    private final JPanel cardPanel;
    private final JComponent normalPanel;
    private final ImagePreview imagePanelHolder;
    final EditorActions toolState;
    final EditablePanel diagramView;
    private final PopupButton undoAction;
    private final PopupButton redoAction;
    private final JButton newScenarioButton;
    private final JButton deleteScenarioButton;
    private final JButton cutButton;
    private final JButton pasteButton;
    private final JButton zoomInButton;
    private final JButton zoomOutButton;
    private final PopupButton scenarioButton;
    /**
     * The conversation shown now; showConversation compares against it to decide whether to
     * rebuild content and switch undo states.
     */
    private Conversation conversation;
    private FocusManager viewState;
    /**
     * Set only when a default conversation is created, and still referenced after the binding
     * disposes itself.
     */
    private ConversationBinding conversationBinding = null;
    private final boolean editable;
    private final Disposer disposer;
    /**
     * loadConversation sets this for its whole run and then puts back the earlier value, so nested
     * calls keep the outer state.
     */
    private ReentrancyGuard layoutGuard = new ReentrancyGuard();
    /**
     * Saved undo state per conversation object, filled when another conversation replaces that one
     * and cleared by reset.
     */
    private Map savedStates = new HashMap();

    /**
     * Builds the editor and tool bar in one pass and stores the parts in fields only after
     * assembly; editable goes to both the editor and the image preview.
     */
    public ConversationPanel(UserStory model, EventBridge viewerContext, TransactionManager context, boolean editable) {
        this.model = model;
        this.modelRepository = model.getModelRepository();
        this.context = context;
        this.editable = editable;
        this.viewState = new FocusManager(this.modelRepository);
        Messages messages = Messages.getInstance();
        TextOptions textOptions = new TextOptions(false, false, false, true, false);
        UndoHistory undoHistory = new EditingContext(this);
        EditorActions actions = new EditorActions();
        StatTypeFont font = StyleLookup.getFont(model);
        // Uses the story's stored font size, or 12 when the story has no font style.
        int fontSize = font != null ? font.fontSize : 12;
        FontSizeModel fontSizeModel = new FontSizeModel(fontSize, false);
        this.toolState = actions;
        ModelLinkResolver linkResolver = new ModelLinkResolver(this.model, this.modelRepository);
        // The editor gets the shared actions, font size model, focus manager and this panel's
        // EditingContext as its undo history.
        EditablePanel editor = EditablePanel.create(EditorType.UserStoryConversation, editable, this.modelRepository, model, false, actions, fontSizeModel, textOptions, viewerContext, this.viewState, undoHistory, null, linkResolver);
        // The disposer is tied to the story, handed to the editor, and released in reset.
        this.disposer = Disposer.create(model);
        editor.setDisposer(this.disposer);
        fontSizeModel.addListener(new FontChangeHandler(this));
        editor.addListener(new ConversationEventHandler(this));
        PopupButton fontStyleButton = new PopupButton(new PopupButtonModel(new Object[]{actions.boldAction, actions.italicAction, actions.underlineAction}));
        fontStyleButton.setToolTipText(messages.getString("Font"));
        fontStyleButton.setIcon(IconLoader.getIcon("icons/toolbar/FontStyle24Popup.png"));
        // Each button is shown only when its action or popup has something to show; hidden buttons
        // are dropped from the tool bar below.
        fontStyleButton.setVisible(fontStyleButton.hasVisibleItems());
        PopupButton fontSizeButton = new PopupButton(new FontSizeItems(actions, fontSizeModel));
        fontSizeButton.setToolTipText(messages.getString("Font size"));
        fontSizeButton.setIcon(IconLoader.getIcon("icons/toolbar/FontSize24Popup.png"));
        fontSizeButton.setVisible(fontSizeButton.hasVisibleItems());
        JButton newScenario = new ToolbarButton(actions.newScenarioAction);
        JButton deleteScenario = new ToolbarButton(actions.deleteScenarioAction);
        newScenario.setVisible(actions.newScenarioAction.canShow());
        deleteScenario.setVisible(actions.deleteScenarioAction.canShow());
        JButton cut = new ToolbarButton(actions.cutAction);
        JButton paste = new ToolbarButton(actions.pasteAction);
        cut.setVisible(actions.cutAction.canShow());
        paste.setVisible(actions.pasteAction.canShow());
        JButton zoomIn = new ToolbarButton(actions.zoomInAction);
        JButton zoomOut = new ToolbarButton(actions.zoomOutAction);
        zoomIn.setVisible(actions.zoomInAction.canShow());
        zoomOut.setVisible(actions.zoomOutAction.canShow());
        ScenarioMenuBuilder scenarioMenu = new ScenarioMenuBuilder(this);
        // The scenario popup uses the builder both as its only item and as the handler of its
        // default action.
        PopupButton toScenario = new PopupButton(new ScenarioActionModel(this, new Object[]{scenarioMenu}, scenarioMenu));
        toScenario.setToolTipText(messages.getString("To Scenario"));
        toScenario.setIcon(IconLoader.getIcon("icons/VPUML/toolbar/UeXceler/Scenario.png"));
        toScenario.setVisible(toScenario.hasVisibleItems());
        ToggleAction extraAction = new ExtraButtonAction();
        AbstractButton extraButton = new IconButton((Icon)extraAction.getValue("SmallIcon"), extraAction);
        extraButton.setToolTipText((String)extraAction.getValue("ShortDescription"));
        // The action is given its button after creation, since the button is itself built from the
        // action.
        extraAction.setButton(extraButton);
        Collection items = new ArrayList();
        items.add(fontStyleButton);
        items.add(fontSizeButton);
        // Null entries stand for separators between button groups.
        items.add(null);
        items.add(newScenario);
        items.add(deleteScenario);
        items.add(null);
        items.add(cut);
        items.add(paste);
        items.add(null);
        items.add(zoomIn);
        items.add(zoomOut);
        items.add(null);
        items.add(toScenario);
        items.add(extraButton);
        AbstractButton[] buttons = (AbstractButton[])items.toArray(new AbstractButton[items.size()]);
        items.clear();
        // Keep the visible buttons; a null marks a separator, added only after at least one button since the last one
        int lastSeparatorEnd = 0;
        int buttonCount = buttons.length;

        // With the font style and font size buttons hidden, the first null meets an empty list and
        // adds nothing, so the tool bar starts with the scenario buttons and no leading separator.
        // Two nulls in a row also collapse to one.
        for(int index = 0; index < buttonCount; ++index) {
            AbstractButton button = buttons[index];
            if (button == null) {
                if (items.size() > lastSeparatorEnd) {
                    items.add(null);
                    lastSeparatorEnd = items.size();
                }
            } else if (button.isVisible()) {
                items.add(button);
            }
        }

        ToolbarPanel toolbarPanel = new ToolbarPanel();
        // With no visible button, no tool bar is created and the normal card stays empty.
        if (items.size() > 0) {
            // Buttons placed in the overflow menu go through ToolbarOverflowPopup, which turns
            // popup buttons into submenus.
            OverflowToolBar toolBar = new ToolbarOverflowPopup(this, toolbarPanel);
            toolbarPanel.add(toolBar);
            toolbarPanel.setOverflowEnabled(true);
            int size = items.size();
            Component[] components = (Component[])items.toArray(new Component[size]);

            for(int index = 0; index < size; ++index) {
                Component item = components[index];
                if (item != null) {
                    toolBar.add(item);
                } else {
                    toolBar.addSeparator();
                }
            }

            toolBar.setOpaque(false);
        }

        JPanel normal = new JPanel(new BorderLayout());
        String constraint = "Center";
        if (items.size() > 0) {
            normal.add(toolbarPanel, constraint);
        }

        ImagePreview imagePreview = new ImagePreview(this.editable);
        // The card area above the editor shows either the tool bar (Normal) or the image preview
        // (Image); updateCard switches between them.
        JPanel cards = new JPanel(new CardLayout());
        cards.add(normal, "Normal");
        cards.add(imagePreview.getComponent(), "Image");
        JComponent editorComponent = editor.getComponent();
        editorComponent.setOpaque(false);
        JPanel content = new JPanel(new BorderLayout());
        content.setName("lPanel");
        content.add(cards, "North");
        content.add(editorComponent, "Center");
        JPanel container = new JPanel(new BorderLayout());
        container.setName("lContainer");
        container.setBorder(UIBorders.PANEL_BORDER);
        container.add(content);
        this.cardPanel = cards;
        this.normalPanel = normal;
        this.imagePanelHolder = imagePreview;
        this.diagramView = editor;
        // The font style and font size popups are stored as undoAction and redoAction, and every
        // update of those two fields sets them from their popup items.
        this.undoAction = fontStyleButton;
        this.redoAction = fontSizeButton;
        this.newScenarioButton = newScenario;
        this.deleteScenarioButton = deleteScenario;
        this.cutButton = cut;
        this.pasteButton = paste;
        this.zoomInButton = zoomIn;
        this.zoomOutButton = zoomOut;
        this.scenarioButton = toScenario;
        this.panel = container;
        fontStyleButton.setEnabled(fontStyleButton.hasEnabledItems());
        fontSizeButton.setEnabled(fontSizeButton.hasEnabledItems());
        // The scenario and clipboard buttons stay disabled until updateButtonStates runs.
        newScenario.setEnabled(false);
        deleteScenario.setEnabled(false);
        cut.setEnabled(false);
        paste.setEnabled(false);
        zoomIn.setEnabled(actions.zoomInAction.canExecute());
        zoomOut.setEnabled(actions.zoomOutAction.canExecute());
        // Registered last, after every button field is set, because the listener calls
        // updateUndoButtons, which reads those fields.
        undoHistory.addListener(new ConversationPanelListener(this));
    }

    /**
     * Called by EditingContext before each step is recorded.
     */
    protected void onEdit() {
        this.diagramChanged();
    }

    /**
     * The project was updated (such as from the teamwork server) while the panel was open: the
     * conversation is shown again.
     */
    protected void handleUpdate(UpdateEvent event) {
        this.refreshView();
    }

    /**
     * An edit of the conversation was recorded; the tool bar follows the editor's state.
     */
    protected void diagramChanged() {
        this.updateButtonStates();
    }

    /**
     * Refreshes only the zoom buttons; the history argument is not read.
     */
    protected void updateUndoButtons(UndoHistory history) {
        this.zoomInButton.setEnabled(this.toolState.zoomInAction.canExecute());
        this.zoomOutButton.setEnabled(this.toolState.zoomOutAction.canExecute());
    }

    /**
     * Forces a rebuild of the current conversation's content, even when it is unchanged, after
     * clearing the active item's highlight.
     */
    public void refreshView() {
        this.clearHighlightedItem();
        this.loadConversation(this.conversation, true);
    }

    public void releaseView() {
        this.clearHighlightedItem();
    }

    /**
     * Does nothing when the editor has no active panel.
     */
    private void clearHighlightedItem() {
        ControlPanel activePanel = this.diagramView.getActivePanel();
        if (activePanel != null) {
            activePanel.model.clearHighlight(this.modelRepository);
        }

    }

    public void loadConversation(Conversation conversation) {
        this.loadConversation(conversation, false);
    }

    /**
     * Picks the conversation in this order: the argument, then the story's conversation, then a
     * new default one.
     */
    private void loadConversation(Conversation conversation, boolean force) {
        boolean wasSet = this.layoutGuard.isActive();
        this.layoutGuard.setActive(true);

        try {
            this.normalPanel.doLayout();
            if (this.conversationBinding != null && this.conversationBinding.isDisposed()) {
                this.conversationBinding.dispose();
            }

            if (conversation == null) {
                conversation = this.model.getConversation();
            }

            if (conversation == null) {
                conversation = this.createDefaultConversation();
            }

            this.showConversation(conversation, force);
        } finally {
            this.layoutGuard.setActive(wasSet);
        }

    }

    /**
     * All changes run inside one undo-history update, closed in finally even if building the
     * content fails. When the conversation differs from the shown one, the old one's undo state is
     * saved and the history is cleared before the switch. The new one's saved state is restored
     * after its content is set.
     */
    public void showConversation(Conversation conversation, boolean force) {
        UndoHistory undoHistory = this.diagramView.getUndoHistory();
        Object updateToken = undoHistory.beginUpdate();

        try {
            boolean conversationChanged = false;
            if (this.conversation != conversation) {
                if (this.conversation != null) {
                    this.savedStates.put(this.conversation, undoHistory.saveState());
                }

                undoHistory.clear();
                conversationChanged = true;
            }

            // Resets the tool bar for the new content: clipboard and scenario-management buttons
            // off, the rest taken from their actions.
            this.undoAction.setEnabled(this.undoAction.hasEnabledItems());
            this.redoAction.setEnabled(this.redoAction.hasEnabledItems());
            this.newScenarioButton.setEnabled(false);
            this.deleteScenarioButton.setEnabled(false);
            this.cutButton.setEnabled(false);
            this.pasteButton.setEnabled(false);
            this.zoomInButton.setEnabled(this.toolState.zoomInAction.canExecute());
            this.zoomOutButton.setEnabled(this.toolState.zoomOutAction.canExecute());
            this.scenarioButton.setEnabled(this.toolState.toScenarioAction.canExecute());
            if (conversation != null) {
                // Content is rebuilt only for a different conversation or when forced, as
                // refreshView does.
                if (force || conversation != this.conversation) {
                    this.conversation = conversation;
                    Collection items = new ArrayList();
                    // buildContent fills items with the control items it creates, and these are
                    // handed to the editor together with the flow root.
                    FlowRoot content = EditablePanel.buildContent(conversation, this.modelRepository, items, true, null);
                    ControlItem[] controlItems = (ControlItem[])items.toArray(new ControlItem[items.size()]);
                    this.diagramView.setFlows(content, controlItems);
                    // Registers the editor with the focus manager again after its content is
                    // replaced.
                    this.viewState.register(this.diagramView);
                }
            } else {
                // A null conversation empties the editor and forgets the shown one.
                this.conversation = null;
                this.diagramView.setFlows((FlowRoot)null, (ControlItem[])null);
            }

            if (conversationChanged && conversation != null) {
                UndoState savedState = (UndoState)this.savedStates.get(conversation);
                if (savedState != null) {
                    // Restoring runs after the new content is set, against the same diagram view.
                    undoHistory.restoreState(savedState, new StateTarget(this.diagramView, null));
                }
            }
        } finally {
            undoHistory.endUpdate(updateToken);
        }

    }

    public JComponent getComponent() {
        return this.panel;
    }

    public TransactionManager getContext() {
        return this.context;
    }

    public EditablePanel getDiagramView() {
        return this.diagramView;
    }

    /**
     * Makes the editor active in the shared actions before recomputing buttons, because
     * updateButtonStates reads the active editor from them.
     */
    final synchronized void onSelectionChanged(EditablePanel editor, ControlPanel selected, ControlPanel previous, Component component) {
        this.toolState.setActiveEditor(editor);
        this.updateButtonStates();
        if (selected != null) {
            // A selection from this editor highlights the selected panel's model; otherwise the
            // item under the component is highlighted, if there is one.
            if (editor == this.diagramView) {
                this.diagramView.updateHighlight(selected.model, null, false, null, false);
            } else {
                ControlItem item = selected.lookupItem(component);
                if (item != null) {
                    this.diagramView.updateHighlight(null, null, false, item, true);
                }
            }
        }

        // The focus manager is told last, with the previous panel first.
        this.viewState.focusChanged(previous, selected);
    }

    final synchronized void onPanelAdded(EditablePanel editor, ControlPanel controlPanel) {
        this.updateButtonStates();
    }

    final synchronized void onPanelRemoved(EditablePanel editor, ControlPanel controlPanel) {
        this.updateButtonStates();
    }

    final synchronized void updateEnabledState() {
        this.updateButtonStates();
    }

    /**
     * Recomputes every tool-bar button from its action or popup, then chooses the card from the
     * active editor's focused text area; with no active editor the card stays as it is.
     */
    private final void updateButtonStates() {
        this.undoAction.setEnabled(this.undoAction.hasEnabledItems());
        this.redoAction.setEnabled(this.redoAction.hasEnabledItems());
        this.cutButton.setEnabled(this.toolState.cutAction.canExecute());
        this.pasteButton.setEnabled(this.toolState.pasteAction.canExecute());
        this.newScenarioButton.setEnabled(this.toolState.newScenarioAction.canExecute());
        this.deleteScenarioButton.setEnabled(this.toolState.deleteScenarioAction.canExecute());
        this.zoomInButton.setEnabled(this.toolState.zoomInAction.canExecute());
        this.zoomOutButton.setEnabled(this.toolState.zoomOutAction.canExecute());
        this.scenarioButton.setEnabled(this.toolState.toScenarioAction.canExecute());
        EditablePanel activeEditor = this.toolState.editors.getActive();
        JTextArea textArea = null;
        if (activeEditor != null) {
            // Only a focused JTextArea counts; with any other focused component updateCard gets
            // null and shows the tool bar.
            JComponent editorComponent = activeEditor.getFocusedComponent();
            if (editorComponent instanceof JTextArea) {
                textArea = (JTextArea)editorComponent;
            }

            this.updateCard(activeEditor, textArea);
        }

    }

    // Shows the image card when exactly one image link is fully selected in the text, otherwise the toolbar card
    private void updateCard(EditablePanel editor, JTextArea textArea) {
        // While the image preview is locked, the card is left as it is.
        if (!this.imagePanelHolder.isLocked()) {
            Object selectedToken = null;
            if (editor != null && textArea != null) {
                int selectionStart = textArea.getSelectionStart();
                int selectionEnd = textArea.getSelectionEnd();
                // An empty selection, where start equals end, never shows the image card.
                if (selectionStart < selectionEnd) {
                    // The cast requires the editor's text areas to be LinkTextArea instances.
                    ModelLinkToken[] tokens = ((LinkTextArea)textArea).getLinkModel().getTokens(selectionStart, selectionEnd);
                    if (tokens != null && tokens.length == 1) {
                        ModelLinkToken token = tokens[0];
                        // The token end is inclusive, so a token from 4 to 9 needs a selection
                        // from 4 to 10. A selection covering more or less than exactly one image
                        // link keeps the tool bar.
                        if (token.imageLink && selectionStart == token.start && selectionEnd == token.end + 1) {
                            selectedToken = token;
                        }
                    }
                }
            }

            Object card;
            String cardName;
            if (selectedToken != null) {
                card = this.imagePanelHolder.getComponent();
                // The preview takes the tool bar's preferred size, so both cards ask for the same
                // size.
                this.imagePanelHolder.getComponent().setPreferredSize(this.normalPanel.getPreferredSize());
                this.imagePanelHolder.showImage(editor, textArea, (ModelLinkToken)selectedToken);
                cardName = "Image";
            } else {
                card = this.normalPanel;
                cardName = "Normal";
            }

            // Shows the card only if it isn't already showing.
            if (!((Component)card).isVisible()) {
                ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, cardName);
            }

        }
    }

    /**
     * On each text selection change, refreshes the font style popup's enablement and the card,
     * without the full button recompute.
     */
    void onTextSelectionChanged(EditablePanel editor, JTextArea textArea) {
        this.undoAction.setEnabled(this.undoAction.hasEnabledItems());
        this.updateCard(editor, textArea);
    }

    final synchronized void onViewReset(EditablePanel editor) {
    }

    /**
     * Creates the conversation and one empty point in the repository and links the point under the
     * conversation. Committing them to the story is left to a ConversationBinding that acts on the
     * first change or tool action.
     */
    private Conversation createDefaultConversation() {
        String name = Messages.getInstance().getString("Conversation");
        Conversation conversation = (Conversation)this.modelRepository.createElement("UserStoryConversation", name, false);
        ConversationPoint point = (ConversationPoint)this.modelRepository.createElement("UserStoryConversationPoint", "", false);
        conversation.getOrCreatePoints(true).addMetaModelElement(point);
        this.conversationBinding = new ConversationBinding(this, conversation, point);
        return conversation;
    }

    /**
     * Disposes the editor, forgets every saved undo state and releases the disposer; dispose does
     * the same.
     */
    public void reset() {
        this.diagramView.dispose();
        this.savedStates.clear();
        this.disposer.dispose();
    }

    /**
     * Re-registers the editor with a freshly reset focus manager.
     */
    public void refreshTools() {
        this.viewState.reset();
        this.viewState.register(this.diagramView);
    }

    /**
     * Tools are refreshed before the editor is activated.
     */
    public void activate() {
        this.refreshTools();
        this.getDiagramView().activate();
    }

    /** Shows the conversation when its tab is shown: the same as activate. */
    public void showContent() {
        activate();
    }

    public void deactivate() {
        this.getDiagramView().deactivate();
    }

    /**
     * Closing needs no work; resources are released by reset or dispose.
     */
    public void close() {
    }

    /** Shows the conversation; with null, the story's conversation (else a new default one). */
    public void setConversation(Conversation conversation) {
        this.loadConversation(conversation);
    }

    /** Clears the text selection of the rows and the mark of the selected item. */
    public void clearSelection() {
        for (ControlPanel row : this.diagramView.getRowContainer().getRows()) {
            // Selecting from the caret to itself removes each row's text selection and leaves the
            // caret in place.
            row.textArea.select(row.textArea.getCaretPosition(), row.textArea.getCaretPosition());
        }
        this.clearHighlightedItem();
    }

    /** Lays the tool bar and the rows out again for the current width. */
    public void updateLayout() {
        this.normalPanel.revalidate();
        this.diagramView.getRowContainer().relayout();
        this.panel.repaint();
    }

    /** Drops the editor, the saved undo states and the editing session; the panel is not used afterwards. */
    public void dispose() {
        this.reset();
    }
}
