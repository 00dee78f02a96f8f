/*
 * A CountdownBanner whose four constructor values are fixed.
 */
package unnamed;

public class GoBanner extends CountdownBanner
{
	public GoBanner()
	{
		super(23, 15, 23, 0.5f);
	}
}
