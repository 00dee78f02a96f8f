package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Gathers bonus points from poses, physics landings and ticks, up to maxBonus, and draws the bonus
 * bar.
 */
public class StuntMeter extends Panel implements FrameListener, CrashListener, TriggerListener
{
	//This is the event bonus state.
	public int state;
	
	
	//The current bonus point accumulation.
	public int bonusPoints;
	
	
	//This stores if the front wheel was on the ground.
	public boolean frontGrounded;
	
	
	//This stores if the rear wheel was on the ground.
	public boolean rearGrounded;
	
	
	//Stores the timer state of this bonus game object.
	public int timer;
	
	
	public float speed;
	
	
	//The starting position of the car on the track.
	public Vec3 startPosition;
	
	
	//The last position of the car on the bonus track.
	public Vec3 lastPosition;
	
	
	//The bonus bar icon.
	public Image icon;
	
	
	//The bonus counting image.
	public Image bonusIcon;
	
	
	//The bonus font.
	public Font bonusFont;
	
	
	//These are the coordinates that are used to draw the icon.
	public int iconX;
	
	
	//These are the coordinates that are used to draw the icon.
	public int iconY;
	
	
	//Store the bounding volume for the bar used in this bonus panel.
	public Bounds bounds;
	
	
	//This is the last anchored position of the car in world space.
	public Vec3 anchor;
	
	
	public StuntMeter()
	{
		this.bounds = new Bounds();
	}
	
	
	public boolean handlesState(int state)
	{
		// These states are claimed by this panel.
		return (state == 15 ||
			state == 24 ||
			state == 27 ||
			state == 30 ||
			state == 22 ||
			state == 21 ||
			state == 20 ||
			state == 23 ||
			state == 14 ||
			state == 39);
	}
	
	
	public void onFrameStart(int time)
	{
	}
	
	
	public void onFrameEnd(int time)
	{
	}
	
	
	public int getTimer()
	{
		return this.timer;
	}
	
	
	/**
	 * The fill target. update() compares against a literal 1000, so the two must stay equal.
	 */
	private final int maxBonus = 1000;
	
	
	private final float jumpThreshold = 0.5F;
	
	
	private final int warmupFrames = 10;
	
	
	public int lastDelta;
	
	
	public float lastTime;
	
	
	//The player is used to play the fall sound.
	public Player fallPlayer;
	
