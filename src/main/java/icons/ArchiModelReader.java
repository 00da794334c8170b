/*
 * Reads an Archi XML model into model elements, links and diagrams in two stages. First, collect
 * walks the folders and gathers a builder for each element and a reader for each view. Then read
 * runs four passes: load on every builder, link on every builder, load on every view, and
 * loadConnections on every view. Each pass finishes for all items before the next begins, so a
 * link or connection can refer to anything loaded before it, wherever it sits in the file.
 * factoryOf maps each xsi:type to a model kind and maps the later type names in RENAMED to the
 * earlier ones.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads an Archi model file (.archimate) into a project. The file's elements (in its folders, as
 * "element" entries with an "archimate:" xsi:type) are loaded first with {@link Builder}s: an
 * element of type "archimate:BusinessActor" becomes an "ArchiMateBusinessActor" (BuilderFactory),
 * a relationship ("archimate:UsedByRelationship") an "ArchiMateUsedBy" link between the elements it
 * names (LinkBuilder). Then each view ("archimate:ArchimateDiagramModel") is read by an
 * {@link ArchiMateDiagramReader} into an ArchiMate diagram; its connections are read once every
 * view is loaded. Other entries (sketches, canvases) are left out.
 */
public class ArchiModelReader {
	private static final String PREFIX = "archimate:";
	private static final String VIEW = PREFIX + "ArchimateDiagramModel";
	/**
	 * A suffix that marks a type as a link; it is stripped before the kind name is built.
	 */
	private static final String RELATIONSHIP = "Relationship";

	/** The names a later Archi gives to the kinds this program knows by their earlier names. */
	private static final String[][] RENAMED = {
		{ "Serving", "UsedBy" },
		{ "TechnologyService", "InfrastructureService" },
		{ "TechnologyFunction", "InfrastructureFunction" },
		{ "TechnologyInterface", "InfrastructureInterface" },
	};

	/**
	 * Reads the file into the model; returns the context of the reading (its diagrams are in the
	 * model's project). Throws IllegalArgumentException for a file that is not well-formed XML or
	 * not an Archi model.
	 */
	public ReaderContext read(File file, ModelRepository model) {
		XmlElement root = new XmlParser().parse(file).getRootElement();
		// The null check comes first, so a document without a root element is rejected instead of
		// being dereferenced.
		if (root == null || !"model".equals(root.getLocalName()) || !root.getName().startsWith(PREFIX)) {
			throw new IllegalArgumentException("Not an Archi model: " + file.getName());
		}
		List<Builder> builders = new ArrayList<Builder>();
		List<DiagramReader> views = new ArrayList<DiagramReader>();
		collect(root, builders, views);

		ReaderContext context = new ReaderContext(model);
		// Every element is loaded before any builder links, so a relationship can resolve ends
		// that appear later in the file.
		for (Builder builder : builders) {
			builder.load(context);
		}
		for (Builder builder : builders) {
			builder.link(context);
		}
		// Views are read only after all elements and links exist, and their connections only after
		// every view is loaded, so a connection can point into any diagram.
		for (DiagramReader view : views) {
			view.load(context);
		}
		for (DiagramReader view : views) {
			view.loadConnections(context);
		}
		// Marked modified in every case, even when the file had no elements or views.
		model.setModified(true);
		return context;
	}

	/** Collects the builders of the elements and the readers of the views, folder by folder. */
	private void collect(XmlElement parent, List<Builder> builders, List<DiagramReader> views) {
		Iterator<XmlElement> children = parent.getChildren();
		while (children.hasNext()) {
			XmlElement child = children.next();
			// Folders are walked depth-first, keeping the file order; children that are neither
			// folders nor elements are skipped.
			if ("folder".equals(child.getName())) {
				collect(child, builders, views);
			} else if ("element".equals(child.getName())) {
				String type = child.getAttribute("xsi:type", null);
				if (VIEW.equals(type)) {
					// Views are matched before factoryOf is called; that method rejects every type
					// ending in "Model", including this one.
					views.add(new ArchiMateDiagramReader(child, null));
				} else {
					Factory factory = factoryOf(type);
					if (factory != null) {
						builders.add(factory.createElement(child, null));
					}
				}
			}
		}
	}

	/** The factory of the builders of an element type of the file; null for a type left out. */
	static Factory factoryOf(String type) {
		// A missing type, a type outside the "archimate:" prefix, and any "...Model" type give
		// null, so collect adds no builder for them.
		if (type == null || !type.startsWith(PREFIX) || type.endsWith("Model")) {
			return null;
		}
		String name = type.substring(PREFIX.length());
		// The length check keeps a bare "Relationship" as a plain element, so
		// "archimate:Relationship" becomes the element kind "ArchiMateRelationship", not a link
		// with an empty name.
		final boolean link = name.endsWith(RELATIONSHIP) && name.length() > RELATIONSHIP.length();
		if (link) {
			name = name.substring(0, name.length() - RELATIONSHIP.length());
		}
		// For example, "archimate:ServingRelationship" becomes "ServingRelationship", a link named
		// "Serving", renamed to "UsedBy", which gives the kind "ArchiMateUsedBy". The loop does
		// not stop at a match, but none of the new names is an old name, so each name is renamed
		// at most once.
		for (String[] renamed : RENAMED) {
			if (renamed[0].equals(name)) {
				name = renamed[1];
			}
		}
		final String kind = "ArchiMate" + name;
		if (!link) {
			return new BuilderFactory(kind);
		}
		// relationships are links between the elements they name
		ModelRepository.registerClass(kind, Relationship.class.getName());
		return new Factory() {
			public Builder createElement(XmlElement xml, ModelElement2 parent) {
				return new LinkBuilder(xml, parent, kind);
			}
		};
	}
}
