/*
 * Collects the findings of a load and queues work that must wait until every element is read.
 * finish then runs that work in a fixed order: rank assignments, ordinary fixes, then late fixes.
 * Every model getter returns the same repository, and pending and fixes name the same object. The
 * report also keeps the file's version for conversion checks, the stereotypes met, and which type
 * and property pairs hold composite values.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The outcome of a model load (and of the conversions and validations run on it): the findings
 * about elements, and the work queued while reading ({@link #pending}, also named
 * {@link #fixes}) that runs when everything has been read.
 * <p>
 * {@link RuleContext} and {@link ValidationResults} are the kinds of report that conversion
 * rules and validation rules receive.
 */
public class LoadReport {
	/** The work queued while reading. */
	public final Pending pending = new Pending();
	/** Same as {@link #pending}. */
	public final Pending fixes = pending;

	private final ModelRepository model;
	private final List<LoadMessage> messages = new ArrayList<LoadMessage>();
	private final Set<String> compositeValueProperties = new HashSet<String>();
	/**
	 * Insertion-ordered, so stereotypes come back each once, in the order first met.
	 */
	private final Set<String> stereotypeNames = new java.util.LinkedHashSet<String>();
	/**
	 * Null until it is set, and while null supportsVersion answers false for every version.
	 */
	private String fileVersion;

	public LoadReport(ModelRepository model) {
		this.model = model;
	}

	/** The model being loaded. */
	public ModelRepository getModel() {
		return model;
	}

	/** Same as {@link #getModel()}. */
	public ModelRepository getRepository() {
		return model;
	}

	/** Same as {@link #getModel()}. */
	public ModelRepository getRuleSet() {
		return model;
	}

	public void addMessage(LoadMessage message) {
		messages.add(message);
	}

	/** Same as {@link #addMessage(LoadMessage)}. */
	public void report(LoadMessage message) {
		addMessage(message);
	}

	/** Same as {@link #addMessage(LoadMessage)}. */
	public void addIssue(LoadMessage message) {
		addMessage(message);
	}

	public List<LoadMessage> getMessages() {
		// A read-only view, so messages added later show through a list fetched earlier.
		return Collections.unmodifiableList(messages);
	}

	public boolean hasMessages() {
		return !messages.isEmpty();
	}

	/** The version of the program that wrote the file being read, e.g. "6.2.0", or null. */
	public String getFileVersion() {
		return fileVersion;
	}

	public void setFileVersion(String fileVersion) {
		this.fileVersion = fileVersion;
	}

	/**
	 * Whether the file was written by the given version or a later one (so it needs no conversion
	 * to that version). A file of unknown version supports none.
	 */
	public boolean supportsVersion(String version) {
		// A file of 6.2.0 supports 6.2 (the missing part pads to 0) and 6.1.5, but not 6.10.
		return fileVersion != null && compareVersions(fileVersion, version) >= 0;
	}

