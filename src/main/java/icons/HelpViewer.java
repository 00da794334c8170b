/*
 * Singleton Swing panel that shows help: a toolbar with back, forward and font-size buttons sits
 * above a split pane, with a searchable contents tree on the left and the page view on the right.
 * show either switches an open window to a new page or builds a new window around the panel, using
 * saved bounds or a centred 800x600 size. Page changes go through navigateTo, which keeps a
 * browser-like history list plus an index that goBack and goForward move, and updateButtons
 * derives button states from both. The listener classes call back into the package-private
 * methods, and close clears the window state so the next show rebuilds it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Responsible for visually displaying the help to the user.
 */
public class HelpViewer extends JPanel {
    /**
     * Created by the static initializer when the class loads, so getInstance returns this one
     * panel.
     */
    private static HelpViewer instance;
    /**
     * Set by show and cleared by close; together with window it tells show whether to reuse the
     * open window.
     */
    private HelpViewer activeView;
    private Window window;
    private ArrayList history = new ArrayList();
    /**
     * -1 means the newest history entry is shown; otherwise it is the index of the entry reached
     * by going back or forward.
     */
    private int historyIndex = -1;
    private JButton nextButton;
    private JButton prevButton;
    private JButton growButton;
    private JButton shrinkButton;
    private PageView pageView;
    private String currentPage;
    private SearchField4 searchField;
    /**
     * Unscaled font captured at construction, so each scale is applied to the original size rather
     * than compounding.
     */
    private Font baseFont;
    TocTree tocTree;

    public static HelpViewer getInstance() {
        return instance;
    }

    static {
        instance = new HelpViewer();
    }

    private HelpViewer() {
        layoutComponents();
    }

    public void show(String page, Component parent, boolean remember) {
        // When the window is already open, only the page changes; this call's remember flag is
        // ignored.
        if (window != null && window.isShowing() && activeView != null) {
            activeView.showPage(page);
            return;
        }
        // Clears any earlier search so a newly opened window shows the full, unfiltered tree.
        searchField.setSearchActive(false);
        searchField.setText("");
        tocTree.filter(null);
        showPage(page);
        TitledPanel frame = new TitledPanel();
        frame.setTitle(ProductInfo.productName + " " + Messages.getInstance().get("Help"));
        frame.setLayout(new BorderLayout());
        frame.add(this);
        frame.addCloseAction(new HelpCloseAction(this, remember, frame));
        Component root;
        // climb out of non-modal dialogs to their owners
        for (root = SwingUtilities.getRoot(parent); root instanceof Dialog && !((Dialog) root).isModal(); ) {
            Component r2 = root.getParent();
            if (r2 == null) break;
            root = r2;
        }
        // A frame root gets a standalone JFrame carrying the frame's icon; any other root gets a
        // PanelWindow created on that root.
        Window w = root instanceof Frame ? new JFrame(frame.getTitle()) : PanelWindow.create(root, false);
        if (root instanceof Frame) {
            w.setIconImage(((Frame) root).getIconImage());
        }
        // Closing the window by its title bar also goes through close, with the same remember
        // flag.
        w.addWindowListener(new HelpWindowListener(this, remember));
        if (w instanceof PanelWindow) {
            ((PanelWindow) w).setPanel(frame);
        } else {
            ((JFrame) w).getContentPane().add(frame);
        }
        Rectangle bounds = null;
        if (remember) {
            bounds = AppContext2.getInstance().getUserSettings().getHelpBounds();
        }
        if (bounds != null) {
            w.setBounds(bounds);
        } else {
            // With no saved bounds the window is 800x600 and, for a JFrame, centred: on a
            // 1920x1080 screen it lands at (560, 240).
            w.setSize(800, 600);
            if (w instanceof PanelWindow) {
                ((PanelWindow) w).setPlacement(4);
            } else {
                Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                Rectangle screenRect = new Rectangle(0, 0, screen.width, screen.height);
                Point p = screenRect.getLocation();
                int x = p.x;
                int y = p.y;
                Dimension size = screenRect.getSize();
                int width = size.width;
                int height = size.height;
                size = w.getSize();
                int swidth = size.width;
                int sheight = size.height;
                w.setLocation(x + width / 2 - swidth / 2, y + height / 2 - sheight / 2);
            }
        }
        // Recorded before the window is shown; close clears both fields again.
        activeView = this;
        window = w;
        // Queued so the focus request runs after the window is made visible below.
        SwingUtilities.invokeLater(new HelpFocusTask(this, this));
        if (w instanceof PanelWindow) {
            ((PanelWindow) w).showWindow();
        } else {
            w.setVisible(true);
        }
    }

    /**
     * Bounds are saved only while window is still set, so when both the close action and the
     * window listener call this, they are saved once.
     */
    void close(boolean remember) {
        if (window != null) {
            if (remember) {
                AppContext2.getInstance().getUserSettings().setHelpBounds(window.getBounds());
            }
            window = null;
        }
        activeView = null;
    }

    private void showPage(String page) {
        // A null page uses the "default" key, and an unknown key falls back to the default URL
        // with a warning; the tree still selects the requested key.
        if (page == null) {
            page = "default";
        }
        String url = HelpIndex.getInstance().lookup(page);
        if (url == null) {
            ErrorLogger.warn("Help page not found: " + page);
            url = HelpIndex.getInstance().lookup("default");
        }
        navigateTo(url, false);
        tocTree.selectPage(page);
    }

