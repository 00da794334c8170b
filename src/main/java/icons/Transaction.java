/*
 * Keeps every project record in memory, in five Table instances plus one ProjectProperties value,
 * and writes them all to a binary file in a single pass. Every mutating call sets the shared
 * modified flag; open clears it after loading, and save clears it after writing. begin and end
 * only count nesting depth. When the depth returns to zero, end removes this store's
 * TransactionUtils binding and, for a writable file-backed store with changes, saves. The
 * ReentrantLock is separate from the synchronized monitors that guard each table and the store's
 * fields.
 */
package icons;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

/**
 * A project store and the transaction on it. The store keeps the project's records: the project
 * properties, the model elements, diagrams, shapes, model records and diagram infos, each found by
 * id or by type. It is loaded from and saved to a project file ({@link #open}, {@link #save}).
 * <p>
 * Work on the store runs between begin and end; these nest, and when the outermost end is reached
 * a store opened from a file for writing saves its changes. lock and unlock give one thread
 * exclusive use of the store (as upgrades do).
 */
public class Transaction {

	/**
	 * Written first in every file and checked first by load, so a file of another format is
	 * rejected before any record is read.
	 */
	private static final int MAGIC = 0x50535431;

	/** Records of one kind, kept in insertion order under their ids. */
	public static class Table<R> {
		/**
		 * LinkedHashMap keeps first-insertion order, which getAll, findByTypes and save follow;
		 * replacing a record under an existing id keeps its old position.
		 */
		private final Map<String, R> records = new LinkedHashMap<String, R>();

		private final Function<R, String> idOf;

		private final Function<R, String> typeOf;

		/**
		 * Each put, and each remove that finds its record, marks this store modified; the table
		 * writes the owner's package-private field directly.
		 */
		private final Transaction owner;

		/**
		 * A zero-length array that toArray uses only for its element type, so getAll and the
		 * finders return arrays of the record class rather than Object[].
		 */
		private final R[] empty;

		Table(Transaction owner, Function<R, String> idOf, Function<R, String> typeOf, R[] empty) {
			this.owner = owner;
			this.idOf = idOf;
			this.typeOf = typeOf;
			this.empty = empty;
		}

		/** Adds the record, or replaces the record with the same id. */
		public synchronized void put(R record) {
			// Example: putting two records with id "e1" keeps one entry, the second record, at the
			// first one's position. A null record throws, because idOf calls its getter on null.
			records.put(idOf.apply(record), record);
			// The flag is set even when the same record is put again, so any put counts as a
			// change.
			owner.modified = true;
		}

		/** Same as put. */
		public void add(R record) {
			put(record);
		}

		/** Same as put: writes a changed record back. */
		public void update(R record) {
			put(record);
		}

		public synchronized boolean remove(R record) {
			// Removal goes by the record's id, so any record object with the same id removes the
			// stored one; a null record removes nothing.
			boolean removed = record != null && records.remove(idOf.apply(record)) != null;
			// The OR-assignment keeps an earlier change flagged when this call removed nothing.
			owner.modified |= removed;
			return removed;
		}

		public synchronized R findById(String id) {
			return id == null ? null : records.get(id);
		}

		/** Same as findById. */
		public R getById(String id) {
			return findById(id);
		}

		public synchronized String[] getIds() {
			return records.keySet().toArray(new String[records.size()]);
		}

		public synchronized R[] getAll() {
			return records.values().toArray(empty);
		}

		public synchronized int size() {
			return records.size();
		}

		/** The records of any of the types, in store order; empty when none. */
		public synchronized R[] findByTypes(String[] types) {
			// The set turns each type test into a hash lookup, and duplicate types in the argument
			// change nothing; a null array throws from Arrays.asList.
			Set<String> wanted = new HashSet<String>(Arrays.asList(types));
			List<R> result = new ArrayList<R>();
			for (Iterator<R> it = records.values().iterator(); it.hasNext();) {
				R record = it.next();
				if (wanted.contains(typeOf.apply(record))) {
					result.add(record);
				}
			}
			return result.toArray(empty);
		}

