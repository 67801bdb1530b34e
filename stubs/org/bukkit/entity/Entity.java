// Stand-in for the Bukkit API, not the real thing: any entity; the plug-in only tells them apart by type.
package org.bukkit.entity;

public class Entity {
}
