/*
 * Turns a template file path into a parsed Velocity template. getTemplate checks that the file
 * exists, then asks engineFor for the engine rooted at that file's folder and loads the file
 * through it by its bare name. Engines are created once per folder path and kept in a map that all
 * calls to the single instance share. engineFor is reached only from the synchronized getTemplate,
 * so the map is only touched under the instance lock.
 */
package icons;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.app.VelocityEngine;

/**
 * Loads Velocity templates from files, with one engine per template folder (templates may include
 * others from their folder). A template that cannot be read is reported and gives null.
 */
public class VelocityTemplateLoader {
	private static VelocityTemplateLoader instance;

	private final Map<String, VelocityEngine> engines = new HashMap<String, VelocityEngine>();

	public static synchronized VelocityTemplateLoader getInstance() {
		if (instance == null) {
			instance = new VelocityTemplateLoader();
		}
		return instance;
	}

	/** The template in the file at the path, read as UTF-8; null when it is missing or unreadable. */
	public synchronized Template getTemplate(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			ErrorLogger.log(new java.io.FileNotFoundException(path));
			return null;
		}
		try {
			// The parent is taken from the absolute file because a bare relative name such as
			// "a.vm" has a null parent; for "/t/a.vm" the engine rooted at "/t" loads "a.vm".
			return engineFor(file.getAbsoluteFile().getParentFile()).getTemplate(file.getName(), "UTF-8");
		} catch (Exception e) {
			ErrorLogger.log(e);
			return null;
		}
	}

	private VelocityEngine engineFor(File folder) throws Exception {
		String key = folder.getPath();
		VelocityEngine engine = engines.get(key);
		// The first template from a folder builds and initialises that folder's engine; later
		// templates from the same folder reuse it and its cache.
		if (engine == null) {
			Properties properties = new Properties();
			properties.setProperty("resource.loader", "file");
			properties.setProperty("file.resource.loader.path", key);
			properties.setProperty("file.resource.loader.cache", "true");
			properties.setProperty("input.encoding", "UTF-8");
			properties.setProperty("output.encoding", "UTF-8");
			properties.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.NullLogChute");
			engine = new VelocityEngine();
			engine.init(properties);
			engines.put(key, engine);
		}
		return engine;
	}
}