		/** The records of the type, in store order; empty when none. */
		public R[] findByType(String type) {
			return findByTypes(new String[] { type });
		}

		/** Same as findByType. */
		public R[] getByType(String type) {
			return findByType(type);
		}
	}

	/** The model elements. */
	public static class Elements extends Table<ElementRecord> {
		Elements(Transaction owner) {
			super(owner, ElementRecord::getId, ElementRecord::getType, new ElementRecord[0]);
		}

		/** The elements of any of the types. */
		public ElementRecord[] findElements(String... types) {
			return findByTypes(types);
		}

		/** Same as findById. */
		public ElementRecord findRecord(String id) {
			return findById(id);
		}

		/** The record of the element with the id, or null; same as findById. */
		public ElementRecord getRecord(String id) {
			return findById(id);
		}

		/** The elements whose parent is the element with the id. */
		public synchronized ElementRecord[] findChildren(String parentId) {
			List<ElementRecord> result = new ArrayList<ElementRecord>();
			// getAll takes this table's monitor again, which Java's reentrant monitors allow; the
			// scan therefore works on one snapshot of the table.
			ElementRecord[] all = getAll();
			for (int i = 0; i < all.length; i++) {
				// A null parentId matches nothing, so elements whose parent id is null are never
				// returned.
				if (parentId != null && parentId.equals(all[i].getParentId())) {
					result.add(all[i]);
				}
			}
			return result.toArray(new ElementRecord[result.size()]);
		}
	}

	/** The diagrams. */
	public static class Diagrams extends Table<DiagramRecord> {
		Diagrams(Transaction owner) {
			super(owner, DiagramRecord::getId, DiagramRecord::getType, new DiagramRecord[0]);
		}

		/** Same as findByType. */
		public DiagramRecord[] findDiagrams(String type) {
			return findByType(type);
		}
	}

	/** The shapes of all diagrams. */
	public static class Shapes extends Table<ShapeRecord> {
		Shapes(Transaction owner) {
			super(owner, ShapeRecord::getId, ShapeRecord::getType, new ShapeRecord[0]);
		}
	}

	/** The model records (fact types and the like). */
	public static class Models extends Table<FactTypeRecord> {
		Models(Transaction owner) {
			super(owner, FactTypeRecord::getId, FactTypeRecord::getType, new FactTypeRecord[0]);
		}

		/** Same as findByType. */
		public FactTypeRecord[] findModels(String type) {
			return findByType(type);
		}
	}

	/** The diagram infos. */
	public static class DiagramInfos extends Table<DiagramInfoRecord> {
		DiagramInfos(Transaction owner) {
			super(owner, DiagramInfoRecord::getId, DiagramInfoRecord::getType, new DiagramInfoRecord[0]);
		}
	}

	/**
	 * Null for a memory-only store; then end never saves and save throws.
	 */
	private final File file;

	private final boolean readOnly;

	private final Elements elements = new Elements(this);

	private final Diagrams diagrams = new Diagrams(this);

	private final Shapes shapes = new Shapes(this);

	private final Models models = new Models(this);

	private final DiagramInfos diagramInfos = new DiagramInfos(this);

	/**
	 * Taken only through lock and unlock; the table and store methods synchronize on their own
	 * monitors instead, so exclusive use holds only among callers that all go through lock.
	 */
	private final ReentrantLock lock = new ReentrantLock();

	private ProjectProperties project;

	/**
	 * The number of begin calls not yet matched by end; guarded by this store's monitor.
	 */
	private int depth;

	/**
	 * Package-private so that the nested tables can set it; it is read through the synchronized
	 * isModified.
	 */
	boolean modified;

	/** An empty store kept in memory only. */
	public Transaction() {
		this(null, false);
	}

	private Transaction(File file, boolean readOnly) {
		this.file = file;
		this.readOnly = readOnly;
	}

