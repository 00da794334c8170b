/*
 * Tools palette that creates the rubber, sweeper, magnet, hand and gesture pen tools, registers
 * them with a PaletteBuilder, and later wires tool buttons to them. addItems must run before
 * bindButtons, which reads the tool fields addItems assigns. Each bound button stores its tool as
 * a client property, which getToolOf reads back for ToolActionListener. connectorTool and
 * gestureTool are package fields read by SweeperTool and GesturePenTool for their behavior.
 */
package icons;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public class ToolsPalette extends AbstractPalette
{
	//~ Static fields/initializers ............................................................................................

	static final String KEY = "ToolsPalette";

	//~ Instance fields .......................................................................................................

	ConnectorTool connectorTool;
	GestureTool gestureTool;
	
	private Renderer rubberTool;
	private Renderer sweeperTool;
	private MagnetTool magnetTool;
	private HandTool handTool;
	private Renderer gesturePenTool;

	//~ Methods ...............................................................................................................

	@Override
	public String getTitle() {
		return "Tools";
	}

	public String getKey() {
		return paletteKey();
	}

	public String paletteKey() {
		return KEY;
	}
	
	public void addItems(ModelFilter filter, PaletteBuilder builder) {
		// Every tool except connectorTool is rebuilt on each call, so buttons bound earlier keep
		// the old instances.
		rubberTool = new RubberTool(this, "Rubber");
		rubberTool.setId(252);
		rubberTool.setDescription("brush away turning points of connectors");
		
		DiagramEditor diagram = builder.getDiagramEditor();
		if (connectorTool == null) {
			connectorTool = new ConnectorTool(diagram);
		}
		
		sweeperTool = new SweeperTool(this, "Sweeper");
		sweeperTool.setId(253);
		sweeperTool.setDescription("drag on diagram to push a group of shapes towards a direction");
		
		magnetTool = new MagnetTool(this, diagram);
		handTool = new HandTool(this);
		
		gestureTool = new GestureTool(diagram,
			new ButtonIcon(IconFactory.create(new PointEraserIcon())));
		gesturePenTool = new GesturePenTool(this, "GesturePen");
		gesturePenTool.setId(255);
		gesturePenTool.setDescription("draw mouse gestures on diagram to perform certain actions");
	
		// the gesture pen is only offered on diagrams that support gestures
		ModelFilter gesturePenFilter;		
		if(diagram.supportsGestures()) {
			gesturePenFilter = filter;
		}else {
			gesturePenFilter = null;
		}
		
		// Both branches add the same five entries; when the environment check is enabled each uses
		// the overload with a false flag, otherwise only the hand entry does.
		if(EnvironmentChecker.isEnabled()) {
			builder.addEntry(rubberTool, "Point Eraser", false, filter);
			builder.addEntry(sweeperTool, "Sweeper", false, filter);
			builder.addEntry(magnetTool, "Magnet", false, filter);
			builder.addEntry(handTool,  "Hand", false, filter);
			builder.addEntry(gesturePenTool, "Gesture Pen",false, gesturePenFilter);
		}else {
			builder.addEntry(rubberTool, "Point Eraser", filter);
			builder.addEntry(sweeperTool, "Sweeper", filter);
			builder.addEntry(magnetTool, "Magnet", filter);
			builder.addEntry(handTool,  "Hand", false, filter);
			builder.addEntry(gesturePenTool, "Gesture Pen",gesturePenFilter);
		}		

	}

	/**
	 * Stores the tool under the CreatorInfo key that getToolOf reads and translates name, " - "
	 * and description into the tooltip, e.g. "Sweeper - drag on diagram to push a group of shapes
	 * towards a direction" before translation.
	 */
	private static void bindTool(AbstractButton button, Renderer tool) {
		button.putClientProperty("CreatorInfo", tool);
		String description = Messages.getInstance().translate(
				new StringBuffer(tool.getName()).append(" - ").append(tool.getDescription()).toString());
		button.setToolTipText(description);
	}

	public static Renderer getToolOf(AbstractButton button) {
		// Returns null for a button never passed to bindTool, since no CreatorInfo property was
		// set on it.
		return (Renderer) button.getClientProperty("CreatorInfo");
	}

	/**
	 * Binds the rubber, sweeper, magnet and gesture pen buttons; the hand button gets no tool or
	 * listeners here and is the one ToolClickListener selects.
	 */
	public void bindButtons(ToolButtonSet buttons, PaletteBuilder builder) {
		DiagramEditor diagram = builder.getDiagramEditor();
		// One listener of each kind is shared by all four buttons.
		ToolActionListener buttonListener = new ToolActionListener(this, diagram);
		ToolClickListener clickListener = new ToolClickListener(this, buttons);

		AbstractButton rubberButton = buttons.getRubberButton();
		bindTool(rubberButton, rubberTool);
		rubberButton.addActionListener(buttonListener);
		rubberButton.addMouseListener(clickListener);

		AbstractButton sweeperButton = buttons.getSweeperButton();
		bindTool(sweeperButton, sweeperTool);
		sweeperButton.addActionListener(buttonListener);
		sweeperButton.addMouseListener(clickListener);

		AbstractButton magnetButton = buttons.getMagnetButton();
		bindTool(magnetButton, magnetTool);
		magnetButton.addActionListener(buttonListener);
		magnetButton.addMouseListener(clickListener);

		AbstractButton gesturePenButton = buttons.getGesturePenButton();
		bindTool(gesturePenButton, gesturePenTool);
		gesturePenButton.addActionListener(buttonListener);
		gesturePenButton.addMouseListener(clickListener);
	}

	@Override
	public ImageIcon getIcon() {
		return new ButtonIcon(IconFactory.create(new WrenchIcon()));
	}
	
	
}
