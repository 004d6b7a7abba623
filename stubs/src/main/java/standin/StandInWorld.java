/* Stand-in for a Minecraft server (stubs/), written for PrisonUtilities from its callers; not the real server. */
package standin;

import org.bukkit.World;

/** The server's one world; each change prints a line. */
public class StandInWorld implements World {
	private final String name;
	private long time;
	private boolean storm;
	private boolean thundering;

	public StandInWorld(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
		System.out.println("[" + name + "] time is now " + time);
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
		System.out.println("[" + name + "] storm is now " + storm);
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		System.out.println("[" + name + "] thundering is now " + thundering);
	}
}