	/**
	 * Opens the store of a project file. A missing or empty file gives an empty store when create
	 * is set; otherwise it is an error.
	 */
	public static Transaction open(File file, boolean readOnly, boolean create) throws IOException {
		Transaction store = new Transaction(file, readOnly);
		// Example: a zero-length file counts as missing, so with create set it opens as an empty
		// store and a later save writes the full layout into it.
		if (file.isFile() && file.length() > 0) {
			store.load();
		} else if (!create) {
			throw new FileNotFoundException(file.getPath());
		}
		// load fills the tables through put, which sets the flag, so it is cleared here; a store
		// that was just opened does not count as changed.
		store.modified = false;
		return store;
	}

	public File getFile() {
		return file;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public synchronized boolean isModified() {
		return modified;
	}

	// ------------------------------------------------------------------ transaction

	/** Starts (or nests) a unit of work on the store. */
	public synchronized void begin() throws SQLException {
		depth++;
	}

	/**
	 * Ends a unit of work. At the outermost end, a store opened from a file for writing saves its
	 * changes; a failure to save is reported as an SQLException.
	 */
	public void end() throws SQLException {
		boolean outermost;
		// Only the counter update holds the monitor; the save below runs after the monitor is
		// released, and save takes it again itself.
		synchronized (this) {
			if (depth == 0) {
				// Thrown before the depth changes, so an unmatched end leaves the count at zero.
				throw new SQLException("end without begin");
			}
			depth--;
			outermost = depth == 0;
		}
		if (outermost) {
			// The binding is removed before saving, and only if it points at this store, so a
			// failing save still leaves the thread unbound.
			TransactionUtils.detach(this);
			// Read-only and memory-only stores are never saved here, and an unchanged store is not
			// rewritten.
			if (file != null && !readOnly && isModified()) {
				try {
					save();
				} catch (IOException e) {
					// The IOException is kept as the cause. The changes stay in memory and
					// modified stays true, so a later save can try again.
					throw new SQLException("Cannot save " + file, e);
				}
			}
		}
	}

	public synchronized boolean isActive() {
		return depth > 0;
	}

	/** Takes the store for the calling thread alone (reentrant). */
	public void lock() {
		// Blocks until the lock is free; the same thread may lock again and must unlock once per
		// lock.
		lock.lock();
	}

	public void unlock() {
		lock.unlock();
	}

	// ------------------------------------------------------------------ records

	public Elements getElements() {
		return elements;
	}

	/** Same as getElements. */
	public Elements elements() {
		return elements;
	}

	/** The records of the model elements: same as getElements. */
	public Elements getElementRecords() {
		return elements;
	}

	/** Same as getElements. */
	public Elements getElementTable() {
		return elements;
	}

	public Diagrams getDiagrams() {
		return diagrams;
	}

	/** Same as getDiagrams. */
	public Diagrams diagrams() {
		return diagrams;
	}

	public Shapes getShapes() {
		return shapes;
	}

	public Models models() {
		return models;
	}

	public DiagramInfos getDiagramInfos() {
		return diagramInfos;
	}

	/** The project's record; null in a store that has none yet. */
	public synchronized ProjectProperties getProjectProperties() {
		return project;
	}

	/** Same as getProjectProperties. */
	public ProjectProperties getProject() {
		return getProjectProperties();
	}

	/** Same as getProjectProperties. */
	public ProjectProperties getProperties() {
		return getProjectProperties();
	}

	/** Stores the project's record (a changed one, or a new one). */
	public synchronized void saveProjectProperties(ProjectProperties properties) {
		// Null is accepted and clears the record; the next save then writes only the false marker.
		project = properties;
		modified = true;
	}

	public void updateProjectProperties(ProjectProperties properties) {
		saveProjectProperties(properties);
	}

	public void saveProject(ProjectProperties properties) {
		saveProjectProperties(properties);
	}

	public void updateProperties(ProjectProperties properties) {
		saveProjectProperties(properties);
	}

	// ------------------------------------------------------------------ file

	/** Writes the store to its file. */
	public synchronized void save() throws IOException {
		if (file == null) {
			throw new IOException("The store has no file");
		}
		if (readOnly) {
			throw new IOException(file + " is opened read-only");
		}
		// FileOutputStream truncates the file first; if writing stops midway, the file is left
		// partly written and modified stays true.
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			// Layout: the magic number, then a project flag with its three texts, then five
			// sections, each a count followed by that many records in store order. load reads
			// everything back in exactly this order.
			out.writeInt(MAGIC);
			out.writeBoolean(project != null);
			if (project != null) {
				writeText(out, project.getId());
				writeText(out, project.getRoot());
				writeText(out, project.getContent());
			}
			ElementRecord[] e = elements.getAll();
			out.writeInt(e.length);
			for (int i = 0; i < e.length; i++) {
				writeText(out, e[i].getId());
				writeText(out, e[i].getType());
				writeText(out, e[i].getName());
				// Each element takes six texts; the last one, its data, is not a constructor
				// argument, so load sets it afterwards with setData.
				writeText(out, e[i].getParentId());
				writeText(out, e[i].getContent());
				writeText(out, e[i].getData());
			}
			DiagramRecord[] d = diagrams.getAll();
			out.writeInt(d.length);
			for (int i = 0; i < d.length; i++) {
				writeText(out, d[i].getId());
				writeText(out, d[i].getType());
				writeText(out, d[i].getName());
				writeText(out, d[i].getContent());
			}
			ShapeRecord[] s = shapes.getAll();
			out.writeInt(s.length);
			for (int i = 0; i < s.length; i++) {
				writeText(out, s[i].getId());
				writeText(out, s[i].getType());
				writeText(out, s[i].getDiagramId());
				writeText(out, s[i].getModelId());
				writeText(out, s[i].getData());
			}
			FactTypeRecord[] m = models.getAll();
			out.writeInt(m.length);
			for (int i = 0; i < m.length; i++) {
				writeText(out, m[i].getId());
				writeText(out, m[i].getType());
				writeText(out, m[i].getContent());
			}
			DiagramInfoRecord[] n = diagramInfos.getAll();
			out.writeInt(n.length);
			for (int i = 0; i < n.length; i++) {
				writeText(out, n[i].getId());
				writeText(out, n[i].getType());
				writeText(out, n[i].getDiagramId());
				writeText(out, n[i].getContent());
			}
		}
		// Reached only after the stream closed without error, so a failed write leaves the store
		// marked as changed.
		modified = false;
	}

