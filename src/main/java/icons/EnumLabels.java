/*
 * Lazily loads one properties resource of label keys, then answers lookups three ways: the raw
 * key, its translation through Messages, or the reverse from a key back to its value. Every method
 * goes through getLabels, which loads once under the class lock.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Display labels of enumerated model property values (e.g. the status of a use case), read from
 * icons/enum-labels.properties as "modelType.property.value=label" and translated through
 * {@link Messages}. A value without a label shows as its number.
 */
public final class EnumLabels {
	private static final String RESOURCE = "/icons/enum-labels.properties";
	private static Properties labels;

	private EnumLabels() {
	}

	private static synchronized Properties getLabels() {
		// Loaded only once: a missing resource or a failed read leaves an empty or partial table
		// in place, so lookups then fall back to numbers and the load is never retried.
		if (labels == null) {
			Properties p = new Properties();
			InputStream in = EnumLabels.class.getResourceAsStream(RESOURCE);
			if (in != null) {
				try {
					p.load(in);
				} catch (IOException e) {
					ErrorLogger.log(e);
				} finally {
					try {
						in.close();
					} catch (IOException e) {
						// nothing more to read
					}
				}
			}
			labels = p;
		}
		return labels;
	}

	/** The untranslated label (the message key) of the value; the number when it has none. */
	public static String getKey(String modelType, String property, int value) {
		String label = getLabels().getProperty(modelType + '.' + property + '.' + value);
		return label == null ? String.valueOf(value) : label;
	}

	/** The label of the value of a model type's property. */
	public static String getLabel(String modelType, String property, int value) {
		// E.g. ("UseCase", "status", 2) reads the key "UseCase.status.2", and the text found there
		// is used as a message key.
		String label = getLabels().getProperty(modelType + '.' + property + '.' + value);
		if (label == null) {
			return String.valueOf(value);
		}
		return Messages.getInstance().getString(label);
	}

	/**
	 * The value whose untranslated label is the given text (e.g. the rank named in a file), or
	 * null when no value of the property has that label.
	 */
	public static Integer find(String modelType, String property, String label) {
		String prefix = modelType + '.' + property + '.';
		// Keys are scanned in set order, so if two values share a label either one may be
		// returned; the match is case-sensitive.
		for (String key : getLabels().stringPropertyNames()) {
			if (key.startsWith(prefix) && getLabels().getProperty(key).equals(label)) {
				try {
					// The text after the prefix must be a whole int: "UseCase.status.2" gives 2,
					// while a longer key such as "UseCase.status.2.x" is skipped.
					return Integer.valueOf(key.substring(prefix.length()));
				} catch (NumberFormatException e) {
					// not a value entry
				}
			}
		}
		return null;
	}
}
