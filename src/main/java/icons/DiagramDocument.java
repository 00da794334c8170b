/*
 * Holds what reading one drawing file produced: the file, the page models in file order, the
 * shapes made while reading (looked up by name), and a layout width per page. The reader fills it
 * through the setters, and consumers read pages, shapes and widths afterwards.
 */
package icons;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A drawing file as read by VisioDocumentReader: the file, its pages (one ModelRoot each, in file
 * order), the shapes it made keyed by name, and the width each page is to be laid out in.
 */
public class DiagramDocument {

	private File file;
	private ModelRoot[] pages;
	private Map shapeIds = new HashMap();
	/**
	 * Keeps pages in the order their widths were first set; setting a page again replaces its
	 * width without moving it.
	 */
	private final Map<ModelRoot, Double> pageWidths = new LinkedHashMap<ModelRoot, Double>();

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	/** The pages read; null when the file had no page with shapes. */
	public ModelRoot[] getPages() {
		return pages;
	}

	public void setPages(ModelRoot[] pages) {
		this.pages = pages;
	}

	/** The pages as the models an import offers (the same array as getPages). */
	public ModelRoot[] getModels() {
		return pages;
	}

	/** The shapes made while reading, keyed by their names (filled as the reader goes). */
	public Map getShapeIds() {
		return shapeIds;
	}

	public void setShapeIds(Map shapeIds) {
		// A null map is replaced by an empty one, so findShape never has to deal with a null map.
		this.shapeIds = shapeIds == null ? new HashMap() : shapeIds;
	}

	/** The shape made under the name, or null. */
	public ModelElement findShape(String name) {
		return (ModelElement) shapeIds.get(name);
	}

	public void setPageWidth(ModelRoot page, double width) {
		pageWidths.put(page, Double.valueOf(width));
	}

	/**
	 * The layout widths set for pages (ModelRoot to Double), read-only; a page without an entry is
	 * laid out at its own size.
	 */
	public Map getPageWidthMap() {
		// A read-only view over the live map, so widths set later still show through it.
		return Collections.unmodifiableMap(pageWidths);
	}
}