	//The player is used to play the jump sound.
	public Player jumpPlayer;
	
	
	public boolean load()
	{
		this.icon = ImageBundle.getCurrent().getImage(7);
		if(this.icon == null)
		{
			return false;
		}
		
		
		this.bonusIcon = ImageBundle.getCurrent().getImage(21);
		if(this.bonusIcon == null)
		{
			return false;
		}
		
		
		this.bonusFont = Font.getFont(64, 1, 0);
		
		try
		{
			this.fallPlayer = null;
			this.jumpPlayer = null;
			// Both sounds load from resources. Any failure closes whichever player was already
			// created, and focus fails.
			this.fallPlayer = Manager.createPlayer(getClass().getResourceAsStream("/com/alvazo/content/fall.wav"), "audio/x-wav");
			this.fallPlayer.prefetch();
			this.jumpPlayer = Manager.createPlayer(getClass().getResourceAsStream("/com/alvazo/content/jump.wav"), "audio/x-wav");
			this.jumpPlayer.prefetch();
		}
		catch(IOException exception)
		{
			exception.printStackTrace();
			if(this.fallPlayer != null)
			{
				this.fallPlayer.close();
			}
			if(this.jumpPlayer != null)
			{
				this.jumpPlayer.close();
			}
			this.fallPlayer = null;
			this.jumpPlayer = null;
			return false;
		}
		catch(MediaException exception)
		{
			exception.printStackTrace();
			if(this.fallPlayer != null)
			{
				this.fallPlayer.close();
			}
			if(this.jumpPlayer != null)
			{
				this.jumpPlayer.close();
			}
			this.fallPlayer = null;
			this.jumpPlayer = null;
			return false;
		}
		
		
		return super.load();
	}
	
	
	//Release the sound players of this bonus game.
	public void unload()
	{
		// Closing here means load must run again before sounds can play.
		if(this.fallPlayer != null)
		{
			this.fallPlayer.close();
		}
		if(this.jumpPlayer != null)
		{
			this.jumpPlayer.close();
		}
		this.fallPlayer = null;
		this.jumpPlayer = null;
	}
	
	
	public void activate()
	{
		// Each activation starts idle, with both contacts assumed down and no bonus shown.
		this.state = 0;
		this.bonusPoints = 0;
		this.frontGrounded = true;
		this.rearGrounded = true;
		this.lastDelta = 0;
		this.lastTime = 0;
		
		
		Bounds safeArea = GameScreen.getInstance().getActiveArea();
		this.icon.getHeight();
		int width = this.icon.getWidth();
		
		//Set the x and y coordinates of the icon.
		this.iconX = safeArea.x + safeArea.width - width - 4;
		this.iconY = safeArea.y + 50;
		
		this.bounds.width = 11;
		this.bounds.height = 148;
		// The bar is 11x148 px, 17 px in from the safe area's right edge and 64 px below its top.
		this.bounds.x = safeArea.x + safeArea.width - 17;
		this.bounds.y = safeArea.y + 64;
		
		
		//Add this bonus game as a listener for the renderer.
		SceneRenderer.getInstance().addListener(this);
		
		//Add this bonus game as a listener for the scene manager.
		SceneManager.getInstance().addListener(this);
		
		//Add this bonus game as a listener for the physics controller.
		GameClock.getInstance().getController().addListener(this);
		
		
		this.timer = 0;
		super.activate();
	}
	
	
	public void deactivate()
	{
		// A failed stop is ignored so the listeners below are still removed.
		try
		{
			if(this.fallPlayer != null)
			{
				this.fallPlayer.stop();
			}
		}
		catch(MediaException exception)
		{
		}
		
		
		try
		{
			if(this.jumpPlayer != null)
			{
				this.jumpPlayer.stop();
			}
		}
		catch(MediaException exception)
		{
		}
		
		
		GameClock.getInstance().getController().removeListener(this);
		SceneManager.getInstance().removeListener(this);
		SceneRenderer.getInstance().removeListener(this);
		
		super.deactivate();
	}
	
	
	public void onTrigger(Pose pose)
	{
		// State 4 means the bar is full, and all further poses are ignored.
		if(this.state == 4)
		{
			return;
		}
		
		
		//Get the pose identifier and process the pose's logic.
		switch(pose.getId())
		{
			// Pose ids: 1 sets the speed threshold from the pose scale. 2 records the contacts and
			// a flattened start point and sets state 1. 4 pays the jump bonus only from state 2,
			// then goes idle. 6 sets state 3. 8 goes idle and settles the anchor.
			case 1:
				this.speed = pose.getScale();
				break;
			
			case 2:
				this.frontGrounded = GameClock.getInstance().getController().isFrontGrounded();
				this.rearGrounded = GameClock.getInstance().getController().isRearGrounded();
				this.state = 1;
				this.startPosition = new Vec3(pose.getPosition());
				this.startPosition.z = 0;
				break;
			
			case 4:
				if(this.state == 2)
				{
					if(Leaderboard.getInstance().isSoundEnabled())//Is the sound enabled for the game?
					{
						try//Play the jump sound for this event.
						{
							if(this.jumpPlayer != null)
							{
								this.jumpPlayer.start();
							}
						}
						catch(MediaException exception)
						{
							exception.printStackTrace();
						}
					}
					// The table factor is scaled by 1000 and truncated. For example, 0.25 gives
					// 250 points.
					addBonus((int)(1000.0F * LevelBonusTable.getInstance().getJumpBonus(SceneManager.getInstance().getStage().getWorldIndex())));
				}
				
				
				this.state = 0;
				break;
			
			case 6:
				this.state = 3;
				break;
			
			case 8:
				this.state = 0;
				updateAnchor();
				break;
		}
	}
	
	
	public void onFrameUpdate(int time)
	{
		update();
	}
	
	
	/**
	 * The fall sound plays even after the bar is full. The crash penalty applies only before that.
	 */
	public void onCrash(PhysicsWorld controller)
	{
		if(Leaderboard.getInstance().isSoundEnabled())
		{
			try//Play the fall sound for this event.
			{
				if(this.fallPlayer != null)
				{
					this.fallPlayer.start();
				}
			}
			catch(MediaException exception)
			{
				exception.printStackTrace();
			}
		}
		
		
		if(this.state == 4)
		{
			return;
		}
		
		
		this.state = 0;
		addBonus((int)(1000.0F * LevelBonusTable.getInstance().getCrashPenalty(SceneManager.getInstance().getStage().getWorldIndex())));
	}
	
	
	//This function is used to update the bonus state as the car or vehicle moves forward.
	public void update()
	{
		PhysicsWorld world = GameClock.getInstance().getController();
		
		switch(this.state)
		{
			case 1:
				// In state 1, when a contact touches down after both were off, the flat distance
				// from the last grounded point is compared to speed - 0.5. For example, speed 6
				// and distance 5.6 reach state 2.
				if(world.isFrontGrounded() || world.isRearGrounded())
				{
					if(!this.frontGrounded && !this.rearGrounded)//Was the car off of both of its contacts?
					{
						Vec3 vehicle = new Vec3();
						
						if(world.isRearGrounded())
						{
							vehicle.set(world.getRearContact());
						}
						else if(world.isFrontGrounded())
						{
							vehicle.set(world.getFrontContact());
						}
						
						vehicle.z = 0;
						float distance = Vec3.subtract(vehicle, this.lastPosition).length();//Get the distance between the vehicles and the last measured point.
						
						//Test the travel distance against the speed.
						if(distance >= (speed - 0.5F))
						{
							this.state = 2;
						}
						else
						{
							this.state = 0;
						}
					}
				}
				break;
			
			case 3:
				updateAnchor();
				
				if(world.isFrontGrounded() && !frontGrounded)
				{
				}
				break;
		}
		
		
		// Contact flags are updated only after the switch, so the switch sees the previous frame's
		// flags.
		this.frontGrounded = world.isFrontGrounded();
		this.rearGrounded = world.isRearGrounded();
		
		
		if(this.frontGrounded)//Is the front wheel down in this frame?
		{
			// lastPosition holds the last grounded contact point with z flattened to 0.
			this.lastPosition = world.getFrontContact();
			this.lastPosition.z = 0;
		}
		else if(this.rearGrounded)//Is the rear wheel down in this frame?
		{
			this.lastPosition = world.getRearContact();
			this.lastPosition.z = 0;
		}
		
		
		//Draw the bonus bar.
		this.paint();
		
		//Has the bonus bar been filled?
		if(this.bonusPoints >= 1000 && this.state != 4)//4 = stop here...
		{
			this.state = 4;
			// The level bonus is 10 points per second left.
			this.timer = ((warmupFrames * GameScreen.getInstance().getCountdown().getSecondsLeft()));
			GameScreen.getInstance().resetTo(27);
		}
	}
	
	
	//This draws the bonus bar and, once the bar is full, the flashing bonus icon.  Nothing is drawn on bonus levels.
	public void paint()
	{
		if(LevelBonusTable.getInstance().isBonusLevel(Leaderboard.getInstance().getLevelIndex()))
		{
			return;//No bonus game draw visual.
		}
		
		
		//Get the current viewable graphics.
		Graphics graphics = MainCanvas.getInstance().getGraphics();
		

		/*
			Render the Bonus Bar.
		 */
		{
			Bounds shape = new Bounds();
			
			shape.x = this.bounds.x;
			shape.width = this.bounds.width;
			// The black cover is the bar height times 1 - points/1000, clamped between 0 and 1.
			// For example, 250 points cover 111 of 148 px from the top.
			shape.height = (int)(bounds.height * FastMath.clamp(0.0F, 1.0F, 1.0F - (this.bonusPoints / (float)maxBonus)));
			shape.y = this.bounds.y;
			
			
			//Draw the bar image and cover its empty part.
			GraphicsUtil.drawImage(graphics, this.bonusIcon, shape.x, shape.y, 20);
			graphics.setColor(0, 0, 0);
			GraphicsUtil.fillOrientedRect(graphics, shape.x, shape.y, shape.width, shape.height);
		}
		
		
		/*
			Render the Bonus Icon.
		 */
		{
			float time = GameClock.getInstance().getElapsed();
			
			// Once full, the icon shows only on alternate half-seconds, which makes it flash.
			if((((int)(time * 2.0F) % 2 == 0) && this.bonusPoints >= this.maxBonus))
			{
				GraphicsUtil.drawImage(graphics, this.icon, this.iconX, this.iconY, 20);
			}
			
			if(this.lastDelta != 0 && time - this.lastTime < 3.0F)
			{
				String sign;
				
				if(this.lastDelta < 0)
				{
					sign = "-";
				}
				else
				{
					sign = "+";
				}
				
				new StringBuffer().append(sign).append(String.valueOf(Math.abs(this.lastDelta))).toString();	
				
				graphics.setColor(255, 0, 0);
			}
		}
	}
	
	
	public void updateAnchor()
	{
		PhysicsWorld world = GameClock.getInstance().getController();
		
		// While the left contact is up and the car was grounded, the anchor follows the body.
		if(!world.isFrontGrounded() && this.frontGrounded)
		{
			this.anchor = new Vec3(world.getBike().getPosition());
		}
		//Handle updates for airborne back to non airborne cases.
		else if(world.isFrontGrounded() || this.state != 3)
		{
			// On coming down, or leaving state 3, while previously airborne, the points are
			// distance from the anchor × 1000 × the wheelie factor.
			if(!this.frontGrounded)
			{
				//Add a bonus for the distance travelled since the anchor.
				addBonus((int)(Vec3.subtract(new Vec3(world.getBike().getPosition()), this.anchor).length() * 1000.0F * LevelBonusTable.getInstance().getWheelieBonus(SceneManager.getInstance().getStage().getWorldIndex())));
			}
		}
	}
	
	
	//This function is used to add bonus points to the current bonus point measurement stored in memory.  Positive bonuses on bonus levels only show a message.
	public void addBonus(int bonus)
	{
		//27 is the no event bonus screen message.
		if(LevelBonusTable.getInstance().isBonusLevel(Leaderboard.getInstance().getLevelIndex()) && bonus > 0)
		{
			// On bonus levels, positive amounts only show message 27. Otherwise points count only
			// while the game screen is in state 15.
			GameScreen.getInstance().resetTo(27);
			return;
		}
		else if(GameScreen.getInstance().currentState() != 15)
		{
			return;
		}
		
		
		//Add the bonus to the current bonus point accumulation held in memory.
		this.bonusPoints += bonus;
		
		//Ensure the bonus point total doesn't ever go below zero.
		if(this.bonusPoints < 0)
		{
			// The total has a floor of zero but no upper cap, so it can exceed 1000.
			this.bonusPoints = 0;
		}
		
		
		//Store how many bonus points were added onto or subtracted from the previous total size of this bonus point.
		this.lastDelta = bonus;
		
		// lastDelta keeps the requested amount, not the clamped change.
		this.lastTime = GameClock.getInstance().getElapsed();
		
		
		DebugLog.getInstance().print("default", "BONUS ADDED " + String.valueOf(bonus));
	}
}
