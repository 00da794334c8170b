/*
 * A section container that places a header label across the top of its content and a footer label
 * along its bottom. It binds both labels to a grouped table view node's caption, footer text and
 * show flags. Its popup menu offers Show Header and Show Footer toggles, whose listeners update
 * the node and resize this panel. The ComponentNode hooks cast the node and forward to
 * GroupedTableViewControl overloads.
 */
package icons;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

public class SectionPanel extends SectionContainer {
    @Override
    public void updateSize(int width, int height) {
        super.updateSize(width, height);
        doLayout();
    }

    /**
     * Override the superclass so that while the undo manager is busy
     * the labels immediately pick up the node's current state.
     */
    @Override
    protected void applyState(ComponentState state, String c) {
        UndoManager um = UndoManager.getCurrent();
        // The label flags are re-read from the node only while the undo manager is busy, so the
        // layout matches the restored state before the superclass applies it.
        if (um != null && um.isBusy()) {
            GroupedTableViewControl view = (GroupedTableViewControl)this.getNode();
            if (view != null) {
                this.header.setHeaderVisible(view.isShowCaption());
                this.footer.setEditable(view.isShowFooter());
                this.doLayout();
            }
        }
        super.applyState(state, c);
    }

    @Override
    public Rectangle getVisibleBounds(ComponentTarget anchor) {
        Rectangle bounds = super.getVisibleBounds(anchor);
        if (bounds != null) {
            // Extends the visible area downward by the footer's current height.
            bounds.height += getFooterHeight();
        }
        return bounds;
    }
    
    // Grows or shrinks the panel by the height change of the toggled label.
    void resizeAfterToggle(int priorSize, Component which) {
        // Example: a panel 200 high whose header shrinks from 52 to 34 becomes 200 + (34 - 52) =
        // 182. The new size is applied, then the layout is invalidated and revalidated, then the
        // content is repainted.
        int newSize = this.getHeight() + (which.getHeight() - priorSize);
        this.applySize(this.getWidth(), newSize);
        this.invalidateLayout();
        this.revalidateLayout();
        this.repaintContent();
    }

    @Override
    protected final void populatePopupMenu(JPopupMenu menu, int x, int y) {
        // Without a bound node the menu gets no toggle items. Each checkbox starts from the node's
        // current flag.
        GroupedTableViewControl view = (GroupedTableViewControl)this.getNode();
        if (view != null) {
            Messages messages = Messages.getInstance();
            JCheckBoxMenuItem showHeader = new JCheckBoxMenuItem(messages.get("Show Header"), view.isShowCaption());
            menu.add(showHeader);
            showHeader.addActionListener(new HeaderToggleListener(this));
            JCheckBoxMenuItem showFooter = new JCheckBoxMenuItem(messages.get("Show Footer"), view.isShowFooter());
            menu.add(showFooter);
            showFooter.addActionListener(new FooterToggleListener(this));
        }
    }

    public SectionPanel(Canvas nodeContext, StereotypedNodeSpec spec) {
        super(nodeContext, spec);
        this.add(this.header = new HeaderLabel(this));
        this.add(this.footer = new FooterLabel(this));
    }
    
    @Override
    protected boolean isHeaderVisible() {
        return this.header.isHeaderVisible();
    }

    @Override
    public void setHeaderValue(int numberValue) {
        // Opens the header's inline editor seeded with the given number.
        this.header.beginEdit(new Integer(numberValue));
    }
    
    @Override
    public void doLayout() {
        // The header fills the content bounds and is placed before the superclass lays out. The
        // footer is pinned to the bottom at its preferred height times the scale: 28 at scale 2
        // becomes 56 pixels, placed at y = height - 56.
        Rectangle2D headerbounds = this.getContentBounds();
        this.header.setBounds((int)headerbounds.getX(),
            (int)headerbounds.getY(), (int)headerbounds.getWidth(),
            (int)headerbounds.getHeight());
        super.doLayout();
        double footerHeight = this.footer.getPreferredHeight() * this.scale;
        this.footer.setBounds((int)headerbounds.getX(), (int)(this.getHeight() - footerHeight),
            (int)headerbounds.getWidth(), (int)footerHeight);
    }

