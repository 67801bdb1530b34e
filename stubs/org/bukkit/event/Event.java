// Stand-in for the Bukkit API, not the real thing: an event that handlers may cancel.
package org.bukkit.event;

/**
 * Every event can be cancelled here; in Bukkit only Cancellable ones can.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
