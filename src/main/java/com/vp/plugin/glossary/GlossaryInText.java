/*
 * Holds one glossary match that cannot be changed after construction. The constructor fixes the
 * term and its character span, the getters return them unchanged, and toString prints them as
 * name@offset+length.
 */
package com.vp.plugin.glossary;

import com.vp.plugin.model.IModelElement;

/**
 * A glossary term found in a text: the term element and where its name occurs in the text.
 */
public class GlossaryInText
{
	private final IModelElement term;
	private final int offset;
	private final int length;

	public GlossaryInText(IModelElement term, int offset, int length)
	{
		this.term = term;
		this.offset = offset;
		this.length = length;
	}

	/** The glossary term (or alias) element. */
	public IModelElement getTerm()
	{
		return term;
	}

	/** The index of the first character of the occurrence. */
	public int getOffset()
	{
		return offset;
	}

	/** The number of characters of the occurrence. */
	public int getLength()
	{
		return length;
	}

	public String toString()
	{
		// For a term named "Order" found at offset 12 with length 5, this gives "Order@12+5". A
		// null term throws NullPointerException here.
		return term.getName() + "@" + offset + "+" + length;
	}
}
