/*
 * Carries what code needs while rendering or reporting on one diagram: the diagram itself, string
 * settings, object attributes, output, copy and media options, and a session made on first use. It
 * is built with no platform project, so getProject narrows whatever ReportContext holds to the
 * program's Project type. Settings and attributes follow one rule: storing null removes the key,
 * so the maps never hold null values. DiagramComponent reads the filter and the "contentFolder"
 * setting from here.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * What code working on a diagram (rendering it, reporting on it, telling listeners about it)
 * knows: the diagram, text settings by name and arbitrary attributes by name. As the context of a
 * report page on the diagram it is a report context (labels, project, filter).
 */
public class DiagramContext extends ReportContext {
	private final DiagramElement3 diagram;
	/** Same as {@link #labels}. */
	public final Labels texts = labels;
	private final Map<String, String> settings = new HashMap<String, String>();
	private final Map<String, Object> attributes = new HashMap<String, Object>();
	private final OutputOptions outputOptions = new OutputOptions();
	private final FileCopier fileCopier = new FileCopier();
	private final MediaSettings mediaSettings = new MediaSettings();
	private DiagramSession session;

	public DiagramContext(DiagramElement3 diagram) {
		// The cast fixes which ReportContext constructor receives the null; no project is set at
		// construction.
		super((com.vp.plugin.model.IProject) null);
		this.diagram = diagram;
	}

	/** The project of the report; null when it is not a project of the program (or none is set). */
	@Override
	public Project getProject() {
		com.vp.plugin.model.IProject project = super.getProject();
		// A platform project of another class gives null instead of failing the cast.
		return project instanceof Project ? (Project) project : null;
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	/** The session of the diagram's other views (such as its overview), made on first use. */
	public synchronized DiagramSession getSession() {
		// The method is synchronized, so two threads asking at once still share one session.
		if (session == null) {
			session = new DiagramSession(this);
		}
		return session;
	}

	/** The named setting, or null when unset. */
	public String getSetting(String name) {
		return settings.get(name);
	}

	public void setSetting(String name, String value) {
		// Removing on null keeps the map free of null values, so getSetting's null always means
		// unset.
		if (value == null) {
			settings.remove(name);
		} else {
			settings.put(name, value);
		}
	}

	/** The named attribute, or null when unset. */
	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		// Same removal rule as setSetting.
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	/** Same as {@link #getAttribute(String)}. */
	public Object getValue(String name) {
		return getAttribute(name);
	}

	/** Where the report is written, and whether referred files are copied there. */
	public OutputOptions getOutputOptions() {
		return outputOptions;
	}

	/** Copies the files the report refers to. */
	public FileCopier getFileCopier() {
		return fileCopier;
	}

	/** Whether the report shows the voices of the elements (where the platform plays them). */
	public MediaSettings getSettings() {
		return mediaSettings;
	}

	/**
	 * Whether the property of elements of the type holds the id of a diagram (such as
	 * "parentDiagramId" or "subDiagramId"): its name ends with "DiagramId", in any case.
	 */
	public boolean isDiagramIdProperty(String elementType, String propertyName) {
		// elementType is not consulted. For example, "parentDiagramId" lowercases to
		// "parentdiagramid" and matches, "diagram" does not, and a null name gives false.
		return propertyName != null && propertyName.toLowerCase().endsWith("diagramid");
	}

	/** Whether the report has a page for the diagram: its filter, if any, holds the diagram. */
	public boolean canView(DiagramElement3 diagram) {
		IdFilter filter = getFilter();
		// A null diagram never has a page; with no filter every non-null diagram has one.
		return diagram != null && (filter == null || filter.containsDiagram(diagram.getId()));
	}

	/** The names of the report's diagram pages. */
	public ReportPageNames getNames() {
		// A new ReportPageNames is built on each call.
		return new ReportPageNames(this);
	}

	/** The glossary terms of the repository, which the texts of the report link to. */
	public TermElement[] getItems(ModelRepository repository) {
		java.util.List<TermElement> terms = new java.util.ArrayList<TermElement>();
		// Only elements that really are TermElement instances are kept, in the order the
		// repository returns them; a repository without terms gives an empty array.
		for (ModelElement element : repository.getElementsOfType(TermElement.MODEL_TYPE)) {
			if (element instanceof TermElement) {
				terms.add((TermElement) element);
			}
		}
		return terms.toArray(new TermElement[terms.size()]);
	}

	/** Whether a report on the diagram embeds the voices of its elements; on by default. */
	public static class MediaSettings {
		/**
		 * Starts enabled, so media stays on unless someone turns it off.
		 */
		private boolean enabled = true;

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}
}
