/*
 * Runs a six-over batting game as a state machine held in the int field state: update() advances
 * the current state one step and then handles the batch of touch events, and update(float) calls
 * it before drawing the frame for the resulting state. A type-1 event in the ready state
 * precomputes the bowled ball path. Any other event type, arriving while that ball is near the
 * bat, precomputes a shot path instead. Both paths are stored as Points in deliveryPath and
 * replayed one point per update through pathIndex. Runs come from how far right the ball is at its
 * first bounce, and a shot under 79 counts as 0. The game is won once totalRuns reaches the random
 * targetRuns and lost after six overs short of it, with records kept in GameState.
 */
package com.jaltanix.SixerCricketHero;

import android.graphics.Color;
import android.graphics.Point;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import com.jaltanix.engine.GameHost;
import com.jaltanix.engine.Graphics;
import com.jaltanix.engine.TouchEvent;
import com.jaltanix.engine.Screen;

public final class CricketGameScreen extends Screen {
	/**
	 * Starts as ready, but the constructor's startNewGame() sets initScreen straight away.
	 */
	private int state = ready;
	private int shotType = 0; 
	
	int ballRadius = 36;
	/**
	 * Power meter level, bounced between 0 and meterMax by meterStep while in the ready state; it
	 * adds directly to the shot speed when the ball is hit.
	 */
	int meterValue;
	double baseDistance = 70*2.0;
	double launchAngle = 0, launchSpeed = 0, stepSize=.1, minStep = .1;
	boolean batHit, ballInFlight;
	
	int countUpValue, targetRuns;
	double trajectoryOffset = 0, gravity = 9.81;
	int unusedCounterL = 0;
	int unusedCounterM = 0;
	int unusedCounterN = 0;
	int idleFrames = 5;
	int unusedCounterP = 0;
	/**
	 * Index of the next deliveryPath point to replay; reset to 0 whenever a new path is built or a
	 * replay starts.
	 */
	int pathIndex = 0;
	Point startPoint, ballOrigin, ballPos;
	double cooldown = 0.0f;
	int shield = 0;
	int unusedCounterT = 0;
	private static final int ready = 0;
	private static final int flyingBall = 2;
	private static final int waitForRestart = 3;
	private static final int bowling = 4;
	private static final int initScreen = 6;
	private static final int achievementsScreen = 7;
	private static final int swipeToContinue1 = 8;
	private static final int lostAllLifes = 9;
	private static final int swipeToContinue2 = 10;
	private static final int swipeToStart = 11;
	boolean unusedFlagU = false;
	int unusedCounterV = 0;
	boolean unusedFlagW = false;
	double unusedX = 0, unusedY = 0, unusedZ = 0;
	int unusedCounterA = 0;
	long startTime = 0;
	long shotStartTime = 0;
	int meterStep = 2;
	int meterMax = 100;
	/**
	 * Size of the shot path when the first bounce happened, so the index of the first point after
	 * it, or -1 before any shot is computed.
	 */
	int peakIndex = 0;
	/**
	 * Runs the shot will score at its first bounce, computed when the shot path is built and used
	 * at pathIndex 20 to pick the sound.
	 */
	int bounceRuns = 0;
	/**
	 * Raw list of Point: the bowled path while in flyingBall, and the shot path in waitForRestart
	 * and in bowling (the replay).
	 */
	ArrayList deliveryPath;
	int runsScored = 0;
	int unusedCounterK = 0;
	/**
	 * Hit x minus 280; hits only count for x strictly between 200 and 360, so a hit sets it to a
	 * value from -79 to 79. It drives the direction label and marker.
	 */
	int landingOffset = 0;
	float powerScale = 1.0f;
	int totalRuns = 0;
	int overIndex = 0;
	/**
	 * Runs per over for the six overs, filled in order through overIndex.
	 */
	int overScores[];
	int batFrame = 0;
	float batSwing = 0.0f;
	int missCount = 0;
	int spareIndex = 0;
	
	
	
	public CricketGameScreen(GameHost parent) {
		super(parent);
		startNewGame();
	}
	
