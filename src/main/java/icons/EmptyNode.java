package icons;

/**
 * 空节点
 */
public class EmptyNode extends Node2 {}
