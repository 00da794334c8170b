/*
 * Upgrades a diagram file by copying it to a temporary file, opening that copy as a Transaction
 * and running the subclass's applyUpgrade while the transaction is prepared and locked. After the
 * transaction is saved, any existing output file is deleted, the temporary copy is copied into its
 * place and the copy is deleted. The input is read only at the first copy, so input and output may
 * be the same file, which is how upgradeInPlace works. Static helpers parse and format model JSON,
 * remove element or diagram records and build qualified ids.
 */
package icons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Diagram upgrader.
 */
public abstract class AbstractDiagramUpgrader implements DiagramUpgrader {

	public final void upgradeInPlace(File aFile) throws Exception {
		upgradeFile(aFile, aFile);		
	}
	
	public final void upgradeFile(File inFile, File outFile) throws Exception {
		// make a copy of the input file
		// this copy will get modified and eventually copied to the output file
		File tempFile = File.createTempFile(inFile.getName(), "tmp");
		// All later changes happen on the temporary copy, so the input file stays as it was until
		// outFile is written.
		copyFile(inFile, tempFile);
		// load the copy
		Transaction f = Transaction.open(tempFile, false, false);
		// create the specific upgrader wrapper
		UpgraderWrapper upgraderWrapper = new UpgraderWrapper(f);
		// perform the upgrade
		performUpgrade(upgraderWrapper);		
		// save the copy
		f.save();
		// remove the output file if it exists
		if (outFile.exists())
			outFile.delete();
		// copy the modified copy to the output file
		copyFile(tempFile, outFile);
		// delete the temp file
		tempFile.delete();
		ErrorLogger.debug("saved to \"" + outFile.getCanonicalPath() + "\"");
	} 
	
	/**
	 * Copies the whole file through NIO channels; the FileOutputStream replaces any existing
	 * content of the target, and the finally block closes whichever channels were opened, even if
	 * the transfer throws.
	 */
	private final void copyFile(File from, File to) throws Exception {
		ErrorLogger.debug("copying \"" + from.getCanonicalPath() + "\" to \"" + to.getCanonicalPath() + "\"");		
		FileChannel srcChannel = null;
		FileChannel dstChannel = null;
		try {
			srcChannel = new FileInputStream(from).getChannel();
			dstChannel = new FileOutputStream(to).getChannel();
			dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
		}
		finally {
			if (srcChannel != null) {
				srcChannel.close();
			}
			if (dstChannel != null) {
				dstChannel.close();
			}
		}
	}
	
	/**
	 * applyUpgrade runs while holding both the transaction's monitor and its lock, and the finally
	 * block releases the lock even when applyUpgrade throws.
	 */
	public final void performUpgrade(UpgraderWrapper upgraderWrapper) throws Exception {
		ErrorLogger.debug("performing F" + getFormatVersion());
		ErrorLogger.debug(getUpgradeDescription());		
		final Transaction f = upgraderWrapper.getTransaction();
		TransactionUtils.prepare(f);
		synchronized(f) {			
			f.lock();			
			try {
				applyUpgrade(upgraderWrapper);
			}
			finally {
				// release the lock
				f.unlock();
			}
		}
		ErrorLogger.debug("performed F" + getFormatVersion());
	}

	protected abstract void applyUpgrade(UpgraderWrapper upgraderWrapper) throws Exception;
	
	public final static JsonObject loadDiagram(String modelText) throws Exception {
		return JsonParser.parse(modelText);
	}
	
	public final static String serializeModel(JsonObject m) throws Exception {
		return JsonFormatter.format(m);
	}
	
	public final static void removeElement(UpgraderWrapper upgraderWrapper, ElementRecord er) {
		Transaction f = upgraderWrapper.getTransaction();
		f.getElements().remove(er);
	}
	
	/**
	 * Joins ids with colons from the topmost ancestor it can resolve down to this element: for C
	 * whose parent is B, whose parent A has a blank parent id, the result is A:B:C. A blank parent
	 * id, or one not found among the elements, ends the walk.
	 */
	public final static String getQualifiedName(UpgraderWrapper upgraderWrapper, ElementRecord er) {
		String pid = er.getParentId();
		if (pid != null && pid.trim().length() > 0) {
			Transaction f = upgraderWrapper.getTransaction();
			ElementRecord parentElement = f.getElements().findById(pid);
			if (parentElement != null) {				
				return getQualifiedName(upgraderWrapper, parentElement) + ":" + er.getId();
			}
		}
		return er.getId();
	}
	
	public final static void removeDiagram(UpgraderWrapper upgraderWrapper, DiagramRecord dr) {
		Transaction f = upgraderWrapper.getTransaction();
		f.getDiagrams().remove(dr);
	}	
}
