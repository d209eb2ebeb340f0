// Stand-in for the server API.
package org.bukkit.command;

/**
 * An interface here so a lambda fits; the real Command is an abstract class.
 */
public interface Command {
    String getName();
}
