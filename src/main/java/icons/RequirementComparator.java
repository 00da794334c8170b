/*
 * Sorts requirement elements by their trimmed "userID" property and breaks ties by name. Elements
 * with a missing or blank ID go after all others. Both keys compare through compareNatural, so
 * letters ignore case and runs of digits compare as numbers.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.property.IModelProperty;

import java.util.Comparator;

/**
 * Orders requirements by their user ID ("REQ2" before "REQ10": runs of digits compare by value),
 * then by name. Requirements without an ID come last.
 */
class RequirementComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		IModelElement r1 = (IModelElement) o1;
		IModelElement r2 = (IModelElement) o2;
		String id1 = userIdOf(r1);
		String id2 = userIdOf(r2);
		int result;
		if (id1.length() == 0 || id2.length() == 0) {
			// For example, an element with no ID against one with "REQ1" gives 1, putting it
			// later. Two elements without IDs give 0 and fall through to their names.
			result = id1.length() == 0 ? (id2.length() == 0 ? 0 : 1) : -1;
		} else {
			result = compareNatural(id1, id2);
		}
		return result != 0 ? result : compareNatural(nameOf(r1), nameOf(r2));
	}

	private static String userIdOf(IModelElement requirement) {
		IModelProperty property = requirement.getModelPropertyByName("userID");
		String id = property == null ? null : property.getValueAsString();
		// A blank ID trims to "" and is treated as missing.
		return id == null ? "" : id.trim();
	}

	private static String nameOf(IModelElement element) {
		return element.getName() == null ? "" : element.getName();
	}

	/** Compares text case-blind, with runs of digits compared by their value. */
	static int compareNatural(String s1, String s2) {
		int i = 0;
		int j = 0;
		while (i < s1.length() && j < s2.length()) {
			char c1 = s1.charAt(i);
			char c2 = s2.charAt(j);
			if (Character.isDigit(c1) && Character.isDigit(c2)) {
				int end1 = i;
				while (end1 < s1.length() && Character.isDigit(s1.charAt(end1))) {
					end1++;
				}
				int end2 = j;
				while (end2 < s2.length() && Character.isDigit(s2.charAt(end2))) {
					end2++;
				}
				// BigInteger lets digit runs of any length compare without overflow. Leading zeros
				// do not count, so "A007" and "A7" compare equal and the tie goes to the names.
				java.math.BigInteger n1 = new java.math.BigInteger(s1.substring(i, end1));
				java.math.BigInteger n2 = new java.math.BigInteger(s2.substring(j, end2));
				// For example, "REQ2" against "REQ10": R, E and Q match, then 2 against 10 returns
				// -1.
				int result = n1.compareTo(n2);
				if (result != 0) {
					return result;
				}
				i = end1;
				j = end2;
			} else {
				// Case is folded by lowercasing each character, so "req" and "REQ" match character
				// by character.
				int result = Character.compare(Character.toLowerCase(c1), Character.toLowerCase(c2));
				if (result != 0) {
					return result;
				}
				i++;
				j++;
			}
		}
		// When one text runs out, the text with more left over is larger. For example, "REQ1"
		// against "REQ1a" gives 0 - 1 = -1.
		return (s1.length() - i) - (s2.length() - j);
	}
}
