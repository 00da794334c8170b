/*
 * Imports sources from a fixed root folder into the model, either file by file or as one
 * directory.
 */
package icons;

import java.io.File;

/** 소스코드 로드 */
public class DirectoryImporter {
	
	public static void importFromRoot() {
		SourceImporter importer = new SourceImporter();
		File root = new File("c:\\T3");
		File[] files = FileHelper.listFiles(root, false);
		for(File file : files) {
			String rooName = root.getAbsolutePath();
			String filePath = file.getParent();
			String packageName = "";
			if(!rooName.equals(packageName)) {
				// The package is the parent path after the root with both separators turned into
				// dots: root C:\T3 and parent C:\T3\a\b give \a\b, then .a.b.
				packageName = filePath.substring(rooName.length(), filePath.length()).replace('/', '.').replace('\\', '.');
			}
			importer.importFile(packageName, file);
		}
	}

	public static void importDefault() {
		SourceImporter importer = new SourceImporter();
		File root = new File("C:\\T3");
		importer.importDirectory("", root);
	}

}
