// Stand-in for the Bukkit API, not the real thing: the sounds this plug-in plays.
package org.bukkit;

public enum Sound {
    BLAZE_DEATH, CLICK, NOTE_PLING, SKELETON_DEATH
}
