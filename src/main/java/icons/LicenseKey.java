/*
 * Wraps a string-to-string attribute map, which the typed getters read. Numbers are parsed with 0
 * for missing or unreadable values, and the kind checks match KIND against the kind constants.
 * After construction only setMachineId changes the map. Validity combines a disposed flag, the
 * presence of text and product, and expiry checked against LicenseClock. Floating-borrow state
 * lives in separate fields outside the map, and writeTo emits both to XML. delete removes the key
 * from its KeyRepository and then disposes it, after which isValid is false.
 */
package icons;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A licence key as the key store holds it: its text, its holder (name, e-mail, serial number),
 * the product, edition and version it is for, what kind of key it is (evaluation, academic,
 * subscription, floating, full), when it expires and, for a floating key, the server it was
 * borrowed from. A key knows the store it is kept in, so that it can be deleted from it.
 * <p>
 * No code here makes a key from text or accepts one: keys exist only as the key store holds
 * them, and the store is filled only by an activation that the licence server accepted (the
 * server stand-in refuses every activation, see HttpPoster).
 */
public class LicenseKey implements Entitlement {

	/** Names of the attributes a key is made of (see the constructor and writeTo). */
	public static final String TEXT = "text", NAME = "name", EMAIL = "email", CONTACT_EMAIL = "contactEmail",
			LICENSEE = "licensee", SERIAL = "serial", PRODUCT = "product", EDITION_CODE = "editionCode",
			EDITION_DETAIL = "editionDetail", VERSION = "version", KIND = "kind", EXPIRY = "expiry",
			TIMESTAMP = "timestamp", FEATURES = "features", ACTIVATION_CODE = "activationCode",
			ACTIVATION_INFO = "activationInfo", ACCOUNT = "account", SERVER_URL = "serverUrl",
			MACHINE_ID = "machineId", UPGRADABLE = "upgradable", SHARED = "shared";

	/** Values of KIND. */
	public static final String EVALUATION = "evaluation", TRIAL = "trial", ACADEMIC = "academic",
			SUBSCRIPTION = "subscription", FLOATING = "floating", FULL = "full", EMAIL_KEY = "emailKey";

	private final Map<String, String> attributes;

	private final KeyRepository repository;

	private boolean floatingExported;

	private long exportTime;

	private String floatingServer;

	private String floatingProduct;

	private String floatingKeyId;

	private boolean disposed;

	/** A key of the attributes, kept in repository (which may be null for a key kept nowhere). */
	LicenseKey(Map<String, String> attributes, KeyRepository repository) {
		// The map is copied, so later changes to the caller's map do not reach the key, and
		// setMachineId does not write back into the caller's map.
		this.attributes = new HashMap<String, String>(attributes);
		this.repository = repository;
	}

	private String get(String name) {
		return attributes.get(name);
	}

	private long getLong(String name) {
		String value = get(name);
		try {
			// Missing or non-numeric text gives 0 rather than an exception; for example, both null
			// and "abc" read as 0.
			return value == null ? 0L : Long.parseLong(value);
		}
		catch (NumberFormatException e) {
			return 0L;
		}
	}

	private boolean isKind(String kind) {
		// The constant is the receiver, so a key with no KIND is simply of no kind.
		return kind.equals(get(KIND));
	}

	/** The attributes of the key (read only). */
	public Map<String, String> getAttributes() {
		// A read-only view, not a copy, so it reflects later setMachineId calls.
		return Collections.unmodifiableMap(attributes);
	}

	public String getKeyText() {
		return get(TEXT);
	}

	/** Same as getKeyText. */
	public String getKey() {
		return getKeyText();
	}

	/** The key itself, as the key store exports it. */
	public LicenseKey getRawKey() {
		return this;
	}

	/** The name the key is shown by: its holder's name. */
	public String getName() {
		// Falls back to LICENSEE when NAME is absent, and returns null when both are absent.
		return get(NAME) != null ? get(NAME) : get(LICENSEE);
	}

	public String getLicenseeName() {
		return get(LICENSEE);
	}