	/**
	 * Draws a numeric string from the small digit strip at the fixed y of 744. Each digit d copies
	 * the 20x24 region at source x d*20, a '.' (code 46) copies the 10 px region at 200, and a
	 * space only advances 20 px; for example "12" copies source x 20 and then 40, drawn at x and
	 * x+20.
	 */
	private static void drawSmallNumber(Graphics canvas,String string,int x){
		for(int i=0;i<string.length();i++){
			int val=string.charAt(i);
			if(val==32)
				x+=20;
			else if(val==46){
				val=200;
				canvas.drawPixmapRegion(Assets.smallDigits, x, 744,val, 0,10,24);
				x+=10;
			}
			else{
				val-=48;
				canvas.drawPixmapRegion(Assets.smallDigits, x, 744,val*20, 0,20,24);
				x+=20;
			}
		}
	}
	
	/**
	 * Same scheme as drawSmallNumber on the large strip, with 30x36 digits and a 15 px '.' at 300;
	 * afterwards offsetType 1 adds the metres label and 2 the kilometres label 5 px past the last
	 * digit, while any other value (the HUD passes 3) adds none.
	 */
	private static void drawNumber(Graphics canvas,String string,int x,int y,int offsetType){
		for(int i=0;i<string.length();i++){
			int val=string.charAt(i);
			if(val==32)
				x+=30;
			else if(val==46)
			{
				val=300;
				canvas.drawPixmapRegion(Assets.largeDigits, x, y,val, 0, 15, 36);
				x+=15;
			}
			else
			{
				val-=48;
				canvas.drawPixmapRegion(Assets.largeDigits, x, y,val*30, 0, 30, 36);
				x+=30;
			}
		}
		if(offsetType==1)
			canvas.drawPixmap(Assets.metresLabel, x+5, y+5);
		else if(offsetType==2)
			canvas.drawPixmap(Assets.kilometresLabel, x+5, y);
	}
	
	/**
	 * Bounds are strict on both sides and the far edge stops one pixel short, so for x 40 and size
	 * 77 only event.x from 41 to 115 counts.
	 */
	private static boolean isTouched(TouchEvent event,int x,int y,int sizeX,int sizeY)
	{
		if((event.x>x))
			if((event.x<(x+sizeX-1)))
				if((event.y>y))
					if((event.y<(y+sizeY-1)))
						return true;
		return false;
	}
	
	private static void drawRuns(Graphics canvas,String string,int y){
		// The panel moves with string length, for example 3 chars gives 525-(90-90)=525 and 1 char
		// gives 465. The digits start 5 px inside the panel.
		int initX=525-(90-string.length()*30);
		int x=initX+5;
        canvas.drawPixmap(Assets.runsPanel, initX,130);
		for(int i=0;i<string.length();i++){
			int val=string.charAt(i);
			if(val==32)
				x+=30;
			else if(val==46)
			{
				val=300;
				canvas.drawPixmapRegion(Assets.largeDigits, x, 135,val, 0, 15, 36);
				x+=15;
			}
			else
			{
				val-=48;
				canvas.drawPixmapRegion(Assets.largeDigits, x, 135,val*30, 0, 30, 36);
				x+=30;
			}
		}
	}
	
	/**
	 * Picks a random target of 300..549, or 350..599 in social mode, resets the score and the over
	 * slots, readies the first ball and then shows the count-up screen.
	 */
	private void startNewGame() {
		GameState.loadPreferences();
		if (!GameState.isSocial) {
			targetRuns = (int)(Math.random() * 250) + 300;
		} else {
			targetRuns = (int) (Math.random() * 250) + 350;
		}
		countUpValue = 0;
		totalRuns = 0;
		overScores = new int[6];
        // -1 marks an over not yet played, and update(float) draws it as an empty slot.
        for (int i=0;i<6;i++) overScores[i] = -1;
        overIndex = 0;
		prepareDelivery();
		state = initScreen;
		startTime = System.currentTimeMillis();
	}
	
	/**
	 * Sets up the next ball unless all six overs are played. In that case it ends the game
	 * instead: won if totalRuns has reached targetRuns, otherwise lost, returning before anything
	 * is reset.
	 */
	private void prepareDelivery() {
		if (overIndex >= 6) {
			if (totalRuns >= targetRuns) { 
			state = achievementsScreen;
			if (GameState.soundEnabled) Assets.winSound.play();
	        }	else {
				state = lostAllLifes;
				if (GameState.soundEnabled) Assets.loseSound.play();
			}
			return;
		}
		batFrame = 0;
		batSwing = 0;
		missCount = 0;
		// A fresh start point for each delivery; ballPos shares this object while ballOrigin gets
		// a copy.
		startPoint = new Point(700,550);
		ballPos = startPoint;
		ballOrigin = new Point(startPoint.x,startPoint.y); 
		trajectoryOffset = 0;
		peakIndex = -1;
		bounceRuns = 0;
		state = ready;
		landingOffset = 0;
	}
	
