/*
 * Finds a usable license key at startup, either locally or from a floating server, activates and
 * verifies keys with a remote customer-service endpoint, and handles subscription sign-in, access,
 * release and password change. Most remote calls work the same way: build an HttpParameter list,
 * sign it with RequestSigner where needed, post it through HttpPoster with proxy settings from
 * buildHttpConfig, then read a zip reply whose named entries (result.txt, message.txt,
 * session.txt, .vpl/.zvpl key files) decide the outcome. An imported key file replaces the
 * repository contents through clear, importKey and, on most paths, save, and temporary key files
 * are deleted afterwards. Every key lookup and expiry check uses the shared static licenseDate,
 * which only updateStartTime refreshes. Instance methods use the ProxySettings and KeyRequest
 * array given to the constructor; everything else is static.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.Box;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class LicenseServiceClient
{
	
	/**
	 * Read from LicenseClock once, when the class is initialised. Every findKey call and expiry
	 * comparison here uses this value rather than the current time, so a long session keeps
	 * comparing against its start time until updateStartTime replaces it.
	 */
	public static long licenseDate		= LicenseClock.currentTime();

	/**
	 * Status codes for the verify chain. resultOk means the activation code passed. resultPrompt
	 * means it failed or no config could be read, and verifyLicenseForHost then offers the proxy
	 * dialog. resultRetry makes verifyLicenseForHost show the license help.
	 */
	private static final int resultOk = 2;
	private static final int resultPrompt = 3;
	private static final int resultRetry = 4;
	/**
	 * Built by intsToString from code arrays when the class is initialised; the texts are not
	 * spelled out in the source.
	 */
	private static final String licenseFileName			= intsToString(new int[]{69,92,113,92,90,81,72,90,81,96,109,110,100,106,105});				
	private static final String productName				= intsToString(new int[]{74, 78,90,60,109,94,99});								
	private static final String editionName				= intsToString(new int[]{74, 78,90,73,92,104,96});																
	private static final String platformName			= intsToString(new int[]{74,78,90,81,96,109,110,100,106,105});			
	private static final String sessionIdName			= intsToString(new int[]{80,110,96,109,90,73,92,104,96});			
	private static final String ipAddressName			= intsToString(new int[]{80,110,96,109,90,71,92,105,98,112,92,98,96});			
	private static final String installIdName			= intsToString(new int[]{62,75,80});										
	private static final String userNameKey				= intsToString(new int[]{62,106,112,105,111,109,116});														
	private static final String activationCodeKey		= intsToString(new int[]{78,112,105,90,62,75,80,90,68,110,92,103,100,110,111}); 		
	private static final String licenseeNameKey			= intsToString(new int[]{75,90,81,96,109,110,100,106,105});			
	private static final String licenseeEmailKey			= intsToString(new int[]{75,90,73,60,72,64});				
	private static final String versionKey				= intsToString(new int[]{75,90,64,63,68,79,68,74,73});			
	private static final String buildKey				= intsToString(new int[]{75,90,61,80,68,71,63});				
	private static final String configFileName			= intsToString(new int[]{64,104,92,100,103,73,92,104,96});					
	private static final String configFileDir			= intsToString(new int[]{64,104,92,100,103});	
	private static final String hostKey					= intsToString(new int[]{67,106,110,111,105,92,104,96});											
	private static final String serverPathKey			= intsToString(new int[]{67,106,110,111,68,75});									
	private static final String versionString			= intsToString(new int[]{112,110,96,109,105,92,104,96});	
	private static final String actionParam				= intsToString(new int[]{109,96,108,112,96,110,111,68,95});														
	private static final String serialNumberKey			= intsToString(new int[]{69,92,113,92,90,81,72,90,73,92,104,96});		
	/**
	 * Each of these system properties is sent with a "vp_" prefix on every subscription request:
	 * sign-in, access, release and password change.
	 */
	private static final String[] systemPropertyNames = new String[] {"user.name", "user.country", "os.name", "os.arch"};
	/**
	 * The LicenseManager singleton captured at construction. returnFloatingKeys and
	 * collectFloatingKeys use it, while the other methods call LicenseManager.getInstance()
	 * directly.
	 */
	private LicenseManager licenseManager;
	private final ProxySettings serverConfig;
	/**
	 * Product/version pairs that getLicenseKey tries in array order; the first local match wins,
	 * so the order sets the priority.
	 */
	private final KeyRequest [] keyRequests;

	/**
	 * Set only when getLocalIp falls back to a random address; a real address is looked up again
	 * on every call.
	 */
	private static String cachedLocalIp = null;

	public LicenseServiceClient(ProxySettings serverConfig, KeyRequest [] keyRequests)
	{
		this.serverConfig 	= serverConfig;
		this.keyRequests	= keyRequests;
		licenseManager		= LicenseManager.getInstance();
	}

	/**
	 * Scans the key repository for keys exported from a floating server and asks the user to
	 * return them once any one of them is confirmed valid by its server. A failed server refresh
	 * is only logged, so the scan still runs over whatever the repository holds.
	 */
	public void checkExportedFloatingKeys(Component component) {
		LicenseManager mgr = LicenseManager.getInstance();
		try {
			mgr.getServerManager().refresh();
		}
		catch (Exception e){
			ErrorLogger.logException(e);
		}

		boolean valid = false;

		LicenseKey[] keys = mgr.getKeyRepository().getKeys();
		int keyNum = keys == null ? 0 : keys.length;

		// each floating server/key pair is checked only once
		Collection checkedKeys = new ArrayList();
		// The loop stops at the first valid key, because one valid key is enough to show the
		// prompt.
		for (int i = 0; i < keyNum && !valid; i ++) {
			LicenseKey key = keys[i];
			
			if (key.isFloatingExported()) {
				String product = key.getFloatingProduct();
				String server = key.getFloatingServer();
				String sn = key.getFloatingKeyId();
				String keyID = (server + "_" + sn); 

				if (!checkedKeys.contains(keyID)){
					checkedKeys.add(keyID);

					FloatingKeyStatus validator
							= FloatingKeyValidator.validate(product, server, sn, serverConfig, component);

					// A null status from the validator counts as invalid, and the scan moves on to
					// the next key.
					valid = validator != null ? validator.isValid() : false;
				}
			}
		}

		if (valid){
			int ret = Dialogs.showConfirmDialog(component, Messages.getInstance().get("Exported Floating License Key(s) are found in your local machine.") + " \n" + Messages.getInstance().get("Would you like to return them now?"),
					Messages.getInstance().get("Floating License Key"), 0, 3);
			// The dialog uses option type 0 (yes/no), and a return value of 0 is the first button,
			// so keys are returned only on that choice.
			if (ret == 0) {
				returnFloatingKeys(component);
			}
		}
	}

	/**
	 * For each exported floating key, clears the exported flag, serialises the key and sends it
	 * back to its server. On status "i" or "e" the key is deleted and removed locally; otherwise
	 * the flag and export time are restored. Outcomes are collected into success and failure text
	 * for one summary dialog, and after any success getLicenseKey runs again so a replacement key
	 * is looked up.
	 */
	void returnFloatingKeys(Component parent) {
		
		LicenseKey[] keys = collectFloatingKeys(parent);

		int keyNum = keys == null ? 0 : keys.length;
		if (keyNum > 0){
			StringBuffer success = new StringBuffer(64);
			StringBuffer failed = new StringBuffer(64);
			for (int i = 0; i < keyNum; i ++) {
				// collectFloatingKeys also returns getExportedKeys entries; they are handled here
				// only if they too report isFloatingExported.
				if (keys[i].isFloatingExported()) {
					LicenseKey lk = keys[i];

					String prodName = lk.getFloatingProduct();
					String server = lk.getFloatingServer();
					String sn = lk.getFloatingKeyId();
					// Inside this branch wasClaimed is always true. It and timestamp are kept so
					// the flag can be rolled back if the return fails.
					boolean wasClaimed = lk.isFloatingExported();
					long timestamp = lk.getExportTime();

					// The flag is cleared before export so the bytes sent to the server describe
					// the key as no longer exported.
					lk.setFloatingExported(false, 0);

					byte[] backupBytes = exportKeyBytes(lk);

					String status = FloatingKeyReturner.returnKey(backupBytes, prodName, server, sn, serverConfig);

					// Only "i" and "e" count as returned; any other status, including null, takes
					// the failure path.
					if ("i".equals(status) || "e".equals(status)) {
						success.append("   " + lk.getProductName() + "'s "+ "Floating License Key is returned to server \""+server+"\"\n");

						lk.setFloatingServer(false, null, null, null);
						
						// The local copy is deleted and dropped from the repository so it cannot
						// be used once the server holds the key again.
						lk.delete();
						
						licenseManager.getKeyRepository().removeKey(lk);
					}
					else {
						lk.setFloatingExported(wasClaimed, timestamp);

						failed.append("   " + lk.getProductName() + "'s "+ "Floating License Key\n\n");
						// The hint is appended once per failed key, so the summary repeats it for
						// each failure.
						failed.append("Make sure the target server is running.");
					}
				}
			}
			
			if (success.length() > 0) {
				
				if (failed.length() > 0) {
					Dialogs.showMessageDialog(parent,
							Messages.getInstance().get("Return Floating License Keys") + "\n"+Messages.getInstance().get("Success")+": \n" + success.toString() +
							Messages.getInstance().get("Failed")+": \n" + failed.toString(),
							Messages.getInstance().get("Floating License Key"), JOptionPane.WARNING_MESSAGE);
				}
				else {
					Dialogs.showMessageDialog(parent, Messages.getInstance().get("Return Floating License Keys Success")+": \n"+ success.toString(),
							Messages.getInstance().get("Floating License Key"), JOptionPane.INFORMATION_MESSAGE);
				}

				// The returned key is not used here; the call repeats the startup lookup,
				// including the server refresh and any academic host check dialogs.
				getLicenseKey(parent);
			}
			else if (failed.length() > 0) {
				Dialogs.showMessageDialog(parent, Messages.getInstance().get("Failed to return Floating License Key")+": \n" + failed.toString(), 
						Messages.getInstance().get("Floating License Key"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Returns the repository keys flagged as floating-exported, followed by every key from
	 * getExportedKeys, in that order. The result is never null and is empty when neither source
	 * has keys.
	 */
	LicenseKey[] collectFloatingKeys(Component component)
	{

		Collection floatingKeys = new ArrayList();

		LicenseKey[] keys = licenseManager.getKeyRepository().getKeys();
		int keyNum = keys == null ? 0 : keys.length;
		for (int i = 0; i < keyNum; i ++) {
			if (keys[i].isFloatingExported()) {
				floatingKeys.add(keys[i]);
			}
		}

		LicenseKey[] exportedKeys = licenseManager.getKeyRepository().getExportedKeys();
		for (int i = 0; i < exportedKeys.length; i ++) {
			floatingKeys.add(exportedKeys[i]);
		}

		LicenseKey[] ret = new LicenseKey[floatingKeys.size()];
		floatingKeys.toArray(ret);
		return ret;
	}

	/**
	 * Writes the key into the root element of a new XmlDocument and returns the serialised XML as
	 * bytes in the platform default charset. The document is disposed once the bytes are taken.
	 */
	public static byte[] exportKeyBytes(LicenseKey lk) {
		XmlDocument doc = new XmlDocument();
		lk.writeTo(doc.createRootElement());

		byte[] ret = doc.toXmlString().getBytes();
		doc.dispose();
		return ret;
	}

	/**
	 * Chooses the key used at startup. Each KeyRequest is tried locally in order, and the first
	 * key that is still unexpired at licenseDate and supports the requested version wins. Failing
	 * that, and outside the community edition, the filtered requests are tried against the
	 * floating server. An academic key must then pass host verification. If nothing qualifies, the
	 * method returns the last evaluation-product candidate, else the last other candidate, else
	 * null.
	 */
	public LicenseKey getLicenseKey(Component component)
	{
		JFrame frame = null;
		// With no visible parent, a temporary frame is shown off-screen at (-200,-200) so dialogs
		// have an owner. The finally block always hides and disposes it, even on an exception.
		if (component == null || !component.isVisible()) {
			frame = new JFrame(Messages.getInstance().get(ProductInfo.productName));
			frame.setLocation(-200, -200);
			frame.setVisible(true);
			component = frame;
		}

		try {
			LicenseManager mgr = LicenseManager.getInstance();
			try {
				mgr.getServerManager().refresh();
			}
			catch (Exception e) {
				ErrorLogger.logException(e);
			}

			// The log shows licenseDate, not the current clock.
			ErrorLogger.logInfo("start startup getLicenseKey on "+new SimpleDateFormat("dd-MMM-yyyy").format(new Date(licenseDate)));

			LicenseKey evalKey = null, nonEvalKey = null;

			ErrorLogger.logInfo("getLicenseKey in local ...");
			KeyRepository keyRepo = mgr.getKeyRepository();
			LicenseKey[] localKeys = keyRepo.getKeys();
			for (LicenseKey key : localKeys) {
				// Debug dump of every local key before any matching.
				ErrorLogger.logDebug("keyrepo: " + key.describe());
			}
			LicenseKey licenseKey = null;
			int reqsnum = keyRequests.length;
			for (int i = 0; i < reqsnum; i ++) {
				KeyRequest req = keyRequests[i];
				LicenseKey lk = keyRepo.findKey(req.getProduct(), req.getVersion(), licenseDate, true);
				// The comparison is strict: a key whose expiry equals licenseDate is rejected. A
				// rejected key still becomes a fallback candidate below.
				if (lk != null && lk.getExpiryDate() > licenseDate && lk.supportsVersion(req.getVersion())) {
					licenseKey = lk;
					break;
				}
				else {
					if (lk != null) {
						// A rejected key that supports the version and whose product is
						// keyProductName becomes evalKey; any other rejected key becomes
						// nonEvalKey. Later requests overwrite earlier ones, so the last candidate
						// of each kind survives.
						if (lk.supportsVersion(req.getVersion()) && ProductInfo.keyProductName.equals(lk.getProductName())) {
							evalKey = lk;
						}
						else{
							nonEvalKey = lk;
						}
					}

					if (lk != null) { ErrorLogger.logDebug("found: " + lk.describe()); }
				}
			}

			// The server is asked only when no local key qualified, and never in the community
			// edition.
			if (licenseKey == null && !EditionInfo.isCommunityEdition()) {
				ErrorLogger.logInfo("getLicenseKey from server ...");

				FloatingServerManager serverMgr = mgr.getServerManager();
				KeyRequest [] keyVersionRequests = FloatingServerManager.filterRequests(keyRequests);
				reqsnum = keyVersionRequests == null ? 0 : keyVersionRequests.length;
				for (int i = 0; i < reqsnum; i ++) {
					KeyRequest req = keyVersionRequests[i];
					// Keys from the server are taken without the local expiry and version checks;
					// the first non-null key ends the loop.
					licenseKey = serverMgr.findKey(req.getProduct(), req.getVersion(), licenseDate, true);
					if (licenseKey != null) { ErrorLogger.logDebug(licenseKey.describe()); break; }
				}
			}

			ErrorLogger.logInfo("finish startup getLicenseKey");

			// An academic key needs host verification. Any status other than resultOk drops it,
			// and the fallback below can then return evalKey or nonEvalKey instead.
			if (licenseKey != null && licenseKey.isAcademic()) {
				int status = verifyLicenseForHost(licenseKey.getActivationCode(), component);
				if (status != resultOk) {
					licenseKey = null;
				}
				else {
					AcademicNotice.show(component);
				}
			}

			// Example: no key qualified; request one found an expired key of product
			// keyProductName that supports its version, and request two found a key of another
			// product. evalKey is returned. With only the second key found, nonEvalKey is
			// returned.
			return licenseKey == null ? (evalKey == null ? nonEvalKey : evalKey) : licenseKey;
		}
		finally {
			if (frame != null) {
				frame.setVisible(false);
				frame.dispose();
			}
		}
	}

	/**
	 * Runs the online check first. On resultPrompt it shows the proxy dialog and, if the user
	 * confirms it, checks once more with the updated serverConfig. On resultRetry it shows the
	 * license help. Exceptions from the dialogs are logged, and the latest status is returned.
	 */
	private int verifyLicenseForHost(String activationCode, Component component)
	{
		int status = verifyLicenseOnline(serverConfig, activationCode, component);
		try {
			if (status != resultOk) {
				if (status == resultPrompt) {
					Component parent = component;
					// A FrameHolder parent is unwrapped so the proxy dialog gets the real frame as
					// its owner.
					if (parent instanceof FrameHolder) {
						parent = ((FrameHolder)parent).getFrame();
					}
					if (ProxyDialog.show(parent, serverConfig)) {
						status = verifyLicenseOnline(serverConfig, activationCode, component);
					}
				}
				else if (status == resultRetry) {
					showLicenseHelp(component);
				}
			}
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return status;
	}

	private void showLicenseHelp(Component parent) {
		LicenseHelp.show(parent);
	}

	/**
	 * Any exception from the check with the configured proxy falls back to the check that uses the
	 * local config file.
	 */
	private int verifyLicenseOnline(ProxySettings serverConfig, String activationCode, Component component)
	{
		try {
			return verifyLicenseWith(serverConfig, activationCode, component, true);
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
			return verifyLicenseLocal(activationCode, component);
		}
	}

	/**
	 * Looks for appConfig.properties in three paths relative to the working directory, using the
	 * first that exists: "sde/", then "../resources/", then the working directory itself. A
	 * missing file or any exception gives resultPrompt.
	 */
	private int verifyLicenseLocal(String activationCode, Component component)
	{
		try {
			File configFile = new File("sde/appConfig.properties");
			if (!configFile.exists()) {
				configFile = new File("../resources/appConfig.properties");
			}
			if (!configFile.exists()) {
				configFile = new File("appConfig.properties");
			}
			if (!configFile.exists()) {
				return resultPrompt;
			}

			Properties props = new Properties();
			InputStream is = new FileInputStream(configFile);
			try {
				props.load(is);
			}
			finally {
				// The stream is closed in finally, so it is released even when load throws.
				is.close();
			}

			// tryLocal is false, so a rejection here returns resultPrompt instead of calling back
			// into verifyLicenseLocal.
			return verifyLicenseWith(new PropertiesProxySettings(this, props), activationCode, component, false);
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
			return resultPrompt;
		}
	}

	/**
	 * Returns resultOk when ActivationVerifier accepts the code. On a rejection, tryLocal chooses
	 * between retrying with the local config and returning resultPrompt. verifyLicenseOnline
	 * passes true and verifyLicenseLocal passes false, which limits the chain to one local
	 * attempt.
	 */
	private int verifyLicenseWith(ProxySettings serverConfig, String activationCode, Component component, boolean tryLocal)
	{
		if (!ActivationVerifier.verify(component, activationCode, serverConfig)) {
			if (tryLocal) {
				return verifyLicenseLocal(activationCode, component);
			}
			else {
				return resultPrompt;
			}
		}
		return resultOk;
	}

	// shifts each byte by a value chained from its right neighbour, then encodes the result
	private static String encodeLicenseText(String text)
	{
		byte[] bytes = text.getBytes();
		byte encoded = bytes[text.length()-1];
		for (int i = text.length()-1; i >= 0; i --) {
			// The loop walks from the last byte to the first. Each byte gains (previous result +
			// index) % 17, and the previous result starts as the original last byte. Example: "AB"
			// (65,66): at i=1, 66+(67%17=16)=82; at i=0, 65+(82%17=14)=79. A negative byte gives a
			// negative remainder, so the shift can be negative.
			bytes[i] += (byte)((encoded+i)%17);
			encoded = bytes[i];
		}
		return LicenseTextEncoder.encode(bytes);
	}

	/**
	 * Adds 5 to each int and appends it as a char. For example, {60,61} gives "AB" (65,66).
	 */
	static String intsToString(int[] is) {
		String ret = "";
		for (int j = 0; j < is.length; j++) {
			ret += (char)(is[j] + 5);
		}
		return ret;
	}

	/**
	 * Returns "" for a null input and also when encoding fails, after logging the failure. The
	 * platform default charset name is used.
	 */
	private static String urlEncode(String str)
	{
		if (str == null) { return ""; }
		try {
			return URLEncoder.encode(str, Charset.defaultCharset().displayName());
		}
		catch (Throwable t) {
			ErrorLogger.logException(t);
			return "";
		}
	}

	/**
	 * Builds one of three request shapes. For a key without activation info, it asks for name and
	 * email if info is null. It then posts a serial-number request through postActivation when the
	 * key has both a serial number and an email; otherwise it sends an activation-code request
	 * through sendLicenseRequest as SingleSeat. For a key with activation info, it posts the
	 * activation code, installation id and version. A cancel or blank field gives an empty
	 * ActivationResult.
	 */
	public static ActivationResult activateLicense(LicenseKey key, UserInfo info,
									   Component component)
	{
		String servlet;
		String[] names;
		String[] values;

		if (key.getActivationInfo() == null) {
			if (info == null) {
				JPanel pane = new JPanel(new GridBagLayout());
				GridBagBuilder constraints = GridBagBuilder.create();
				constraints.insets(5, 5, 2, 2);
				pane.add(new JLabel(Messages.getInstance().get("Please input name and email to upgrade license.")), constraints.fillHorizontal().gridWidth(2));

				pane.add(new JLabel(Messages.getInstance().get("Name:")), constraints.nextRow());
				// The name is prefilled from the user.name system property, and the email from the
				// key when it has one.
				JTextField nameField = new JTextField(System.getProperty("user.name"));
				pane.add(nameField, constraints.nextColumn().fillHorizontal().weightX(1d).rowEnd());

				pane.add(new JLabel(Messages.getInstance().get("Email:")), constraints.nextRow());
				JTextField emailField = new JTextField();
				if (key.getEmail() != null) {
					emailField.setText(key.getEmail());
				}
				pane.add(emailField, constraints.nextColumn().fillHorizontal().weightX(1d).rowEnd());

				if (Dialogs.showConfirmDialog(component, pane,
						Messages.getInstance().get("Activation"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE) == JOptionPane.OK_OPTION) {
					// A name or email that is blank after trimming shows an error and returns a
					// default ActivationResult without contacting the server.
					if (nameField.getText().trim().length() <= 0 || emailField.getText().trim().length() <= 0) {
						Dialogs.showMessageDialog(component, Messages.getInstance().get("Please input name and email."),
								Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
						return new ActivationResult();
					}
					else {
						info = new UserInfo();
						info.name = nameField.getText().trim();
						info.email = emailField.getText().trim();
					}
				}
			}
			// info is still null here when the user cancelled the dialog.
			if (info == null) {
				return new ActivationResult();
			}

			if (key.getSerialNumber() != null && key.getEmail() != null) {
				servlet = intsToString( new int[] {42,63,106,114,105,103,106,92,95,80,107,98,109,92,95,96,70,96,116,78,96,109,113,103,96,111});
				// names and values are parallel arrays paired by index, so both must keep the same
				// length and order.
				names = new String[]{
						"licenseSN",
						"licenseeName",
						"licenseeEmail",
						"version",
						"installationId",
						"userName",
						"email",
						"os.name",
						"computer.name",
						"user.name",
						"ip",
				};

				String hostName;
				try {
					hostName = InetAddress.getLocalHost().getHostName();
				}
				catch (UnknownHostException e) {
					hostName = "Unknown";
				}
				values = new String[]{
						key.getSerialNumber(),
						key.getLicenseeName(),
						key.getEmail(),
						ProductInfo.version,
						MachineId.getInstallationId(),
						info.name,
						info.email,
						System.getProperty("os.name"),
						hostName,
						System.getProperty("user.name"),
						getLocalIp(),
				};
			}
			else {
				names = new String[]{
						"activationCode",
						"installationId",
						"name",
						"email",
				};
				values = new String[]{
						key.getActivationCode(),
						MachineId.getInstallationId(),
						info.name,
						info.email,
				};

				// This path returns directly and never uses servlet.
				return sendLicenseRequest(component, LicenseAction.ACTIVATE, names, values, LicenseType.SingleSeat);
			}
		}
		else {
			// Keys that already carry activation info use this separate servlet path.
			servlet = intsToString( new int[] {42,63,106,114,105,103,106,92,95,80,107,98,109,92,95,96,70,96,116,45,78,96,109,113,103,96,111});
			names = new String[]{
					"activationCode",
					"installationId",
					"version",
			};
			values = new String[]{
					key.getActivationCode(),
					MachineId.getInstallationId(),
					ProductInfo.version,
			};
		}

		return postActivation(servlet, names, values, component);
	}

	/**
	 * Posts the name/value pairs plus showMessage=true to the customer-service host, over http in
	 * debug mode and https otherwise, then reads the zip reply. A .zvpl entry replaces the
	 * repository contents and is imported; message.txt is shown as an error only when no key
	 * arrived. On IOException with a component, a request carrying licenseSN, userName and email
	 * falls back to offline activation; otherwise a connection error is shown.
	 */
	private static ActivationResult postActivation(String path, String[] names, String[] values, Component component) {
		ActivationResult request = new ActivationResult();

		String protocal = (ErrorLogger.isDebugMode() ? "http" : "https");
		String address = protocal+"://" +intsToString(new int[] {94,110,41,113,100,110,112,92,103,40,107,92,109,92,95,100,98,104,41,94,106,104});
		List reqs = new ArrayList();
		for (int i = 0; i < names.length; i ++) {
			reqs.add(new HttpParameter(names[i], values[i]));
		}

		reqs.add(new HttpParameter("showMessage", "true"));

		try {
			HttpProxyConfig httpSettings = buildHttpConfig();
			HttpResult response
					= HttpPoster.post(
					address+path,
					(HttpParameter[])reqs.toArray(new HttpParameter[reqs.size()]),
					httpSettings);

			if (response.isOk()) {
				InputStream in = response.getInputStream();
				String message = null;
				File keyFile = null;
				// The loop only collects message.txt and the key file; all decisions are made
				// after the stream is closed.
				ZipInputStream zis = new ZipInputStream(in);
				ZipEntry entry = zis.getNextEntry();
				while (entry != null) {
					String fileName = entry.getName();

					if (fileName.equals("message.txt")) {
						message = readStreamText(zis);
						request.setMessageShown(true);
					}
					else if (fileName.endsWith(".zvpl")) {
						// Each .zvpl entry replaces keyFile with a new temp file, so only the last
						// one is imported.
						keyFile = File.createTempFile("license", ".zvpl");
						copyStreamToFile(zis, keyFile);
					}

					zis.closeEntry();
					entry = zis.getNextEntry();
				}
				zis.close();

				if (keyFile != null) {

					// The repository is cleared before the import and saved afterwards, so a
					// failed import leaves it empty.
					LicenseManager.getInstance().getKeyRepository().clear();

					// importKey returning 0 counts as success.
					request.setSuccess(LicenseManager.getInstance().importKey(keyFile) == 0);

					LicenseManager.getInstance().getKeyRepository().save();

					// If the file cannot be deleted now, deletion is scheduled for JVM exit.
					if (!keyFile.delete()) keyFile.deleteOnExit();
				}
				else {
					request.setSuccess(false);

					if (message != null) {
						ErrorLogger.logError("Download upgrade key: "+message);
						if (component != null) {
							Dialogs.showMessageDialog(component, message,
									Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
						}
					}
				}
			}
			else {
				ErrorLogger.logError("Error :" + response.getError());

				if (component != null) {
					Dialogs.showMessageDialog(component,
							Messages.getInstance().get("Failed to access Customer Service Center. Please make sure you have proper Internet connection and correct Proxy server setting."),
							Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
				}
			}

		}
		catch (IOException e) {
			ErrorLogger.logException(e);

			if (component != null) {
				String sn = null, userName = null, email = null;
				for (int i = 0; i < names.length; i ++) {
					// Only the serial-number shape carries licenseSN, userName and email, so the
					// activation-info shape always gets the plain connection error.
					if ("licenseSN".equals(names[i])) {
						sn = values[i];
					}
					else if ("userName".equals(names[i])) {
						userName = values[i];
					}
					else if ("email".equals(names[i])) {
						email = values[i];
					}
				}

				if (sn == null || userName == null || email == null) {
					Dialogs.showMessageDialog(component,
							Messages.getInstance().get("Failed to access Customer Service Center. Please make sure you have proper Internet connection and correct Proxy server setting."),
							Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
				}
				else {
					// The activation code is passed as null because this path identifies the
					// license by its serial number.
					String offlineActivationReq = offlineActivation(component, null, sn, userName, email);
					if (offlineActivationReq != null) {
						return OfflineActivation.activate(component, offlineActivationReq);
					}
				}
			}
		}
		return request;
	}

	public static ActivationResult sendLicenseRequest(Component component,
										   LicenseAction action,
										   String[] names,
										   String[] values,
										   LicenseType request) {

		// The component is wrapped in a ComponentSupplier so sendLicenseRequestTo can fetch it
		// through getValue when a dialog is needed.
		return sendLicenseRequestTo(new ComponentSupplier(component),
				action,
				names,
				values,
				request);

	}

	/**
	 * Sends a signed request through buildRequest (https unless in debug mode) and processes the
	 * zip reply. A result.txt of success, renewed or active marks success; each .vpl or .zvpl
	 * entry imports a key, clearing the repository only before the first one; message.txt is shown
	 * or logged depending on the action. A Site activation that delivers no key enters the email
	 * verification-code loop. For ACCESS, "failure" clears keys and shuts down, and "illegal"
	 * flags the result. A network failure during a user action falls back to offline activation or
	 * a support link.
	 */
	public static ActivationResult sendLicenseRequestTo(ValueSupplier component,
										   LicenseAction action,
										   String[] names,
										   String[] values,
										   LicenseType keyType) {
		ActivationResult request = new ActivationResult();

		try {
			HttpResult response;
			if (ErrorLogger.isDebugMode()) {
				response = buildRequest(action, names, values, keyType, false);
			}
			else {
				response = buildRequest(action, names, values, keyType, true);
			}

			if (response.isOk()) {
				try {
					InputStream is = response.getInputStream();

					ZipInputStream zis = new ZipInputStream(is);
					ZipEntry entry = zis.getNextEntry();
					int kc = 0;
					String message = null;
					String result = null;
					while (entry != null) {
						String fileName = entry.getName();

						if (fileName.equals("message.txt")) {
							message = readStreamText(zis);
							request.setMessageShown(true);
						}
						else if (fileName.equals("result.txt")) {
							result = readStreamText(zis);
							if ("success".equals(result) || "renewed".equals(result) || "active".equals(result)) {
								request.setSuccess(true);
							}
							else {
								request.setSuccess(false);
							}
						}
						else if (fileName.endsWith(".vpl") || fileName.endsWith(".zvpl")) {
							kc ++;

							File keyFile = File.createTempFile("license", fileName.substring(fileName.lastIndexOf('.')));
							copyStreamToFile(zis, keyFile);

							// kc counts key entries. Clearing only before the first lets several
							// keys in one reply add up in the repository.
							if (kc <= 1) {
								LicenseManager.getInstance().getKeyRepository().clear();
							}
							request.setSuccess(LicenseManager.getInstance().importKey(keyFile) == 0);

							LicenseManager.getInstance().getKeyRepository().save();
							if (!keyFile.delete()) keyFile.deleteOnExit();
						}

						zis.closeEntry();
						entry = zis.getNextEntry();
					}
					zis.close();

					// A Site activation that succeeded but delivered no key means the server sent
					// a verification code by email.
					if (action != null && action == LicenseAction.ACTIVATE && keyType == LicenseType.Site
							&& kc == 0 && request.isSuccess()) {
						boolean completed = false;
						// Repeats until a VERIFY request succeeds or the user cancels with null
						// input. Each attempt recurses with VERIFY, and its result replaces
						// request.
						while (!completed) {
							String code = Dialogs.showInputDialog((Component)component.getValue(),
									Messages.getInstance().get("A verification code has been sent to your email address. Please copy and paste the code here."),
									Messages.getInstance().get("Verification"), JOptionPane.INFORMATION_MESSAGE);
							if (code == null) {
								request.setSuccess(false);
								Messages.getInstance().get("Verification failed");
								completed = true;
							}
							else {
								request = sendLicenseRequestTo(component, LicenseAction.VERIFY,
										new String[]{"installationId","verificationCode"},
										new String[] {MachineId.getInstallationId(), code}, keyType);
								completed = request.isSuccess();
							}
						}
					}
					else if (message != null) {

						boolean showMessage;
						// ACCESS shows the message only when result is "failure", RELEASE never
						// shows it and only logs it, and every other action always shows it.
						if (action == LicenseAction.ACCESS) {
							showMessage = "failure".equals(result);
						}
						else if (action == LicenseAction.RELEASE) {
							showMessage = false;
						}
						else {
							showMessage = true;
						}

						if (showMessage) {
							String code = null;
							for (int i = 0; i < names.length; i ++) {
								if ("activationCode".equals(names[i])) {
									code = values[i];
									break;
								}
							}

							JTextPane msgPanel = new JTextPane();
							msgPanel.setContentType("text/html");
							msgPanel.setEditable(false);
							msgPanel.setOpaque(false);
							msgPanel.putClientProperty("JEditorPane.honorDisplayProperties", true);
							msgPanel.addHyperlinkListener(new UrlLinkListener());

							// For this exact contact-support message, and only when an
							// activationCode was sent, "support team" becomes a mail link that
							// quotes the code.
							if (code != null &&
									"Unable to access your license. Please contact our support team for assistance.".equals(message.trim())) {
								String link = SupportMail.createLink(System.getProperty("user.name"), "","License activation failed",
										"Dear Support Team,\n\n"
										+ "I cannot activate Designer Suite with activation code \""+code+"\".");
								message = message.replaceAll("support team", "<a href=\""+link+"\">support team</a>");
							}
							msgPanel.setText(message);

							// Uses the error icon when no key arrived and the information icon
							// when at least one key was imported.
							Dialogs.showMessageDialog((Component)component.getValue(), msgPanel,
									Messages.getInstance().get("Activation"), kc == 0 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
						}
						else {
							ErrorLogger.logError("CS " + (action == null ? "" : action.getCode())+": "+message);
						}
					}

					else if (kc > 0 && action != null && action == LicenseAction.ACCESS && request.isSuccess()) {
						LicenseKey [] licenseKeys = LicenseManager.getInstance().getKeyRepository().getActiveKeys();
						if (licenseKeys != null && licenseKeys.length > 0) {
							LicenseKey licenseKey = licenseKeys[0];
							if (!ProductInfo.keyProductName.equals(licenseKey.getProductName())) {
								Dialogs.showMessageDialog((Component)component.getValue(),
										Messages.getInstance().get("License key incompatible with current edition, application will restart."),
										ProductInfo.getTitle(), JOptionPane.INFORMATION_MESSAGE);
								LicenseManager.restart();
							}
						}
					}

					// Runs after the branches above, whether or not a message came back.
					if (action == LicenseAction.ACCESS) {
						if ("illegal".equals(result)) {
							request.setIllegal(true);
						}
						else if ("failure".equals(result)){
							// When the server reports failure for ACCESS, local keys are cleared
							// and the application is shut down through LicenseManager.
							LicenseManager.getInstance().getKeyRepository().clear();
							LicenseManager.shutdown();
						}
					}
				}
				catch (IOException e) {
					ErrorLogger.logException(e);
				}
			}
			else {
				ErrorLogger.logError("Error :" + response.getError());
				// ACCESS and RELEASE are background calls and stay silent. Other actions show the
				// connection error when a component is available.
				if (action != LicenseAction.ACCESS && action != LicenseAction.RELEASE && component.getValue() != null)
				{
					Dialogs.showMessageDialog((Component)component.getValue(),
							Messages.getInstance().get("Failed to access Customer Service Center. Please make sure you have proper Internet connection and correct Proxy server setting."),
							Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
					request.setMessageShown(true);
				}
			}
		}
		catch (Exception e) {
			// The same silence rule applies to exceptions; for user actions the exception is
			// logged and a fallback is chosen from the parameters that were sent.
			if (action != LicenseAction.ACCESS && action != LicenseAction.RELEASE && component.getValue() != null) {
				ErrorLogger.logException(e);

				String activationCode = null, userName = null, email = null;
				for (int i = 0; i < names.length; i ++) {
					if ("activationCode".equals(names[i])) {
						activationCode = values[i];
					}
					else if ("name".equals(names[i])) {
						userName = values[i];
					}
					else if ("email".equals(names[i])) {
						email = values[i];
					}
				}
				if (activationCode != null) {
					// SingleSeat and Site keys are offered offline activation. Other key types get
					// a support mail link instead.
					if (keyType == LicenseType.SingleSeat || keyType == LicenseType.Site) {
						String offlineActivationReq = offlineActivation((Component)component.getValue(), activationCode, null, userName, email);
						if (offlineActivationReq != null) {
							return OfflineActivation.activate((Component)component.getValue(), offlineActivationReq);
						}
					}
					else {
						// Any type other than Academic is described as "perpetual", including
						// Floating and Community.
						String kt = keyType == LicenseType.Academic ? "academic" : "perpetual";
						String link = SupportMail.createLink("", "",
								"Fail to activate " + kt + " license",
								"Dear Support Team,\n\n"
								+ "My " +kt+" license " + activationCode + " is failed to be activated. "
								+ "Please help to diagnose the problem.");
						String msg = "Unable to connect to cs.vendor.example for activation. Please contact <a href=\""+link+"\">Support Team</a> for help.";
						HtmlDialogs.showMessage((Component)component.getValue(), msg,
								Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
					}
				}
				else {
					Dialogs.showMessageDialog((Component)component.getValue(),
							Messages.getInstance().get("Failed to access Customer Service Center. Please make sure you have proper Internet connection and correct Proxy server setting."),
							Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
				}
				// The result is marked as shown so callers don't display a second message.
				request.setMessageShown(true);
			}
		}
		return request;
	}

	/**
	 * Builds an offline activation URL with OfflineActivation.buildRequest and shows it both as a
	 * link and in a read-only text area. It returns the text pasted into the key field when the
	 * user presses OK, and null on cancel. The returned text may be empty; the caller hands it to
	 * OfflineActivation.activate.
	 */
	private static String offlineActivation(Component component, String activationCode,
			String serialNumber, String userName, String email) {
		JPanel reqPanel = new JPanel(new GridBagLayout());
		String activationReq
				= OfflineActivation.buildRequest(activationCode, serialNumber, userName, email);

		String msg = "Unable to connect to Designer Suite Customer Service Center for activation.<br>"
				+"Please click <a href=\""+activationReq.toString()+"\">here</a> or open the following URL in web browser for offline activation.";

		JEditorPane msgText = HtmlDialogs.createPane(msg);

		GridBagBuilder constraints = GridBagBuilder.create();
		reqPanel.add(msgText, constraints);

		JTextArea textArea = new JTextArea(5, 50);
		// Fixing the preferred size to its initial 5x50 value stops long text from growing the
		// area; the scroll pane handles the overflow.
		textArea.setPreferredSize(textArea.getPreferredSize());
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(false);
		textArea.setEditable(false);
		
		// Selecting everything on focus makes copying the long URL a single step.
		textArea.addFocusListener(new SelectAllOnFocus(textArea));
		textArea.setText(activationReq);
		JScrollPane reqScroll = new JScrollPane(textArea);

		reqPanel.add(reqScroll, constraints.nextRow().fillHorizontal().weightX(1d).fillBoth());

		reqPanel.add(Box.createVerticalStrut(10), constraints.nextRow());
		reqPanel.add(HtmlDialogs.createPane("Then, paste the key into the following field and click OK to continue."), constraints.nextRow());

		JTextArea keyText = new JTextArea(8, 50);
		keyText.setLineWrap(true);
		keyText.setWrapStyleWord(false);
		JScrollPane keyScroll = new JScrollPane(keyText);

		reqPanel.add(keyScroll, constraints.nextRow().weightX(1d).weightY(1d).fillBoth());

		msgText.setMaximumSize(new Dimension(500, 400));

		if (Dialogs.showConfirmDialog(component, reqPanel,
				Messages.getInstance().get("Activation"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE)
				== JOptionPane.OK_OPTION) {
			return keyText.getText();
		}

		return null;
	}

	/**
	 * Posts the serial number, licensee name and email to the query servlet and returns the text
	 * of the first userLatestVersion element in the XML reply. Returns null on an HTTP error, an
	 * exception or a missing element. Only keys with a serial number add these parameters and set
	 * the path.
	 */
	public static String queryLatestVersion(LicenseKey key) {
		String protocal = (ErrorLogger.isDebugMode() ? "http" : "https");
		String address = protocal+"://" +intsToString(new int[] {94,110,41,113,100,110,112,92,103,40,107,92,109,92,95,100,98,104,41,94,106,104});
		String path = null;

		List keys = new ArrayList();
		if (key.getSerialNumber() != null) {
			path = "/QueryLicenseKeyServlet";
			keys.add(new HttpParameter("licenseSN", key.getSerialNumber()));
			keys.add(new HttpParameter("licenseeName", key.getLicenseeName()));
			keys.add(new HttpParameter("licenseeEmail", key.getEmail()));
		}

		try {
			HttpProxyConfig httpSettings = buildHttpConfig();
			HttpResult response
					= HttpPoster.post(
					address+path,
					(HttpParameter[])keys.toArray(new HttpParameter[keys.size()]),
					httpSettings);

			if (response.isOk()) {
				InputStream in = response.getInputStream();
				XmlDocument xml = new XmlDocument();

				// A missing element or missing text node leaves latestVersion null.
				XmlElement versionNode = xml.parse(in).getRootElement().getChild("userLatestVersion", 0);
				String latestVersion = null;
				if (versionNode != null) {
					VisioText textNode = versionNode.getTextNode(0);
					if (textNode != null) {
						latestVersion = textNode.getText();
					}
				}
				xml.dispose();

				in.close();

				return latestVersion;
			}
			else {
				ErrorLogger.logError("Error :" + response.getError());
			}
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
		}

		return null;
	}

	/**
	 * Chooses the endpoint path and the value passed to signCollectionWithKey by key type.
	 * SingleSeat and other types keep the defaults, and Community changes only the path and the
	 * product name. It then sends the action, the caller's parameters and machine details, each
	 * prefixed "vp_". A file named cs.license.debug in the working directory redirects the request
	 * to the debug host over http. Returns the raw HttpResult for the caller to parse.
	 */
	public static HttpResult buildRequest(LicenseAction action,
									String[] names,
									String[] values,
									LicenseType keyType,
									boolean useHttps)
			throws UnsupportedEncodingException, IOException
	{
		String prodName = ProductInfo.productName;
		String path = intsToString(new int[] {42,78,100,105,98,103,96,78,96,92,111,71,100,94,96,105,110,96,78,96,109,113,103,96,111});
		String servlet = intsToString(new  int[] {92,102,78,70,82,101,104,115,63,81,113,81,97,83,41,114});

		if (keyType == LicenseType.Academic) {
			path = intsToString(new int[] {42,60,94,92,95,96,104,100,94,71,100,94,96,105,110,96,78,96,109,113,103,96,111});
			servlet = intsToString(new int[] {110,102,95,100,96,46,52,97,101,41,102,110,101,114,99,114});
		}
		else if (keyType == LicenseType.Site) {
			path = intsToString( new int[] {42,78,100,111,96,71,100,94,96,105,110,96,78,96,109,113,103,96,111});
			servlet = intsToString( new int[] {110,102,45,104,100,52,97,51,50,46,45,102,115,104,115,104});
		}
		else if (keyType == LicenseType.Floating) {
			path = intsToString( new int[] {42,65,103,106,92,111,100,105,98,71,100,94,96,105,110,96,78,96,109,113,103,96,111});
			servlet = intsToString( new int[] {101,95,102,103,110,104,106,107,46,45,41,97,95,97,100,43});
		}
		else if (keyType == LicenseType.Community) {
			// Community sends keyProductName as vp_product and keeps the default signing value.
			prodName = ProductInfo.keyProductName;
			path = intsToString( new int[] {42,66,96,111,71,100,94,96,105,110,96,70,96,116,78,96,109,113,103,96,111});
		}

		String prodVersion = ProductInfo.version;

		String userName = System.getProperty("user.name");
		String country = System.getProperty("user.country");
		String os = System.getProperty("os.name");
		String arch = System.getProperty("os.arch");
		String ip = getLocalIp();
		String hostName;
		try {
			hostName = InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e) {
			hostName = "Unknown";
		}

		String address;
		// When the debug file exists it overrides useHttps completely.
		if (new File("cs.license.debug").exists()) {
			address = "http://cs.debug.example";
		}
		else {
			String protocal = (useHttps ? "https" : "http");
			address = protocal+"://" +intsToString(new int[] {94,110,41,113,100,110,112,92,103,40,107,92,109,92,95,100,98,104,41,94,106,104});
		}

		List reqs = new ArrayList();
		// A null action sends no vp_action parameter.
		if (action != null) {
			reqs.add(new HttpParameter("vp_action", action.getCode()));
		}
		for (int i = 0; i < names.length; i ++) {
			// Caller names get the prefix, so "installationId" becomes "vp_installationId"; values
			// are paired by index.
			reqs.add(new HttpParameter("vp_"+names[i], values[i]));
		}

		reqs.addAll(Arrays.asList(new HttpParameter[]{
			new HttpParameter("vp_product", prodName),
			new HttpParameter("vp_version", prodVersion),
			new HttpParameter("vp_build", ProductInfo.build),
			new HttpParameter("vp_user.name", userName),
			new HttpParameter("vp_user.country", country),
			new HttpParameter("vp_os.name", os),
			new HttpParameter("vp_os.arch", arch),
			new HttpParameter("vp_ip", ip),
			new HttpParameter("vp_computer.name", hostName),
		}));

		// Signing happens after every parameter has been added; anything added later would not be
		// covered by the signature.
		RequestSigner.signCollectionWithKey(reqs, servlet);

		HttpProxyConfig httpSettings = buildHttpConfig();
		HttpResult response
		= HttpPoster.post(
			address+path,
			(HttpParameter[])reqs.toArray(new HttpParameter[reqs.size()]),
			httpSettings);
		return response;
	}

	/**
	 * Copies until read returns 0 or -1, overwriting the file. The input stream is left open so a
	 * ZipInputStream can move on to its next entry.
	 */
	static void copyStreamToFile(InputStream is, File f) throws IOException
	{
		FileOutputStream fos = new FileOutputStream(f);
		byte [] buffer = new byte[8192];
		int len = is.read(buffer);
		while (len > 0) {
			fos.write(buffer, 0, len);
			len = is.read(buffer);
		}
		fos.close();
	}

	/**
	 * Reads the current proxy preferences on every call, so changes made in the proxy dialog apply
	 * to the next request. Authentication is requested only for a non-empty user name.
	 */
	private static HttpProxyConfig buildHttpConfig() {
		ProxyPreferences proxySettings = ProxyPreferences.getInstance();
		boolean needAuthentication = proxySettings.getUserName() != null && proxySettings.getUserName().length() > 0;
		return new HttpProxyConfig(
				proxySettings.isEnabled(), proxySettings.getHost(), String.valueOf(proxySettings.getPort()),
				needAuthentication, proxySettings.getUserName(), proxySettings.getPassword());
	}

	/**
	 * Posts the community registration over plain http without signing. Returns true whenever the
	 * post completes, even if the response is not OK (an error dialog is shown then); returns
	 * false only on an exception.
	 */
	public static boolean joinCommunity(Component component, String userName, String email) {
		try {
			String address = "http://www.vendor.example/servlet/download?action=joincommunity";
			HttpParameter[] reqs = new HttpParameter[] {
				new HttpParameter("productName", "Designer Suite Community Edition"),
				new HttpParameter("productVersion", ProductInfo.version),
				new HttpParameter("username", userName),
				new HttpParameter("email", email)
			};
			HttpResult response = HttpPoster.post(address, reqs, buildHttpConfig());
			if (!response.isOk()) {
				ErrorLogger.logError("Error :" + response.getError());
				Dialogs.showMessageDialog(component, "Error :" + response.getError(),
						Messages.getInstance().get("Register"), JOptionPane.ERROR_MESSAGE);
			}
			return true;
		}
		catch (Exception e) {
			Dialogs.showMessageDialog(component, e.getMessage(),
					Messages.getInstance().get("Register"), JOptionPane.ERROR_MESSAGE);
			ErrorLogger.logException(e);
			return false;
		}
	}

	/**
	 * Resets the start-pending and access-checked flags, posts a signed sign-in request and reads
	 * the zip reply. Sign-in succeeds only when result is "success", both the subscription id and
	 * the session id arrived, and a key was imported and accepted. Success stores the session and
	 * the auto-recurring flag. Otherwise the current message is shown: server reason, IO error or
	 * expiry. Any other exception shows a support link instead.
	 */
	public static boolean signInSubscription(Component component, String userName, char [] passwd)
	{
		SubscriptionSession.getInstance().setStartPending(false);
		SubscriptionSession.getInstance().setAccessChecked(false);

		String host = "cs.vendor.example";

		String path = "/SubscriptionServlet";

		String protocal = (ErrorLogger.isDebugMode() ? "http" : "https");
		String address = protocal+"://" + host + path;

		Collection reqs = new ArrayList();

		reqs.add(new HttpParameter("vp_action", "signin"));
		reqs.add(new HttpParameter("vp_user", userName));
		reqs.add(new HttpParameter("vp_passwd", new String(passwd)));
		// The caller's char array is zeroed right after it is copied into the parameter, so it is
		// blank once this method returns.
		Arrays.fill(passwd, '\0');

		reqs.add(new HttpParameter("vp_product", ProductInfo.productName));
		// The edition is sent only when ProductInfo.edition is greater than 0.
		if (ProductInfo.edition > 0) {
			reqs.add(new HttpParameter("vp_edition", ProductInfo.getEditionName()));
		}
		reqs.add(new HttpParameter("vp_version", ProductInfo.version));
		reqs.add(new HttpParameter("vp_ip", getLocalIp()));
		for (String propName : systemPropertyNames) {
			reqs.add(new HttpParameter("vp_"+propName, System.getProperty(propName)));
		}

		RequestSigner.signCollection(reqs);

		try {
			String result = null, id = null;
			boolean autoRecurring = false;
			String sessionID = null;
			boolean searchKeys = false;

			String message = null;

			HttpProxyConfig httpSettings = buildHttpConfig();
			HttpResult response
					= HttpPoster.post(
					address,
					(HttpParameter[])reqs.toArray(new HttpParameter[reqs.size()]),
					httpSettings);
			// A response that is not OK still falls through to the zip reading; the message stays
			// the connection error unless reason.txt replaces it.
			if (!response.isOk()) {
				ErrorLogger.logError("Sign In Subscription Error :" + response.getError());
				message = Messages.getInstance().get("Failed to access Customer Service Center. Please make sure you have proper Internet connection and correct Proxy server setting.");
			}

			try {
				InputStream is = response.getInputStream();

				ZipInputStream zis = new ZipInputStream(is);
				ZipEntry entry = zis.getNextEntry();
				while (entry != null) {
					String fileName = entry.getName();
					if (fileName.equals("result.txt")) {
						result = readStreamText(zis);
					}
					else if (fileName.equals("subscription.txt")) {
						id = readStreamText(zis);
					}
					else if (fileName.equals("autoRecurring.txt")) {
						autoRecurring = "true".equalsIgnoreCase(readStreamText(zis));
					}
					else if (fileName.equals("session.txt")) {
						sessionID = readStreamText(zis);
					}
					else if (fileName.equals("reason.txt")) {
						message = readStreamText(zis);
					}
					else if (fileName.endsWith(".zvpl")) {
						File keyFile = File.createTempFile("license", ".zvpl");
						copyStreamToFile(zis, keyFile);

						KeyRepository keyRepo = LicenseManager.getInstance().getKeyRepository();

						// The repository is cleared before the import, so a failed import leaves
						// no keys.
						keyRepo.clear();

						searchKeys = LicenseManager.getInstance().importKey(keyFile) == 0;

						if (searchKeys) {
							LicenseKey commKey = keyRepo.findKey(ProductInfo.keyProductName, ProductInfo.version, licenseDate, true);
							if (commKey != null && commKey.isSubscription()) {
								long now = System.currentTimeMillis();
								// A key that has expired by licenseDate but is still valid now
								// means licenseDate is ahead of the real clock, and
								// updateStartTime pulls it back. Example: licenseDate day 10, now
								// day 1, expiry day 5: 5 ≤ 10 and 5 > 1, so the start time is
								// reset to now.
								if (commKey.getExpiryDate() <= licenseDate && commKey.getExpiryDate() > now) {
									try {
										updateStartTime(now);
										ErrorLogger.logInfo("Subscription license date not match");
									}
									catch (Exception e) {
										ErrorLogger.logError("Subscription date: "+e.getClass().getName());
									}
								}

								// This test reads licenseDate again, which updateStartTime may
								// just have lowered, so the same key can now pass.
								if (commKey.getExpiryDate() <= licenseDate) {
									searchKeys = false;
									message = Messages.getInstance().get("Subscription has expired.");

									// An expired key is removed from the repository and deleted.
									keyRepo.removeKey(commKey);
									commKey.delete();
								}
								else {
									// A non-trial key that expires more than 20 days after
									// licenseDate marks the renewal as confirmed. With licenseDate
									// on day 0, an expiry on day 30 confirms it and an expiry on
									// day 15 does not.
									if (!commKey.isTrial() && !SubscriptionSession.getInstance().isRenewalConfirmed()) {
										Calendar expiredDate = Calendar.getInstance();
										expiredDate.setTimeInMillis(licenseDate);
										expiredDate.add(Calendar.DAY_OF_MONTH, 20);
										if (commKey.getExpiryDate() > expiredDate.getTimeInMillis()) {
											SubscriptionSession.getInstance().setRenewalConfirmed(true);
										}
									}
								}
							}
						}

						if (!keyFile.delete()) keyFile.deleteOnExit();
					}

					zis.closeEntry();
					entry = zis.getNextEntry();
				}
				zis.close();
			}
			catch (IOException e) {
				ErrorLogger.logException(e);
				message = e.toString();
			}

			// If any required piece is missing, an error dialog appears and sign-in fails.
			if (!"success".equals(result) || id == null || sessionID == null || !searchKeys) {
				Dialogs.showMessageDialog(component, message,
						Messages.getInstance().get("Subscription Sign In"), JOptionPane.ERROR_MESSAGE);
				return false;
			}

			SubscriptionSession.getInstance().setSession(id, sessionID);
			// The setter is called only when the value actually changes.
			if (SubscriptionSession.getInstance().isAutoRecurring() != autoRecurring) {
				SubscriptionSession.getInstance().setAutoRecurring(autoRecurring);
			}

			return true;
		}
		catch (Exception e) {
			String link = SupportMail.createLink(userName, userName,
					"Fail to activate subscription license",
					"Dear Support Team,\n\n"
					+ "My subscription license " + userName + " is failed to be activated. "
					+ "Please help to diagnose the problem.");
			String msg = "Unable to connect to "+host+" for activation. Please contact <a href=\"" + link + "\">Support Team</a> for help.";
			HtmlDialogs.showMessage(component, msg,
					Messages.getInstance().get("Subscription Sign In"), JOptionPane.ERROR_MESSAGE);
			ErrorLogger.logException(e);

			return false;
		}
	}

	// sets files in the user's home that are dated after the given time back to it, then refreshes the license date
	private static void updateStartTime(long now)
	{
		// Only the direct children of user.home are examined; subdirectories are not walked.
		File homeDir = new File(System.getProperty("user.home"));
		File[] files = homeDir.listFiles();

		if (files != null) {
			for (File f : files) {
				if (f.lastModified() > now) {
					f.setLastModified(now);
				}
			}
		}

		// The clock is reset and licenseDate read again, so later checks in this process use the
		// new time.
		LicenseClock.reset();
		licenseDate = LicenseClock.currentTime();
	}

	/**
	 * Reads the current stream or zip entry to its end and decodes each chunk with the platform
	 * default charset. The text is not trimmed, so callers compare exactly what the server sent.
	 */
	static String readStreamText(InputStream is) throws IOException {
		StringBuffer ret = new StringBuffer();
		byte [] buffer = new byte[8192];
		int len = is.read(buffer);
		while (len > 0) {
			ret.append(new String(buffer, 0, len));
			len = is.read(buffer);
		}
		return ret.toString();
	}

	/**
	 * Returns the local host address, IPv4 or IPv6, looked up on each call. If the lookup fails or
	 * gives no address, a random "999.x.y.z" is built with each part from 0 to 999 and cached, so
	 * later calls return the same value for the rest of the process.
	 */
	private static String getLocalIp()
	{
		if (cachedLocalIp != null) return cachedLocalIp;

		String ip = "";
		try {
			InetAddress ia = InetAddress.getLocalHost();
			if(ia instanceof Inet4Address){
				ip = ia.getHostAddress();
			}
			else if(ia instanceof Inet6Address){
				ip = ia.getHostAddress();
			}
		}
		catch (Exception e) {
			ErrorLogger.logSilently(e);
		}
		
		// no usable address: fall back to a random, deliberately invalid one
		if (ip == null || ip.isEmpty()) {
			// The generator is seeded with the current time in milliseconds.
			Random rand = new Random(System.currentTimeMillis());
			cachedLocalIp
					= "999."+rand.nextInt(1000)+"."+rand.nextInt(1000)+"."+rand.nextInt(1000);
			ip = cachedLocalIp;
		}

		return ip;
	}

	/**
	 * Returns Invalid at once when there is no subscription id. Otherwise it posts a signed access
	 * request with the id, the session, the serial number and email of the first active
	 * subscription key, product details and, once, vp_start. result.txt is mapped to a status, and
	 * "renewed" also stores the new session and replaces the keys. An HTTP failure gives Error.
	 */
	public static SubscriptionStatus accessSubscription(Component component, boolean isValidationMessageBox)
	{
		SubscriptionSession sub = SubscriptionSession.getInstance();

		sub.setAccessChecked(false);

		if (sub.getId() == null) {
			return SubscriptionStatus.Invalid;
		}

		String protocal = (ErrorLogger.isDebugMode() ? "http" : "https");
		String address = protocal+"://cs.vendor.example/SubscriptionServlet";

		Collection reqs = new ArrayList();

		reqs.add(new HttpParameter("vp_action", "access"));
		reqs.add(new HttpParameter("vp_id", sub.getId()));
		reqs.add(new HttpParameter("vp_sessionID", sub.getSessionId()));
		
		for (LicenseKey key : LicenseManager.getInstance().getKeyRepository().getActiveKeys()) {
			if (key.isSubscription()) {
				reqs.add(new HttpParameter("vp_serialNumber", key.getSerialNumber()));
				reqs.add(new HttpParameter("vp_email", key.getEmail()));
				break;
			}
		}

		reqs.add(new HttpParameter("vp_product", ProductInfo.productName));
		reqs.add(new HttpParameter("vp_edition", ProductInfo.getEditionName()));
		reqs.add(new HttpParameter("vp_version", ProductInfo.version));
		reqs.add(new HttpParameter("vp_ip", getLocalIp()));
		// The start flag is cleared as it is sent, so vp_start=1 goes out at most once per
		// setStartPending(true).
		if (sub.isStartPending()) {
			reqs.add(new HttpParameter("vp_start", "1"));
			sub.setStartPending(false);
		}

		for (String propName : systemPropertyNames) {
			reqs.add(new HttpParameter("vp_"+propName, System.getProperty(propName)));
		}

		RequestSigner.signCollection(reqs);

		// A missing or unrecognised result, or an exception, leaves this default of Success.
		SubscriptionStatus ret = SubscriptionStatus.Success;

		try {
			boolean autoRecurring = false;
			String sessionID = null;
			String id = null;
			String result = null;
			File keyFile = null;

			HttpProxyConfig httpSettings = buildHttpConfig();
			HttpResult response
					= HttpPoster.post(
					address,
					(HttpParameter[])reqs.toArray(new HttpParameter[reqs.size()]),
					httpSettings,
					isValidationMessageBox ? Integer.valueOf(5000) : null);
			if (!response.isOk()) {
				ErrorLogger.logError("Access Subscription Error :" + response.getError());
				ret = SubscriptionStatus.Error;
			}
			else {
				try {
					InputStream is = response.getInputStream();

					ZipInputStream zis = new ZipInputStream(is);
					ZipEntry entry = zis.getNextEntry();
					while (entry != null) {
						String fileName = entry.getName();
						if (fileName.equals("result.txt")) {
							result = readStreamText(zis);
						}
						else if (fileName.equals("subscription.txt")) {
							id = readStreamText(zis);
						}
						else if (fileName.equals("autoRecurring.txt")) {
							autoRecurring = "true".equalsIgnoreCase(readStreamText(zis));
						}
						else if (fileName.equals("session.txt")) {
							sessionID = readStreamText(zis);
						}
						else if (fileName.endsWith(".zvpl")) {
							keyFile = File.createTempFile("license", ".zvpl");
							copyStreamToFile(zis, keyFile);
						}

						zis.closeEntry();
						entry = zis.getNextEntry();
					}
					zis.close();
				}
				catch (IOException e) {
					ErrorLogger.logException(e);
				}

				if ("success".equals(result)) {
					ret = SubscriptionStatus.Success;
				}
				else if ("consumed".equals(result)) {
					ret = SubscriptionStatus.Consumed;
				}
				else if ("invalid".equals(result)) {
					ret = SubscriptionStatus.Invalid;
				}
				else if ("expired".equals(result)) {
					ret = SubscriptionStatus.Expired;
				}
				else if ("renewed".equals(result)) {
					ret = SubscriptionStatus.Success;
					SubscriptionSession.getInstance().setSession(id, sessionID);

					LicenseManager.getInstance().getKeyRepository().clear();

					LicenseManager.getInstance().importKey(keyFile);

					LicenseManager.getInstance().getKeyRepository().save();

					// The same 20-day renewal check as in signInSubscription, applied to the newly
					// imported key.
					LicenseKey commKey = LicenseManager.getInstance().getKeyRepository().findKey(ProductInfo.keyProductName, ProductInfo.version, licenseDate, true);
					if (commKey != null && commKey.isSubscription()) {
						if (!commKey.isTrial() && !SubscriptionSession.getInstance().isRenewalConfirmed()) {
							Calendar expiredDate = Calendar.getInstance();
							expiredDate.setTimeInMillis(licenseDate);
							expiredDate.add(Calendar.DAY_OF_MONTH, 20);
							if (commKey.getExpiryDate() > expiredDate.getTimeInMillis()) {
								SubscriptionSession.getInstance().setRenewalConfirmed(true);
							}
						}
					}
				}
				// The auto-recurring flag is updated only for Success, which includes renewed.
				if (ret == SubscriptionStatus.Success) {
					if (SubscriptionSession.getInstance().isAutoRecurring() != autoRecurring) {
						SubscriptionSession.getInstance().setAutoRecurring(autoRecurring);
					}
				}

				// The temporary key file is deleted for every OK response, whatever the result.
				if (keyFile != null && !keyFile.delete()) keyFile.deleteOnExit();
			}
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
		}

		return ret;
	}

	/**
	 * Posts a signed release request and returns true only when result.txt reads "success". A
	 * response that is not OK is logged and still read.
	 */
	public static boolean releaseSubscription()
	{
		SubscriptionSession sub = SubscriptionSession.getInstance();

		String protocal = (ErrorLogger.isDebugMode() ? "http" : "https");
		String address = protocal+"://cs.vendor.example/SubscriptionServlet";

		Collection reqs = new ArrayList();

		reqs.add(new HttpParameter("vp_action", "release"));
		reqs.add(new HttpParameter("vp_id", sub.getId()));
		reqs.add(new HttpParameter("vp_sessionID", sub.getSessionId()));
		reqs.add(new HttpParameter("vp_product", ProductInfo.productName));
		reqs.add(new HttpParameter("vp_edition", ProductInfo.getEditionName()));
		reqs.add(new HttpParameter("vp_ip", getLocalIp()));

		for (String propName : systemPropertyNames) {
			reqs.add(new HttpParameter("vp_"+propName, System.getProperty(propName)));
		}

		RequestSigner.signCollection(reqs);

		try {
			HttpProxyConfig httpSettings = buildHttpConfig();
			HttpResult response
					= HttpPoster.post(
					address,
					(HttpParameter[])reqs.toArray(new HttpParameter[reqs.size()]),
					httpSettings);
			if (!response.isOk()) {
				ErrorLogger.logError("Release Subscription Error :" + response.getError());
			}

			String result = readResultText(response);
			if (!"success".equals(result)) return false;
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
			return false;
		}

		return true;
	}

	/**
	 * Scans every zip entry and returns the text of result.txt, the last one if it repeats.
	 * Returns null when the entry is absent or an IOException occurs.
	 */
	private static String readResultText(HttpResult response)
	{
		String ret = null;
		try {
			InputStream is = response.getInputStream();

			ZipInputStream zis = new ZipInputStream(is);
			ZipEntry entry = zis.getNextEntry();
			while (entry != null) {
				String fileName = entry.getName();
				if (fileName.equals("result.txt")) {
					ret = readStreamText(zis);
				}
				zis.closeEntry();
				entry = zis.getNextEntry();
			}
			zis.close();
		}
		catch (IOException e) {
			ErrorLogger.logException(e);
		}
		return ret;
	}

	/**
	 * Same pattern as releaseSubscription: a signed request whose result.txt must read "success".
	 * Both passwords are sent as string parameters covered by the signature.
	 */
	public static boolean changeAccountPassword(String oldPassword, String newPassword)
	{
		SubscriptionSession sub = SubscriptionSession.getInstance();

		String protocal = (ErrorLogger.isDebugMode() ? "http" : "https");
		String address = protocal+"://cs.vendor.example/SubscriptionServlet";

		Collection reqs = new ArrayList();

		reqs.add(new HttpParameter("vp_action", "changepassword"));
		reqs.add(new HttpParameter("vp_id", sub.getId()));
		reqs.add(new HttpParameter("vp_oldpassword", oldPassword));
		reqs.add(new HttpParameter("vp_newpassword", newPassword));
		reqs.add(new HttpParameter("vp_ip", getLocalIp()));

		for (String propName : systemPropertyNames) {
			reqs.add(new HttpParameter("vp_"+propName, System.getProperty(propName)));
		}

		RequestSigner.signCollection(reqs);

		try {
			HttpProxyConfig httpSettings = buildHttpConfig();
			HttpResult response
					= HttpPoster.post(
					address,
					(HttpParameter[])reqs.toArray(new HttpParameter[reqs.size()]),
					httpSettings);
			if (!response.isOk()) {
				ErrorLogger.logError("Change Subscription Account Password Error :" + response.getError());
			}

			String result = readResultText(response);
			if (!"success".equals(result)) return false;
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
			return false;
		}

		return true;
	}

	/**
	 * Builds the support page URL from parameters a1 to a9: brand, edition code, version, build,
	 * view source and key details. It appends a hash h from signParams and opens the URL in a
	 * browser. An unknown edition code leaves out a2. Parameters come out in HashMap iteration
	 * order, but signParams sorts the names, so that order does not change h.
	 */
	public static void openTechnicalSupport(LicenseKey key, String viewSource) {
		Map params = new HashMap();
		
		if ("Logizian".equals(ProductInfo.brand)) {
			params.put("a1", "lz");
		}
		else if ("Agilian".equals(ProductInfo.brand)) {
			params.put("a1", "ag");
		}
		else {
			params.put("a1", "vp");
		}
		
		switch (EditionSettings.editionCode) {
			case 1:
				params.put("a2", "ve");
				break;
			case 2:
				params.put("a2", "ce");
				break;
			case 5:
				params.put("a2", "me");
				break;
			case 6:
				params.put("a2", "ae");
				break;
			case 7:
				params.put("a2", "se");
				break;
			case 11:
				params.put("a2", "an");
				break;
			case 12:
				params.put("a2", "pe");
				break;
			case 13:
				params.put("a2", "sn");
				break;
			case 14:
				params.put("a2", "ee");
				break;
			default:
				break;
		}
		
		params.put("a3", ProductInfo.version);
		
		params.put("a4", ProductInfo.build);
		
		if (viewSource != null) {
			params.put("a5", viewSource);
		}
		
		if (key != null) {
			if (key.isAcademic()) {
				params.put("a6", "academic");
			}
			else if (key.isEvaluation()) {
				params.put("a6", "evaluation");
			}
			else if (key.isFloating()) {
				params.put("a6", "floating");
			}
			else if (key.isSubscription()) {
				params.put("a6", "subscription");
			}
			else {
				params.put("a6", "perpetual");
			}
			
			String serialNumber = key.getSerialNumber();
			if (serialNumber != null && serialNumber.trim().length() > 0) {
				params.put("a7", serialNumber);
			}
			
			// a8 is stored even when the licensee name is null; a null value becomes "" in the
			// URL.
			params.put("a8", key.getLicenseeName());
			
			if (key.getEmail() != null) {
				params.put("a9", key.getEmail());
			}
		}
		
		StringBuffer buf = new StringBuffer("http://www.vendor.example/support/technicalsupport.jsp");
		boolean first = true;
		
		for (Iterator it = params.keySet().iterator(); it.hasNext(); ) {
			String name = (String)it.next();
			try {
				String encValue = (String)params.get(name);
				if (encValue == null) {
					encValue = "";
				}
				else {
					// Values are URL-encoded as ISO-8859-1. If encoding fails, that parameter is
					// left out of the URL.
					encValue = URLEncoder.encode(encValue, "ISO-8859-1");
				}
				
				if (first) {
					first = false;
					buf.append("?");
				}
				else {
					buf.append("&");
				}
				buf.append(name).append("=").append(encValue);
			}
			catch (UnsupportedEncodingException e) {
				ErrorLogger.logException(e);
			}
		}
		
		// The "?" branch is taken only if no parameter was appended. a1, a3 and a4 are always
		// present, so normally "&h=" is added.
		buf.append(first ? "?" : "&").append("h=").append(signParams(params));
		
		try {
			BrowserLauncher.open(buf.toString());
		}
		catch (Throwable t) {
			ErrorLogger.logException(t);
		}
	}

	// hash over the sorted parameter names and values plus a fixed salt
	private static String signParams(Map params) {
		// Sorting makes the hash independent of map order. For example, keys a1, a3 and a4 are
		// appended as a1, its value, a3, its value, a4, its value.
		String[] names = (String[])params.keySet().toArray(new String[params.size()]);
		Arrays.sort(names);
		
		HashBuilder builder = new HashBuilder();
		for (String name : names) {
			try {
				builder.append(name, "UTF-8");
				builder.append((String)params.get(name), "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				ErrorLogger.logException(e);
			}
		}
		try {
			// A fixed salt is appended after all names and values, before the digest is taken.
			builder.append("SIGNING_SALT_PLACEHOLDER", "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			ErrorLogger.logException(e);
		}
		
		return builder.digest();
	}

	/**
	 * Sends a SingleSeat RELEASE with the installation id and activation code, over https unless
	 * in debug mode. The response is not read, and IO failures are only logged.
	 */
	public static void releaseLicense(String activationCode)
	{
		try {
			buildRequest(LicenseAction.RELEASE,
					new String[] {"installationId", "activationCode"},
					new String[] {MachineId.getInstallationId(), activationCode},
					LicenseType.SingleSeat,
					!ErrorLogger.isDebugMode());
		}
		catch (UnsupportedEncodingException e) {
			ErrorLogger.logException(e);
		}
		catch (IOException e) {
			ErrorLogger.logException(e);
		}
	}
}
