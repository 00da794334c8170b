/*
 * Builds a rich-text formatting toolbar bound to a RichTextEditor and routes its buttons' actions
 * back to that editor. Every constructor funnels into initComponents, which picks either a
 * CommandBar or a Toolbar nested in a ToolbarPane, then fills it with grouped drop-down buttons,
 * plain buttons, the add and template buttons and, when enabled, a find button plus a search bar
 * placed below. Font size, font color and highlight choices open through showPopupAt, which
 * requests heavyweight popups and adjusts focusability of the menu tree. The editor calls back
 * through the EditorToolBarListener methods to enable or disable the buttons, while the search
 * fields shared with helper listeners drive findNext and findPrevious.
 */
package icons;

import com.jidesoft.action.CommandBar;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class TextToolBar extends JPanel implements EditorToolBarListener {
    /**
     * Property names fired on this panel when the color, font and font size popups open or close;
     * observers registered under these names depend on their exact text.
     */
    public static final String SHOW_COLOR_LIST = "showColorList";
    public static final String DISPOSE_COLOR_LIST = "disposeColorList";
    public static final String SHOW_FONT_LIST = "showFontList";
    public static final String DISPOSE_FONT_LIST = "disposeFontList";
    public static final String DISPOSE_FONT_SIZE_LIST = "disposeFontSizeList";
    public static final String SHOW_FONT_SIZE_LIST = "showFontSizeList";
    /**
     * Declared ahead of ICON_FONT_SIZE and the static block because static initializers run in
     * textual order and adaptIcon reads this size; placed later, adaptIcon would see it unset.
     */
    private static final Dimension ICON_DIMENSION = new Dimension(18, 18);

    /**
     * Icons without an initializer here are assigned once in the static block near the end of the
     * class.
     */
    public static final Icon ICON_FONT_COLOR;

    public static final Icon ICON_FONT_BOLD;

    public static final Icon ICON_FONT_ITALIC;

    public static final Icon ICON_FONT_UNDERLINE;
    private static final Icon ICON_ALIGN_CENTER;
    private static final Icon ICON_ALIGN_LEFT;
    private static final Icon ICON_ALIGN_JUSTIFY;
    private static final Icon ICON_ALIGN_RIGHT;
    static final Icon ICON_FONT_COLOR_PICK;
    private static final Icon ICON_BOLD;
    private static final Icon ICON_TABLE;
    private static final Icon ICON_FIND;
    static final Icon ICON_PREVIOUS;
    static final Icon ICON_NEXT;
    static final Icon ICON_CLOSE;
    private static final Icon ICON_ITALIC;
    public static final Icon ICON_STRIKE;
    public static final Icon ICON_HIGHLIGHT;
    public static final Icon ICON_INDENT;
    public static final Icon ICON_SUBSCRIPT;
    public static final Icon ICON_SUPERSCRIPT;
    public static final Icon ICON_LINK;
    private static final Icon ICON_ORDERED_LIST;
    public static final Icon ICON_IMAGE;
    public static final Icon ICON_TEMPLATE;
    private static final Icon ICON_ADD;
    /**
     * Initialized inline, so it is built right after the fields above it and before the static
     * block runs.
     */
    static final Icon ICON_FONT_SIZE = adaptIcon(new FontSizeIcon());
    private static final Icon ICON_COLOR_PICK;
    private static final Icon ICON_UNDERLINE;
    private static final Icon ICON_BULLET_LIST;
    public static final Border BORDER;
    private boolean ready = true;
    /**
     * Target of every action on this toolbar; package-visible so helper listeners such as
     * SearchTextListener can reach it.
     */
    RichTextEditor editor;
    /**
     * In the CommandBar layout toolBarContainer and wrapper are the same object; otherwise
     * toolBarContainer is the Toolbar and wrapper is the ToolbarPane holding it, which is what
     * gets added to this panel.
     */
    private Container toolBarContainer;
    private Container wrapper;
    JComponent tableButtons;
    /**
     * Kept so popups can be anchored under them; in grouped mode the three font fields all point
     * to one drop-down.
     */
    JComponent fontFamilyButton;
    private JComponent fontSizeButton;
    private JComponent fontColorButton;
    private JComponent highlightButton;
    /**
     * Mode 1 selects the command bar style unless the application runs lightweight, and also
     * switches on the coordinate climb in showPopupAt.
     */
    private int mode;
    ActionFilter actionFactory;
    /**
     * The search bar, field, find button and status label are created only when the tertiary
     * option is enabled and stay null otherwise.
     */
    private Component searchBar;
    PromptTextField searchField;
    AbstractButton findButton;
    JLabel statusLabel;
    /**
     * Set to the result of the latest findText call made by SearchTextListener; when false,
     * findNext and findPrevious skip the editor and report that the text was not found. Starts
     * true so the first search step reaches the editor.
     */
    boolean searchAllText = true;

    /**
     * Defaults the display options and passes on to the constructor that picks a link factory from
     * the context.
     */
    public TextToolBar(RichTextEditor editor, DocumentContext context, int mode, boolean uniqueUrls) {
        this(editor, context, mode, uniqueUrls, new DisplayOptions());
    }

    public TextToolBar(RichTextEditor editor, DocumentContext context, int mode, boolean uniqueUrls, DisplayOptions options) {
        this(editor, context, mode, uniqueUrls, options, new DefaultActionFilter());
    }

    /**
     * A null context gets a DefaultLinkActionFactory and any other one a ContextLinkActionFactory
     * wrapping it; secondaryOption is always true on this path.
     */
    public TextToolBar(RichTextEditor editor, DocumentContext context, int mode, boolean uniqueUrls, DisplayOptions options, ActionFilter actionFactory) {
        LinkActionFactory newLinkFactory;
        if (context == null) {
            newLinkFactory = new DefaultLinkActionFactory();
        } else {
            newLinkFactory = new ContextLinkActionFactory(context);
        }
        this.initComponents(editor, context, newLinkFactory, mode, uniqueUrls, true, options, actionFactory);
    }

    /**
     * Callers supplying their own link factory skip the context-based choice; uniqueUrls defaults
     * to true here.
     */
    public TextToolBar(RichTextEditor editor, DocumentContext context, LinkActionFactory linkFactory, int mode) {
        this.initComponents(editor, context, linkFactory, mode, true, true, new DisplayOptions(), new DefaultActionFilter());
    }

    public TextToolBar(RichTextEditor editor, DocumentContext context, LinkActionFactory linkFactory, int mode, boolean uniqueUrls) {
        this.initComponents(editor, context, linkFactory, mode, uniqueUrls, true, new DisplayOptions(), new DefaultActionFilter());
    }

    public TextToolBar(RichTextEditor editor, DocumentContext context, LinkActionFactory linkFactory, int mode, boolean uniqueUrls, DisplayOptions options) {
        this.initComponents(editor, context, linkFactory, mode, uniqueUrls, true, options, new DefaultActionFilter());
    }

    /**
     * The only constructor that lets callers set secondaryOption, which goes straight to the
     * editor.
     */
    public TextToolBar(RichTextEditor editor, DocumentContext context, LinkActionFactory linkFactory, int mode, boolean uniqueUrls, boolean secondaryOption) {
        this.initComponents(editor, context, linkFactory, mode, uniqueUrls, secondaryOption, new DisplayOptions(), new DefaultActionFilter());

    }

    /**
     * Returns the inner toolbar rather than the wrapper; in the CommandBar case they are the same
     * object.
     */
    public Container getContainer() {
        return toolBarContainer;
    }

    /**
     * Configures the editor and registers this panel as its toolbar listener before any button
     * exists, then adds controls in a fixed order that becomes their on-screen order: text style,
     * alignment, lists, font, table group, highlight, table insert, add, optional template and
     * finally find. The editor field is assigned before any action is built because every action
     * and ConditionalAction below reads it.
     */
    private void initComponents(RichTextEditor editor, DocumentContext context, LinkActionFactory linkFactory, int mode, boolean uniqueUrls, boolean secondaryOption, DisplayOptions options, ActionFilter actionFactory) {
        editor.setSecondaryOption(secondaryOption);
        editor.setUniqueUrls(uniqueUrls);
        this.mode = mode;
        this.actionFactory = actionFactory;
        editor.addToolBarListener(this);

        // The CommandBar serves as both container and wrapper; the other path nests a Toolbar in a
        // ToolbarPane and makes all three layers transparent so the parent background shows
        // through.
        if (!AppContext.getInstance().isLightweight() && mode == 1) {
            toolBarContainer = wrapper = new CommandBar();
        } else {
            wrapper = new ToolbarPane();
            toolBarContainer = new Toolbar((ToolbarPane) wrapper);
            wrapper.add(toolBarContainer);

            this.setOpaque(false);
            ((Toolbar) toolBarContainer).setOpaque(false);
            ((ToolbarPane) wrapper).setOpaque(false);
        }
        this.editor = editor;
        Messages messages = Messages.getInstance();

        Action boldAction;
        boldAction = new BoldAction(this.editor);
        boldAction.putValue(Action.SMALL_ICON, ICON_BOLD);
        Action italicAction = new ItalicAction(this.editor);
        italicAction.putValue(Action.SMALL_ICON, ICON_ITALIC);
        Action underlineAction = new UnderlineAction(this.editor);
        underlineAction.putValue(Action.SMALL_ICON, ICON_UNDERLINE);
        // When grouped, the first action becomes the drop-down's main action and supplies its face
        // icon, so a plain click applies bold.
        if (isGrouped(mode)) {
            JComponent jComponent = createGroupButton(new Object[] {boldAction, italicAction, underlineAction});
            jComponent.setToolTipText(messages.translate("Bold"));
            toolBarContainer.add(jComponent);
        } else {
            createButton(boldAction);
            createButton(italicAction);
            createButton(underlineAction);
        }
        // Each alignment action gets a translated name because, without an explicit tool tip,
        // buildButton falls back to Action.NAME.
        Action justifyLeftAction = new AlignmentAction("left-justify", StyleConstants.ALIGN_LEFT, this.editor);
        justifyLeftAction.putValue(Action.NAME, messages.translate("Left Justify"));
        justifyLeftAction.putValue(Action.SMALL_ICON, ICON_ALIGN_LEFT);
        Action justifyCenterAction = new AlignmentAction("center-justify", StyleConstants.ALIGN_CENTER, this.editor);
        justifyCenterAction.putValue(Action.NAME, messages.translate("Center Justify"));
        justifyCenterAction.putValue(Action.SMALL_ICON, ICON_ALIGN_CENTER);
        Action justifyRightAction = new AlignmentAction("right-justify", StyleConstants.ALIGN_RIGHT, this.editor);
        justifyRightAction.putValue(Action.NAME, messages.translate("Right Justify"));
        justifyRightAction.putValue(Action.SMALL_ICON, ICON_ALIGN_RIGHT);
        if (isGrouped(mode)) {
            JComponent justifyJComponent = createGroupButton(new Object[] {justifyLeftAction, justifyCenterAction, justifyRightAction});
            justifyJComponent.setToolTipText(messages.translate("Alignments"));
            toolBarContainer.add(justifyJComponent);
        } else {
            createButton(justifyLeftAction);
            createButton(justifyCenterAction);
            createButton(justifyRightAction);
        }
        // The boolean selects a numbered list when true and a bulleted list when false.
        Action numberList = new ListAction(this.editor, true);
        numberList.putValue(Action.SMALL_ICON, ICON_ORDERED_LIST);

        Action bulletList = new ListAction(this.editor, false);
        bulletList.putValue(Action.SMALL_ICON, ICON_BULLET_LIST);
        if (isGrouped(mode)) {
            JComponent listJComponent = createGroupButton(new Object[] {numberList, bulletList});
            listJComponent.setToolTipText(messages.translate("Ordered List"));
            toolBarContainer.add(listJComponent);
        } else {
            createButton(numberList);
            createButton(bulletList);
        }
        // When grouped, all three font fields refer to the same drop-down, so the size and color
        // popups open under that one button.
        if (isGrouped(mode)) {
            JComponent fontJComponent = createGroupButton(new Object[] {new FontFamilyChooserAction(this), new FontSizeAction(this), new FontColorAction(this)});
            fontJComponent.setToolTipText(messages.translate("Font"));
            toolBarContainer.add(fontJComponent);

            fontSizeButton = fontJComponent;
            fontColorButton = fontJComponent;
            fontFamilyButton = fontJComponent;

        } else {
            fontFamilyButton = createButton(new FontFamilyChooserAction(this));
            fontSizeButton = createButton(new FontSizeAction(this));
            fontColorButton = createButton(new FontColorAction(this));

        }
        if (!AppContext.getInstance().isLightweight()) {
        }

        // The table group is built as a drop-down regardless of isGrouped; TableMenuAction comes
        // first, so it becomes the main action whenever it is an Action.
        tableButtons = createGroupButton(new Object[] {new TableMenuAction(this), new InsertRowAction(this.editor, true), new InsertRowAction(this.editor, false), new InsertColumnAction(this.editor, true),
                new InsertColumnAction(this.editor, false), new DeleteRowAction(this.editor), new DeleteColumnAction(this.editor), new DeleteTableAction(this.editor)});

        tableButtons.setToolTipText(messages.translate("Table"));
        toolBarContainer.add(tableButtons);
        // Kept in a field so showHighlightChooser can anchor its palette under this button.
        highlightButton = createButton(new HighlightAction(this), ICON_FONT_COLOR_PICK);
        addSpacer();

        // The icon is passed separately and replaces whatever SMALL_ICON the action carries.
        createButton(new TableAction(this.editor), ICON_TABLE);
        addSpacer();

        toolBarContainer.add(createAddButton(context, linkFactory));
        // The template button needs a context, so it is skipped when context is null even if the
        // primary option is on.
        if (options.isPrimaryEnabled() && context != null) {
            toolBarContainer.add(createTemplateButton(context));
        }
        // The wrapper fills the center; the search bar, when created, takes SOUTH below it.
        setLayout(new BorderLayout());
        add(wrapper, BorderLayout.CENTER);
        if (wrapper instanceof ToolbarPane) {
            ((ToolbarPane) wrapper).initLayout();
            ((ToolbarPane) wrapper).setCompact(true);
        }
        // The find button is appended after initLayout, at the end of the toolbar; searchField,
        // searchBar and findButton are only created here, which is why setEnabledState checks
        // findButton before touching searchField.
        if (options.isTertiaryEnabled()) {
            toolBarContainer.add(findButton = createFindButton());
            add(searchBar = createSearchBar(), BorderLayout.SOUTH);
        }
        // A zero minimum size lets the parent layout shrink this panel freely.
        this.setMinimumSize(new Dimension(0, 0));

    }

    /**
     * Returns true for every mode, so the grouped branches in initComponents are taken unless a
     * subclass overrides this.
     */
    boolean isGrouped(int mode) {
        return true;
    }

    /**
     * Appends a fixed 4-pixel horizontal gap to the toolbar; being final, subclasses cannot change
     * it.
     */
    public final void addSpacer() {
        toolBarContainer.add(Box.createHorizontalStrut(4));
    }

    /**
     * Builds a hidden two-row grid: the field stretching across the first column with the previous
     * and next buttons beside it, and the status label spanning all three columns underneath.
     * Escape, Enter and Shift+Enter go into the field's default input map, the WHEN_FOCUSED one,
     * so they act only while the field has focus.
     */
    private Component createSearchBar() {
        JPanel box;
        box = new JPanel();
        box.setLayout(new GridBagLayout());
        GridBagBuilder gridBagBuilder = GridBagBuilder.create();
        // Starts hidden; findNext and findPrevious show it only when a search step fails.
        this.statusLabel = new JLabel();
        this.statusLabel.setVisible(false);
        box.add(searchField = new PromptTextField(new SearchTextListener(this), Messages.getInstance().translate("Find...")), gridBagBuilder.fillHorizontal().weightX(1d).build());
        // Client property that look and feels supporting it read to draw the field as a search
        // box.
        this.searchField.putClientProperty("JTextField.variant", "search");
        this.searchField.getActionMap().put("cancel-search", new CancelSearchAction(this));

        this.searchField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel-search");
        this.searchField.getActionMap().put("search-next", new SearchNextKeyAction(this));
        this.searchField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "search-next");

        this.searchField.getActionMap().put("search-prev", new SearchPreviousKeyAction(this));
        this.searchField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, Event.SHIFT_MASK), "search-prev");
        gridBagBuilder.nextColumn();
        // The tool tip joins the translated label with key names from KeyEvent, giving for example
        // "Previous (Shift+Enter)" in an English locale.
        AbstractButton button = buildButton(new FindPreviousAction(this), Messages.getInstance().translate("Previous") + " (" + KeyEvent.getKeyModifiersText(Event.SHIFT_MASK) + "+"
                + KeyEvent.getKeyText(KeyEvent.VK_ENTER) + ")", IconLoader.load("icons/toolbar/LeftSmall.png"));
        button.setEnabled(true);
        box.add(button, gridBagBuilder);
        gridBagBuilder.nextColumn();
        button = buildButton(new FindNextAction(this), Messages.getInstance().translate("Next") + " (" + KeyEvent.getKeyText(KeyEvent.VK_ENTER) + ")",
                IconLoader.load("icons/toolbar/RightSmall.png"));
        button.setEnabled(true);
        box.add(button, gridBagBuilder);
        // Moves to the second row, where the status label spans all three columns.
        gridBagBuilder.nextRow();
        box.add(statusLabel, gridBagBuilder.fillHorizontal().gridWidth(3).weightX(1d).build());
        // The whole bar starts hidden; setSearchVisible shows it.
        box.setVisible(false);
        return box;
    }

    /**
     * Binds Cmd+F on macOS or Ctrl+F elsewhere to ShowSearchAction on all three editor panes, then
     * returns a button styled for the toolbar type chosen in initComponents. Neither variant takes
     * focus, so clicking it leaves the caret in the editor.
     */
    private AbstractButton createFindButton() {
        KeyStroke keyStroke;
        // Detect the Operating System and create a Shortcut accordingly
        if (OsUtil.isMac()) {
            keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.META_MASK);
        } else {
            keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK);
        }
        registerAction("search", keyStroke, new ShowSearchAction(this));

        if (!AppContext.getInstance().isLightweight() && mode == 1) {
            FindCommandButton commandButton = new FindCommandButton(this);
            commandButton.setIcon(ICON_FIND);
            commandButton.setToolTipText(Messages.getInstance().translate("Find"));
            commandButton.setFocusable(false);
            commandButton.setOpaque(false);
            commandButton.setRequestFocusEnabled(false);
            commandButton.addActionListener(new FindCommandButtonListener(this, commandButton));
            return commandButton;
        } else {
            FindButton button = new FindButton(this, ICON_FIND);
            button.setToolTipText(Messages.getInstance().translate("Find"));
            button.setRequestFocusEnabled(false);
            button.setFocusable(false);
            button.setOpaque(false);
            button.addActionListener(new FindButtonListener(this, button));
            return button;
        }
    }

    /**
     * Stores the action under the name in each pane's action map and binds the stroke to that name
     * in each input map, so the shortcut works in whichever of the three panes has focus; both
     * maps must use the same name for the lookup to resolve.
     */
    private void registerAction(String name, KeyStroke stroke, AbstractAction action) {
        editor.getEditorPane().getActionMap().put(name, action);
        editor.getEditorPane().getInputMap().put(stroke, name);

        editor.getSourcePane().getActionMap().put(name, action);
        editor.getSourcePane().getInputMap().put(stroke, name);

        editor.getPreviewPane().getActionMap().put(name, action);
        editor.getPreviewPane().getInputMap().put(stroke, name);
    }

    static {
        // Runs after the field initializers above it, so ICON_DIMENSION is already set when
        // adaptIcon resizes each icon.
        ICON_FONT_COLOR = adaptIcon(new PlusIcon());
        ICON_FONT_BOLD = adaptIcon(new ServerIcon());
        ICON_FONT_ITALIC = adaptIcon(new FontItalicIcon());
        ICON_FONT_UNDERLINE = adaptIcon(new FontUnderlineIcon());
        ICON_ALIGN_CENTER = adaptIcon(new AlignCenterIcon());
        ICON_ALIGN_LEFT = adaptIcon(new AlignLeftIcon());
        ICON_ALIGN_JUSTIFY = adaptIcon(new AlignJustifyIcon());
        ICON_ALIGN_RIGHT = adaptIcon(new AlignRightIcon());
        ICON_FONT_COLOR_PICK = adaptIcon(new FontColorPickIcon());
        ICON_BOLD = adaptIcon(new BoldIcon());
        ICON_TABLE = adaptIcon(new TableIcon());
        ICON_FIND = adaptIcon(new FindIcon());
        ICON_PREVIOUS = adaptIcon(new PreviousIcon());
        ICON_NEXT = adaptIcon(new NextIcon());
        ICON_CLOSE = adaptIcon(new PlainCloseIcon());
        ICON_ITALIC = adaptIcon(new ItalicIcon());
        ICON_STRIKE = adaptIcon(new StrikeIcon());
        ICON_HIGHLIGHT = adaptIcon(new HighlightIcon());
        ICON_INDENT = adaptIcon(new IndentIcon());
        ICON_SUBSCRIPT = adaptIcon(new SubscriptIcon());
        ICON_SUPERSCRIPT = adaptIcon(new SuperscriptIcon());
        ICON_LINK = adaptIcon(new LinkIcon());
        ICON_ORDERED_LIST = adaptIcon(new OrderedListIcon());
        ICON_IMAGE = adaptIcon(new InsertImageIcon());
        ICON_TEMPLATE = adaptIcon(new TemplateIcon());
        ICON_ADD = adaptIcon(new AddIcon());
        ICON_COLOR_PICK = adaptIcon(new ColorPickIcon());
        ICON_UNDERLINE = adaptIcon(new UnderlineIcon());
        ICON_BULLET_LIST = adaptIcon(new BulletListIcon());
        BORDER = new RoundedBorder(Color.LIGHT_GRAY, 4, 0.25f, 12, true, true, true, true);

    }

    /**
     * Showing clears a stale status message only when the bar was hidden before, focuses the field
     * and preloads it with the editor's current selection when that selection holds non-blank
     * text. Hiding returns focus to the active text component and moves the caret to the end of
     * its selection, which collapses any match the search left selected.
     */
    protected void setSearchVisible(boolean visible) {
        boolean isVisible = searchBar.isVisible();
        searchBar.setVisible(visible);
        if (visible) {
            // A repeated show keeps a not-found message visible.
            if (!isVisible) {
                statusLabel.setVisible(false);
            }
            searchField.requestFocus();
            String selectedText = editor.getActiveTextComponent().getSelectedText();
            // Whitespace-only selections are ignored; a selected blank line, for example, leaves
            // the previous search text in the field.
            if (selectedText != null && selectedText.trim().length() > 0) {
                searchField.setText(selectedText);
                // Selecting the preloaded text lets the next keystroke replace it.
                searchField.selectAll();
            }
        } else {
            final JTextComponent source = this.editor.getActiveTextComponent();
            source.requestFocus();
            source.setCaretPosition(source.getSelectionEnd());
        }
    }

    /**
     * Uses the action's own SMALL_ICON and no explicit tool tip, so the tip falls back to
     * Action.NAME.
     */
    public JButton createButton(Action action) {
        return addButton(action, null, (Icon) action.getValue(Action.SMALL_ICON));
    }

    public JButton createButton(Action action, Icon icon) {
        return addButton(action, null, icon);
    }

    /**
     * Builds the button and appends it to the toolbar; buildButton alone creates one without
     * adding it, as the search bar does.
     */
    public JButton addButton(Action action, String toolTipText, Icon icon) {
        JButton button = buildButton(action, toolTipText, icon);
        toolBarContainer.add(button);
        return button;
    }

    /**
     * Wraps the action in a ConditionalAction tied to the editor pane and the action filter, then
     * styles a JideButton for the command bar or a ToolBarButton otherwise. With an icon the text
     * is cleared so only the icon shows; the tool tip is the given text or, when null, the
     * action's NAME. Both variants are unfocusable and start enabled only when
     * BuildFlags.editingEnabled is set.
     */
    public JButton buildButton(Action action, String toolTipText, Icon icon) {

        if (!AppContext.getInstance().isLightweight() && mode == 1) {
            JideButton button = new JideButton(new ConditionalAction(editor.getEditorPane(), action, actionFactory));
            if (icon != null) {
                button.setIcon(icon);
                button.setText(null);
            }
            button.setFocusable(false);
            button.setOpaque(false);
            button.setRequestFocusEnabled(false);
            button.setToolTipText(toolTipText != null ? toolTipText : (String) action.getValue(Action.NAME));
            button.setEnabled(BuildFlags.editingEnabled);
            return button;
        }
        JButton button = new ToolBarButton(new ConditionalAction(editor.getEditorPane(), action, actionFactory));
        button.setToolTipText(button.getText());
        if (icon != null) {
            button.setIcon(icon);
            button.setText(null);
        }
        button.setRequestFocusEnabled(false);
        button.setFocusable(false);
        button.setOpaque(false);
        button.setToolTipText(toolTipText != null ? toolTipText : (String) action.getValue(Action.NAME));
        button.setEnabled(BuildFlags.editingEnabled);
        return button;
    }

    private void showPopup(JComponent comp, JPopupMenu popupMenu) {
        showPopupAt(comp, popupMenu, true);

    }

    private void attachCloseListener(JPopupMenu popupMenu) {
        popupMenu.addPopupMenuListener(new FontPopupListener(this));
    }

    /**
     * Places the popup at the lower left of comp, or at this panel's lower right corner when comp
     * is not on screen. temp is forwarded to prepareMenu to decide whether the menu tree loses
     * focusability.
     */
    void showPopupAt(JComponent comp, JPopupMenu popupMenu, boolean temp) {
        int x = 0;
        int y = comp.getHeight();
        if (!comp.isShowing()) {
            comp = this;
            x = getWidth();
            y = getHeight();
        }
        Component source = comp;
        // In mode 1 the offset is moved up the hierarchy by adding each component's x and y until
        // reaching a Window or a parentless component. For example, a button 24 high at y 10
        // inside a panel at y 30 that sits in the window gives y 24 + 10 + 30 = 64 relative to the
        // window.
        if (this.mode == 1) {
            while (source.getParent() != null && !(source instanceof Window)) {
                x += source.getX();
                y += source.getY();
                source = source.getParent();
            }

        }
        // The heavyweight client property is set only when the final source is a JComponent, which
        // in mode 1 holds only if the climb stopped at a parentless JComponent instead of a
        // Window. The key is looked up by reflection under the ClientPropertyKey name first and
        // the older PopupFactory field second; if both fail the error is logged and the popup
        // still opens.
        if (source instanceof JComponent) {
            try {
                Class<?> clazz = Class.forName("javax.swing.ClientPropertyKey");
                final Field declaredField = clazz.getDeclaredField("PopupFactory_FORCE_HEAVYWEIGHT_POPUP");
                declaredField.setAccessible(true);
                ((JComponent) source).putClientProperty(declaredField.get(null), Boolean.TRUE);
            } catch (Exception e1) {
                try {
                    final Field declaredField = PopupFactory.class.getDeclaredField("forceHeavyWeightPopupKey");
                    declaredField.setAccessible(true);
                    ((JComponent) source).putClientProperty(declaredField.get(null), Boolean.TRUE);
                } catch (Exception e2) {
                    ErrorLogger.log(e2);
                }
            }
        }
        // Color and size popups pass temp as false, so their palette or list stays focusable and
        // can take keyboard input.
        prepareMenu(popupMenu, true, temp);
        popupMenu.show(source, x, y);
    }

    /**
     * Walks the component tree recursively. When b is set, the first JPopupMenu met on each branch
     * gets a MenuPopupListener and b is cleared for its subtree, so only that menu is listened to;
     * f makes every visited component unfocusable.
     */
    private void prepareMenu(Component comp, boolean b, boolean f) {
        if (b && comp instanceof JPopupMenu) {
            b = false;
            ((JPopupMenu) comp).addPopupMenuListener(new MenuPopupListener(this));
        }
        if (f) {
            comp.setFocusable(false);
        }
        if (comp instanceof Container) {
            Component[] children = ((Container) comp).getComponents();
            for (int i = 0; i < children.length; i++) {
                prepareMenu(children[i], b, f);
            }
        }

    }

    /**
     * The model and button reference each other: the model is created first, handed to the button,
     * then given the button back through setButton before the main action that uses both is
     * installed.
     */
    private JComponent createAddButton(DocumentContext context, LinkActionFactory linkActionFactory) {
        AddActionModel action = new AddActionModel(editor, context, linkActionFactory, actionFactory);
        MenuButton addButton = new ToolBarAddButton(this, action);
        action.setButton(addButton);
        addButton.setFocusable(false);
        addButton.setToolTipText(Messages.getInstance().translate("Add"));
        addButton.setEnabled(BuildFlags.editingEnabled);
        addButton.setMainAction(new AddButtonAction(this, action, addButton));
        return addButton;
    }

    /**
     * Reads the icon from the first template action, so TemplateActions must return at least one
     * action for this context or templates[0] throws ArrayIndexOutOfBoundsException. The owner and
     * button are linked both ways, as with the add button.
     */
    private JComponent createTemplateButton(DocumentContext context) {
        final Action[] templates = TemplateActions.getInstance().getActions(editor, context);
        Icon icon = (Icon) templates[0].getValue(Action.SMALL_ICON);
        TemplateButtonOwner owner = new TemplateButtonOwner(this);
        TemplateButton button = new TemplateButton(editor, context, owner);
        owner.setButton(button);
        button.setMainIcon(icon);
        button.setFocusable(false);
        button.setToolTipText(Messages.getInstance().translate("Template"));
        button.setEnabled(BuildFlags.editingEnabled);
        button.setMainAction(new TemplateButtonAction(this, templates));
        return button;
    }

    /**
     * The face icon is the first non-null icon among the items, read from Action SMALL_ICON or
     * JMenuItem getIcon; if the first item has none, the next item's icon is tried. items must not
     * be empty since items[0] is read.
     */
    private JComponent createGroupButton(Object[] items) {
        Icon icon = null;
        // the group shows the first icon found among its items
        for (int i = 0, len = items.length; i < len && icon == null; i++) {
            Object item = items[i];
            if (item instanceof Action) {
                icon = (Icon) ((Action) item).getValue(Action.SMALL_ICON);
            } else if (item instanceof JMenuItem) {
                icon = ((JMenuItem) item).getIcon();
            }
        }
        DropDownButton dropdown = createDropdownButton(items);
        dropdown.setMainIcon(icon);
        dropdown.setFocusable(false);
        dropdown.setEnabled(BuildFlags.editingEnabled);
        // Only an Action first item becomes the main action; a JMenuItem first item leaves the
        // drop-down without one.
        if (items[0] instanceof Action) {
            Action action = (Action) items[0];
            ConditionalAction conditionalAction = new ConditionalAction(editor.getEditorPane(), action, actionFactory);
            dropdown.setMainAction(new GroupButtonAction(this, conditionalAction));
        }
        return dropdown;
    }

    /**
     * Actions are wrapped in ConditionalAction before adding, components are added as they are,
     * and anything else is logged as a warning and skipped.
     */
    public JideSplitButton createSplitButton(Object[] items) {
        JideSplitButton button = new JideSplitButton();

        for (Object item : items) {
            if (item instanceof Action) {
                button.add(new ConditionalAction(editor.getEditorPane(), (Action) item, actionFactory));
            } else if (item instanceof Component) {
                button.add((Component) item);
            } else {
                ErrorLogger.warn("can not add to JideSplitButton , lObject :" + item);
            }

        }

        button.setEnabled(BuildFlags.editingEnabled);
        return button;
    }

    /**
     * The maximum size is pinned to the preferred size computed now, so layouts that honor maximum
     * size do not stretch the button.
     */
    public DropDownButton createDropdownButton(Object[] items) {
        final GroupMenuModel model = new GroupMenuModel(this, items);
        DropDownButton topComp = new GroupDropDownButton(this, model);
        topComp.setMaximumSize(topComp.getPreferredSize());
        topComp.setFocusable(false);
        topComp.setEnabled(BuildFlags.editingEnabled);
        return topComp;
    }

    /**
     * Without popup support a modal color dialog opens starting at black, and a chosen color is
     * applied through SetFontColorAction with a fresh ActionEvent carrying the original source; a
     * null result changes nothing. With popup support a palette opens under the font color button,
     * preselecting the editor's current font color or black when the editor reports none, and
     * closing on the first selection, which FontColorListener handles with the original event.
     */
    void showFontColorChooser(final ActionEvent e) {
        if (!PopupSupport.isEnabled()) {
            Component parent = SwingUtilities.getRoot(this);
            Color color = Dialogs.chooseColor(parent, Messages.getInstance().translate("Select Font Color)"), Color.BLACK);
            if (color != null) {
                this.editor.performAction(new SetFontColorAction(color.toString(), color), new ActionEvent(e.getSource(), 0, ""));
            }
        } else {
            ColorPalette panel = null;
            Color color = this.editor.getFontColor();
            if (color != null) {
                panel = new ColorPalette(ColorModels.getDefault(), color);
            } else {
                panel = new ColorPalette(ColorModels.getDefault(), Color.BLACK);
            }
            panel.setCloseOnSelect(true);
            panel.addColorListener(new FontColorListener(this, e));
            panel.setOwner(SwingUtilities.getRoot(this));
            JPopupMenu popupMenu = new JPopupMenu();
            popupMenu.add(panel);
            popupMenu.setPreferredSize(panel.getPreferredSize());
            popupMenu.addPopupMenuListener(new FontColorPopupListener(this));
            showPopupAt(this.fontColorButton, popupMenu, false);
        }
    }

    /**
     * Resizes the given icon in place to 18 by 18 and wraps it in a ButtonIcon; the argument
     * itself is modified, so an instance shared between callers shares that size.
     */
    public static Icon adaptIcon(ResizableIcon icon) {
        icon.setDimension(ICON_DIMENSION);

        return new ButtonIcon(icon);
    }

    /**
     * Follows the same two paths as showFontColorChooser, but reads and sets the highlight color
     * and anchors the palette under the highlight button.
     */
    void showHighlightChooser(final ActionEvent e) {
        if (!PopupSupport.isEnabled()) {
            Component parent = SwingUtilities.getRoot(this);
            Color color = Dialogs.chooseColor(parent, Messages.getInstance().translate("Select Font Color)"), Color.BLACK);
            if (color != null) {
                this.editor.performAction(new SetHighlightColorAction(color.toString(), color), new ActionEvent(e.getSource(), 0, ""));
            }
        } else {
            ColorPalette panel = null;
            Color color = this.editor.getHighlightColor();
            if (color != null) {
                panel = new ColorPalette(ColorModels.getDefault(), color);
            } else {
                panel = new ColorPalette(ColorModels.getDefault(), Color.BLACK);
            }
            panel.setCloseOnSelect(true);
            panel.addColorListener(new HighlightColorListener(this, e));
            panel.setOwner(SwingUtilities.getRoot(this));
            JPopupMenu popupMenu = new JPopupMenu();
            popupMenu.add(panel);
            popupMenu.setPreferredSize(panel.getPreferredSize());
            popupMenu.addPopupMenuListener(new HighlightPopupListener(this));
            showPopupAt(this.highlightButton, popupMenu, false);
        }
    }

    /**
     * Offers fixed sizes from 8 to 72 as strings. Without popup support a selection dialog
     * preselects the editor's current size and applies the chosen string parsed as an int through
     * SetFontSizeAction, then returns focus to the editor whether or not a value was chosen. With
     * popup support the list opens in a ListPopupMenu under the font size button, its mouse and
     * key listeners apply the choice, and focus moves to the list later on the event queue.
     */
    final void showFontSizeList(final ActionEvent e) {
        final String[] values = new String[] {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "36", "48", "72"};

        if (!PopupSupport.isEnabled()) {
            Messages messages = Messages.getInstance();
            Object selectedValue = Dialogs.showInput(SwingUtilities.getRoot(this), messages.translate("Select font size: "), messages.translate("Font Size"),
                    JOptionPane.QUESTION_MESSAGE, null, values, this.editor.getFontSize());

            if (selectedValue != null) {
                this.editor.performAction(new SetFontSizeAction("Font Size", Integer.parseInt((String) selectedValue), this.editor), e);
            }
            editor.requestFocus();
        } else {
            JList valuePanel = new JList(values);
            final ListPopupMenu popupMenu = new ListPopupMenu(valuePanel);
            valuePanel.addMouseListener(new FontSizeMouseListener(this, valuePanel, e));
            valuePanel.addKeyListener(new FontSizeKeyListener(this, valuePanel, e));
            popupMenu.addPopupMenuListener(new FontSizePopupListener(this));
            SwingUtilities.invokeLater(new FontSizeFocusTask(this, valuePanel));
            showPopupAt(this.fontSizeButton, popupMenu, false);
            // The current size is selected after the popup is shown and scrolled into view;
            // setSelectedValue matches by equals, so a size absent from the list, such as 13,
            // leaves nothing selected.
            final String fontSize = this.editor.getFontSize();
            if (fontSize != null) {
                valuePanel.setSelectedValue(fontSize, true);
            }

        }
    }

    private void showMenuBelow(JPopupMenu popupMenu, JComponent comp) {
        if (comp.isShowing()) {
            popupMenu.show(this, comp.getX(), comp.getHeight());
        } else {
            popupMenu.show(this, this.getWidth(), this.getHeight());
        }

    }

    /**
     * Each toolbar event from the editor runs a fresh EditorUpdateAction against that editor.
     */
    public void onAction(ActionEvent e) {
        new EditorUpdateAction(editor).actionPerformed(e);
    }

    /**
     * State 0 enables every toolbar child and any other value disables them, except find buttons
     * and components ComponentFilter excludes, which keep their current state. Whenever a find
     * button exists the search text is cleared, on every call.
     */
    public void setEnabledState(int state) {
        Component[] comps = toolBarContainer.getComponents();
        for (int i = 0; i < comps.length; i++) {
            if ((comps[i] instanceof FindCommandButton) || (comps[i] instanceof FindButton) || ComponentFilter.isExcluded(comps[i])) {
                // ignore
            } else {
                comps[i].setEnabled(state == 0);
            }
        }
        if (findButton != null) {
            searchField.setText("");
        }
    }

    /**
     * Selection changes need no toolbar update.
     */
    public void onSelectionChanged(boolean oldValue) {
        // ignore
    }

    /**
     * Unlike setEnabledState, this reaches every child, the find button included.
     */
    public void setAllEnabled(boolean enabled) {
        int count = this.toolBarContainer.getComponentCount();
        for (int i = 0; i < count; i++) {
            this.toolBarContainer.getComponent(i).setEnabled(enabled);
        }

    }

    /**
     * When the last typed text matched, asks the editor for the next match, passing false, and
     * shows "Next not found" only on failure, hiding the label on success. When it did not match,
     * the editor is not asked and "Text not found" is shown.
     */
    final void findNext() {
        boolean found = true;
        if (this.searchAllText) {
            found = this.editor.findNext(false);
            if (!found) {
                this.statusLabel.setText(Messages.getInstance().translate("Next not found"));
            }
            this.statusLabel.setVisible(!found);
        } else {
            this.statusLabel.setText(Messages.getInstance().translate("Text not found"));
            this.statusLabel.setVisible(true);
        }
    }

    /**
     * Mirrors findNext, calling findPrevious on the editor and reporting "Previous not found" on
     * failure.
     */
    final void findPrevious() {
        boolean found = true;
        if (this.searchAllText) {
            found = this.editor.findPrevious(false);
            if (!found) {
                this.statusLabel.setText(Messages.getInstance().translate("Previous not found"));
            }
            this.statusLabel.setVisible(!found);
        } else {
            this.statusLabel.setText(Messages.getInstance().translate("Text not found"));
            this.statusLabel.setVisible(true);
        }
    }

}
