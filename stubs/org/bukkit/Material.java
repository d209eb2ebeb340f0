// Stand-in for the server API: the materials StringPlugin uses.
package org.bukkit;

/**
 * Only two constants, unlike the real enum.
 */
public enum Material { AIR, STRING }