    /**
     * backForward true leaves the history untouched; back, forward and the font refresh use it so
     * that revisiting a page adds no entry.
     */
    private void navigateTo(String page, boolean backForward) {
        currentPage = page;
        if (page != null) {
            pageView.setVisible(true);
            pageView.displayPage(page);
        } else {
            pageView.setVisible(false);
        }
        if (!backForward) {
            // Drops entries after the current index: with [a,b,c,d] at index 1, going to e leaves
            // [a,b], then adds e to give [a,b,e].
            if (historyIndex >= 0 && historyIndex < history.size()) {
                for (int n = history.size() - 1; n > historyIndex; --n) {
                    history.remove(n);
                }
            }
            // Skips a page equal to the newest entry, and null pages are never recorded.
            if ((history.isEmpty() || !((String) history.get(history.size() - 1)).equals(page)) && page != null) {
                history.add(page);
            }
            historyIndex = -1;
        }
        updateButtons();
    }

    private void updateButtons() {
        int s = history.size();
        // Previous is enabled unless at the first entry, and only with two or more entries.
        prevButton.setEnabled(historyIndex != 0 && s > 1);
        // Next is enabled only while browsing back and not already on the last entry.
        nextButton.setEnabled(historyIndex >= 0 && historyIndex < s - 1);
        double scalar = AppContext2.getInstance().getUserSettings().getHelpFontScale();
        // growFont and shrinkFont do not check these limits, so the buttons' enabled state is what
        // keeps the scale between 1.0 and 3.0.
        growButton.setEnabled(scalar < 3.0);
        shrinkButton.setEnabled(scalar > 1.0);
    }

    private void layoutComponents() {
        setLayout(new BorderLayout());
        add(createToolbar(), "North");
        add(createSplitPane(), "Center");
    }

    private Component createSplitPane() {
        // A horizontal split, with the TOC on the left and the page on the right.
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setLeftComponent(createTocPanel());
        splitPane.setRightComponent(createContentPanel());
        splitPane.setDividerLocation(250);
        return splitPane;
    }

    private Component createTocPanel() {
        // Typed text goes through SearchScheduler, so the tree is filtered after a delay rather
        // than on each key.
        SearchField4 sf = new SearchField4(new SearchScheduler(this));
        searchField = sf;
        baseFont = searchField.getFont();
        TocTree tree = new TocTree();
        tree.addTreeSelectionListener(new HelpTreeSelectionListener(this));
        tocTree = tree;
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        // The search field fills horizontally; the tree below fills both ways.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.gridy = 0;
        panel.add(sf, c);
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;
        c.gridy = 1;
        panel.add(new JScrollPane(tree), c);
        return panel;
    }

    final void selectTocItem() {
        TocItem item = tocTree.getSelectedItem();
        if (item != null) {
            String page = item.getUrl();
            navigateTo(page, false);
        }
    }

    final void goBack() {
        // From the newest entry, back goes to the second-to-last entry, since the last is the page
        // shown: [a,b,c] gives index 1, which is b. With one entry the index becomes -1 and
        // nothing loads.
        if (historyIndex == -1) {
            historyIndex = history.size() - 2;
        } else {
            --historyIndex;
        }
        if (historyIndex != -1) {
            String page = (String) history.get(historyIndex);
            navigateTo(page, true);
        }
    }

    final void goForward() {
        // Forward does something only after going back, and stops at the last entry.
        if (historyIndex != -1 && historyIndex + 1 < history.size()) {
            ++historyIndex;
            String page = (String) history.get(historyIndex);
            navigateTo(page, true);
        }
    }

    final void growFont() {
        UserSettings s = AppContext2.getInstance().getUserSettings();
        // Each click changes the scale by 0.1, and applyFontSize then re-renders at the new size.
        s.setHelpFontScale(s.getHelpFontScale() + 0.1);
        applyFontSize();
    }

    final void shrinkFont() {
        UserSettings s = AppContext2.getInstance().getUserSettings();
        s.setHelpFontScale(s.getHelpFontScale() - 0.1);
        applyFontSize();
    }

    private void applyFontSize() {
        double scalar = AppContext2.getInstance().getUserSettings().getHelpFontScale();
        // The search field's size is the base size times the scale, so a 12pt font at scale 1.5
        // becomes 18pt.
        searchField.setFont(baseFont.deriveFont((float) ((double) baseFont.getSize2D() * scalar)));
        // Resets the tree's UI delegate so its rows are laid out again.
        tocTree.updateUI();
        // Reloads the current page as back/forward navigation, so the history is unchanged.
        navigateTo(currentPage, true);
        invalidate();
        validate();
    }

    private Component createToolbar() {
        // Left-aligned; the font buttons below are right-aligned.
        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
        left.setFocusable(false);
        // The buttons are stored as they are created so that updateButtons can enable and disable
        // them.
        left.add(prevButton = ButtonFactory.createButton("Previous", "icons/toolbar/Left24.png", new PreviousPageListener(this), new ToolbarButtonStyle()));
        left.add(nextButton = ButtonFactory.createButton("Next", "icons/toolbar/Right24.png", new NextPageListener(this), new ToolbarButtonStyle()));
        JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        right.setFocusable(false);
        right.add(growButton = ButtonFactory.createButton("Grow Font", "icons/toolbar/GrowFontSize24.png", new GrowFontListener(this), new ToolbarButtonStyle()));
        right.add(shrinkButton = ButtonFactory.createButton("Shrink Font", "icons/toolbar/ShrinkFontSize24.png", new ShrinkFontListener(this), new ToolbarButtonStyle()));
        JPanel panel = new JPanel(new BorderLayout(0, 0));
        panel.setFocusable(false);
        panel.add(left, "West");
        panel.add(right, "East");
        return panel;
    }

    private Component createContentPanel() {
        JPanel contentPanel = new JPanel();
        PageView pv = new PageView();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(new JScrollPane(pv));
        pageView = pv;
        return contentPanel;
    }
}
