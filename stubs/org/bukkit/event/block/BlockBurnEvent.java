// Stand-in for the Bukkit API, not the real thing: a block burns away.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBurnEvent extends Event {
}
