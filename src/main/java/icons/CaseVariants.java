/*
 * Holds a text together with a copy whose first character has the other case, and the capitalized
 * form of the text.
 */
package icons;

class CaseVariants {

	public final String text;
	
	public final String otherCase;
	
	public final String capitalized;

	public CaseVariants(String aText) {
		super();
		text = aText;
		if (aText != null && aText.length() > 0) {
			char first = aText.charAt(0);
			// Upper or title case first: otherCase is lowered and capitalized is the text, so
			// "Name" gives "name" and "Name". Otherwise "name" gives "Name" for both. Null or
			// empty text leaves all three equal.
			if (Character.isUpperCase(first) || Character.isTitleCase(first)) {
				otherCase = Character.toLowerCase(first) + aText.substring(1);
				capitalized = text;
			}
			else {
				otherCase = Character.toTitleCase(first) + aText.substring(1);
				capitalized = otherCase;
			}
		}
		else {
			otherCase = text;
			capitalized = text;
		}
	}
}
