/*
 * Decides whether an IDE project's model file is locked by opening it for writing and trying an
 * exclusive lock without waiting, releasing the lock at once when it is taken.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.StandardOpenOption;

/**
 * Checks on the model project file of an IDE project folder ("&lt;folder name&gt;.vpp" in the
 * folder, see ActiveProjectTracker).
 */
public final class ProjectChecks
{
	private ProjectChecks()
	{
	}

	/**
	 * Whether the model project file in the folder is locked: another program (or this one) holds
	 * a lock on it, or it cannot be written. A folder without one is not locked.
	 */
	public static boolean isProjectLocked(String projectLocation)
	{
		if (projectLocation == null)
		{
			return false;
		}
		File folder = new File(projectLocation);
		// For folder /work/shop this checks /work/shop/shop.vpp.
		File projectFile = new File(folder, folder.getName() + ".vpp");
		if (!projectFile.isFile())
		{
			return false;
		}
		// Any failure to open the file for writing, such as a read-only file, is reported as
		// locked.
		try (FileChannel channel = FileChannel.open(projectFile.toPath(), StandardOpenOption.WRITE))
		{
			FileLock lock = channel.tryLock();
			if (lock == null)
			{
				// tryLock returns null when another program holds the lock.
				return true;
			}
			lock.release();
			return false;
		}
		catch (OverlappingFileLockException e)
		{
			// Reached when this program already holds a lock on the file.
			return true;
		}
		catch (IOException e)
		{
			return true;
		}
	}
}
