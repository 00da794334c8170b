/*
 * Builds the viewer's main toolbar and routes each control to a small listener class that holds
 * this toolbar and calls either the shared ViewerController or one of the package-private show
 * methods here. Plain buttons act directly on the document; the four DropdownButton2 buttons
 * (Insert, Align to Page, Page Display Option, Export) instead open a JPopupMenu built afresh on
 * each click, so item enablement reflects the document's state at that moment. Page display mode
 * is an int shared between setViewMode, showPageDisplayMenu and refreshViewIcon, and the three
 * must agree on which value means which view. Every label and tooltip is passed through Messages
 * before display.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Uses BorderLayout: the toolbar pane sits at WEST, the Export button at EAST, and a glue
 * component fills CENTER.
 */
public class MainToolbar extends JPanel {
    /**
     * Shared by every DropdownButton2 to paint its popup marker; loaded once when the class
     * initialises.
     */
    static final ImageIcon popupTriangleIcon = IconLoader.load("icons/VPUML/toolbar/PopupTriangle24.png");

    /**
     * The controller that every listener reaches through this field; it must be set before buildUi
     * runs because buildUi queries isEditable.
     */
    final ViewerController document;
    
    /**
     * Buttons that buildUi enables or disables by editability, except numberingButton, which keeps
     * its default state.
     */
    private JButton refreshButton, insertButton, alignToPageButton, numberingButton, textBoxButton, imageButton, pageBreakButton, sectionBreakButton, exportButton;
    /**
     * Package-visible because TableListener reads it and passes it to insertTable.
     */
    JButton tableButton;
    /**
     * Its icon is swapped by setViewMode and refreshViewIcon to show the current display mode; it
     * is assigned near the end of buildUi, so both need a fully constructed toolbar.
     */
    private DropdownButton2 pageDisplayButton;

    public MainToolbar(ViewerController document) {
        // Assigned first because buildUi reads the document while enabling buttons.
        this.document = document;
        buildUi();
    }

    private void buildUi() {
        // The Toolbar is created with its pane and then added into it, and the pane is made flat
        // before any buttons are added.
        ToolbarPane tp = new ToolbarPane();
        Toolbar toolbar = new Toolbar(tp);
        tp.add(toolbar);
        tp.setFlat(true);
        
        setLayout(new BorderLayout());
        add(tp, BorderLayout.WEST);
        // The glue in CENTER takes up leftover width between the toolbar pane and the Export
        // button.
        add(Box.createHorizontalGlue(), BorderLayout.CENTER);
        // Buttons appear left to right in add order, with separators grouping properties and
        // refresh, configuration, insertion, alignment and display.
        toolbar.add(createButton("Document Properties...",
                                 new ButtonIcon(IconFactory.create(new DocumentPropertiesGlyph())),
                                 new DocumentPropertiesListener(this)));
        toolbar.add(refreshButton = createButton("Refresh",
                                                 new ButtonIcon(IconFactory.create(new RefreshGlyph())),
                                                 new RefreshListener(this)));
        toolbar.addSeparator();
        toolbar.add(createButton("Configure Formatting...",
                                 new ButtonIcon(IconFactory.create(new FormattingGlyph())),
                                 new ConfigureFormattingListener(this)));
        toolbar.add(numberingButton = createButton("Configure Numbering...",
                                                   new ButtonIcon(IconFactory.create(new NumberingGlyph())),
                                                   new ConfigureNumberingListener(this)));
        toolbar.addSeparator();
        toolbar.add(textBoxButton = createButton("Text Box",
                                                 new ButtonIcon(IconFactory.create(new TextBoxGlyph())),
                                                 new TextBoxListener(this)));
        toolbar.add(imageButton = createButton("Image",
                                               new ButtonIcon(IconFactory.create(new ImageGlyph())),
                                               new ImageListener2(this)));
        toolbar.add(tableButton = createButton("Table",
                                               new ButtonIcon(IconFactory.create(new TableGlyph())),
                                               new TableListener(this)));
        toolbar.add(pageBreakButton = createButton("Page Break",
                                                   new ButtonIcon(IconFactory.create(new PageBreakGlyph())),
                                                   new PageBreakListener(this)));
        toolbar.add(sectionBreakButton = createButton("Section Break",
                                                      new ButtonIcon(IconFactory.create(new SectionBreakGlyph())),
                                                      new SectionBreakListener(this)));
        // Dropdown buttons go through initButton with a ready DropdownButton2 rather than
        // createButton, which would make a plain ToolbarButton.
        toolbar.add(insertButton = initButton("Insert",
                                              new ButtonIcon(IconFactory.create(new InsertGlyph())),
                                              new InsertListener(this),
                                              new DropdownButton2(this)));
        toolbar.addSeparator();
        toolbar.add(alignToPageButton = initButton("Align to Page",
                                                   new ButtonIcon(IconFactory.create(new AlignToPageGlyph())),
                                                   new AlignToPageListener(this),
                                                   new DropdownButton2(this)));
        toolbar.addSeparator();
        // Held in a local first so the same instance can be stored in pageDisplayButton after it
        // is added; that field is what the view-mode methods update.
        DropdownButton2 pageDisplayButton2 = new DropdownButton2(this);
        toolbar.add(initButton("Page Display Option",
                               new ButtonIcon(IconFactory.create(new SinglePageGlyph())),
                               new PageDisplayListener(this),
                               pageDisplayButton2));
        this.pageDisplayButton = pageDisplayButton2;
        // Export is added to this panel, not to the toolbar, so it sits in the EAST region apart
        // from the other buttons.
        add(exportButton = initButton("Export",
                                      new ButtonIcon(IconFactory.create(new ExportGlyph())),
                                      new ExportListener(this),
                                      new DropdownButton2(this)),
            BorderLayout.EAST);

        // Editability is read once, during construction; when b is false every stored button
        // except numberingButton is disabled.
        boolean b = document.isEditable(Boolean.valueOf(true));
        refreshButton.setEnabled(b);
        textBoxButton.setEnabled(b);
        imageButton.setEnabled(b);
        tableButton.setEnabled(b);
        pageBreakButton.setEnabled(b);
        sectionBreakButton.setEnabled(b);
        insertButton.setEnabled(b);
        alignToPageButton.setEnabled(b);
        exportButton.setEnabled(b);
    }