	private void load() throws IOException {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
			if (in.readInt() != MAGIC) {
				throw new IOException(file + " is not a project store");
			}
			if (in.readBoolean()) {
				// Java evaluates the arguments left to right, so the texts are read in the order
				// save wrote them.
				project = new ProjectProperties(readText(in), readText(in), readText(in));
			}
			// Each count runs down to zero, so a negative count reads as an empty section.
			for (int i = in.readInt(); i > 0; i--) {
				ElementRecord r = new ElementRecord(readText(in), readText(in), readText(in), readText(in), readText(in));
				r.setData(readText(in));
				elements.put(r);
			}
			for (int i = in.readInt(); i > 0; i--) {
				diagrams.put(new DiagramRecord(readText(in), readText(in), readText(in), readText(in)));
			}
			for (int i = in.readInt(); i > 0; i--) {
				shapes.put(new ShapeRecord(readText(in), readText(in), readText(in), readText(in), readText(in)));
			}
			for (int i = in.readInt(); i > 0; i--) {
				models.put(new FactTypeRecord(readText(in), readText(in), readText(in)));
			}
			for (int i = in.readInt(); i > 0; i--) {
				diagramInfos.put(new DiagramInfoRecord(readText(in), readText(in), readText(in), readText(in)));
			}
		}
	}

	private static void writeText(DataOutputStream out, String text) throws IOException {
		// The boolean marker comes first, so a null text reads back as null.
		out.writeBoolean(text != null);
		if (text != null) {
			byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
			// The length is counted in UTF-8 bytes, not characters: "é" is written as length 2
			// followed by two bytes.
			out.writeInt(bytes.length);
			out.write(bytes);
		}
	}

	private static String readText(DataInputStream in) throws IOException {
		if (!in.readBoolean()) {
			return null;
		}
		// A negative length makes the allocation throw NegativeArraySizeException, and a length
		// past the end of the file makes readFully throw EOFException.
		byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
