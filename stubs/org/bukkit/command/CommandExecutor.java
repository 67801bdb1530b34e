// Stand-in for the Bukkit API, not the real thing: what a plug-in binds to one of its commands.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
