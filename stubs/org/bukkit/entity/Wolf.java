// Stand-in for the Bukkit API, not the real thing: the plug-in only tests for this type.
package org.bukkit.entity;

public class Wolf extends Entity {
}
