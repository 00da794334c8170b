/*
 * Shared helpers that subclasses call from generate, all working on the elements, options and
 * parent component given at construction. They find the generator resource folder and gather the
 * classes reachable from each element's source and target through connection ends, dependencies
 * and generalizations. They also turn model elements into package paths, simple or qualified
 * names, attribute types, defaults and documentation. writeOutput saves generated text as UTF-8,
 * asks before overwriting when the options say so, and turns an IOException into a
 * RestGenerationException.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RestGeneratorBase {

	protected final RestResourceElement[] elements;

	protected final RestOptions options;

	protected final Component component;

	public RestGeneratorBase(RestResourceElement[] elements, RestOptions options, Component component) {
		this.elements = elements;
		this.options = options;
		this.component = component;
	}

	public abstract void generate() throws RestGenerationException;

	/**
	 * Returns the folder as a canonical path, or null after reporting an IOException. In
	 * standalone mode the folder relative to the working directory wins, and the copy under
	 * AppLocation.getPath() is used only if the first is missing; if neither exists the relative
	 * one is still returned. Otherwise the folder is resolved against AppLocation.getPath().
	 */
	protected String restApiDirectory() {
		if (AppContext.getCurrent().isStandalone()) {
			File result = new File("sde/instantgenerator/rest");
			if (!result.exists()) {
				// fall back to the directory under the application location
				File alternate = new File(AppLocation.getPath() + "sde/instantgenerator/rest");
				if (alternate.exists()) {
					result = alternate;
				}
			}
			try {
				return result.getCanonicalPath();
			} catch (IOException e) {
				ErrorLogger.report(e);
				return null;
			}
		} else {
			try {
				File result = new File(AppLocation.getPath(), "../resources/instantgenerator/rest");
				return result.getCanonicalPath();
			} catch (IOException e) {
				ErrorLogger.report(e);
				return null;
			}
		}
	}

	/**
	 * Adds each element's source and target class and everything addClassWithDependencies reaches
	 * from them. The set drops duplicates, and the array comes out in hash-set order, not element
	 * order.
	 */
	protected AttributeKey[] collectRelatedClasses() {
		Set classes = new HashSet();
		for (int index = 0; index < elements.length; ++index) {
			ModelElement2 element = elements[index];
			AttributeKey element1 = sourceClassOf(element);
			if (element1 != null) {
				addClassWithDependencies(element1, classes);
			}
			AttributeKey element2 = targetClassOf(element);
			if (element2 != null) {
				addClassWithDependencies(element2, classes);
			}
		}
		AttributeKey[] array = new AttributeKey[classes.size()];
		array = (AttributeKey[]) classes.toArray(array);
		return array;
	}

	/**
	 * Uses the first connection end found for the source element, where ends from
	 * toToRelationshipEndArray come before those from toFromRelationshipEndArray; null when there
	 * is none.
	 */
	protected AttributeKey sourceClassOf(ModelElement2 element) {
		ConnectionEnd[] ends = getRelationshipEnds(element.getSourceElement());
		if (ends.length > 0) {
			return ends[0].getAttributeKey();
		}
		return null;
	}

	protected AttributeKey targetClassOf(ModelElement2 element) {
		ConnectionEnd[] ends = getRelationshipEnds(element.getTargetElement());
		if (ends.length > 0) {
			return ends[0].getAttributeKey();
		}
		return null;
	}

	/**
	 * Adds type, then recurses into the attribute key at each of its connection ends; the contains
	 * check stops the walk on cycles and repeats. Sources of its Dependency and Generalization
	 * relationships are added without recursion, so their own links are not followed here, and a
	 * later visit finds them present and stops.
	 */
	protected void addClassWithDependencies(AttributeKey type, Collection destination) {
		if (!destination.contains(type)) {
			destination.add(type);

			ConnectionEnd[] ends = getRelationshipEnds((RelationshipElement) type);
			for (int index1 = 0; index1 < ends.length; ++index1) {
				ConnectionEnd end = ends[index1];
				AttributeKey related = end.getAttributeKey();
				if (related != null) {
					addClassWithDependencies(related, destination);
				}
			}

			Relationship[] relationships = type.toToRelationshipArray();
			for (int index2 = 0; index2 < relationships.length; ++index2) {
				Relationship relationship = relationships[index2];
				if (relationship instanceof Dependency || relationship instanceof Generalization) {
					RelationshipElement element = relationship.getSourceElement();
					if (element instanceof AttributeKey) {
						destination.add(element);
					}
				}
			}
		}
	}

	/**
	 * Keeps only the ConnectionEnd instances, to-ends first, then from-ends, skipping null arrays;
	 * with no match it returns an empty array, not null.
	 */
	protected static ConnectionEnd[] getRelationshipEnds(RelationshipElement element) {
		List list = new ArrayList();

		RelationshipEnd[] ends = element.toToRelationshipEndArray();
		if (ends != null) {
			for (int i = 0; i < ends.length; ++i) {
				RelationshipEnd end = ends[i];
				if (end instanceof ConnectionEnd) {
					list.add((ConnectionEnd) end);
				}
			}
		}
		ends = element.toFromRelationshipEndArray();
		if (ends != null) {
			for (int i = 0; i < ends.length; ++i) {
				RelationshipEnd end = ends[i];
				if (end instanceof ConnectionEnd) {
					list.add((ConnectionEnd) end);
				}
			}
		}

		return (ConnectionEnd[]) list.toArray(new ConnectionEnd[list.size()]);
	}

	/**
	 * Prepends the name of each Package ancestor, spaces turned into underscores, skipping other
	 * ancestor types. Example: element in package "my api" inside package "com": the first pass
	 * gives "my_api", the next inserts "." then "com" for "com.my_api". No parent or no Package
	 * ancestor gives null.
	 */
	protected String getPackagePath(ModelElement element) {
		StringBuffer path;
		ModelElement parent = element.getParent();
		if (parent != null) {
			path = new StringBuffer();
			do {
				String name = parent.getName().replaceAll(" ", "_");
				if (parent.getModelType().equals("Package")) {
					if (path.length() > 0) {
						path.insert(0, '.');
					}
					path.insert(0, name);
				}
				parent = parent.getParent();
			} while (parent != null);
		} else {
			return null;
		}
		String result = path.toString();
		if (result.length() == 0) {
			return null;
		} else {
			return result;
		}
	}

	/**
	 * Lists the Dependency sources among element's to-relationships that are AttributeKeys, each
	 * named relative to element's package by getQualifiedReference.
	 */
	protected String[] getDependencyNames(AttributeKey element) {
		List list = new ArrayList();
		Relationship[] relationships = element.toToRelationshipArray();
		for (int index = 0; index < relationships.length; ++index) {
			Relationship relationship = relationships[index];
			if (relationship instanceof Dependency) {
				RelationshipElement element1 = ((Dependency) relationship).getSourceElement();
				if (element1 instanceof AttributeKey) {
					AttributeKey dependency = (AttributeKey) element1;
					list.add(getQualifiedReference(dependency, element));
				}
			}
		}
		String[] result = new String[list.size()];
		result = (String[]) list.toArray(result);
		return result;
	}

	protected String[] getSpecializationNames(AttributeKey element) {
		List list = new ArrayList();
		Relationship[] relationships = element.toToRelationshipArray();
		for (int index = 0; index < relationships.length; ++index) {
			Relationship relationship = relationships[index];
			if (relationship instanceof Generalization) {
				RelationshipElement element1 = ((Generalization) relationship).getSourceElement();
				if (element1 instanceof AttributeKey) {
					list.add(getQualifiedReference((AttributeKey) element1, element));
				}
			}
		}
		String[] result = new String[list.size()];
		result = (String[]) list.toArray(result);
		return result;
	}

	/**
	 * Gives the simple name when both share the same parent object, or, when both have parents,
	 * when their package paths match (two nulls count as a match); otherwise the package-qualified
	 * name.
	 */
	protected String getQualifiedReference(AttributeKey attKey, ModelElement element) {
		if (attKey == null) {
			return null;
		}
		boolean samePackage = (element.getParent() == attKey.getParent());
		if (!samePackage) {
			if (element.getParent() != null && attKey.getParent() != null) {
				String attKeyPackagePath = getPackagePath(element);
				String AttributeKeyPackagePath = getPackagePath(attKey);
				samePackage = attKeyPackagePath == null ? AttributeKeyPackagePath == null : attKeyPackagePath.equals(AttributeKeyPackagePath);
			}

		}
		if (samePackage) {
			return attKey.getName();
		} else {
			return getQualifiedClassName(attKey);
		}
	}

	/**
	 * Only "*", "1..*" and "0..*" give "[]"; any other text, such as "1" or "0..1", or a null
	 * multiplicity gives an empty string.
	 */
	protected String getMultiplicitySuffix(ConnectionEnd end) {
		String multiplicity = end.getMultiplicity();
		if ("*".equals(multiplicity) || "1..*".equals(multiplicity) || "0..*".equals(multiplicity)) {
			return "[]";
		}
		return "";
	}

	protected String stripSpaces(String s) {
		return s.replaceAll(" ", "");
	}

	/**
	 * With a package path, e.g. "com.my_api" and name "Order", this gives "com.my_api.Order"; with
	 * none, only the name.
	 */
	protected String getQualifiedClassName(AttributeKey key) {
		String path = getPackagePath(key);
		if (path != null && path.length() > 0) {
			return path + "." + key.getName();
		} else {
			return key.getName();
		}
	}

	protected String getAttributeType(AttributeElement attribute) {
		ModelElement type = attribute.getType();
		if (type != null) {
			return ElementNamer.nameOf(type);
		} else {
			return attribute.getTypeName();
		}
	}

	/**
	 * Same order as getAttributeType but for the element type, and a null or blank typed-in name
	 * falls back to "String".
	 */
	protected String getAttributeTypeName(AttributeElement attribute) {
		ModelElement type = attribute.getElementType();
		String result = null;
		if (type != null) {
			result = ElementNamer.nameOf(type);
		} else {
			result = attribute.getElementTypeName();
			if (result == null || result.trim().length() == 0) {
				result = "String";
			}
		}
		return result;
	}

	protected String getAttributeDefault(AttributeElement element) {
		String value = element.getDefaultValue();
		if (value != null) {
			return value;
		}
		return "";
	}

	protected String getDocumentation(ModelElement element, boolean asHTML) {
		if (asHTML) {
			return element.getModelPropertyAsHTMLString("documentation", true);
		} else {
			return element.getModelPropertyAsString("documentation");
		}
	}

	/**
	 * Writes the text to the file as UTF-8, making its folder. When the options ask to confirm
	 * overwriting, an existing file is replaced only if the user agrees. Returns whether the file
	 * was written.
	 */
	protected boolean writeOutput(File file, String text) throws RestGenerationException {
		// options.isHidden() turns the prompt on; any answer other than YES_OPTION returns false
		// before folders are made or the file is touched.
		if (file.exists() && options.isHidden()) {
			int answer = Dialogs.confirm(component,
					Messages.getInstance().getMessage("File {0} already exists. Overwrite?", file.getAbsolutePath()),
					Messages.getInstance().getString("REST API"), javax.swing.JOptionPane.YES_NO_OPTION);
			if (answer != javax.swing.JOptionPane.YES_OPTION) {
				return false;
			}
		}
		// Folders are made before opening the stream; if they cannot be made, opening fails and
		// the catch below reports it.
		file.getParentFile().mkdirs();
		try {
			Writer writer = openUtf8Writer(file);
			try {
				writer.write(text);
			} finally {
				// Closing in finally releases the stream even when write throws; an IOException
				// from write or close ends in the catch alike.
				writer.close();
			}
		} catch (IOException e) {
			// The cause is only logged; the thrown exception carries just the localized message
			// with the file's absolute path.
			ErrorLogger.log(e);
			throw new RestGenerationException(Messages.getInstance().getMessage("Failed to write {0}.", file.getAbsolutePath()));
		}
		return true;
	}

	/**
	 * Protected and non-final, so a subclass may override it; the stream is encoded as UTF-8
	 * whatever the platform default is.
	 */
	protected Writer openUtf8Writer(File file) throws UnsupportedEncodingException, FileNotFoundException {
		return new OutputStreamWriter(new FileOutputStream(file), "utf-8");
	}
}
