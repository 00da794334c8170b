/*
 * Signs a collection of NameValue request parameters: sorts them by name, hashes each name and
 * value as UTF-8 in that order, then the key, and adds the result to the same collection as a
 * "hash" parameter.
 */
package icons;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;

public class RequestSigner {
    private static final String DEFAULT_KEY = "YOUR_SIGNING_KEY";

    public static void signCollection(Collection nameValues) {
        signCollectionWithKey(nameValues, DEFAULT_KEY);
    }

    public static void signCollectionWithKey(Collection nameValues, String key) {
        // Copied into an array so sorting leaves the caller's collection order untouched; every
        // element must be a NameValue.
        final NameValue[] nameValueArray = (NameValue[])
            nameValues.toArray(new NameValue[nameValues.size()]);
        // Sorting makes the signature independent of insertion order; Arrays.sort is stable for
        // objects, so entries with equal names keep their collection order.
        Arrays.sort(nameValueArray, new NameComparator());

        final HashBuilder hashBuilder = new HashBuilder();

        for(int i = 0; i < nameValueArray.length; i++) {
            try {
                hashBuilder.update(nameValueArray[i].name, "UTF-8");
                hashBuilder.update(nameValueArray[i].value, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ErrorLogger.log(ex);
            }
        }

        try {
            // The key is hashed last, after all parameters.
            hashBuilder.update(key, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ErrorLogger.log(ex);
        }

        // Added after hashing, so the hash entry is not part of its own input; the collection must
        // support add.
        nameValues
            .add(new HttpParameter("hash", hashBuilder.build()));
    }

}
