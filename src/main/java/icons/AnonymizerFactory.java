/*
 * One factory object carries the name map and the per-type counters across calls. anonymize loads
 * the status file into the map, finds each type's highest number with countNames, reads the
 * project, walks it with rename, writes the formatted JSON and stores the map back. anonymousName
 * is the only place new names are made, so the counters and the map stay consistent. Calling
 * anonymize twice on one object continues the numbering.
 */
package icons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Writes anonymized copies of project files. A copy is the project's file with the name of every
 * record (the project, its elements and diagrams) replaced by its type and a number ("Class3");
 * the same name of the same type always gets the same new name. The names given can be kept in a
 * status file ("type.name=new name" lines), read before and written after each copy.
 */
public final class AnonymizerFactory {
	/**
	 * Keys are "type.name" and values are the new names; the map is loaded from and stored to the
	 * status file.
	 */
	private final Properties names = new Properties();
	/**
	 * The last number given for each type; the next new name of that type uses one more.
	 */
	private final Map<String, Integer> counts = new HashMap<String, Integer>();

	private AnonymizerFactory() {
	}

	/** The anonymizer of the file: projects are saved in one format (JSON), so one kind serves every file. */
	public static AnonymizerFactory forFile(File file) {
		return new AnonymizerFactory();
	}

	/**
	 * Writes the anonymized copy of the project's saved file to the output file (its folder made
	 * when missing); the status file, if given, keeps the names.
	 */
	public void anonymize(Project project, File output, AnonymizeDialog dialog, File statusFile) throws IOException, JsonParseException {
		File input = project.getFile();
		// A project that was never saved has no file to copy, so it fails before anything is read
		// or written.
		if (input == null) {
			throw new IOException(project.getName() + " has not been saved");
		}
		dialog.logPane.append("Anonymizing " + input.getName() + "...\n");
		// A missing status file is not an error: numbering starts from 1, and the file is created
		// when it is written at the end.
		if (statusFile != null && statusFile.isFile()) {
			try (InputStream in = new FileInputStream(statusFile)) {
				names.load(in);
			}
		}
		// Must run after loading and before renaming so new numbers don't reuse numbers in the
		// file; e.g. a loaded Class3 makes the next new class name Class4.
		countNames();
		JsonObject record = Project.read(input);
		if (record == null) {
			throw new IOException(input + " is not a project file");
		}
		rename(record);
		if (output.getParentFile() != null) {
			output.getParentFile().mkdirs();
		}
		Files.write(output.toPath(), JsonFormatter.format(record).getBytes(StandardCharsets.UTF_8));
		// The map is stored only after the copy is written, so a failed copy leaves the status
		// file as it was.
		if (statusFile != null) {
			try (OutputStream out = new FileOutputStream(statusFile)) {
				names.store(out, null);
			}
		}
	}

	/** The new name of a record's name (made on first use). */
	String anonymousName(String type, String name) {
		String key = type + "." + name;
		String given = names.getProperty(key);
		if (given == null) {
			// E.g. if Class stands at 3, a new class name becomes Class4; a type not seen before
			// starts at 1.
			int count = counts.containsKey(type) ? counts.get(type) + 1 : 1;
			counts.put(type, count);
			given = type + count;
			names.setProperty(key, given);
		}
		return given;
	}

	/** Continues the numbering of each type after the names the status file gave already. */
	private void countNames() {
		for (String key : names.stringPropertyNames()) {
			// The type is the text before the first dot, so the key "Class.Order" gives "Class".
			String type = key.substring(0, Math.max(0, key.indexOf('.')));
			String given = names.getProperty(key);
			if (given.startsWith(type)) {
				try {
					// Only a value made of the type followed by digits counts: "Class12" yields
					// 12, while "ClassX" fails to parse and is skipped.
					int count = Integer.parseInt(given.substring(type.length()));
					if (!counts.containsKey(type) || counts.get(type) < count) {
						counts.put(type, count);
					}
				}
				catch (NumberFormatException e) {
					// not a name this anonymizer gave
				}
			}
		}
	}

	private void rename(Object value) {
		if (value instanceof JsonObject) {
			JsonObject record = (JsonObject) value;
			// A record without a type or a name keeps its name, but its members are still visited.
			if (record.getType() != null && record.getName() != null) {
				record.setName(anonymousName(record.getType(), record.getName()));
			}
			for (JsonPrimitive member : record.getValues()) {
				rename(member.getValue());
			}
		}
		else if (value instanceof Object[]) {
			for (Object item : (Object[]) value) {
				rename(item);
			}
		}
	}
}
