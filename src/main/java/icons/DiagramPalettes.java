/*
 * Builds the toolbar palettes for each diagram type and turns the shape palettes into named
 * stencils. create picks palettes by comparing the type name with the class palette's key, the
 * timing type and a fixed SysML list, and always ends with the freehand tools. registerStencils
 * runs each shape palette through a PaletteBuilder and flattens its items into lists of labels.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The palettes of the diagram toolbar of each diagram type: the palette of the type's own tools
 * first (the class palette on class diagrams, the timing palette on timing diagrams), then the
 * common SysML tools on SysML diagrams, then the freehand tools that every diagram has. The
 * palettes of shapes are also the stencils of the stencil pane.
 */
public final class DiagramPalettes
{
	/** The diagram types that offer the common SysML tools. */
	private static final List<String> SYSML_TYPES = Arrays.asList("RequirementDiagram", "BlockDefinitionDiagram", "InternalBlockDiagram",
			"ParametricDiagram");

	private DiagramPalettes() {
	}

	/** New palettes for a toolbar of a diagram of the type, in the order the toolbar shows them. */
	public static AbstractPalette[] create(String diagramType) {
		List<AbstractPalette> palettes = new ArrayList<AbstractPalette>();
		if (ClassPalette.KEY.equals(diagramType)) {
			palettes.add(new ClassPalette());
		}
		else if ("TimingDiagram".equals(diagramType)) {
			palettes.add(new TimingPalette());
		}
		// Checked apart from the branch above; a type that matches nothing gets only the freehand
		// tools, e.g. an unknown type gives a one-element array.
		if (SYSML_TYPES.contains(diagramType)) {
			palettes.add(new SysmlBasicPalette("SysML"));
		}
		palettes.add(new ToolsPalette());
		return palettes.toArray(new AbstractPalette[palettes.size()]);
	}

	/**
	 * Registers each palette of shapes as a stencil, named by the palette's title and holding the
	 * labels of its entries (those of a group's choices, for a group).
	 */
	public static StencilRegistry registerStencils(StencilRegistry registry) {
		// The builder gets null and is used here only to list each palette's items.
		PaletteBuilder builder = new PaletteBuilder(null);
		AbstractPalette[] palettes = { new ClassPalette(), new TimingPalette(), new SysmlBasicPalette("SysML") };
		for (AbstractPalette palette : palettes) {
			// A LinkedHashSet keeps labels in order of first appearance and drops a label that
			// appears twice, e.g. in two groups.
			java.util.Set<String> shapes = new java.util.LinkedHashSet<String>();
			Iterator items = builder.build(palette).getItemIterator();
			while (items.hasNext()) {
				Object item = items.next();
				if (item instanceof GroupItem) {
					Iterator children = ((GroupItem) item).getChildTools();
					while (children.hasNext()) {
						shapes.add(children.next().toString());
					}
				}
				else {
					shapes.add(item.toString());
				}
			}
			// The registry passed in is filled in place and also returned, so calls can be
			// chained.
			registry.register(palette.getTitle(), shapes.toArray(new String[shapes.size()]));
		}
		return registry;
	}
}
