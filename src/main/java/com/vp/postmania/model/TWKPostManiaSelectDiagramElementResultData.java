package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to selecting the diagram element a notification is about.
 */
public class TWKPostManiaSelectDiagramElementResultData extends TWKPostmaniaResultData
{
}
