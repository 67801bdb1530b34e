// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

public class Egg extends Projectile {
    public Egg(Entity shooter) {
        super(shooter);
    }
}