	public String getEmail() {
		return get(EMAIL);
	}

	/** Where questions about the key go: the contact e-mail, else the holder's e-mail. */
	public String getContactEmail() {
		return get(CONTACT_EMAIL) != null ? get(CONTACT_EMAIL) : getEmail();
	}

	public String getSerialNumber() {
		return get(SERIAL);
	}

	public String getProductName() {
		return get(PRODUCT);
	}

	/** Same as getProductName. */
	public String getProduct() {
		return getProductName();
	}

	public String getEditionCode() {
		return get(EDITION_CODE);
	}

	public String getEditionDetail() {
		return get(EDITION_DETAIL);
	}

	/** The code the licence registry records the key by: its serial number, else its text. */
	public String getKeyCode() {
		// For example, a key without SERIAL is recorded by its full text.
		return getSerialNumber() != null ? getSerialNumber() : getKeyText();
	}

	public String getVersion() {
		return get(VERSION);
	}

	/** The features the key was issued with, comma separated in the store; never null. */
	public String[] getFeatures() {
		String value = get(FEATURES);
		// For example, "a,b" gives {"a", "b"}, an empty or absent value gives an empty array, and
		// spaces around the commas are kept.
		return value == null || value.length() == 0 ? new String[0] : value.split(",");
	}

	public String getActivationCode() {
		return get(ACTIVATION_CODE);
	}

	/** What the server said when it activated the key; null for a key not activated. */
	public String getActivationInfo() {
		return get(ACTIVATION_INFO);
	}

	/** The account a subscription key belongs to; null for other keys. */
	public String getSubscriptionAccount() {
		return get(ACCOUNT);
	}

	/** The licence server a server key is checked with; null for a key checked here. */
	public String getServerUrl() {
		return get(SERVER_URL);
	}

	public String getMachineId() {
		return get(MACHINE_ID);
	}

	/** Binds the key to the machine. */
	public void setMachineId(String machineId) {
		attributes.put(MACHINE_ID, machineId);
	}

	/** When the key expires (milliseconds since 1970); 0 for a key that does not expire. */
	public long getExpiryTime() {
		return getLong(EXPIRY);
	}

	/** Same as getExpiryTime. */
	public long getExpiryDate() {
		return getExpiryTime();
	}

	/** When the key was issued (milliseconds since 1970). */
	public long getTimestamp() {
		return getLong(TIMESTAMP);
	}

	public boolean isEmailKey() {
		return isKind(EMAIL_KEY);
	}

	public boolean isEvaluation() {
		return isKind(EVALUATION);
	}

	public boolean isTrial() {
		return isKind(TRIAL);
	}

	public boolean isAcademic() {
		return isKind(ACADEMIC);
	}

	public boolean isSubscription() {
		// A key whose SHARED is "true" counts as a subscription whatever its KIND.
		return isKind(SUBSCRIPTION) || isSharedSubscription();
	}

	/** A subscription several users share. */
	public boolean isSharedSubscription() {
		// Boolean.parseBoolean gives true only for "true" in any case; null or any other text
		// gives false.
		return Boolean.parseBoolean(get(SHARED));
	}

	public boolean isFloating() {
		return isKind(FLOATING);
	}

	/** A perpetual key bought for the edition. */
	public boolean isFullKey() {
		return isKind(FULL);
	}

	/** Whether the key may be upgraded to a later version. */
	public boolean isUpgradable() {
		return Boolean.parseBoolean(get(UPGRADABLE));
	}

	/** Whether the key has expired by the licence clock. */
	public boolean isExpired() {
		long expiry = getExpiryTime();
		// An expiry of 0 never expires, and an expiry equal to the clock's time already counts as
		// expired. Because LicenseClock is used, setting the system clock back keeps an expired
		// key expired.
		return expiry > 0 && expiry <= LicenseClock.currentTime();
	}

	/** Whether the key is whole (has text and a product), was not deleted and has not expired. */
	public boolean isValid() {
		// dispose or delete makes the key invalid for good, because disposed is never cleared.
		return !disposed && getKeyText() != null && getProductName() != null && !isExpired();
	}

