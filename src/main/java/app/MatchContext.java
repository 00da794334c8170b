package app;

import icons.TermList;

/**
 * Collects, during one search of a grid view, the glossary terms among the matching rows.
 */
class MatchContext extends TermList {
}
