// Stand-in for the Bukkit API, not the real thing: something shot, with who shot it.
package org.bukkit.entity;

public abstract class Projectile extends Entity {
    private final Entity shooter;

    protected Projectile(Entity shooter) {
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}
