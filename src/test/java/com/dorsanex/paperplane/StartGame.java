package com.dorsanex.paperplane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as a device would (run by the README's start command, not by the tests): the
 * host setup, the launcher activity, a few seconds of game time, then what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		GameHost host = new GameHost().launch();
		// run adds to the time already run: 1000 then 3000 gives the 4 s of the second print.
		host.run(1000);
		System.out.println("\n=== after 1 s ===\n" + host.screen());
		host.run(3000);
		System.out.println("=== after 4 s ===\n" + host.screen());
	}
}
