// Stand-in for the Bukkit API, not the real thing: a world is only its name here.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
