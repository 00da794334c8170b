/*
 * Holds REST generation settings as a mutable bean. These are an integer kind, an output
 * directory, an index, enabled, required and hidden flags, a company name and a base URL. equals
 * compares all eight, treating two strings as equal when both are null or empty.
 */
package icons;

public class RestOptions {

	/**
	 * The values are not in declaration order: association is 2, between request at 1 and response
	 * at 3.
	 */
	public static final int KIND_REQUEST = 1;
	public static final int KIND_RESPONSE = 3;
	public static final int KIND_ASSOCIATION = 2;
	
	/**
	 * Defaults to 1, the value of KIND_REQUEST.
	 */
	private int __kind = 1;
	public int getKind() {
		return __kind;
	}

	public void setKind(int kind) {
		__kind = kind;
	}

	private String __outputDirectory;
	public String getOutputDirectory() {
		return __outputDirectory;
	}
	public void setOutputDirectory(String outputDirectory) {
		__outputDirectory = outputDirectory;
	}
	
	private int __index;
	public int getIndex() {
		return __index;
	}
	
	public void setIndex(int index) {
		__index = index;
	}
	
	private boolean __enabled;
	public boolean isEnabled() {
		return __enabled;
	}
	
	public void setEnabled(boolean enabled) {
		__enabled = enabled;
	}
	
	private String __companyName;
	public String getCompanyName() {
		return __companyName;
	}
	public void setCompanyName(String companyName) {
		__companyName = companyName;
	}

	private String __baseUrl;
	public String getBaseUrl() {
		return __baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		__baseUrl = baseUrl;
	}

	private boolean __required;
	public boolean isRequired() {
		return __required;
	}
	public void setRequired(boolean required) {
		__required = required;
	}
	
	private boolean __hidden;
	public boolean isHidden() {
		return __hidden;
	}
	public void setHidden(boolean hidden) {
		__hidden = hidden;
	}
	
	/**
	 * Strings go through equalStrings, so a null base URL equals an empty one; every other
	 * property needs an exact match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof RestOptions))
			return false;
		RestOptions that = (RestOptions) o;
		if (that.getIndex() != this.getIndex())
			return false;
		if (!equalStrings(that.getBaseUrl(), this.getBaseUrl()))
			return false;
		if (!equalStrings(that.getCompanyName(), this.getCompanyName()))
			return false;
		if (that.getKind() != this.getKind())
			return false;
		if (!equalStrings(that.getOutputDirectory(), this.getOutputDirectory()))
			return false;
		if (that.isEnabled() != this.isEnabled())
			return false;
		if (that.isRequired() != this.isRequired())
			return false;
		if (that.isHidden() != this.isHidden())
			return false;
		return true;
	}
	
	// null and empty strings count as equal
	private boolean equalStrings(String a, String b) {
		// Past the empty checks, a non-empty a matches only an equal b, case-sensitively.
		if (a == null || a.length() == 0)
			return b == null || b.length() == 0;
		if (b == null || b.length() == 0)
			return false;
		return a.equals(b);
	}

}
