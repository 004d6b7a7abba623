/* Stand-in for the Bukkit API (stubs/), written for PrisonUtilities from its callers; not the real API. */
package org.bukkit;

public interface World {
	String getName();

	long getTime();

	void setTime(long time);

	boolean hasStorm();

	void setStorm(boolean storm);

	boolean isThundering();

	void setThundering(boolean thundering);
}
