// Stand-in for the Bukkit API, not the real thing: a creature spawns.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {
    public CreatureSpawnEvent(Entity entity) {
        super(entity);
    }
}