    /**
     * Builds a fresh six-item alignment menu on each call and shows it just below the source
     * component.
     */
    final void showAlignMenu(JComponent source) {
        JPopupMenu menu = new JPopupMenu();
        // All six items share one enablement value, read from canAlignToPage at the moment the
        // menu opens.
        boolean ds = document.canAlignToPage();
        JMenuItem mi1 = createMenuItem("Align to Page Left",
                                       new ButtonIcon(IconFactory.create(new AlignLeftGlyph())),
                                       new AlignToPageLeftListener(this));
        mi1.setEnabled(ds);
        menu.add(mi1);
        JMenuItem mi2 = createMenuItem("Align to Page Right",
                                       new ButtonIcon(IconFactory.create(new AlignRightGlyph())),
                                       new AlignRightListener(this));
        mi2.setEnabled(ds);
        menu.add(mi2);
        JMenuItem mi3 = createMenuItem("Align to Page Horizontal Center",
                                       new ButtonIcon(IconFactory.create(new AlignHorizontalCenterGlyph())),
                                       new AlignHorizontalCenterListener(this));
        mi3.setEnabled(ds);
        menu.add(mi3);
        // Separates the horizontal alignments from the vertical ones.
        menu.addSeparator();
        JMenuItem mi4 = createMenuItem("Align to Page Top",
                                       new ButtonIcon(IconFactory.create(new AlignTopGlyph())),
                                       new AlignTopListener(this));
        mi4.setEnabled(ds);
        menu.add(mi4);
        JMenuItem mi5 = createMenuItem("Align to Page Bottom",
                                    new ButtonIcon(IconFactory.create(new AlignBottomGlyph())),
                                    new AlignBottomListener(this));
        mi5.setEnabled(ds);
        menu.add(mi5);
        JMenuItem mi6 = createMenuItem("Align to Page Vertical Center",
                                       new ButtonIcon(IconFactory.create(new AlignVerticalCenterGlyph())),
                                       new AlignVerticalCenterListener(this));
        mi6.setEnabled(ds);
        menu.add(mi6);
        // The offset (0, source height) puts the popup's top-left at the source's bottom-left
        // corner; for a button 24 pixels high the menu opens at y = 24.
        menu.show(source, 0, source.getHeight());
    }

