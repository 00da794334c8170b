package icons;

/**
 * Keeps track of threads that are excluded, identified by their hash codes.
 */
public class ThreadExclusion
{
    // the singleton instance
    private static ThreadExclusion instance = new ThreadExclusion();

    /**
     * Singleton
     */
    private ThreadExclusion()
    {
        super();
    }

    /**
     * Get the singleton instance.
     *
     * @return  the instance
     */
    public static ThreadExclusion getInstance()
    {
        return instance;
    }

    /**
     * Convenience method
     *
     * @param org   true includes the current thread, false excludes it
     *
     * @return      the result of getInstance().updateExclusion(org);
     */
    public static boolean setCurrentThreadExcluded(boolean org)
    {
        // true includes the current thread and false excludes it. Returns whether the thread was
        // included before the call.
        return getInstance().updateExclusion(org);
    }

    /**
     * Convenience method
     *
     * @return      the result of getInstance().isCurrentThreadAbsent();
     */
    public static boolean isCurrentThreadIncluded()
    {
        // True when the current thread's hash is not in the exclusion list.
        return getInstance().isCurrentThreadAbsent();
    }

    // the array of excluded thread hashes
    private int[] excludedThreadHashes = new int[0];
    private int lastIndex = 0; // the last index the current hash was found at, to start the next search there

    /**
     * Include or exclude the active thread
     *
     * @param org   true to include the current thread, false to exclude it
     *
     * @return  true, if the thread was included before this call
     */
    private synchronized boolean updateExclusion(boolean org)
    {
        // Writers are serialized by synchronized. Readers are not, and rely on reading the array
        // reference once.
        boolean isCurrentThreadIncluded = isCurrentThreadAbsent();
        if (org == true) {
            if (isCurrentThreadIncluded) {
                // already included, nothing to do
            } else {
                // remove the current hash from the excludedThreadHashes array
                int ourHash = currentThreadHash();
                // The hash was found, so the array has at least one entry. Hashes are added only
                // when absent, so exactly one entry is dropped.
                int[] newHashesArr = new int[excludedThreadHashes.length - 1];
                int k = 0;
                for (int i = 0; i < excludedThreadHashes.length; i++) {
                    if (excludedThreadHashes[i] != ourHash) {
                        newHashesArr[k++] = excludedThreadHashes[i];
                    }
                }
                // reset
                lastIndex = 0;
                excludedThreadHashes = newHashesArr;
            }
        } else {
            // exclude this thread: push the current hash on top of the excludedThreadHashes array
            if (isCurrentThreadIncluded) {
                int[] newHashesArr = new int[excludedThreadHashes.length + 1];
                // The new hash goes to index 0 and the rest shift up, e.g. [a, b] becomes [h, a,
                // b]. lastIndex is reset because the old indices no longer apply.
                newHashesArr[0] = currentThreadHash();
                System.arraycopy(excludedThreadHashes, 0, newHashesArr, 1, excludedThreadHashes.length);
                // reset
                lastIndex = 0;
                excludedThreadHashes = newHashesArr;
            }
        }
        return isCurrentThreadIncluded;
    }

    /**
     * Check whether the current thread is absent from the excluded threads.
     *
     * @return true, if the current thread is not excluded
     */
    private boolean isCurrentThreadAbsent()
    {
        // work on local copies, as updateExclusion may replace the array
        int[] localHashesArr = this.excludedThreadHashes;
        // Both fields are read once, so a concurrent replacement of the array is not seen
        // mid-search.
        int localLastIndex = Math.min(this.lastIndex, localHashesArr.length);
        // first check: does the array contain any excludedThreadHashes at all
        if (localHashesArr.length == 0) {
            return true;
        }

        // search upwards, starting at the last found index
        int ourHash = currentThreadHash();
        // Searches from the last hit upward, then below it downward. For example, with length 4
        // and lastIndex 2, it checks indices 2, 3, 1, 0.
        for (int i = localLastIndex; i < localHashesArr.length; i++) {
            if (ourHash == localHashesArr[i]) {
                lastIndex = i;
                return false;
            }
        }
        // we're still here, so check the lower section (backwards)
        for (int i = localLastIndex - 1; i >= 0; i--) {
            if (ourHash == localHashesArr[i]) {
                lastIndex = i;
                return false;
            }
        }

        return true;
    }

    /**
     * Get the hash code of the current thread.
     *
     * @return  the hash code of the current thread
     */
    private int currentThreadHash()
    {
        // Threads are told apart only by this value.
        return Thread.currentThread().hashCode();
    }
}
