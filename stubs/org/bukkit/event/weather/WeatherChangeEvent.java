// Stand-in for the Bukkit API, not the real thing: the weather changes.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
