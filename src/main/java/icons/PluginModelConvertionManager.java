/*
 * Carries out the plug-in API's diagram-to-image export. Both public entry points collect the
 * diagram's views and pass them to export. export finds the drawn area and scale, writes an SVG
 * document or a raster image, and stores the result in the option. paint holds the drawing shared
 * by all formats: background, then the views in model coordinates, then the watermark in pixel
 * coordinates.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.vp.plugin.ExportDiagramAsImageOption;
import com.vp.plugin.ExportDiagramAsImageResult;
import com.vp.plugin.ModelConvertionManager;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IWireframeDiagramUIModel;
import com.vp.plugin.model.IWFDState;

/**
 * The program's image export for plug-ins and report writers: paints the views of a diagram (as
 * the diagram canvas paints them) into a PNG, JPG or SVG file. The drawn area is the union of the
 * views' bounds with a margin; it is scaled down to fit the option's largest size.
 */
public class PluginModelConvertionManager implements ModelConvertionManager {

	/** Space kept around the views, in diagram units. */
	private static final int MARGIN = 10;

	public void exportDiagramAsImage(IDiagramUIModel diagram, File file, ExportDiagramAsImageOption option, Rectangle modelBounds) {
		// Only diagrams that MetaModelElementWrapper can map back to a model are accepted;
		// anything else is rejected before any file is written.
		DiagramElement3 model = MetaModelElementWrapper.toDiagram(diagram);
		if (model == null) {
			throw new IllegalArgumentException("Not a diagram of the open project: " + diagram);
		}
		export(model.getComponents(), file, option, modelBounds);
	}

	public void exportWireframeDiagramAsImage(IWireframeDiagramUIModel diagram, IWFDState state, File file, ExportDiagramAsImageOption option, Rectangle modelBounds) {
		List<ComponentState> views = new ArrayList<ComponentState>();
		IDiagramElement[] elements = diagram.getDiagramElements(state);
		if (elements != null) {
			for (IDiagramElement element : elements) {
				// Elements not backed by a BaseUIModelAdapter with a model are skipped, so a state
				// with none of them gives the small empty image.
				if (element instanceof BaseUIModelAdapter && ((BaseUIModelAdapter) element).getModel() != null) {
					views.add(((BaseUIModelAdapter) element).getModel());
				}
			}
		}
		export(views.toArray(new ComponentState[views.size()]), file, option, modelBounds);
	}

	/** The union of the views' bounds grown by the margin; a small empty area without views. */
	static Rectangle drawnArea(ComponentState[] views) {
		Rectangle union = null;
		for (ComponentState view : views) {
			Rectangle bounds = BaseUIModelAdapter.boundsOf(view);
			// Example: a single view at (10,20) sized 100x50 grows by the margin to (0,10) sized
			// 120x70.
			union = union == null ? bounds : union.union(bounds);
		}
		if (union == null) {
			// With no views the image is 20x20 at the origin instead of a zero-sized area.
			return new Rectangle(0, 0, 2 * MARGIN, 2 * MARGIN);
		}
		union.grow(MARGIN, MARGIN);
		return union;
	}

	/** The scale that fits the area in the largest size (a zero side is unbounded); at most 1. */
	static double scaleFor(Rectangle area, Dimension maxSize) {
		double scale = 1;
		if (maxSize != null) {
			// Example: area 2000x500 with largest size 1000x1000 gives width scale 0.5; the height
			// already fits, so the scale is 0.5 and the image 1000x250. Areas smaller than the
			// limit are never enlarged.
			if (maxSize.width > 0 && area.width > maxSize.width) {
				scale = Math.min(scale, (double) maxSize.width / area.width);
			}
			if (maxSize.height > 0 && area.height > maxSize.height) {
				scale = Math.min(scale, (double) maxSize.height / area.height);
			}
		}
		return scale;
	}

	private void export(ComponentState[] views, File file, ExportDiagramAsImageOption option, Rectangle modelBounds) {
		Rectangle area = drawnArea(views);
		double scale = scaleFor(area, option.getMaxSize());
		// Rounding a strongly scaled-down area could give 0, which BufferedImage rejects, so each
		// side is at least 1 pixel.
		int width = Math.max(1, (int) Math.round(area.width * scale));
		int height = Math.max(1, (int) Math.round(area.height * scale));
		if (modelBounds != null) {
			// The caller's rectangle is an out-parameter that receives the unscaled area in model
			// coordinates, before any file is written.
			modelBounds.setBounds(area);
		}
		try {
			switch (option.getImageType()) {
			case ExportDiagramAsImageOption.IMAGE_TYPE_SVG:
			case ExportDiagramAsImageOption.IMAGE_TYPE_SVG_TEXT_AS_SHAPES:
				SvgCanvas canvas = new SvgCanvas(width, height, option.getImageType() == ExportDiagramAsImageOption.IMAGE_TYPE_SVG_TEXT_AS_SHAPES);
				paint(canvas.getGraphics(), views, area, scale, width, height, option, false);
				try (OutputStream out = new FileOutputStream(file)) {
					new SvgWriter(canvas).write(out);
				}
				break;
			case ExportDiagramAsImageOption.IMAGE_TYPE_PNG:
			case ExportDiagramAsImageOption.IMAGE_TYPE_JPG:
				boolean jpg = option.getImageType() == ExportDiagramAsImageOption.IMAGE_TYPE_JPG;
				// JPG has no alpha channel, so it gets an RGB image and a white fill in paint; PNG
				// keeps ARGB and a transparent background.
				BufferedImage image = new BufferedImage(width, height, jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
				paint(image.createGraphics(), views, area, scale, width, height, option, jpg);
				// ImageIO.write returns false when no writer handles the format; without this
				// check the call would succeed without writing a file.
				if (!ImageIO.write(image, jpg ? "jpg" : "png", file)) {
					throw new IOException("No image writer for " + (jpg ? "JPG" : "PNG"));
				}
				break;
			default:
				throw new IllegalArgumentException("Unknown image type " + option.getImageType());
			}
		} catch (IOException e) {
			// The method declares no checked exceptions, so I/O failures leave it wrapped as
			// UncheckedIOException.
			throw new UncheckedIOException(e);
		}
		// The sub-level flow array is empty when requested and null otherwise; no flows are filled
		// in here.
		ExportDiagramAsImageResult.SubLevelFlowInfo[] flows = option.isShowSubLevelFlowInfo()
				? new ExportDiagramAsImageResult.SubLevelFlowInfo[0] : null;
		option.setResult(new ExportDiagramAsImageResult(area.width, width, flows));
	}

	private void paint(Graphics2D g, ComponentState[] views, Rectangle area, double scale, int width, int height, ExportDiagramAsImageOption option, boolean opaque) {
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, option.isGraphicAntiAliasing() ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, option.isTextAntiAliasing() ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			if (opaque) {
				g.setColor(Color.white);
				g.fillRect(0, 0, width, height);
			}
			// The views are drawn on a copy, so the scale and translation do not reach the
			// watermark, which is painted on g in output pixels.
			Graphics2D content = (Graphics2D) g.create();
			content.scale(scale, scale);
			// Translating after scaling moves the area's top-left corner (area.x, area.y) to pixel
			// (0,0).
			content.translate(-area.x, -area.y);
			Canvas.paintViews(content, views);
			content.dispose();
			if (option.getWatermark() != null) {
				option.getWatermark().paint(g, width, height);
			}
		} finally {
			// g is disposed here for every format, even when painting throws.
			g.dispose();
		}
	}
}
