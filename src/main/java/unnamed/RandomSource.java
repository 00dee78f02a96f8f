/*
 * Holds one shared Random subclass instance, created when the class loads and returned by
 * getInstance.
 */
package unnamed;

import java.util.Random;

public class RandomSource extends Random
{
	private static RandomSource instance = new RandomSource();
	
	public static RandomSource getInstance() { return instance; }
}
