// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

public class Snowball extends Projectile {
    public Snowball(Entity shooter) {
        super(shooter);
    }
}
