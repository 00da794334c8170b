/*
 * Holds the single licence record of the process. Callers build it by starting numbered entries
 * with addEntry and appending values with addValue, and set the edition detail and full-key flag.
 * The licence type is read from which entries exist: evaluation wins over academic, and both win
 * over the full-key flag. The granted key is found by matching the first value of entry 1 against
 * the key codes in the KeyRepository, and refreshState saves the store and wipes the record once
 * that key has disappeared. The record is guarded by the instance lock, while store lookups run
 * outside it.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The licence in force on this machine: the key store, the importer of the account's keys, and
 * the record of the key the licence was last granted by (entries 1 key, 2 evaluation key,
 * 3 academic key, with the edition code and detail, and whether it is a full key). With no key
 * granted the product runs unlicensed: images get the watermark and the title says so.
 */
public class LicenseRegistry {

	/** importFile: the key was imported (0), is an evaluation key (2), is invalid (1), is floating (6). */
	public static final int IMPORTED = 0, INVALID = 1, EVALUATION = 2, FLOATING = 6;

	/** getLicenseType: no key (0), full key (1), evaluation (2), academic (3). */
	public static final int NONE = 0, FULL = 1, EVALUATION_TYPE = 2, ACADEMIC = 3;

	/**
	 * Created eagerly when the class loads; every caller shares this one record and key store.
	 */
	private static final LicenseRegistry INSTANCE = new LicenseRegistry();

	private final KeyRepository store = new KeyRepository();

	private final LicenseImporter importer = new LicenseImporter();

	/** The values recorded under each entry, in order. */
	private final Map<Integer, List<String>> entries = new LinkedHashMap<Integer, List<String>>();

	/**
	 * The entry addValue appends to; null until addEntry is first called, and again after
	 * refreshState clears the record.
	 */
	private Integer currentEntry;

	private String editionDetail;

	/**
	 * Only consulted when neither entry 2 nor entry 3 exists, so an evaluation or academic record
	 * overrides it.
	 */
	private boolean enabled;

	public static LicenseRegistry getInstance() {
		return INSTANCE;
	}

	public KeyRepository getStore() {
		return store;
	}

	public LicenseImporter getImporter() {
		return importer;
	}

	// ---------------------------------------------------------------- record of the granted key

	/** Starts (or continues) the entry; addValue adds to it. */
	public synchronized void addEntry(int entry) {
		// Calling addEntry again with a number already present keeps its earlier values, so values
		// accumulate rather than reset.
		currentEntry = Integer.valueOf(entry);
		if (!entries.containsKey(currentEntry)) {
			entries.put(currentEntry, new ArrayList<String>());
		}
	}

	/** Adds the value to the current entry (entry 1 when none was started). */
	public synchronized void addValue(String value) {
		if (currentEntry == null) {
			// A value added before any addEntry lands in entry 1, the entry getGrantedKey reads
			// its key code from.
			addEntry(1);
		}
		entries.get(currentEntry).add(value);
	}

	/** Records the edition detail of the granted key. */
	public synchronized void setValue(String value) {
		editionDetail = value;
	}

	/** Records whether the granted key is a full key. */
	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public synchronized String getEditionDetail() {
		return editionDetail;
	}

	/** The kind of the granted key (NONE, FULL, EVALUATION_TYPE or ACADEMIC). */
	public synchronized int getLicenseType() {
		// Order matters: a record holding both entries 2 and 3 reports EVALUATION_TYPE, and either
		// one beats the full-key flag.
		if (entries.containsKey(Integer.valueOf(2))) {
			return EVALUATION_TYPE;
		}
		if (entries.containsKey(Integer.valueOf(3))) {
			return ACADEMIC;
		}
		return enabled ? FULL : NONE;
	}

	/** The key the licence was granted by (see the record above); null when none was. */
	public LicenseKey getGrantedKey() {
		String code;
		// The lock covers only the map read; the scan of the key store below runs without holding
		// it.
		synchronized (this) {
			List<String> values = entries.get(Integer.valueOf(1));
			// Only the first value of entry 1 is taken as the key code; a missing or empty entry
			// counts as no key.
			code = values == null || values.isEmpty() ? null : values.get(0);
		}
		if (code == null) {
			return null;
		}
		// Matching is by exact key code. A key removed from the store gives null here even while
		// the record still names its code.
		for (LicenseKey key : store.getKeys()) {
			if (code.equals(key.getKeyCode())) {
				return key;
			}
		}
		return null;
	}

	/** The name of the granted key's holder; null when no key was granted. */
	public String getKeyName() {
		LicenseKey key = getGrantedKey();
		return key == null ? null : key.getName();
	}

	/** When the granted key expires; null when none was granted or it does not expire. */
	public Date getExpiryDate() {
		LicenseKey key = getGrantedKey();
		// An expiry time of 0 means no expiry; any other value is taken as milliseconds since the
		// epoch for the Date.
		return key == null || key.getExpiryTime() == 0 ? null : new Date(key.getExpiryTime());
	}

