/*
 * Main menu for state 1. load adds items 0 to 4 after the base load succeeds. Choosing 0 to 3
 * pushes state 3, 4, 5 or 6, and 4 stops the MIDlet. Items 1 to 3 call saveSelection after their
 * push, while item 11 saves before pushing 7.
 */
package unnamed;

import com.alvazo.evelknievel3d.GameMIDlet;

public class MainMenu extends ActiveEntity {

	public MainMenu()
	{
	}

	public boolean load()
	{
		if ( !super.load() ) {
			return false;
		}
		
		addItem(0);
		addItem(1);
		addItem(2);
		addItem(3);
		addItem(4);
		
		return true;
	}

	public void onItemChosen(int index)
	{
		switch ( index ) {
			case 0:
				GameScreen.getInstance().pushState( 3 );
				
				break;
			case 1:
				GameScreen.getInstance().pushState( 4 );
				
				saveSelection();
				
				break;
			case 2:
				GameScreen.getInstance().pushState( 5 );
				
				saveSelection();
				
				break;
			case 3:
				GameScreen.getInstance().pushState( 6 );
				
				saveSelection();
				
				break;
			case 4:
				GameMIDlet.getInstance().stopRunning();
				
				break;
			case 11:
				saveSelection();
				
				GameScreen.getInstance().pushState( 7 );
				
				break;
		}
	}

	public boolean handlesState(int state)
	{
		return state == 1;
	}

	public void onUpdate()
	{
	}
}
