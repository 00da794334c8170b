package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * A {@link Component} which encloses a title label, as well as two {@link JButton}s used to
 * scroll through the diagram thumbnails in the child {@link ItemStrip} 
 *
 */
class DiagramItemPanel extends JComponent
	implements ActionListener, MouseListener, PropertyChangeListener {

	final DiagramInfo diagram;
	private final JLabel iconLabel;
	private final JLabel titleLabel;
	
	final JButton expandButton;

	final JButton collapseButton;
	
	/**
	 * Maps a diagram type name to its icon. DiagramGroupPanel lists only types that have a key
	 * here. Some names share an icon class; for example, RACIDiagram uses ChartDiagramType.
	 */
	static final HashMap diagramTypes = new HashMap(50);
	
	static {
		diagramTypes.put("ActivityDiagram", new ActivityDiagramType());
		diagramTypes.put("AnalysisDiagram", new AnalysisDiagramType());
		diagramTypes.put("ArchiMateDiagram", new ArchiMateDiagramType());
		diagramTypes.put("BlockDefinitionDiagram", new BlockDefinitionDiagramType());
		diagramTypes.put("Brainstorm", new BrainstormType());
		diagramTypes.put("BusinessMotivationModelDiagram", new BusinessMotivationModelDiagramType());
		diagramTypes.put("BusinessProcessDiagram", new BusinessProcessDiagramType());
		diagramTypes.put("ChartDiagram", new ChartDiagramType());
		diagramTypes.put("ClassDiagram", new ClassDiagramType());
		diagramTypes.put("CommunicationDiagram", new CommunicationDiagramType());
		diagramTypes.put("ComponentDiagram", new ComponentDiagramType());
		diagramTypes.put("CompositeStructureDiagram", new CompositeStructureDiagramType());
		diagramTypes.put("ConversationDiagram", new ConversationDiagramType());
		diagramTypes.put("CRCCardDiagram", new CRCCardDiagramType());
		diagramTypes.put("DataFlowDiagram", new DataFlowDiagramType());
		diagramTypes.put("DecisionModelDiagram", new DecisionModelDiagramType());
		diagramTypes.put("DTBDecisionTableEditorDiagram", new DecisionModelDiagramType());
		diagramTypes.put("DeploymentDiagram", new DeploymentDiagramType());
		diagramTypes.put("EPCDiagram", new EPCDiagramType());
		diagramTypes.put("ERDiagram", new ERDiagramType());
		diagramTypes.put("FactDiagram", new FactDiagramType());
		diagramTypes.put("FactTypeEditorDiagram", new FactDiagramType());
		diagramTypes.put("FreehandDiagram", new FreehandDiagramType());
		diagramTypes.put("GridDiagram", new GridDiagramType());
		diagramTypes.put("InteractionDiagram", new InteractionDiagramType());
		diagramTypes.put("InteractionOverviewDiagram", new InteractionOverviewDiagramType());
		diagramTypes.put("InternalBlockDiagram", new InternalBlockDiagramType());
		diagramTypes.put("MatrixDiagram", new MatrixDiagramType());
		diagramTypes.put("MindMapDiagram", new MindMapDiagramType());
		diagramTypes.put("ObjectDiagram", new ObjectDiagramType());
		diagramTypes.put("OrganizationChart", new DocumentIcon2());
		diagramTypes.put("ORMDiagram", new ORMDiagramType());
		diagramTypes.put("OverviewDiagram", new OverviewDiagramType2());
		diagramTypes.put("PackageDiagram", new PackageDiagramType2());
		diagramTypes.put("ParametricDiagram", new ParametricDiagramType2());
		diagramTypes.put("ProcessMapDiagram", new ProcessMapDiagramType2());
		diagramTypes.put("ProfileDiagram", new ProfileDiagramType());
		diagramTypes.put("RACIDiagram", new ChartDiagramType());
		diagramTypes.put("ReportDiagram", new ReportDiagramType2());
		diagramTypes.put("RequirementDiagram", new RequirementDiagramType2());
		diagramTypes.put("SoaMLServiceCategorizationDiagram", new SoaMLServiceCategorizationDiagramType());
		diagramTypes.put("SoaMLServiceContractDiagram", new SoaMLServiceContractDiagramType());
		diagramTypes.put("SoaMLServiceInterfaceDiagram", new SoaMLServiceInterfaceDiagramType());
		diagramTypes.put("SoaMLServiceParticipantDiagram", new SoaMLServiceParticipantDiagramType());
		diagramTypes.put("SoaMLServicesArchitectureDiagram", new SoaMLServicesArchitectureDiagramType());
		diagramTypes.put("StateDiagram", new StateDiagramType());
		diagramTypes.put("TextualAnalysis", new TextualAnalysisType2());
		diagramTypes.put("TimingDiagram", new TimingDiagramType2());
		diagramTypes.put("UseCaseDiagram", new UseCaseDiagramType2());
		diagramTypes.put("UserInterfaceDiagram", new UserInterfaceDiagramType2());
		diagramTypes.put("WFAndroidPhoneDiagram", new WFAndroidPhoneDiagramType());
		diagramTypes.put("WFAndroidTabletDiagram", new WFAndroidTabletDiagramType());
		diagramTypes.put("WFDesktopDiagram", new WFDesktopDiagramType());
		diagramTypes.put("WFIPadDiagram", new WFIPadDiagramType());
		diagramTypes.put("WFIPhoneDiagram", new WFIPhoneDiagramType());
		diagramTypes.put("WFWebDiagram", new WFWebDiagramType());
		diagramTypes.put("WSDLDiagram", new DocumentIcon3());
		diagramTypes.put("ZachmanDiagram", new ZachmanDiagramType2());
	}

	private static final int TITLE_GAP = 14;
	private static final int BUTTON_GAP = 35;
	private static final int ITEM_HEIGHT_HINT = 60;
	private static final int RIGHT_MARGIN = 45;
	private static final int ITEM_MARGIN = 20;

	final ItemStrip itemsPanel;
		
	/**
	 * Retrieves this diagram item's strip of thumbnails
	 * @return a {@link ItemStrip} instance
	 */
	public ItemStrip getItemsPanel() {
		return itemsPanel;
	}

	/**
	 * Creates a new item component for the given diagram, which will be used in a {@link DiagramsPanel}
	 * @param diagram a {@link DiagramInfo} instance
	 * @param owner the parent {@link DiagramsPanel}
	 */
	public DiagramItemPanel(DiagramInfo diagram, final DiagramsPanel owner) {
		
		this.diagram = diagram;
		setLayout(null);
		
		String name = this.diagram.getType();

		// The icon is looked up by the type name.
		add(iconLabel = new JLabel((Icon)diagramTypes.get(name)));
		
		// The title is the translated display name followed by the count; for example, a count of
		// 3 appends " (3)".
		add(titleLabel = new JLabel(
			new StringBuilder(Messages.getInstance().translate(DiagramNames2.getInstance().getDisplayName(name))).
				append(" (").append(this.diagram.getCount()).append(')').toString()));
		titleLabel.setFont(titleLabel.getFont().deriveFont(24f));
		titleLabel.setForeground(new Color(64, 64, 64));
		
		add(expandButton = createButton(new ExpandIcon()));
		add(collapseButton = createButton(new CollapseIcon()));
		
		expandButton.addActionListener(this);
		collapseButton.addActionListener(this);		
		
		// The panel listens for "visibleItemsValidated" so both buttons are recomputed whenever
		// the strip revalidates.
		add(itemsPanel = new ItemStripPanel(this, this.diagram, owner, this));
		itemsPanel.addPropertyChangeListener("visibleItemsValidated", this);
		expandButton.setVisible(itemsPanel.refreshContent());
		collapseButton.setVisible(itemsPanel.getComponent());		
	}
	
	/**
	 * Hook for subclasses, invoked through the thumbnail strip; does nothing by default
	 */				
	protected void onStart() {
		
	}
	
	/**
	 * Hook for subclasses, invoked through the thumbnail strip; does nothing by default
	 */							
	protected void onFinish() {
		
	}
	
	/**
	 * Hook for subclasses, invoked through the thumbnail strip; does nothing by default
	 */							
	protected void onReady() {
		
	}	

	/**
	 * Creates a new button using the given icon
	 * @param iconType an {@link Icon} instance to use
	 * @return a new {@link JButton}
	 */
	private JButton createButton(Icon iconType) {
		JButton result = new JButton(iconType);
		// With no border and no content area, only the icon is shown. The mouse listener drives
		// hover scrolling.
		result.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		result.setBorder(null);
		result.setContentAreaFilled(false);
		result.addMouseListener(this);
		return result;
	}

	/**
	 * Lays out the sub items
	 */	
	@Override
	public void doLayout() {
		// doLayout and getPreferredSize share layoutChildren, so the preferred height always
		// matches the laid-out positions.
		layoutChildren(new ComponentBoundsSetter(this));
	}

	/**
	 * Lays out the sub components, using the given {@link ChildVisitor} for
	 * their bounds setting, or simply calculating the bounds extent
	 * @param boundsSetter a {@link ChildVisitor} instance
	 */
	private void layoutChildren(ChildVisitor boundsSetter) {

		int width = getWidth();
		int height = getHeight();

		// set the image
		Dimension ps = iconLabel.getPreferredSize();
		int ix = 0, iy = 0, iw = ps.width, ih = ps.height;
		boundsSetter.visitChild(iconLabel, ix, iy, iw, ih);

		// title to the right of the image, vertically centred on it
		ps = titleLabel.getPreferredSize();
		// The title is centred on the icon. For example, ih 48 and a title height of 30 give ty =
		// 9.
		int ty = (int)(iy + ih / 2.0f - ps.height / 2.0f);
		int tx = ix + iw + TITLE_GAP;
		int tw = ps.width, th = ps.height;
		boundsSetter.visitChild(titleLabel, tx, ty, tw, th);
		
		// expand button below the image
		ps = expandButton.getPreferredSize();
		int ex = ix;
		int ey = iy + ih + BUTTON_GAP;
		int ew = ps.width, eh = ps.height;
		boundsSetter.visitChild(expandButton, ex, ey, ew, eh);

		// collapse button on the right, level with the expand button
		ps = collapseButton.getPreferredSize();
		// The collapse button is pinned RIGHT_MARGIN pixels from the right edge, level with the
		// expand button.
		int cx = width - RIGHT_MARGIN - ps.width;
		int cy = ey;
		int cw = ps.width, ch = ps.height;
		boundsSetter.visitChild(collapseButton, cx, cy, cw, ch);
		
		// set the images panel
		ps = itemsPanel.getPreferredSize();
		int px = tx;
		// The strip starts at the title's x, ITEM_MARGIN below the title. For example, ty 9 and th
		// 30 give py = 59.
		int py = ty + th + ITEM_MARGIN;
		// The width reads the collapse button's actual x, not cx, so it depends on the bounds that
		// button currently has.
		int pw = collapseButton.getX() - px, ph = ps.height;
		boundsSetter.visitChild(itemsPanel, px, py, pw, ph);
	}
	
	/**
	 * Returns the component's preferred size
	 * @return a {@link Dimension} instance
	 * @see Component#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension result;

		if (isPreferredSizeSet()) {
			result = super.getPreferredSize();
		}
		else {		
			MaxExtentTracker maxExtentTracker = new MaxExtentTracker();
			layoutChildren(maxExtentTracker);
			// Width 0; the height is the lowest child bottom seen while visiting.
			result = new Dimension(0, maxExtentTracker.getMaxBottom());
		}
		return result;
	}
	
	//
	// ActionListener
	//

	public void actionPerformed(ActionEvent e) {
		// A click cancels any pending hover timer. If an auto-scroll was running, it is stopped
		// and the click does not expand or collapse.
		if(hoverTimer != null) {
			hoverTimer.stop();
			hoverTimer = null;
		}
		if(hoverTask != null) {
			hoverTask.setStopped(true);
			hoverTask = null;
		}
		else {
			Object source = e.getSource();
			if (source == expandButton) {
				itemsPanel.getImage();
			}
			else if (source == collapseButton) {
				itemsPanel.onActivate();
			}
		}
	}

	//
	// MouseListener
	//

	public void mouseClicked(MouseEvent e) {
		// do nothing
	}
	
	AutoScrollThread hoverTask = null;
	Timer hoverTimer = null;
	
	public void mousePressed(MouseEvent e) {
		// do nothing
	}
	
	public void mouseReleased(MouseEvent e) {
		// do nothing		
	}
	
	public void mouseEntered(MouseEvent e) {
		// Only one timer exists at a time. It is a single 600 ms shot, and it scrolls toward
		// expand only when entered over expandButton.
		if (hoverTimer == null) {
			hoverTimer = new Timer(
				600, 
				new HoverTimerListener(this, e.getSource() == expandButton));
			hoverTimer.setRepeats(false);
			hoverTimer.start();
		}
	}

	public void mouseExited(MouseEvent e) {
		// Leaving a button stops both the pending timer and any running auto-scroll.
		if(hoverTimer != null) {
			hoverTimer.stop();
			hoverTimer = null;
		}
		if(hoverTask != null) {
			hoverTask.setStopped(true);
			hoverTask = null;
		}		
	}

	/**
	 * Applies a filter to the diagram thumbnails
	 * @param filter a {@link ItemFilter2} instance
	 */
	public void applyFilter(ItemFilter2 filter) {
		itemsPanel.applyFilter(filter);
		// The group's visibility follows its strip after filtering. A group with no matching
		// thumbnails therefore takes no space in DiagramGroupPanel.
		setVisible(itemsPanel.isVisible());
	}

	/**
	 * Check if all the contained items must be ignored 
	 * @return <code>false</code> if this panel is visible, <code>true</code> otherwise
	 */
	protected boolean isHiddenItem() {
		return !isVisible();
	}

	//
	// PropertyChangeListener
	//

	/**
	 * Receives and handles events from the {@link ItemStrip}
	 * @param evt a {@link PropertyChangeEvent} instance
	 * @see ItemStrip#refreshContent()
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if ("visibleItemsValidated".equals(evt.getPropertyName())) {
			expandButton.setVisible(itemsPanel.refreshContent());
			collapseButton.setVisible(itemsPanel.getComponent());
		}
	}
	
}
