package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// This class represents a menu screen that lists text items which can be selected by key or by touch.
public abstract class MenuList extends ButtonPanel implements KeyFilter
{

	//The string identifiers of the items in this menu.
	public Vector itemLabels = new Vector();
	
	
	//The touch listeners registered for the items in this menu.
	public Vector itemActions = new Vector();
	
	
	//This is a vector of objects to hold the item bounds of this menu screen.
	public Vector itemBounds = new Vector();
	
	
	//The bounds of the menu screen.
	public Bounds itemArea;
	
	
	//Store and maintain the selected index of the selected menu item in this screen.
	public int selectedIndex;
	
	
	//The background image drawn behind each item.
	public Image normalIcon;
	
	
	//The marker image drawn beside the selected item.
	public Image selectedIcon;
	
	
	//The font used to draw the texts items to this menu.
	public Font menuFont;
	
	
	//A saved copy of the selected index.  This saves the selected index in memory.
	public int savedIndex;
	
	
	/**
	 * Key 1 moves the selection up and wraps to the last item, and key 6 moves it down and wraps
	 * to the first. Any move drops the saved selection. Every key refreshes the screen and reports
	 * the key as not consumed.
	 */
	public boolean onKeyPressed(int keyCode)
	{
		switch(keyCode)
		{
			case 1:
				this.selectedIndex -= 1;
				if(this.selectedIndex < 0)
				{
					this.selectedIndex = (this.itemLabels.size() - 1);
				}
				this.savedIndex = -1;
				break;
			
			case 6:
				this.selectedIndex += 1;
				if(this.selectedIndex >= this.itemLabels.size())
				{
					this.selectedIndex = 0;
				}
				this.savedIndex = -1;
				break;
		}
		
		GameScreen.getInstance().updateComponents();
		return false;
	}

	
	public boolean onKeyReleased(int keyId)
	{
		return false;
	}

	
	public boolean canClose()
	{
		GameScreen.getInstance().popState();//Pop back to the previous menu in the game screen.
		return false;
	}
	
	
	public boolean isPausable()
	{
		// Chooses the highlighted item, so at least one item must exist and selectedIndex must be
		// in range.
		onItemChosen(((Integer)this.itemLabels.elementAt(this.selectedIndex)).intValue());
		return false;
	}
	
	
	public boolean load()
	{
		// Each focus starts at the first item with no saved selection.
		this.selectedIndex = 0;
		this.savedIndex = -1;
		
		//Try to load the selection marker image.
		if((this.selectedIcon = ImageBundle.getCurrent().getImage(1)) == null)
		{
			return false;
		}
		
		
		if((this.normalIcon = ImageBundle.getCurrent().getImage(28)) == null)
		{
			return false;
		}
		
		
		// Proportional, plain, large system font.
		this.menuFont = Font.getFont(64, 0, 16);//Create default system menu font.
		
		//Let the super class create the screen.
		return super.load();
	}
	
	
	public void unload()
	{
		//Let the super class enter the screen.
		super.unload();
		
		
		// Items and the marker image are dropped on enter. Items must be added again before the
		// next activate, and drawing skips the marker while it is null.
		this.clearItems();
		
		this.selectedIcon = null;
	}
	
	
	public void activate()
	{
		//Get the currently selected index from the screen.
		if(this.savedIndex >= 0)
		{
			// The saved index is not checked against the current item count.
			this.selectedIndex = this.savedIndex;
		}
		else
		{
			this.selectedIndex = 0;
		}
		
		
		InputDispatcher.getInstance().addListener(this);
		
		
		//The touch listener for an item is defined as a local class in this method.
		class ItemListener implements PointListener
		{
			
			//The constructor for an instance of this pointer listener.
			ItemListener(int index)
			{
				this.index = index;
			}
			
			
			public void onPoint(int pointX, int pointY)
			{
				MenuList.this.selectItem(this.index);
			}
			
			
			private int index;
		}
		
		
		//If there is at least one item in the menu, center them and make them selectable through touch.
		if(this.itemLabels.size() > 0)
		{
			// The total height is the icon height times the item count. The gap is at most 8 px
			// and shrinks, or goes negative so items overlap, when they don't fit. For example,
			// icon 40, 3 items and area 200 give height 120, gap min(8, 26)=8, total 144, and the
			// first item 28 px below the area top.
			int height = (this.normalIcon.getHeight() * this.itemLabels.size());
			int space = Math.min(8, (this.itemArea.height - height) / this.itemLabels.size());
			
			height += (space * this.itemLabels.size());
			int offset = ((this.itemArea.height - height) / 2) + this.itemArea.y;
			
			
			for(int i = 0; i < this.itemLabels.size(); i++)
			{
				// Each item's bounds are right-aligned in the area and take the background icon's
				// size.
				Bounds captured = new Bounds(this.itemArea.x + this.itemArea.width - this.normalIcon.getWidth(), offset, this.normalIcon.getWidth(), this.normalIcon.getHeight());
				this.itemBounds.addElement(captured);
				
				PointListener listener = new ItemListener(i);
				this.itemActions.addElement(listener);
				
				// A rotated copy is registered for touch, so the stored bounds stay unrotated for
				// drawing.
				InputDispatcher.getInstance().register(GraphicsUtil.rotateRect(new Bounds(captured)), listener);
				
				offset += (this.normalIcon.getHeight() + space);
			}
		}
		
		
		//Let the super class activate the screen.
		super.activate();
	}
	
	
	public void deactivate()
	{
		// Touch listeners are removed before the lists are cleared. The lists must be emptied
		// because activate appends to them.
		Enumeration element = this.itemActions.elements();
		while(element.hasMoreElements())
		{
			InputDispatcher.getInstance().unregister((PointListener)element.nextElement());
		}
		
		this.itemActions.removeAllElements();
		this.itemBounds.removeAllElements();
		
		super.deactivate();//Allow the screen to the deactivated.
		
		InputDispatcher.getInstance().removeListener(this);
	}
	
	
	//Define the bounds to the menu screen this instance represents.  This process is handled before any items are added to this menu.
	public void setBounds(Bounds bounds)
	{
		this.itemArea = new Bounds(bounds);
	}
	
	
	//This method is used to add a new item to the menu by the given string identifier of the item.
	public void addItem(int id)
	{
		this.itemLabels.addElement(new Integer(id));
	}
	
	
	//This method is used to clear all the items in this menu.
	public void clearItems()
	{
		this.itemLabels.removeAllElements();
	}
	
	
	//This function saves the current selection of this menu screen so it is restored on the next activation.
	public void saveSelection()
	{
		this.savedIndex = this.selectedIndex;
	}
	
	
	//This function clears the saved index stored by this menu object.
	public void resetSelection()
	{
		this.savedIndex = -1;
	}
	
	
	/**
	 * Bounds are matched to labels by position, so this must run after activate has built
	 * itemBounds for the current items.
	 */
	public void paint()
	{
		//Get the current viewable graphics.
		javax.microedition.lcdui.Graphics graphics = MainCanvas.getInstance().getGraphics();
	
		graphics.setFont(this.menuFont);
		
		int index = 0;
		
		//Setup the fields for iterating through the items stored in this menu.
		Enumeration element = this.itemLabels.elements();
		while(element.hasMoreElements())
		{
			Bounds bounds = (Bounds)this.itemBounds.elementAt(index);
			
			GraphicsUtil.drawImage(graphics, this.normalIcon, bounds.x, bounds.y, 20);
			
			int id = ((Integer)element.nextElement()).intValue();
			
			String text = StringBundle.getCurrent().getString(id);
			
			int width = this.menuFont.stringWidth(text);
			
			int height = this.menuFont.getHeight();
			
			//Check to see if this is the actual selected item handled by the screen.
			if(index == this.selectedIndex)
			{
				graphics.setColor(140, 140, 255);
				
				//Draw in the secondary selected icon if it has been loaded.
				if(this.selectedIcon != null)
				{
					// There are two markers: one 10 px from the right edge, and one 3 px left of
					// the text, whose right end sits 25 px from the edge.
					GraphicsUtil.drawImage(graphics, this.selectedIcon, this.itemArea.x + this.itemArea.width - this.selectedIcon.getWidth() - 10, bounds.y + ((this.normalIcon.getHeight() / 2) - (this.selectedIcon.getHeight() / 2)), 20);
					GraphicsUtil.drawImage(graphics, this.selectedIcon, this.itemArea.x + this.itemArea.width - width - this.selectedIcon.getWidth() - 28, bounds.y + ((this.normalIcon.getHeight() / 2) - (this.selectedIcon.getHeight() / 2)), 20);
				}
			}
			else
			{
				graphics.setColor(255, 255, 255);
			}
			
			// Text is right-aligned 25 px in from the area's right edge and centred vertically on
			// the item's background image.
			GraphicsUtil.drawText(graphics, text, this.itemArea.x + this.itemArea.width - width - 25, bounds.y + ((this.normalIcon.getHeight() / 2) - (height / 2)), 20);
			index++;
		}
		
		//Allow the super class to exit the screen.
		super.paint();
	}
	
	
	//On item chosen is called every time an item in the screen is chosen.  The string identifier of the chosen item is given.
	public abstract void onItemChosen(int id);
	
	
	
	//This function selects the item at the given index in this menu screen and chooses it.
	public void selectItem(int id)
	{
		// The argument is an index into itemLabels. onItemChosen receives the label id stored at
		// that index.
		this.selectedIndex = id;
		
		
		GameScreen.getInstance().updateComponents();
		onItemChosen(((Integer)this.itemLabels.elementAt(this.selectedIndex)).intValue());
	}
}