	/** Compares dotted version numbers part by part, numerically where the parts are numbers. */
	static int compareVersions(String a, String b) {
		// Splits on literal dots, and a missing part counts as "0", so 6.2 equals 6.2.0.
		String[] pa = a.split("[.]");
		String[] pb = b.split("[.]");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i] : "0";
			String y = i < pb.length ? pb[i] : "0";
			int c;
			try {
				// Parts compare as numbers when both parse: 6.10 is above 6.9 because 10 > 9.
				c = Integer.compare(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()));
			} catch (NumberFormatException e) {
				// When either part is not a number, the untrimmed parts compare as strings: "2"
				// against "2b" gives "2" below "2b".
				c = x.compareTo(y);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/** Records a stereotype used by the file being read. */
	public void addStereotypeName(String name) {
		stereotypeNames.add(name);
	}

	/** The stereotypes used by the file, in the order first met. */
	public Set<String> getStereotypeNames() {
		return Collections.unmodifiableSet(stereotypeNames);
	}

	/** Marks a property whose child elements are read as composite value specifications. */
	public void addCompositeValueProperty(String modelType, String propertyName) {
		// The key joins type and property with a dot; isCompositeValueProperty builds the same key
		// for its lookup.
		compositeValueProperties.add(modelType + "." + propertyName);
	}

	public boolean isCompositeValueProperty(String modelType, String propertyName) {
		return compositeValueProperties.contains(modelType + "." + propertyName);
	}

	/** Same as {@link #isCompositeValueProperty(String, String)}. */
	public boolean isCompositeProperty(String modelType, String propertyName) {
		return isCompositeValueProperty(modelType, propertyName);
	}

	/**
	 * Runs the queued work: sets the ranks read, runs the fixes in the order queued, then the
	 * late fixes. Fixes queued by a running fix run in the same pass.
	 */
	public void finish() {
		// One LoadedModel is made per call and handed to every fix.
		LoadedModel loaded = new LoadedModel(model);
		// Ranks are applied before any fix runs, so the fixes see the ranks that were read.
		for (RankAssignment rank : pending.ranks) {
			rank.apply();
		}
		// Each queue is cleared after it runs, so calling finish a second time does not repeat the
		// work.
		pending.ranks.clear();
		// The indexed loop rereads the size on each pass, so a fix that queues another fix has it
		// run in this pass; iterating instead would throw ConcurrentModificationException.
		for (int i = 0; i < pending.fixes.size(); i++) {
			pending.fixes.get(i).apply(loaded, this);
		}
		pending.fixes.clear();
		// Late fixes queued during the ordinary pass run here. An ordinary fix queued by a late
		// fix lands in the list that was already cleared and waits for the next finish.
		for (int i = 0; i < pending.lateFixes.size(); i++) {
			pending.lateFixes.get(i).apply(loaded, this);
		}
		pending.lateFixes.clear();
	}

	/**
	 * The work queued while reading.
	 */
	public static class Pending {
		/**
		 * Maps an id to the name read for it; a repeated id keeps the last name.
		 */
		private final Map<String, String> idNames = new HashMap<String, String>();
		private final List<RankAssignment> ranks = new ArrayList<RankAssignment>();
		private final List<ModelFix> fixes = new ArrayList<ModelFix>();
		private final List<ModelFix> lateFixes = new ArrayList<ModelFix>();
		/**
		 * An identity map used as a set, so equal but distinct elements are marked separately.
		 */
		private final Map<Object, Boolean> registered = new IdentityHashMap<Object, Boolean>();
		private String useCaseDiagramId;

		/** Remembers the name read for an id. */
		public void addIdName(String id, String name) {
			idNames.put(id, name);
		}

		/** The name read for an id, or null. */
		public String getName(String id) {
			return idNames.get(id);
		}

		public void addRank(RankAssignment rank) {
			ranks.add(rank);
		}

		/** Queues a fix to run once everything is read. */
		public void addFix(ModelFix fix) {
			fixes.add(fix);
		}

		/** Same as {@link #addFix(ModelFix)}. */
		public void add(ModelFix fix) {
			addFix(fix);
		}

		/** Queues a fix to run after all the other fixes. */
		public void addLateFix(ModelFix fix) {
			lateFixes.add(fix);
		}

		/** Same as {@link #addLateFix(ModelFix)}. */
		public void addDeferred(ModelFix fix) {
			addLateFix(fix);
		}

		public List<ModelFix> getFixes() {
			return Collections.unmodifiableList(fixes);
		}

		public String getUseCaseDiagramId() {
			return useCaseDiagramId;
		}

		public void setUseCaseDiagramId(String useCaseDiagramId) {
			this.useCaseDiagramId = useCaseDiagramId;
		}

		/** Same as {@link #setUseCaseDiagramId(String)}. */
		public void setDiagramId(String diagramId) {
			setUseCaseDiagramId(diagramId);
		}

		/**
		 * Marks an element as handled; true when it was not marked before. Callers use it to
		 * read or look up something once per element.
		 */
		public boolean register(Object element) {
			// put returns the previous value, which is null only on the first mark: the first call
			// gives true and later calls give false.
			return registered.put(element, Boolean.TRUE) == null;
		}

		public boolean isRegistered(Object element) {
			return registered.containsKey(element);
		}
	}
}