	/** Whether the key is for the version's major version or a later one. */
	public boolean supportsVersion(String version) {
		String keyVersion = getVersion();
		if (keyVersion == null || version == null) {
			return false;
		}
		// Only major versions are compared. For example, key "16.2" supports "15.9" and "16.0"
		// (majors 16 against 15, and 16 against 16) but not "17.0"; a null on either side gives
		// false.
		return VersionComparer.compare(majorOf(keyVersion), majorOf(version)) >= 0;
	}

	/** Whether the key is for the same major version. */
	public boolean matchesVersion(String version) {
		String keyVersion = getVersion();
		// The majors are compared by plain string equality, so "16.0" and "16.7" match, and so do
		// "16" and "16.0".
		return keyVersion != null && version != null && majorOf(keyVersion).equals(majorOf(version));
	}

	private static String majorOf(String version) {
		int dot = version.indexOf('.');
		// Takes everything before the first dot, or the whole string when there is none; for
		// example, "2024.1.3" gives "2024".
		return dot < 0 ? version : version.substring(0, dot);
	}

	/** Whether the key is valid for the product, edition and version of the context. */
	public boolean isValidFor(LicenseContext context) {
		// isValid comes first, so a disposed or expired key fails before the edition and version
		// are compared, and a context with no product name always fails.
		return isValid() && context.getProductName() != null
				&& EditionTable.sameEdition(context.getProductName(), getProductName())
				&& supportsVersion(context.getVersion());
	}

	// ---------------------------------------------------------------- floating keys

	/** Whether the floating key is borrowed from its server. */
	public boolean isFloatingExported() {
		return floatingExported;
	}

	public long getExportTime() {
		return exportTime;
	}

	public void setFloatingExported(boolean exported, long time) {
		// The borrowed flag and its time are set together, whereas setFloatingServer changes the
		// flag but not the time.
		floatingExported = exported;
		exportTime = time;
	}

	public String getFloatingServer() {
		return floatingServer;
	}

	public String getFloatingProduct() {
		return floatingProduct;
	}

	public String getFloatingKeyId() {
		return floatingKeyId;
	}

	/** Records the server the floating key was borrowed from (or, with exported false, clears it). */
	public void setFloatingServer(boolean exported, String server, String product, String keyId) {
		// Leaves exportTime as the last setFloatingExported set it.
		floatingExported = exported;
		floatingServer = server;
		floatingProduct = product;
		floatingKeyId = keyId;
	}

	// ---------------------------------------------------------------- store

	/** Removes the key from its store. */
	public void delete() {
		if (repository != null) {
			// The repository is told first and the key is disposed afterwards; a key kept nowhere
			// is only disposed.
			repository.removeKey(this);
		}
		dispose();
	}

	/** Marks the key as no longer usable. */
	public void dispose() {
		// Unlike delete, this leaves the key in its store.
		disposed = true;
	}

	/** Writes the key's attributes (and floating state) into the element. */
	public void writeTo(XmlElement element) {
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			// Attributes with null values are skipped.
			if (entry.getValue() != null) {
				element.setAttribute(entry.getKey(), entry.getValue());
			}
		}
		// The floating fields are written only when a server is recorded, so a key that was never
		// borrowed carries none of them.
		if (floatingServer != null) {
			element.setAttribute("floatingServer", floatingServer);
			element.setAttribute("floatingProduct", floatingProduct);
			element.setAttribute("floatingKeyId", floatingKeyId);
			element.setAttribute("floatingExported", floatingExported);
			element.setAttribute("exportTime", exportTime);
		}
	}

	/** A one-line description for the log (without the key text). */
	public String describe() {
		// The holder's name and e-mail are also left out, and toString uses the same text.
		return "LicenseKey[product=" + getProductName() + ", version=" + getVersion() + ", kind=" + get(KIND)
				+ ", serial=" + getSerialNumber() + ", expiry=" + getExpiryTime() + "]";
	}

	public String toString() {
		return describe();
	}
}
