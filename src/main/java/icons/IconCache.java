/*
 * Resolves icons and icon paths for model and diagram elements, and renders icon classes into
 * cached PNG files. For nine known model types, getIcon and getIconPath dispatch to
 * ShapeIconProvider. They fall back to BpmnIconFactory when the type is unknown or the provider
 * returns null, and the path variant adds a fixed generic image as a last resort. createIconFile
 * paints an icon class through reflection into an 18x18 image, writes it to a temp directory
 * created on first use, and remembers the file per class in iconMap. clear deletes that directory
 * and resets the cache, and finalize calls clear.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconCache
{
	/**
	 * Created once per cache from the model manager and used for every type-specific icon and
	 * path.
	 */
	private final ShapeIconProvider iconFactory;
	/**
	 * Maps each icon class to its written PNG file; it is null until the first successful render
	 * and again after clear.
	 */
	private Map iconMap;
	/**
	 * Directory that holds the generated PNG files; it is created together with iconMap and
	 * deleted recursively by clear.
	 */
	private File tempDir;
	
	public IconCache(ModelManager modelManager)
	{
		iconFactory = new ShapeIconProvider(modelManager);
	}
	
	public Icon getIcon(ComponentState compState)
	{
		// First, check icon from model element
		ModelElement2 modelElement = compState.getModelElement();
		if (modelElement != null) {
			String modelType = modelElement.getModelType();
			// Only these types go to the DiagramElement overload; any other type, or a null model
			// element, falls through to the component-based factory lookup.
			if (
				"BPTask".equals(modelType) ||
				"BPSubProcess".equals(modelType) ||
				"BPStartEvent".equals(modelType) ||
				"BPIntermediateEvent".equals(modelType) ||
				"BPEndEvent".equals(modelType) ||
				"BPGateway".equals(modelType) ||
				"ArchiMateAccess".equals(modelType) ||
				"GraphicShape".equals(modelType) ||
				"ChartItem".equals(modelType)
				)
			{
				// The cast requires a model element of these types to also be a DiagramElement;
				// the component's diagram is passed on because the gateway lookup takes it.
				return getIcon((DiagramElement) modelElement, compState.getDiagram());
			}
		}
		
		// Then, check icon from diagram element
		return BpmnIconFactory.getInstance().getModelIcon(compState);
	}

	public Icon getIcon(DiagramElement diagramElement)
	{
		// With a null diagram, only the gateway lookup sees the difference, since it is the one
		// provider call that receives the diagram.
		return getIcon(diagramElement, null);
	}

	public Icon getIcon(DiagramElement diagramElement, DiagramElement3 diagram)
	{
		String modelType = diagramElement.getModelType();

		ImageIcon icon = null;

		if ("BPTask".equals(modelType)) {
			icon = iconFactory.getTaskIcon(diagramElement);
		} else if ("BPSubProcess".equals(modelType)) {
			icon = iconFactory.getSubProcessIcon(diagramElement);
		} else if ("BPStartEvent".equals(modelType)) {
			icon = iconFactory.getStartEventIcon(diagramElement);
		} else if ("BPIntermediateEvent".equals(modelType)) {
			icon = iconFactory.getIntermediateEventIcon(diagramElement);
		} else if ("BPEndEvent".equals(modelType)) {
			icon = iconFactory.getEndEventIcon(diagramElement);
		} else if ("BPGateway".equals(modelType)) {
			icon = iconFactory.getGatewayIcon(diagramElement, diagram);
		} else if ("ArchiMateAccess".equals(modelType)) {
			icon = iconFactory.getAccessIcon(diagramElement);
		} else if ("GraphicShape".equals(modelType)) {
			icon = iconFactory.getGraphicShapeIcon(diagramElement);
		} else if ("ChartItem".equals(modelType)) {
			// ChartItem bypasses the provider and loads a fixed empty toolbar image.
			icon = IconLoader.loadIcon("icons/toolbar/empty.gif");
		}
		// This covers both unknown types and provider methods that returned null, so a known type
		// can still end up with the factory's element icon.
		if (icon == null) {
			icon = BpmnIconFactory.getInstance().getDiagramElementIcon(diagramElement);
		}
		
		return icon;
	}

	/**
	 * Gets the icon path corresponding to model type.
	 * 
	 * @return the icon path corresponding to model type.
	 */
	public String getIconPath(ComponentState compState)
	{
		// First, check icon from model element
		ModelElement2 modelElement = compState.getModelElement();
		if (modelElement != null) {
			String modelType = modelElement.getModelType();
			if (
				"BPTask".equals(modelType) ||
				"BPSubProcess".equals(modelType) ||
				"BPStartEvent".equals(modelType) ||
				"BPIntermediateEvent".equals(modelType) ||
				"BPEndEvent".equals(modelType) ||
				"BPGateway".equals(modelType) ||
				"ArchiMateAccess".equals(modelType) ||
				"GraphicShape".equals(modelType) ||
				"ChartItem".equals(modelType)
				)
			{
				return getIconPath((DiagramElement) modelElement, compState.getDiagram());
			}
		}
		
		// Then, check icon from diagram element
		return BpmnIconFactory.getInstance().getModelName(compState);
	}

	public String getIconPath(DiagramElement diagramElement)
	{
		return getIconPath(diagramElement, null);
	}

	/**
	 * Gets the icon path corresponding to model type.
	 * 
	 * @return the icon path corresponding to model type.
	 */
	public String getIconPath(DiagramElement diagramElement, DiagramElement3 diagram)
	{
		String modelType = diagramElement.getModelType();

		String icon = null;
		if ("BPTask".equals(modelType)) {
			icon = iconFactory.getTaskIconPath(diagramElement);
		} else if ("BPSubProcess".equals(modelType)) {
			icon = iconFactory.getSubProcessIconPath(diagramElement);
		} else if ("BPStartEvent".equals(modelType)) {
			icon = iconFactory.getStartEventIconPath(diagramElement);
		} else if ("BPIntermediateEvent".equals(modelType)) {
			icon = iconFactory.getIntermediateEventIconPath(diagramElement);
		} else if ("BPEndEvent".equals(modelType)) {
			icon = iconFactory.getEndEventIconPath(diagramElement);
		} else if ("BPGateway".equals(modelType)) {
			icon = iconFactory.getGatewayIconPath(diagramElement, diagram);
		} else if ("ArchiMateAccess".equals(modelType)) {
			icon = iconFactory.getAccessIconPath(diagramElement);
		} else if ("GraphicShape".equals(modelType)) {
			icon = iconFactory.getGraphicShapeIconPath(diagramElement);
		} else if ("ChartItem".equals(modelType)) {
			icon = "icons/toolbar/empty.gif";
		}
		// Unlike getIcon, this overload never returns null: it tries the factory name, then the
		// generic model image path.
		if (icon == null) {
			icon = BpmnIconFactory.getInstance().getDiagramElementName(diagramElement);
			if (icon == null) {
				icon = "icons/VPUML/diagram/GenericModel.png";
			}
		}
		
		return icon;
	}

	/**
	 * Paints the icon of the given class into a PNG file in a temporary folder.
	 * @param iconClass a class with static paint(Graphics2D), getOrigWidth() and getOrigHeight() methods
	 * @return the generated file, or null on failure
	 */
	public File createIconFile(Class iconClass)
	{
		// On a cache hit, a class that was rendered earlier returns the same file without
		// repainting.
		File iconFile = (iconMap == null) ? null : (File)iconMap.get(iconClass);
		if (iconFile != null) {
			return iconFile;
		}
		
		try {
			// The three methods are invoked with a null target, so they must be public and static;
			// a missing or non-static method ends in the catch block and yields null.
			Method paintMethod = iconClass.getMethod("paint", new Class[]{Graphics2D.class});
			Method getOrigWidthMethod = iconClass.getMethod("getOrigWidth", new Class[0]);
			Method getOrigHeightMethod = iconClass.getMethod("getOrigHeight", new Class[0]);

			final int iconTargetWidth = 18;
			final int iconTargetHeight = 18;
			// TYPE_4BYTE_ABGR has an alpha channel, so pixels that are never painted stay
			// transparent in the PNG.
			final BufferedImage img = new BufferedImage(iconTargetWidth, iconTargetHeight, BufferedImage.TYPE_4BYTE_ABGR);
			Graphics2D g2d = img.createGraphics();
			GraphicsState state = new GraphicsState(g2d);

			// The smaller ratio fits both dimensions and keeps the aspect ratio: a 36x24 icon
			// gives min(18/36, 18/24) = 0.5 and is painted at 18x12.
			double scale = Math.min(
					iconTargetWidth / ((Integer)getOrigWidthMethod.invoke(null, new Object[0])).doubleValue(),
					iconTargetHeight / ((Integer)getOrigHeightMethod.invoke(null, new Object[0])).doubleValue()
			);
			
			// Clip the icon if it is larger than target size
			g2d.clipRect(0, 0, iconTargetWidth, iconTargetHeight);
			// The clip is set before scaling, so it stays at 18x18 device pixels whatever the
			// scale.
			g2d.scale(scale, scale);
			paintMethod.invoke(null, new Object[]{g2d});
			
			state.restore();
			g2d.dispose();
			
			// Generate an icon file
			if (iconMap == null) {
				iconMap = new HashMap();
				// createTempFile reserves a unique name; deleting that file and making a directory
				// under the same name turns it into the folder for this cache.
				tempDir = File.createTempFile("icons", ".tmp");
				tempDir.delete();
				tempDir.mkdir();
			}
			// When the simple class name is already taken, for example by a class from another
			// package, numbers from 2 upward are appended: Foo.png, then Foo2.png, then Foo3.png.
			iconFile = new File(tempDir, iconClass.getSimpleName() + ".png");
			int i = 1;
			while (iconFile.exists()) {
				++i;
				iconFile = new File(tempDir, iconClass.getSimpleName() + i + ".png");
			}
			ImageIO.write(img, "png", iconFile);
			// The file is recorded only after the write succeeds, so a failed render is retried on
			// the next call.
			iconMap.put(iconClass, iconFile);
			return iconFile;
		} catch (Exception ex) {
			// Any reflection, painting or I/O failure is logged and reported as null instead of
			// being thrown.
			ErrorLogger.logError(ex);
			return null;
		}
	}

	/**
	 * Removes the generated files when the cache is collected, if clear was not called before.
	 */
	protected void finalize() throws Throwable
	{
		super.finalize();
		clear();
	}
	
	/**
	 * Can be called more than once: after a reset, the null check skips deletion, and the next
	 * createIconFile creates a fresh directory.
	 */
	public void clear()
	{
		if (tempDir != null) {
			deleteRecursively(tempDir);
		}
		iconMap = null;
		tempDir = null;
	}
	
	/**
	 * Children are deleted before their directory because File.delete fails on a non-empty
	 * directory; listFiles returns null for a plain file, which ends the recursion.
	 */
	private void deleteRecursively(File file)
	{
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteRecursively(f);
			}
		}
		file.delete();
	}
}