	/**
	 * Advances the current state by one step, then walks the touch events; most branches return
	 * after acting, which drops the later events in the same batch.
	 */
	public void update() {
		// initScreen counts the shown target up by 6 per update and clamps at targetRuns-1, the
		// exact value the touch handler waits for; e.g. a target of 400 shows 0, 6, ... 396 and
		// then 399.
		if(state == initScreen)
		{
			//Counting up the target
			if(countUpValue<targetRuns-1)
				countUpValue+=6;
			else
				countUpValue = targetRuns-1;
		}
		else if (state == ready)
		{
			//Updating Meter
			meterValue+=meterStep;
			// Overshooting meterMax or going below 0 clamps the value and reverses meterStep, so
			// with a step of 2 the meter runs 0..100 and back.
			if(meterValue>meterMax)
			{
				meterValue = meterMax;
				meterStep*=-1;
			}
			if(meterValue<0)
			{
				meterValue = 0;
				meterStep*=-1;
			}
		}
		else if (state == bowling)
		{
			//replaying ball pos from stored path
			if (deliveryPath != null) {
				// Replay of the stored shot, one point per update; when it ends, the next delivery
				// is set up.
				if (deliveryPath.size()>pathIndex) 
				{
					ballPos = (Point)deliveryPath.get(pathIndex); 
					pathIndex++;
				} else  {
					prepareDelivery();
				}
			}	
		}
		else if (state == waitForRestart)
		{
			//Updating Ball pos from stored path
			if (deliveryPath != null) {
				if (deliveryPath.size() > pathIndex) {
					ballPos = (Point) deliveryPath.get(pathIndex);			
					pathIndex++;
					// At the 20th point the sound depends on the precomputed first-bounce runs:
					// above 78 it cheers, otherwise it plays the plain hit sound.
					if (pathIndex==20) {
						if (bounceRuns > 78) {
							if (GameState.soundEnabled) Assets.cheerSound.play();
						} else {
							if (GameState.soundEnabled) Assets.hitSound.play();
						}
					}
				} else  {
		            // Shots under 79 runs count as nothing; with runs computed as (x-100)*0.02345,
		            // the first bounce must land at x 3469 or more, since 3369*0.02345 truncates
		            // to 79.
		            if (runsScored < 79) {
		            	runsScored = 0;
		            }
					totalRuns+=runsScored;
					// Records this over and moves to the next slot; the win check below can
					// replace the continue state and stores the best total in GameState.
					overScores[overIndex++] = runsScored;
					state = swipeToContinue1;
		            if (totalRuns>=targetRuns) {
		            	state = achievementsScreen;
		    			if (GameState.soundEnabled) Assets.winSound.play();
		            	if (GameState.userMaxDistanceForOver < totalRuns) {
		            		GameState.userMaxDistanceForOver = totalRuns;
		            		GameState.savePreferences();
		            	}
		            }
				}
			}
			
		}
		else if (state == flyingBall){
			//updating ball pos from stored delivery path
			if (!ballInFlight && batSwing < 12) batSwing += 0.25; 
			// While ballInFlight, batSwing rises 0.25 per update and the bowled path does not
			// advance. Starting from 0, it first exceeds 9 at 9.25, after 37 updates, which clears
			// the flag and starts the replay.
			if (ballInFlight) {
				 batSwing += 0.25;
                 if  (batSwing> 9) ballInFlight = false;
			} else {
				if (deliveryPath != null) {
					// Reaching the end of the bowled path without a hit is a miss.
					if (deliveryPath.size()>pathIndex) {
					    ballPos = (Point)deliveryPath.get(pathIndex);
						pathIndex++;
	                } else {
	                	//missed the shot
	        			missCount++;
	                	// Caps missCount at 4, the highest lives column drawn (4*40 px).
	                	if (missCount>=4) missCount = 4;
	                	// From swipeToContinue2 a type-1 event leads to swipeToStart and the next
	                	// one to startNewGame, so a miss ends the current game.
	                	state = swipeToContinue2;
	        			if (GameState.soundEnabled) {
	        				Assets.missSound.play();
	        				Assets.wicketSound.play();
	        			}
	                }
				}
			}
		}
		List<TouchEvent> touches = game.getEventSource().getEvents();
		for (int i = 0, n = touches.size(); i < n; i++)
		{
        	// Any exception while handling an event stops the loop, dropping the rest of this
        	// batch.
        	try {
				TouchEvent event = touches.get(i);
				// Type-1 events drive the buttons and screen changes; every other event type is
				// handled as the bat swing in the else branch.
				if (event.type == 1) {
					// The three buttons work on every screen except the count-up one; each
					// returns, so that touch does nothing else.
					if (state != initScreen) {
						//Sound toggle
						if (isTouched(event,40,125,77,77))
						{
							// Turning sound on plays a click to confirm, while turning it off
							// stays silent; either way the setting is saved.
							if (GameState.soundEnabled) {
								GameState.soundEnabled = false;
							} else {
								GameState.soundEnabled=true;
								Assets.clickSound.play();
							}
							GameState.savePreferences();
							return;
						}
		
						if (isTouched(event,140,125,77,77))
						{
		        			// Showing the interstitial is posted to the UI thread.
		        			GameState.activity.runOnUiThread( new RunOnUiAction(this));
							return;
						}
	   	           //Share the score
						if (isTouched(event,240,125,77,77))
						{
							
							game.share();
							return;
						}
					}
					//Initscreen starts the game
					if (state == initScreen && countUpValue == targetRuns-1) { 
						// Only reached once the count-up has finished; prepareDelivery sets the
						// ready state.
						prepareDelivery(); 
						return;
					}
					//Bail out on end screens by touch
					if ((state == lostAllLifes) || (state == swipeToContinue2) || (state == achievementsScreen)) {
					  // The lost, missed and won screens all lead to the summary screen.
					  state = swipeToStart;
					  return;
					}
					//back to game from swipeToStartScreen
					if (state == swipeToStart) {
						startNewGame();
						return;
					}
					//Continue to the sixer screen
					if (state == swipeToContinue1) {
						// The replay button resets pathIndex so the stored shot replays in the
						// bowling state; a type-1 event anywhere else moves on to the next ball.
						if(isTouched(event, 640, 360, 162, 49))
						{
							//View replay
							state = bowling;
							pathIndex = 0;
							batFrame = 0;
							batHit = true;
							return;
						}
						prepareDelivery(); 
						return;
					}
					//Launch the Ball
					if (state == ready) {
						// Builds the whole bowled path at once, with a speed of 60..90 and an
						// angle of 5..15 degrees converted to radians.
						state = flyingBall;
						ballInFlight = true;
						//We calculate launch angle and speed.
						launchSpeed = 60 + Math.random()*30; //random speed upto a maximum 
						
						 //Calculate Launch angle.
							launchAngle = (5+Math.random()*10); //random angle between 5 and 15 degrees
							launchAngle = launchAngle * Math.PI/180;
						ballOrigin = startPoint;
						ballPos = ballOrigin;
						trajectoryOffset = 0; 
						shotStartTime = System.currentTimeMillis();
						pathIndex = 0;
						double t = 0;
						int x = ballOrigin.x;
						int y = ballOrigin.y;
						deliveryPath = new ArrayList();
						//Generate a list of delivery positions to be used in Update task
						while (x > 70) {
							// Projectile motion from ballOrigin with the ball moving left: x falls
							// by speed*t*cos(angle), and the screen y drops, then climbs under the
							// gravity term. Points are sampled every 0.2 time units until x is 70
							// or less.
							x = (int)(ballOrigin.x - (launchSpeed*t)*Math.cos(launchAngle));
							y = (int)(ballOrigin.y - ( (launchSpeed*t)*Math.sin(launchAngle) - (gravity/2.0*t*t)));
						    t += 0.2;
						    // Below the ground line at y 680 the point is dropped and the motion
						    // restarts from the ground with a tripled angle, e.g. 10 degrees
						    // becomes 30, which gives a steeper bounce.
						    if (y>680){
						    	//bounce off the ground
						    	launchAngle *=3;
						    	ballOrigin.x = x;
						    	ballOrigin.y = 680;
						    	t = 0;
						    }
						    else {
						    	deliveryPath.add(new Point(x,y));
						    }
	 	
						 } 
						// The first sample, at t 0, is ballOrigin itself with y 550, so the list
						// is not empty here.
						ballPos = (Point)deliveryPath.get(0);
					}
					
				} else {
					// Any event that is not type 1 ends a replay early.
					if (state == bowling) {
						state = swipeToContinue1;
						return;
					}
					if (state == flyingBall) {
						if (!batHit) {
							batHit = true;
							batFrame = 0;
						}
						// A swing only counts as a hit while the ball is strictly between x 200
						// and 360.
						if ((ballPos.x< 360) && (ballPos.x>200)) {
							if (batHit) {
								if (GameState.soundEnabled) Assets.batHitSound.play();
							}
							state = waitForRestart;
							ballPos = (Point)deliveryPath.get(pathIndex); 
							// Direction uses int arithmetic before it becomes a float: x 340 gives
							// (60*30)/80 = 22 degrees and a landingOffset of 60. The shot angle is
							// 135 degrees plus that, and at meter 50 outside social mode the speed
							// is 120+50-44 = 126.
							float direction = (ballPos.x - 280)*30/80;
							landingOffset = (ballPos.x - 280);
							launchAngle = 3*Math.PI/4 + (direction*Math.PI/180);
							if (GameState.isSocial) {
								powerScale = 1.1f;
							}
							launchSpeed = 120.0f+meterValue*powerScale - (int)Math.abs(direction*2.0f);//speed from bat hitting the ball
							trajectoryOffset = 0; 
							shotStartTime = System.currentTimeMillis();
							shotType = 2;
							unusedY = 1;
							pathIndex = 0;
							double t = 0;
							int x = ballPos.x;
							int y = ballPos.y;
							 ballOrigin.x = ballPos.x;
							 ballOrigin.y = ballPos.y;
							deliveryPath = new ArrayList();
							peakIndex = -1;
							runsScored = 0;
							int bounces=0;
							// With the angle near 135 degrees, x grows to the right while y first
							// rises; each ground contact halves the speed. Sampling stops at x
							// 6000 or at a speed of 5 or less; the slowest hit, 120-58 = 62,
							// halves to 31, 15.5, 7.75 and 3.875, so the loop ends.
							while ((x<6000)   &&   (launchSpeed > 5)) {
								x = (int)(ballOrigin.x - (launchSpeed*t)*Math.cos(launchAngle));
								y = (int)(ballOrigin.y - ( (launchSpeed*t)*Math.sin(launchAngle) - (gravity/2.0*t*t)));
							    t += 0.2;
							    if (y>680){
							    	//halve the speed on every bounce
							    	bounces++;
							    	if (bounces==1) {
								    	// At the first bounce peakIndex marks its place in the
								    	// path, and bounceRuns gets the runs for that x, e.g. x
								    	// 3600 gives 3500*0.02345 = 82.
								    	peakIndex = deliveryPath.size();
								    	bounceRuns = (int)( (x - 100) * 0.02345);
							    	}
							    	launchSpeed *=0.5;
							    	ballOrigin.x = x;
							    	ballOrigin.y = 680;
							    	t = 0;
							    } else {
							    	deliveryPath.add(new Point(x,y));
							    }	
 							 } 
							// As with the bowled path, the first sample is the hit point itself.
							ballPos = (Point)deliveryPath.get(0);
						}
					}
				}
        	    
        	} 
        	catch (Exception e) 
        	{
				break;
    		}
		}
	}

