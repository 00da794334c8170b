/*
 * Loads a word list from a classpath resource, one trimmed line per entry, and hands out random
 * entries.
 */
package icons;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** 랜덤한 용어 가져오기 */
public class WordSet {
	
	private List words = new ArrayList(400);
	private int wordCount;
	
	public WordSet(String source) throws IOException {
		InputStream is = WordSet.class.getClassLoader().getResourceAsStream("anonymizer_wordsets/"+source);
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line = null;
		while((line=reader.readLine())!=null) {
			words.add(line.trim());
		}
		this.wordCount = words.size();
	}

	/** get nextWord*/
	public String nextWord() {
		// Math.random() stays below 1, so idx lies in 0..wordCount-1; for example 400 words and
		// 0.9999 give 399, while an empty list makes get(0) throw.
		int idx = (int)(Math.random() * wordCount);
		return (String)words.get(idx);
	}
}
