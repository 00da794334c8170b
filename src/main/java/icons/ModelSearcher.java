/*
 * Runs a text search over a project's model elements and diagrams and returns ranked hits. search
 * lowercases the query, then gathers element hits from the project's element finder and from the
 * elements of referenced projects listed in the settings, then diagram hits from the diagram
 * finder. Each candidate must match a pattern built from the query in its name or documentation,
 * and rankOf scores where the match sits. getNamedDiagrams separately lists searchable, named
 * diagrams in priority order. The only state is the project and a case flag, neither of which
 * changes after construction.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModelSearcher {
    
    /**
     * Left false, so normalizeCase lowercases every non-empty query before the finders and the
     * pattern see it.
     */
    private boolean caseSensitive = false;
    private Project project;

    public ModelSearcher(Project project) {
        this.project = project;
    }

    /** Searches the project the model stands for. */
    public ModelSearcher(ProjectModel model) {
        this(model.getProject());
    }
    
    /**
     * Element hits come before diagram hits, and the array keeps that order without sorting by
     * rank. Example: "Order" becomes "order" before either search runs.
     */
    public SearchResult[] search(String searched) {
        searched = normalizeCase(searched);
        List results = new ArrayList();
        SearchResult[] elementResults = searchElements(searched);
        results.addAll(Arrays.asList(elementResults));
        SearchResult[] diagramResults = searchDiagrams(searched);
        results.addAll(Arrays.asList(diagramResults));
        return (SearchResult[])results.toArray(new SearchResult[results.size()]);
    }
    
    /**
     * Keeps diagrams that are searchable and have a non-empty name, sorts them highest priority
     * first and returns at most the first 100; a null diagram list gives an empty array.
     */
    public DiagramElement3[] getNamedDiagrams() {
        DiagramElement3[] diagrams = project.getDiagramManager().getDiagrams();
        List searchable = new ArrayList();
        if (diagrams != null) {
            for (int i = 0; i < diagrams.length; i++) {
                DiagramElement3 diagram = diagrams[i];
                if (diagram.isSearchable()) {
                    String name = diagram.getName();
                    if (name != null && name.length() > 0) {
                        searchable.add(diagram);
                    }
                }
            }
            Collections.sort(searchable, new RankComparator(this));
            // Only the capped case copies into a fixed array; 100 or fewer diagrams fall through
            // to the toArray below.
            if (searchable.size() > 100) {
                DiagramElement3[] result = new DiagramElement3[100];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (DiagramElement3)searchable.get(i);
                }
                return result;
            }
        }
        return (DiagramElement3[])searchable.toArray(new DiagramElement3[searchable.size()]);
    }

    /**
     * Null and empty queries pass through unchanged, so toLowerCase is never called on null.
     */
    private String normalizeCase(String searched) {
        if (!caseSensitive && searched != null && searched.length() > 0) {
            return searched.toLowerCase();
        }
        return searched;
    }

    /**
     * The current project is searched with no id restriction (null), then each referenced project
     * only for the ids listed for it in the settings; hits from referenced projects carry that
     * project's name, and current-project hits carry null.
     */
    private SearchResult[] searchElements(String searched) {
        List result = new ArrayList();
        Pattern pattern = PatternFactory.getInstance().compile(searched);
        // first project
        ElementRecord[] projectElements = project.getModelStore().
                getElementFinder().findElements(searched, null);
        if (projectElements != null) {
            for (int i = 0; i < projectElements.length; i++) {
                SearchResult match = createResult(null, searched, pattern, projectElements[i]);
                if (match != null) {
                    result.add(match);
                }
            }
        }
        // now the supported
        String[] supportedElements = project.getModelStore().getSettings().getSupportNames();
        if (supportedElements != null && supportedElements.length > 0) {
            ProjectRegistry registry = project.getRegistry(false);
            if (registry != null) {
                // Each support name is split by KeyParser into a project name and an element id,
                // and the ids are grouped per project so each referenced project's finder is
                // called once; HashMap iteration leaves the order of projects unspecified.
                Map projectMap = new HashMap();
                KeyParser keyParser = new KeyParser();
                for (int i = 0; i < supportedElements.length; i++) {
                    ParsedKey parsed = keyParser.parse(supportedElements[i]);
                    String projectName = parsed.getProjectName();
                    String id = parsed.getElementId();
                    List elements = (List)projectMap.get(projectName);
                    if (elements == null) {
                        elements = new ArrayList();
                        projectMap.put(projectName, elements);
                    }
                    // The ids are stored in normalized form, which is the form handed to the
                    // referenced project's finder.
                    elements.add(TextUtils3.normalize(id));
                }
                Set entrySet = projectMap.entrySet();
                for (Iterator it = entrySet.iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry)it.next();
                    String projectName = (String)entry.getKey();
                    List idList = (List)entry.getValue();
                    ProjectReference reference = registry.findReference(projectName);
                    // A project name with no reference in the registry, or one that does not
                    // resolve, is skipped rather than failing the whole search.
                    if (reference == null) {
                        continue;
                    }
                    // The local variable shadows the field, so this.project is used as the
                    // resolving context.
                    Project project = reference.resolve(this.project);
                    if (project == null) {
                        continue;
                    }
                    ElementRecord recordArray[] = project.getModelStore().
                        getElementFinder().findElements(searched,
                        (String[])idList.toArray(new String[idList.size()]));
                    if (recordArray != null) {
                        for (int i = 0; i < recordArray.length; i++) {
                            SearchResult match = createResult(projectName, searched, pattern, recordArray[i]);
                            if (match != null) {
                                result.add(match);
                            }
                        }
                    }
                }
            }
        }
        return (SearchResult[])result.toArray(new SearchResult[result.size()]);
    }

    /**
     * Returns null for excluded record types, for records whose name and documentation both miss
     * the pattern, and for records whose data is not valid JSON; the JSON error is logged, so one
     * bad record does not end the search.
     */
    private SearchResult createResult(String projectName, String searched, Pattern pattern, ElementRecord record) {
        if (ElementNamer.isExcluded(record.getType())) {
            return null;
        }
        try {
            Integer rank = null;
            // first by name
            String name = record.getName();
            if (name != null) {
                Matcher matcher = pattern.matcher(name);
                if (matcher.find()) {
                    rank = rankOf(matcher, searched, name);
                }
            }
            // ok, then by documentation
            String documentation = null;
            // The documentation_plain field is matched here, while searchDiagrams reads
            // documentation instead.
            JsonObject data = JsonParser.parse(record.getData());
            JsonValue fieldValue = data.getField("documentation_plain");
            if (fieldValue != null && fieldValue.isString()) {
                documentation = fieldValue.asString();
                if (documentation != null) {
                    Matcher matcher = pattern.matcher(documentation);
                    if (matcher.find()) {
                        int actualRank = rankOf(matcher, searched, documentation);
                        // The lower rank wins, so a name match of rank 3 beats a documentation
                        // match of rank 5; a documentation match alone still produces a hit.
                        if (rank == null || rank.intValue() > actualRank) {
                            rank = actualRank;
                        }
                    }
                }
            }
            if (rank == null) {
                return null;
            }
            ResultKind kind = ResultKind.ELEMENT;
            // Model, Package and Subsystem records are reported as STRUCTURE, and every other type
            // as ELEMENT.
            if ("Model".equals(record.getType()) ||
                "Package".equals(record.getType()) ||
                "Subsystem".equals(record.getType())) {
                kind = ResultKind.STRUCTURE;
            }
            return new SearchResult(projectName, record.getId(), record.getName(), documentation, kind, rank.intValue());
        } catch (JsonException e) {
             ErrorLogger.log(e);
             return null;
        }
    }

    /**
     * Lower means better. Equality ignoring case scores 0 whatever the matcher found. Otherwise
     * the match position decides: 1 covers the whole string, 2 is a prefix ending at whitespace, 3
     * is a prefix ending inside a word, 4 is a whole word after whitespace, 5 is a word start that
     * runs into more text, and 100 is anything that begins inside a word. The method is protected,
     * so subclasses can change the scoring.
     */
    protected int rankOf(Matcher matcher, String searched, String string) {
        if (searched.equalsIgnoreCase(string)) {
            return 0; // the equal object has a maximum rank
        }
        int start = matcher.start();
        int end = matcher.end();
        // Example: searching "order" in "order line" with a match spanning 0 to 5 finds a space at
        // index 5 and returns 2; in "reorder" a match starting at 2 follows 'e' and returns 100.
        if (start == 0) {
            if (end == string.length()) {
                return 1;
            } else if (end < string.length() && Character.isWhitespace(string.charAt(end))) {
                return 2;
            } else {
                return 3;
            }
        } else if (start > 0 && Character.isWhitespace(string.charAt(start - 1))) {
            if (end == string.length() || end < string.length() && Character.isWhitespace(string.charAt(end))) {
                return 4;
            } else {
                return 5;
            }
        }
        return 100;
    }

    /**
     * Uses the same scoring as createResult, but searches only the current project, applies no
     * type exclusion, sets projectName to null and the kind to DIAGRAM, and reads the
     * documentation field; a JSON error skips only that record.
     */
    private SearchResult[] searchDiagrams(String searched) {
        List result = new ArrayList();
        Pattern pattern = PatternFactory.getInstance().compile(searched);
        DiagramRecord[] projectRecords = project.getModelStore().getDiagramFinder().findDiagrams(searched);
        if (projectRecords != null) {
            for (int i = 0; i < projectRecords.length; i++) {
                try {
                    Integer rank = null;
                    DiagramRecord record = projectRecords[i];
                    // first by name
                    Matcher matcher = pattern.matcher(record.getName());
                    if (matcher.find()) {
                        rank = rankOf(matcher, searched, record.getName());
                    }
                    // ok, then by documentation
                    String documentation = null;
                    JsonObject data = JsonParser.parse(record.getData());
                    JsonValue fieldValue = data.getField("documentation");
                    if (fieldValue != null && fieldValue.isString()) {
                        documentation = fieldValue.asString();
                        if (documentation != null) {
                            Matcher matcher1 = pattern.matcher(documentation);
                            if (matcher1.find()) {
                                int actualRank = rankOf(matcher1, searched, documentation);
                                if (rank == null || rank.intValue() > actualRank) {
                                    rank = actualRank;
                                }
                            }
                        }
                    }
                    if (rank != null) {
                        SearchResult match = new SearchResult(null, record.getId(), record.getName(), 
                                                              documentation, ResultKind.DIAGRAM, rank.intValue());
                        result.add(match);
                    }
                } catch (JsonException e) {
                    ErrorLogger.log(e);
                }
            }
        }
        return (SearchResult[])result.toArray(new SearchResult[result.size()]);
    }
}
