package com.vp.plugin.model;

/**
 * Plug-in view of a glossary term.
 */
public interface IGlossary extends IModelElement
{
}
