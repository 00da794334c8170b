/*
 * Read and set as one byte code whose values are listed on getLanguage.
 */
package icons;

/** The application-wide choices the code generators read: the language database code is made for. */
public interface AppPreferences {

	/** 0 Java, 1 .NET, 2 PHP, 3 Enterprise Objects. */
	byte getLanguage();

	void setLanguage(byte language);
}
