/*
 * Builds source text line by line in a shared buffer. lineStart and level together decide the
 * indentation: it is written lazily by the first write on a line. openBlock and closeBlock keep
 * level in step with the braces, and finish closes whatever is still open.
 */
package icons;

/**
 * Writes generated Java source into a buffer, keeping the indentation of nested blocks.
 */
public class SourceWriter
{
    private final StringBuffer out;
    private final int indentSize;
    private final boolean useSpaces;
    private final int braceStyle;
    private int level;
    /**
     * True while nothing is written on the current line, so the next write indents first and uses
     * the level as it is at that moment.
     */
    private boolean lineStart = true;

    /**
     * @param out        the buffer written to
     * @param indentSize spaces per level (when indenting with spaces)
     * @param useSpaces  indent with spaces, else with one tab per level
     * @param braceStyle 1 puts an opening brace on its own line, 0 at the end of the line
     */
    public SourceWriter(StringBuffer out, int indentSize, boolean useSpaces, int braceStyle)
    {
        this.out = out;
        this.indentSize = indentSize;
        this.useSpaces = useSpaces;
        this.braceStyle = braceStyle;
    }

    /** Starts a new source: clears the buffer and the nesting. */
    public void init()
    {
        out.setLength(0);
        level = 0;
        lineStart = true;
    }

    private void indent()
    {
        // Level 2 with indentSize 4 gives 8 spaces when using spaces, or two tabs otherwise.
        for (int i = 0; i < level; i++)
        {
            if (useSpaces)
            {
                for (int j = 0; j < indentSize; j++)
                {
                    out.append(' ');
                }
            }
            else
            {
                out.append('\t');
            }
        }
    }

    /** Writes text, indenting it first when it begins a line. */
    public void write(String text)
    {
        if (lineStart)
        {
            indent();
            lineStart = false;
        }
        out.append(text);
    }

    /** Writes text; with newLine it goes on a line of its own (the current line is ended first). */
    public void write(String text, boolean newLine)
    {
        // The current line is ended only if something was written on it, so no empty line appears.
        if (newLine && !lineStart)
        {
            writeLine();
        }
        write(text);
    }

    /** Begins a line with the text when newLine is set; the line stays open for more text. */
    public void writeLine(String text, boolean newLine)
    {
        // Unlike writeLine(String), this does not end the line.
        write(text, newLine);
    }

    /** Writes the text and ends the line. */
    public void writeLine(String text)
    {
        write(text);
        writeLine();
    }

    /** Ends the current line (or writes an empty line). */
    public void writeLine()
    {
        out.append('\n');
        lineStart = true;
    }

    /** Writes the header text as a comment block, one comment line per line of text. */
    public void writeHeader(String header)
    {
        // Null or blank headers write nothing, not even the comment markers.
        if (header == null || header.trim().length() == 0)
        {
            return;
        }
        write("/**", true);
        writeLine();
        // Both "\n" and "\r\n" separate header lines.
        for (String line : header.split("\r?\n"))
        {
            writeLine(" * " + line);
        }
        writeLine(" */");
    }

    /** Opens a block after the current line and indents what follows. */
    public void openBlock()
    {
        // Style 1 puts the brace on its own line at the current level; any other value appends "
        // {" to the current line, or "{" if the line is still empty.
        if (braceStyle == 1)
        {
            write("{", true);
        }
        else
        {
            write(lineStart ? "{" : " {");
        }
        writeLine();
        // The level rises after the brace's line ends, so the brace keeps the outer indentation.
        level++;
    }

    /** Closes the innermost block. */
    public void closeBlock()
    {
        if (!lineStart)
        {
            writeLine();
        }
        // The level never drops below zero, even on an extra closeBlock.
        if (level > 0)
        {
            level--;
        }
        // The level drops before the brace is written, so it lines up with its opening line.
        writeLine("}");
    }

    /** Closes all open blocks; with blankLine an empty line follows. */
    public void finish(boolean blankLine)
    {
        while (level > 0)
        {
            closeBlock();
        }
        // Any text left open on the current line is ended before the optional blank line.
        if (!lineStart)
        {
            writeLine();
        }
        if (blankLine)
        {
            writeLine();
        }
    }
}