	/** Whether floating keys are borrowed from their server (they must be returned first). */
	public boolean hasExportedFloatingKeys() {
		return store.getExportedKeys().length > 0;
	}

	/**
	 * Brings the record up to date with the key store: the store is saved, and when the key the
	 * licence was granted by is no longer in the store the record is cleared.
	 */
	public void refreshState() {
		// The store is saved before the lookup, whatever the lookup then finds.
		store.save();
		if (getGrantedKey() == null) {
			synchronized (this) {
				// All four fields are reset together, so getLicenseType then returns NONE and
				// paintWatermark draws on every image.
				entries.clear();
				currentEntry = null;
				editionDetail = null;
				enabled = false;
			}
		}
	}

	/** Saves the key store. */
	public void persist() {
		store.save();
	}

	/**
	 * Imports a key file. The format of key files is not part of this code, so no file is
	 * accepted: the answer is INVALID (and the file is not read).
	 */
	public int importFile(File file) {
		// Only the file name is logged, and a null file logs the word null.
		ErrorLogger.logDebug("licence key file not imported: " + (file == null ? null : file.getName()));
		return INVALID;
	}

	/**
	 * Draws the watermark over an exported image of the size: diagonal text saying the image was
	 * made unlicensed (or, with restricted, by an edition not for commercial use). Nothing is
	 * drawn while a full key is granted and the edition is not restricted.
	 */
	public void paintWatermark(Graphics2D g, int width, int height, boolean restricted) {
		int type = getLicenseType();
		// Restricted editions get the watermark even when a full key is granted.
		if (type == FULL && !restricted) {
			return;
		}
		// The && binds tighter than the ||. EVALUATION_TYPE always says Evaluation Copy, and NONE
		// says it only when not restricted. ACADEMIC, and NONE or FULL when restricted, get the
		// commercial-use text.
		String text = type == EVALUATION_TYPE || type == NONE && !restricted
				? Messages.getInstance().get("Evaluation Copy")
				: Messages.getInstance().get("not for commercial use");
		// The graphics state is saved here and restored in finally, so the caller's composite,
		// transform, font and colour come back even if drawing throws.
		Composite composite = g.getComposite();
		AffineTransform transform = g.getTransform();
		Font font = g.getFont();
		Color color = g.getColor();
		try {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
			g.setColor(Color.GRAY);
			// The font size is a tenth of the shorter side, at least 12. For 800x600 that is 60
			// points; for 100x80 it would be 8, so 12 is used.
			g.setFont(font.deriveFont(Font.BOLD, Math.max(12f, Math.min(width, height) / 10f)));
			g.translate(width / 2.0, height / 2.0);
			// Rotating by minus atan2(height, width) lays the text along the bottom-left to
			// top-right diagonal; a square image gives -45 degrees.
			g.rotate(-Math.atan2(height, width));
			int textWidth = g.getFontMetrics().stringWidth(text);
			// The translate moved the image centre to the origin; shifting back half the text
			// width and down half the ascent centres the text on it.
			g.drawString(text, -textWidth / 2, g.getFontMetrics().getAscent() / 2);
		}
		finally {
			g.setComposite(composite);
			g.setTransform(transform);
			g.setFont(font);
			g.setColor(color);
		}
	}

	// ---------------------------------------------------------------- restarts

	/**
	 * Saves the settings and starts the program again in a new process, with this process's
	 * command line (its JVM options and arguments as given), then ends this one.
	 */
	public static void restartApplication() {
		// Settings are saved first so the new process starts from them.
		SettingsStore.saveAll();
		ProcessHandle.Info info = ProcessHandle.current().info();
		// Without the executable path there is nothing to launch, so the method logs and returns
		// without ending this process.
		if (!info.command().isPresent()) {
			ErrorLogger.logError("cannot restart: the command of the program is unknown");
			return;
		}
		List<String> arguments = new ArrayList<String>();
		arguments.add(info.command().get());
		// A missing argument list is taken as empty, which relaunches the bare command.
		arguments.addAll(java.util.Arrays.asList(info.arguments().orElse(new String[0])));
		try {
			// inheritIO makes the new process share this process's standard input, output and
			// error.
			new ProcessBuilder(arguments).inheritIO().start();
		}
		catch (Exception e) {
			ErrorLogger.log(e);
			return;
		}
		// Reached only after the start succeeded; a failed start is logged and this process keeps
		// running.
		AppContext2.getInstance().closeApplication();
	}

	/** Saves the settings and asks the user to restart the host IDE (it cannot be restarted from here). */
	public static void restartIde() {
		SettingsStore.saveAll();
		Dialogs.showMessage(null, Messages.getInstance().get("Please restart the IDE for the change to take effect."));
	}
}
