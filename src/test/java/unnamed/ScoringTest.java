package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScoringTest
{
	private static StuntMeter meter;
	private static final StringBuffer played = new StringBuffer();

	@BeforeClass
	public static void start() throws Exception
	{
		Emulator.start();
	}

	@Before
	public void riding() throws Exception
	{
		Emulator.ride();
		meter = GameScreen.getInstance().getStuntMeter();
		meter.jumpPlayer = player("jump");
		meter.fallPlayer = player("fall");
		played.setLength(0);
	}

	/** Records which sound was started, in place of the host's player. */
	private static Player player(final String name)
	{
		return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] { Player.class }, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] args)
			{
				if (method.getName().equals("start")) {
					played.append(name + ";");
				}
				return method.getReturnType() == int.class ? new Integer(0) : null;
			}
		});
	}

	private static void onGameThread(Runnable action) throws InterruptedException
	{
		Emulator.onGameThread(action);
		Thread.sleep(100);
	}

	/** A cleared jump pays 70 with the jump sound, a wheelie 5 a metre, a crash costs 50 with the fall sound. */
	@Test
	public void stuntMeterFillsFromJumpsAndWheeliesAndLosesOnACrash() throws Exception
	{
		onGameThread(new Runnable()
		{
			public void run()
			{
				meter.state = 2;
				SceneManager.getInstance().notifyListeners(new Pose(new Snapshot(4, new Vec3(), 0, 0)));
			}
		});
		assertEquals(70, meter.bonusPoints);
		assertEquals("jump;", played.toString());
		onGameThread(new Runnable()
		{
			public void run()
			{
				meter.state = 3;
				meter.frontGrounded = false;
				meter.anchor = Vec3.subtract(Emulator.bike().getPosition(), new Vec3(0, 10, 0));
			}
		});
		assertEquals(120, meter.bonusPoints, 1);
		final int before = meter.bonusPoints;
		onGameThread(new Runnable()
		{
			public void run()
			{
				meter.state = 0;
				Emulator.bike().state.orientation = new Matrix3(0, 3.1415927f, 0);
			}
		});
		assertEquals(before - 50, meter.bonusPoints);
		assertEquals("jump;fall;", played.toString());
	}

	/** Sound off: the jump and fall sounds stay silent. */
	@Test
	public void soundOffSilencesTheEffects() throws Exception
	{
		Leaderboard.getInstance().setSoundEnabled(false);
		try {
			onGameThread(new Runnable()
			{
				public void run()
				{
					meter.state = 2;
					SceneManager.getInstance().notifyListeners(new Pose(new Snapshot(4, new Vec3(), 0, 0)));
					meter.onCrash(GameClock.getInstance().getController());
				}
			});
			assertEquals("", played.toString());
		}
		finally {
			Leaderboard.getInstance().setSoundEnabled(true);
		}
	}

	/** A music track with no player yet lets the timer's events pass. */
	@Test
	public void musicTrackWithoutAPlayerIgnoresTimerEvents()
	{
		new MusicTrack().onEvent(0);
	}

	/** A full meter gives "Well done!", then the level bonus of 10 a second left, then the main event. */
	@Test
	public void fullMeterCompletesTheLevelWithATimeBonus() throws Exception
	{
		onGameThread(new Runnable()
		{
			public void run()
			{
				meter.addBonus(1000);
			}
		});
		Emulator.waitFor(27);
		int bonus = meter.getTimer();
		assertTrue(bonus > 1000 && bonus <= 1500 && bonus % 10 == 0);
		Emulator.waitFor(9);
		assertEquals(bonus, Leaderboard.getInstance().getTotalScore());
		assertEquals(1, Leaderboard.getInstance().getLevelIndex());
		Emulator.key(9);
		Emulator.waitFor(19);
	}

	/** Time up costs a life and restarts the level; with none left comes Game Over and the score table. */
	@Test
	public void timeUpCostsALifeThenTheGame() throws Exception
	{
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				Leaderboard.getInstance().setTotalScore(1234);
			}
		});
		timeUp();
		Emulator.waitFor(24);
		assertEquals(2, Leaderboard.getInstance().getLivesLeft());
		Emulator.waitFor(26);
		Emulator.waitFor(30);
		Emulator.keyUntil(9, 15);
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				Leaderboard.getInstance().setLivesLeft(1);
			}
		});
		timeUp();
		Emulator.waitFor(17);
		assertEquals(1234, Leaderboard.getInstance().getEntries()[Leaderboard.getInstance().getLastIndex()].score);
		Emulator.key(9);
		Emulator.waitFor(6);
		Emulator.key(10);
		Emulator.waitFor(1);
	}

	private static void timeUp() throws InterruptedException
	{
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				GameScreen.getInstance().getCountdown().startTimeMillis -= 150000;
			}
		});
	}

	/**
	 * Main event: the jump of level 1-2, ridden on the throttle at 96 to 97 km/h (inside the
	 * gauge's 90 to 98 band) up to the landing, lands clean, and this first success pays 1000;
	 * three falls fail it and the next level follows.
	 */
	@Test
	public void mainEventPaysByFallsAndFailsAfterThree() throws Exception
	{
		mainEvent();
		boolean held = false;
		long end = System.currentTimeMillis() + 30000;
		while (Emulator.state() == 15 && System.currentTimeMillis() < end) {
			BikePhysics bike = Emulator.bike();
			float kmh = PhysicsWorld.toKmh(Vec3.dot(bike.getVelocity(), bike.getChassis().getColumn(1)));
			if (held != kmh < (held ? 97 : 96)) {
				held = !held;
				if (held) {
					Emulator.hold(1);
				}
				else {
					Emulator.release(1);
				}
			}
			Thread.sleep(20);
		}
		if (held) {
			Emulator.release(1);
		}
		int landed = Emulator.state();
		if (landed != 27) {
			// Back on the bike, so that the tests after this one start from riding.
			Emulator.keyUntil(9, 15);
		}
		assertEquals(27, landed);
		Emulator.waitFor(9);
		assertEquals(1000, Leaderboard.getInstance().getTotalScore());
		assertEquals(2, Leaderboard.getInstance().getLevelIndex());

		mainEvent();
		int[] banners = { 26, 25 };
		for (int fall = 0; fall < 3; fall++) {
			onGameThread(new Runnable()
			{
				public void run()
				{
					Emulator.bike().state.orientation = new Matrix3(0, 3.1415927f, 0);
				}
			});
			if (fall < 2) {
				Emulator.waitFor(banners[fall]);
				Emulator.keyUntil(9, 15);
			}
		}
		Emulator.waitFor(34);
		assertEquals(2, Leaderboard.getInstance().getLevelIndex());
		Emulator.key(9);
		Emulator.waitFor(19);
	}

	/** Sets up the first main event with no points yet, and rides into it. */
	private static void mainEvent() throws InterruptedException
	{
		Emulator.mainMenu();
		Emulator.onGameThread(new Runnable()
		{
			public void run()
			{
				Leaderboard.getInstance().setLevelIndex(1);
				Leaderboard.getInstance().setTotalScore(0);
				GameScreen.getInstance().resetTo(19);
			}
		});
		Emulator.keyUntil(9, 13);
		Emulator.keyUntil(9, 14);
		Emulator.keyUntil(9, 15);
		meter.jumpPlayer = player("jump");
		meter.fallPlayer = player("fall");
	}
}
