// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

public class Arrow extends Projectile {
    public Arrow(Entity shooter) {
        super(shooter);
    }
}
