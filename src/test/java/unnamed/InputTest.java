package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InputTest
{
	/** Keys queued from the UI thread reach a registered listener on update, and not a removed one. */
	@Test
	public void dispatcherDeliversPressAndReleaseToRegisteredListeners()
	{
		final StringBuffer heard = new StringBuffer();
		KeyFilter listener = new KeyFilter()
		{
			public boolean onKeyPressed(int key)
			{
				heard.append("down " + key + ";");
				return true;
			}

			public boolean onKeyReleased(int key)
			{
				heard.append("up " + key + ";");
				return true;
			}
		};
		InputDispatcher input = InputDispatcher.getInstance();
		input.start();
		input.addListener(listener);
		input.press(-6);
		assertEquals("", heard.toString());
		input.update();
		assertEquals(true, input.isKeyHeld(9));
		input.release(-6);
		input.update();
		assertEquals("down 9;up 9;", heard.toString());
		assertEquals(false, input.isKeyHeld(9));
		input.removeListener(listener);
		input.press(-7);
		input.update();
		assertEquals("down 9;up 9;", heard.toString());
		assertEquals(true, input.isKeyHeld(10));
	}

	/** Push and pop walk the state stack, popping the last state falls back to 1, reset clears it. */
	@Test
	public void stateStackPushPopAndReset()
	{
		StateScreen screen = new StateScreen()
		{
			public void afterLoad()
			{
			}

			public void onStateChanged()
			{
			}

			public void updateComponents()
			{
			}
		};
		screen.resetTo(3);
		screen.pushState(5);
		screen.pushState(7);
		assertEquals(7, screen.currentState());
		screen.popState();
		assertEquals(5, screen.currentState());
		screen.resetTo(19);
		assertEquals(1, screen.states.size());
		screen.popState();
		assertEquals(1, screen.currentState());
	}
}