    /**
     * Rebuilt on every click, so which items appear and which are enabled follow the document's
     * current state.
     */
    final void showInsertMenu(JComponent aSource) {
        JPopupMenu aMenu = new JPopupMenu();
        // The two free-style items and their separator are added only when the document reports
        // free style enabled; otherwise the menu starts at Revision Log.
        if (document.isFreeStyleEnabled()) {
            aMenu.add(createMenuItem("Free Style Text",
                                     new ButtonIcon(IconFactory.create(new FreeStyleTextGlyph())),
                                     new FreeStyleTextListener(this)));
            aMenu.add(createMenuItem("Free Style Image",
                                     new ButtonIcon(IconFactory.create(new FreeStyleImageGlyph())),
                                     new FreeStyleImageListener(this)));
            aMenu.addSeparator();
        }
        JMenuItem revisionLogMenuItem = createMenuItem("Revision Log",
                                                       new ButtonIcon(IconFactory.create(new RevisionLogGlyph())),
                                                       new RevisionLogListener(this));
        // Revision Log, Table of Contents and Cover Page are disabled once the document already
        // has one, so this menu offers each only while it is absent.
        revisionLogMenuItem.setEnabled(!document.hasRevisionLog());
        aMenu.add(revisionLogMenuItem);
        JMenuItem tableOfContentsMenuItem = createMenuItem("Table of Contents",
                                                           new ButtonIcon(IconFactory.create(new TableOfContentsGlyph())),
                                                           new TableOfContentsListener(this));
        tableOfContentsMenuItem.setEnabled(!document.hasTableOfContents());
        aMenu.add(tableOfContentsMenuItem);
        aMenu.addSeparator();
        JMenuItem coverPageMenuItem = createMenuItem("Cover Page",
                                                     new ButtonIcon(IconFactory.create(new CoverPageGlyph())),
                                                     new CoverPageListener(this));
        coverPageMenuItem.setEnabled(!document.hasCoverPage());
        aMenu.add(coverPageMenuItem);
        // Free Style Page is never disabled here and is added regardless of isFreeStyleEnabled.
        aMenu.add(createMenuItem("Free Style Page",
                                 new ButtonIcon(IconFactory.create(new FreeStylePageGlyph())),
                                 new FreeStylePageListener(this)));
        aMenu.show(aSource, 0, aSource.getHeight());
    }

    /**
     * Called by the four display-mode listeners with values 0 to 3; it sets the mode on the
     * document and mirrors the chosen item's icon onto pageDisplayButton.
     */
    final void setViewMode(ActionEvent aE, int aValue) {
        document.setPageDisplayMode(aValue, true);
        // The cast holds because, in this class, only the radio menu items from
        // showPageDisplayMenu carry the listeners that call this method.
        JMenuItem aMenuItem = (JMenuItem)aE.getSource();
        pageDisplayButton.setIcon(aMenuItem.getIcon());
    }

    /**
     * Each call builds four new radio items, groups them, and preselects the one matching the
     * viewer's current display mode.
     */
    final void showPageDisplayMenu(JComponent aSource) {
        JPopupMenu aMenu = new JPopupMenu();

        JMenuItem aSinglePageMenuItem = createRadioMenuItem("Single Page",
                                                            new ButtonIcon(IconFactory.create(new SinglePageGlyph())), 
                                                            new SinglePageListener(this));
        aMenu.add(aSinglePageMenuItem);
        
        JMenuItem aSinglePageContinuousMenuItem = createRadioMenuItem("Single Page Continuous",
                                                                      new ButtonIcon(IconFactory.create(new SinglePageContinuousGlyph())),
                                                                      new SinglePageContinuousListener(this));
        aMenu.add(aSinglePageContinuousMenuItem);
        
        JMenuItem aTwoUpMenuItem = createRadioMenuItem("Two-up",
                                                       new ButtonIcon(IconFactory.create(new TwoUpGlyph())), 
                                                       new TwoUpListener(this));
        aMenu.add(aTwoUpMenuItem);
        
        JMenuItem aTwoUpContinuousMenuItem = createRadioMenuItem("Two-up Continuous",
                                                                 new ButtonIcon(IconFactory.create(new TwoUpContinuousGlyph())),
                                                                 new TwoUpContinuousListener(this));
        aMenu.add(aTwoUpContinuousMenuItem);
        
        // The ButtonGroup makes the four radio items mutually exclusive, so selecting one clears
        // the others.
        ButtonGroup aViewGroup = new ButtonGroup();
        aViewGroup.add(aSinglePageMenuItem);
        aViewGroup.add(aSinglePageContinuousMenuItem);
        aViewGroup.add(aTwoUpMenuItem);
        aViewGroup.add(aTwoUpContinuousMenuItem);
        
        // Values 0 to 3 map to the same views the listeners pass to setViewMode; for example mode
        // 2 selects Two-up, matching TwoUpListener's 2.
        switch(document.getView().getPageViewer().getDisplayMode()) {
        case 1:
            aSinglePageContinuousMenuItem.setSelected(true);
            break;
        case 2:
            aTwoUpMenuItem.setSelected(true);
            break;
        case 3:
            aTwoUpContinuousMenuItem.setSelected(true);
            break;
        case 0:
            aSinglePageMenuItem.setSelected(true);
            break;
        // Any other mode value leaves all four items unselected.
        default:
            break;
        }
        
        aMenu.show(aSource, 0, aSource.getHeight());
    }