	/**
	 * Steps the game through update() and then draws the frame for the resulting state. Besides
	 * drawing, it also updates the cooldown, the runs counter and records during a shot, batFrame
	 * and firstTimeLoading, and it switches to lostAllLifes after a scoreless sixth over.
	 */
	@Override
	public void update(float deltaT) {
		update();
		Graphics g = game.getGraphics();
		DecimalFormat df = new DecimalFormat("0");
		DecimalFormat df1 = new DecimalFormat("0.0");
		int cameraOffsetX = 0, cameraOffsetY;
		//Xposition: determines the camera angle
		if (ballPos.x>900 ) {
			cameraOffsetX = (ballPos.x-900);
		}
		//Y position to de-couple camera from ball
		if (ballPos.y < 200)  {
			cameraOffsetY = 200-ballPos.y;
		} else {
			cameraOffsetY = 0;
		}
		//Reduce Cooldown timer.
		if (cooldown >0) {
			cooldown -= deltaT;
			if (cooldown < 0) cooldown = 0;
		}
		//Clear screen to background color
		g.clear(Color.parseColor("#14b2ef")); 
		//draw countup
		if (state == initScreen) {
			//draw stadium background
			g.drawPixmapRegion(Assets.stadium, 0, 0, 0, 800, 1280, 800);
			g.drawPixmap(Assets.dialogPanel, 454, 304);
			g.drawPixmap(Assets.targetTitle, 510, 420);
		    //draw counting-up target
			drawNumber(g,df.format(countUpValue), 620, 440, 1);
			if (countUpValue >= targetRuns-1) {
				g.drawPixmap(Assets.targetLabel, 490,520);
				drawNumber(g,df.format(targetRuns),620,525,1);
				g.drawPixmap(Assets.continuePrompt,490, 720);
		
			}
		} else if (state == ready) {
			//ready-to-bowl screen 
			//draw stadium background
			g.drawPixmapRegion(Assets.stadium, 0, 0, 0, 800, 1280, 800);
		    //draw bowler
			g.drawPixmap(Assets.bowler,865 - cameraOffsetX, cameraOffsetY + 550);
			//draw lives
			g.drawPixmapRegion(Assets.lives,65 - cameraOffsetX, cameraOffsetY + 550,missCount*40,0,40,120);
			//draw timeBar
			int frame = (meterValue*12/meterMax);
			if (frame == 0) frame = 1;
			g.drawPixmapRegion(Assets.powerMeter, 200, 540, (12-(frame))*150, 0, 150, 150);
			//Draw instructions image
			if (GameState.firstTimeLoading) g.drawPixmap(Assets.instructions, 340, 600);
			//Draw ball
			g.drawPixmap(Assets.readyBall,1010,480);
		} else if (state == bowling) {
			//replay screen
			//draw stadium background
			g.drawPixmapRegion(Assets.stadium, 0, 0, cameraOffsetX, 800-cameraOffsetY, 1280, 800);
		    //draw bowler
			g.drawPixmap(Assets.bowler, 865 - cameraOffsetX, cameraOffsetY + 550);
			//draw lives
			g.drawPixmapRegion(Assets.lives,65 - cameraOffsetX, cameraOffsetY + 550,missCount*40,0,40,120);
			//Print trajectory
			if (pathIndex>0) {
				// Draws a trail dot for every replayed point before the current one, and the ball
				// at the latest point, pathIndex-1.
				for (int i=0;i< pathIndex-1;i++) {
					g.drawPixmap(Assets.trailDot, ((Point)deliveryPath.get(i)).x - cameraOffsetX, ((Point)deliveryPath.get(i)).y -ballRadius/2 + cameraOffsetY);
	            }
                g.drawPixmapCentered(Assets.ball, ((Point)deliveryPath.get(pathIndex-1)).x - cameraOffsetX, ((Point)deliveryPath.get(pathIndex-1)).y -ballRadius/2 + cameraOffsetY);
			}
		} else if (state == flyingBall || state == waitForRestart) {
			//Shot was hit screen
			//draw stadium background
			g.drawPixmapRegion(Assets.stadium, 0, 0, cameraOffsetX, 800-cameraOffsetY, 1280, 800);
			//draw bowler
			g.drawPixmap(Assets.bowler,865 - cameraOffsetX, cameraOffsetY + 550);
			//draw lives
			g.drawPixmapRegion(Assets.lives,65 - cameraOffsetX, cameraOffsetY + 550,missCount*40,0,40,120);
			if (GameState.firstTimeLoading) g.drawPixmap(Assets.swingHint, 250, 400);
			//if ball has not reached the first bounce then update counter
			if ((pathIndex<peakIndex) || (peakIndex==-1) ) {
				runsScored = (int)( (ballPos.x - 100) * 0.02345);
			} 
			// At the first-bounce frame, a six of 79 or more is added to the lifetime distance and
			// may become the longest six.
			if (pathIndex==peakIndex) {
				if (runsScored >= 79) {
					GameState.userTotalSixDistance +=runsScored;
					if (GameState.userLongestSix < runsScored) GameState.userLongestSix = runsScored;
					GameState.savePreferences();
				}
			}
			//draw countup
			if ((state == waitForRestart)) drawRuns(g, df.format(runsScored),525);
			if (ballInFlight) {
				int frame = (int)batSwing ;
				// The sprite moves 40 px left per frame, e.g. frame 5 draws at 320-200+700 = 820
				// minus the camera offset; frames above 9 would move only 0.25 per frame.
				float bat = (frame>9)? (float) (9 + ((frame-9)*0.25)):frame;
				g.drawPixmapRegion(Assets.batsman, (int)(320.0f - bat*40.0f) + (700 -cameraOffsetX) ,480, (frame)*150, 0, 150, 300);
				spareIndex = 0;
			}
			//Draw Ball
			if (!ballInFlight) {
				g.drawPixmapCentered(Assets.ball, ballPos.x -ballRadius/2 - cameraOffsetX, ballPos.y -ballRadius/2 + cameraOffsetY);
				int frame = (int)batSwing;
				// batSwing stops rising at 12, the last column read here.
				if (frame>12) frame = 12;
				g.drawPixmapRegion(Assets.batsman, 700 -cameraOffsetX -   50 , cameraOffsetY + 480, (frame)*150, 0, 150, 300);
			}
		}
		//End Batswing animations
		if (batHit) {
			// batFrame steps once per frame after a swing up to 7, then clears batHit and stays at
			// 7.
			batFrame++;
			if (batFrame>7) {batFrame=7;batHit = false;}
		}
		if (state == lostAllLifes) {
			g.drawPixmapRegion(Assets.stadium, 0, 0, 0, 800, 1280, 800);
			//draw bowler
			g.drawPixmap(Assets.bowler, 865 - cameraOffsetX, cameraOffsetY + 550);
			//draw lives
			g.drawPixmapRegion(Assets.lives,65 - cameraOffsetX, cameraOffsetY + 550,missCount*40,0,40,120);
			g.drawPixmap(Assets.dialogPanel, 454, 304);
			//over loss image
			g.drawPixmap(Assets.lostTitle, 540, 430);
			g.drawPixmap(Assets.retryPrompt,460,510);
			if (!GameState.isSocial) g.drawPixmap(Assets.promoImage,900,535);
		} else if (state == swipeToContinue2) {
			g.drawPixmapRegion(Assets.stadium, 0, 0, 0, 800, 1280, 800);
			//draw bowler
			g.drawPixmap(Assets.bowler, 865 - cameraOffsetX, cameraOffsetY + 550);
			//draw lives
			g.drawPixmapRegion(Assets.lives,65 - cameraOffsetX, cameraOffsetY + 550,missCount*40,0,40,120);
			g.drawPixmap(Assets.dialogPanel, 454, 304);
			//missed shot image
			g.drawPixmap(Assets.missedTitle, 570, 430);
			g.drawPixmap(Assets.retryPrompt,460,510);
		} else if (state == swipeToStart) {
			//Show intro transition screen
			//draw stadium background
			g.drawPixmapRegion(Assets.stadium, 0, 0, 0, 800, 1280, 800);
			g.drawPixmap(Assets.dialogPanel, 454, 304);
			g.drawPixmap(Assets.summaryPanel, 459, 414);
			drawNumber(g,df.format(GameState.userLongestSix),689,419,1);
			drawNumber(g,df.format(totalRuns),694,474,1);
			drawNumber(g,df1.format(GameState.userTotalSixDistance/1000.0),584,524,2);
	        g.drawPixmap(Assets.continuePrompt,490,700);
	        g.drawPixmap(Assets.adButton,140,125);
	        g.drawPixmap(Assets.scoresButton,240,125);
			if (!GameState.isSocial) g.drawPixmap(Assets.promoImage,900,535);
		} else if (state == achievementsScreen) {
			//target reached screen
			//draw stadium background
			g.drawPixmapRegion(Assets.stadium, 0, 0, 0, 800, 1280, 800);
			//draw bowler
			g.drawPixmap(Assets.bowler, 865 - cameraOffsetX, cameraOffsetY + 550);
			//draw lives
			g.drawPixmapRegion(Assets.lives,65 - cameraOffsetX, cameraOffsetY + 550,missCount*40,0,40,120);
			g.drawPixmap(Assets.dialogPanel, 454, 304);
			g.drawPixmap(Assets.winTitle, 560, 430);
	        g.drawPixmap(Assets.continuePrompt,490,510);
			if (!GameState.isSocial) g.drawPixmap(Assets.promoImage,900,535);
		} else if (state == swipeToContinue1) {
			//draw stadium background
			g.drawPixmapRegion(Assets.stadium, 0, 0, 0, 800, 1280, 800);
				g.drawPixmap(Assets.dialogPanel, 454, 304);
	        // With no runs, after the sixth over this frame switches to lostAllLifes instead of
	        // showing the result.
	        if (runsScored <=  0) {
	        	//draw Miss
	        	if (overIndex <6) {
		        	g.drawPixmap(Assets.noRunsTitle, 490, 430);
					drawNumber(g,"0",600,530,1);
					if (!GameState.isSocial) g.drawPixmap(Assets.promoImage,900,535);
	        	} else 
	        		state = lostAllLifes;
	        } else {
	        	g.drawPixmap(Assets.sixTitle, 560, 420);
	        	drawNumber(g,df.format(runsScored),550,510,3);
				g.drawPixmap(Assets.replayButton, 640, 360);
	        }
		}
		if (state != initScreen && state != swipeToStart ) {
			g.drawPixmap(Assets.remainingPanel, 600, 730);
			g.drawPixmap(Assets.targetPanel, 940, 730);
			//sound toggle
			if (GameState.soundEnabled){
				g.drawPixmap(Assets.soundOnButton, 40, 125);
			}else{
				g.drawPixmap(Assets.soundOffButton, 40, 125);
			}
	        g.drawPixmap(Assets.adButton,140,125);
	        g.drawPixmap(Assets.scoresButton,240,125);
	         
			if (GameState.isSocial)
				g.drawPixmap(Assets.socialBadge, 1140, 20);
			//draw remaining runs
			if (totalRuns >= targetRuns) {
				// Remaining runs show 0 once the target is met, rather than a negative number.
				drawNumber(g,"0",810,742,3);
			} else {
				drawNumber(g,df.format(targetRuns - totalRuns),775,742,3);
			}
			drawNumber(g,df.format(targetRuns),1115,742,3);
			//draw over scores
			g.drawPixmap(Assets.oversPanel, 180, 720);
			// Over slots are 60 px apart; a played score is centred by shifting 10 px left per
			// digit from 25 px into the slot, e.g. slot 0 with "85" starts at 192+25-20 = 197.
			for (int i=0;i<6;i++) {
				if (overScores[i]<0) {
					g.drawPixmap(Assets.emptyOverSlot, i*60+192, 730);
				} else {
					String out = df.format(overScores[i]);
					g.drawPixmap(Assets.filledOverSlot, i*60+192, 730);
					drawSmallNumber(g,out,i*60+192-out.length()*20/2+25);
				}
			}
			//draw bat
			if (batFrame>=3) {
				g.drawPixmapRegion(Assets.swingEffect,  100-cameraOffsetX + 60, cameraOffsetY + 460, (batFrame)*150, 0, 150, 200);
			} else {
				g.drawPixmapRegion(Assets.swingEffect,  100-cameraOffsetX, cameraOffsetY + 460, (batFrame)*150, 0, 150, 200);
			}
		}
		if (state == waitForRestart  || state == bowling) {
			// The first shot result or replay clears the first-time hints for good.
			if (GameState.firstTimeLoading) {
				GameState.firstTimeLoading = false;
				GameState.savePreferences();
			}
			// Picks one of five 28 px label rows from landingOffset: -79 gives row 0, 0 gives
			// 80/32 = 2, and 79 gives 4; the clamps keep any other value within 0..4.
			int directionRow = (landingOffset+80)/32;
			if (directionRow<0) directionRow = 0;
			if (directionRow>=5) directionRow = 4;
			g.drawPixmapRegion(Assets.directionLabels, 705, 630, 0, directionRow*28, 150, 28);
			
			 g.drawPixmap(Assets.directionScale, 600,670);
			 // The marker sits at 780 plus twice the offset, minus 2, e.g. an offset of 60 puts it
			 // at 898.
			 g.drawPixmap(Assets.directionMarker, 780 + landingOffset*2 - 2, 664);
			g.drawPixmapRegion(Assets.batsman, 700 -cameraOffsetX -   50 , cameraOffsetY + 480, 12*150, 0, 150, 300);
		}
	}

	
	/**
	 * Saves preferences when the screen pauses.
	 */
	@Override
	public void pause() {
		GameState.savePreferences();
	}

	@Override
	public void resume() {
	}
	
}