    /**
     * Copies the node's caption, footer text and both show flags into the labels.
     */
    protected void bind(GroupedTableViewControl spec) {
        super.bind(spec);
        this.header.setText(spec.getCaption());
        this.header.setHeaderVisible(spec.isShowCaption());
        this.footer.setText(spec.getFooter());
        this.footer.setEditable(spec.isShowFooter());
    }

    protected void initDefaults(GroupedTableViewControl spec) {
        super.initDefaults(spec);
        Messages messages = Messages.getInstance();
        // New nodes start with localized default texts, with both header and footer shown.
        spec.setCaption(messages.get("SECTION"));
        spec.setFooter(messages.get("Section Footer"));
        spec.setShowCaption(true);
        spec.setShowFooter(true);
    }

    /**
     * Section values are kept in node fields. The flag is stored in the row count, the position in
     * the grid line X and the height in the row height. getSectionHeight reads the grid line X,
     * and getSectionOrder reads the row height.
     */
    protected void setSectionFlag(GroupedTableViewControl spec, int modFlag) {
        spec.setRowCount(modFlag);
    }

    protected int getSectionFlag(GroupedTableViewControl spec) {
        return spec.getRowCount();
    }
    
    protected int getSectionHeight(GroupedTableViewControl spec) {
        return spec.getGridLineX();
    }
   
    protected void setSectionHeight(GroupedTableViewControl spec, int height) {
        spec.setRowHeight(height);
    }
    
    protected void setSectionPosition(GroupedTableViewControl spec, int position) {
        spec.setGridLineX(position);
    }
    
    protected String getHeaderText(GroupedTableViewControl spec) {
        return spec.getCaption();
    }
    
    protected int getSectionOrder(GroupedTableViewControl spec) {
        return spec.getRowHeight();
    }
    
    private Rectangle2D getContentBounds() {
        int width = this.getWidth();
        int height = this.getHeight();
        // Edge and inset are each 2 scaled pixels, so x = 4 * scale and the width loses 8 * scale.
        // At scale 1 a 300-wide panel gives a header 292 wide and 52 or 34 high.
        double edge = 2 * this.scale;
        double inset = 2 * this.scale;
        double x = edge + inset;
        double y = 0;
        double lineHeight = this.header.getPreferredHeight() * this.scale;
        return new Rectangle2D.Double(x, y, width - (x * 2), lineHeight);
    }

    @Override
    protected double getContentBottom() {
        Rectangle2D bounds = this.getContentBounds();
        return bounds.getMaxY();
    }

    /**
     * Override the superclass method to return the actual footer height.
     */
    @Override
    protected double getFooterHeight() {
        // Uses the footer's laid-out height, which stays 0 until doLayout first sets its bounds.
        return this.footer.getHeight();
    }

    @Override
    protected int getSectionOrder(ComponentNode node) {
        return this.getSectionOrder((GroupedTableViewControl)node);
    }

    @Override
    protected String getHeaderText(ComponentNode node) {
        return this.getHeaderText((GroupedTableViewControl)node);
    }

    @Override
    protected void bind(ComponentNode spec) {
        this.bind((GroupedTableViewControl)spec);
    }

    @Override
    protected void setSectionPosition(ComponentNode node, int position) {
        this.setSectionPosition((GroupedTableViewControl)node, position);
    }

    @Override
    protected void setSectionHeight(ComponentNode node, int modFlag) {
        this.setSectionHeight((GroupedTableViewControl)node, modFlag);
    }

    @Override
    protected void initDefaults(ComponentNode value) {
        this.initDefaults((GroupedTableViewControl)value);
    }

    @Override
    protected int getSectionHeight(ComponentNode node) {
        return this.getSectionHeight((GroupedTableViewControl)node);
    }

    @Override
    protected int getSectionFlag(ComponentNode node) {
        return this.getSectionFlag((GroupedTableViewControl)node);
    }

    @Override
    protected void setSectionFlag(ComponentNode spec, int modFlag) {
        this.setSectionFlag((GroupedTableViewControl)spec, modFlag);
    }
    
    HeaderLabel header;
    FooterLabel footer;
}