    /**
     * Unlike the other menu builders this one is protected; it shows three export items, none of
     * which it disables.
     */
    protected void showExportMenu(JComponent aSource) {
        JPopupMenu aMenu = new JPopupMenu();
        aMenu.add(createMenuItem("HTML Document...",
                                 new ButtonIcon(IconFactory.create(new HtmlExportGlyph())),
                                 new HtmlExportListener(this)));
        aMenu.add(createMenuItem("PDF Document...",
                                 new ButtonIcon(IconFactory.create(new PdfExportGlyph())),
                                 new PdfExportListener(this)));
        aMenu.add(createMenuItem("Word Document...",
                                 new ButtonIcon(IconFactory.create(new WordExportGlyph())),
                                 new WordExportListener(this)));
        aMenu.show(aSource, 0, aSource.getHeight());
    }

    /**
     * Resource-path variant: loads the icon only when aUrl is non-null and otherwise passes null
     * on, giving a text-only item.
     */
    private JMenuItem createMenuItem(String aText, String aUrl, ActionListener aListener) {
        ImageIcon aIcon = null;
        if (aUrl != null) {
            aIcon = IconLoader.load(aUrl);
        }
        return createMenuItem(aText, aIcon, aListener);
    }

    /**
     * Plain menu item; createRadioMenuItem differs only in creating a JRadioButtonMenuItem.
     */
    private JMenuItem createMenuItem(String aText, Icon aIcon, ActionListener aListener) {
        JMenuItem aMenuItem = new JMenuItem();
        return this.initMenuItem(aText, aIcon, aListener, aMenuItem);
    }
    
    private JMenuItem createRadioMenuItem(String aText, Icon aIcon, ActionListener aListener) {
        JMenuItem aMenuItem = new JRadioButtonMenuItem();
        return this.initMenuItem(aText, aIcon, aListener, aMenuItem);
    }

    private JMenuItem initMenuItem(String aText, Icon aIcon, ActionListener aListener, JMenuItem aMenuItem) {
        // The caller's literal goes through Messages.getText, and the returned string is what the
        // item displays.
        aText = Messages.getInstance().getText(aText);
        aMenuItem.setText(aText);
        // A null icon leaves the item text-only rather than clearing any icon.
        if (aIcon != null) {
            aMenuItem.setIcon(aIcon);
        }
        // Adds rather than replaces, so each call attaches one more handler to the item.
        aMenuItem.addActionListener(aListener);
        return aMenuItem;
    }

    /**
     * Creates a plain ToolbarButton; dropdown buttons skip this and call initButton directly with
     * a DropdownButton2.
     */
    private JButton createButton(String aToolTip, Icon aIcon, ActionListener aListener) {
        JButton aButton = new ToolbarButton();
        return this.initButton(aToolTip, aIcon, aListener, aButton);
    }

    /**
     * Resource-path variant: loads the icon when aUrl is non-null and otherwise leaves it null, so
     * initButton falls back to showing text.
     */
    private JButton createButton(String aToolTip, String aUrl, ActionListener aListener, JButton aButton) {
        ImageIcon aIcon = null;
        if (aUrl != null) {
            aIcon = IconLoader.load(aUrl);
        }
        return initButton(aToolTip, aIcon, aListener, aButton);
    }

    /**
     * The translated string is always the tooltip and becomes the visible label only when there is
     * no icon; a null icon with "Refresh" puts its translated text on the button.
     */
    private JButton initButton(String aToolTip, Icon aIcon, ActionListener aListener, JButton aButton) {
        aToolTip = Messages.getInstance().getText(aToolTip);
        aButton.setToolTipText(aToolTip);
        if (aIcon != null) {
            aButton.setIcon(aIcon);
        } else {
            aButton.setText(aToolTip);
        }
        aButton.addActionListener(aListener);
        return aButton;
    }

    /**
     * Reads the mode from the viewer rather than from a clicked menu item as setViewMode does, and
     * rebuilds pageDisplayButton's icon to match.
     */
    public void refreshViewIcon() {
        ButtonIcon aIcon;
        switch(document.getView().getPageViewer().getDisplayMode()) {
        case 1:
            aIcon = new ButtonIcon(IconFactory.create(new SinglePageContinuousGlyph()));
            break;
        case 2:
            aIcon = new ButtonIcon(IconFactory.create(new TwoUpGlyph()));
            break;
        case 3:
            aIcon = new ButtonIcon(IconFactory.create(new TwoUpContinuousGlyph()));
            break;
        // Mode 0 and any unknown value both get the single-page icon, whereas showPageDisplayMenu
        // selects no item for unknown values.
        default:
            aIcon = new ButtonIcon(IconFactory.create(new SinglePageGlyph()));
            break;
        }
        pageDisplayButton.setIcon(aIcon);
    }
}
