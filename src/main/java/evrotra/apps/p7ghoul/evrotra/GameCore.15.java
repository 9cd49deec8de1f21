package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import java.util.Iterator;
import java.util.LinkedList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener
{
	private boolean cinematicModeEnabled;
	private String currentSong;
	public boolean dialogueShowing;
	public String currentObjective;
	public boolean show_player_health;
	public boolean show_objective;
	public boolean show_boss1_health;
	public boolean show_boss2_health;
	public String creditsText = "";
	boolean drawingColor;
	int color;
    int screenWidth;
    int screenHeight;
    /**
     * Static, so it applies to every instance.
     */
    public static boolean showHitBoxes = false;
	public BasicEntity player;
	public GridMap map;
	
	public BasicEntity bossEntity1;
	public BasicEntity bossEntity2;
	public boolean newDrawListsNeeded;
    /**
     * Layers are drawn in ascending number, so higher lists cover lower ones.
     */
    public LinkedList<drawEntity> drawList0;
    public LinkedList<drawEntity> drawList1;
    public LinkedList<drawEntity> drawList2;
    public LinkedList<drawEntity> drawList3;
    public LinkedList<drawEntity> drawList4;
    public LinkedList<drawEntity> drawList5;
    public LinkedList<drawEntity> drawList6;
    public Point firstPointOffset;
    public GridPoint firstGridToDraw;
	public Bitmap healthBar;
	public Bitmap healthBar_v;
	public Bitmap healthBar_v_small;

	public boolean playerVictorious;
	public class GameSurface extends SurfaceView implements Runnable
	{
		/**
		 * Draws one layer's entries in list order, so later entries cover earlier ones. Invisible
		 * entities are skipped. Draw type 0 is the sprite, 1 is the first trail, 2 is the second
		 * trail; any other type draws nothing.
		 */
		private void drawFromList(Iterator<drawEntity> iterate, Canvas canvas)
		{
        	if (canvas != null)
        	{
	    	while(iterate.hasNext())
	    	{
	        	drawEntity entry = iterate.next();
	      	
	        	// draw the given entity
	        	if (entry.getEntity().isVisible)
	        	{
	        		if (entry.getDrawType() == 0)
	        		{
			        	BasicEntity entity = entry.getEntity(); 
		        		if (entity.getAlpha() == 255)
		        		{
		        			if (canvas == null)
		        				Log.d("NULL POINTER","Canvas is null");
				        	canvas.drawBitmap(entity.getSpritesheet(), 
				        					  entity.getFrameToDraw(), 
				        					  new Rect(entry.x1,entry.y1, entry.x2, entry.y2),
				        					  null);
		        		}
		        		else
		        		{
		        			Paint alphaPaint = new Paint();
		        			alphaPaint.setAlpha(entity.getAlpha());
		        			canvas.drawBitmap(entity.getSpritesheet(), 
		        							  entity.getFrameToDraw(),
		        							  new Rect(entry.x1,entry.y1, entry.x2, entry.y2),
		        							  alphaPaint);
		        		}
			        	
			        	// draws the hitboxes when enabled
			        	if (showHitBoxes)
			        	{
				        	if (entity.getHasHitBox1())
				        	{  
				        		Point hitBox_offset = entity.getHitBox1Offset();
				        		int hitBox_L = entity.getHitBox1Length();
				        		int hitBox_H = entity.getHitBox1Height();
					    
					    	    Paint pen = new Paint();
					    	    pen.setARGB(60, 255, 0, 0);
					    	    
					    	    // Hitbox lengths and heights are half-extents around the sprite
					    	    // centre plus the offset. Example: x1 100, xCenter 40, offset.x 5,
					    	    // length 10 spans x 135 to 155.
					    	    int absoluteX = entry.x1+entity.getXCenter();
					    	    int absoluteY = entry.y1+entity.getYCenter();
					    	    canvas.drawRect(hitBox_offset.x+absoluteX-hitBox_L, 
					    	    				hitBox_offset.y+absoluteY-hitBox_H,
					    	    				hitBox_offset.x+absoluteX+hitBox_L, 
					    	    				hitBox_offset.y+absoluteY+hitBox_H, 
					    	    				pen);
				        	}
				        	
				        	if (entity.getHasHitBox2() == true)
				        	{
				        		Point hitBox_offset = entity.getHitBox2Offset();
				        		int hitBox_L = entity.getHitBox2Length();
				        		int hitBox_H = entity.getHitBox2Height();
					    
					    	    Paint pen = new Paint();
					    	    pen.setARGB(60, 255, 0, 0);
					    	    
					    	    int absoluteX = entry.x1+entity.getXCenter();
					    	    int absoluteY = entry.y1+entity.getYCenter();
					    	    canvas.drawRect(hitBox_offset.x+absoluteX-hitBox_L, 
					    	    				hitBox_offset.y+absoluteY-hitBox_H,
					    	    				hitBox_offset.x+absoluteX+hitBox_L, 
					    	    				hitBox_offset.y+absoluteY+hitBox_H, 
					    	    				pen);
				        	}
				        	
				        	if (entity.getHasHitBox3() == true)
				        	{
				        		Point hitBox_offset = entity.getHitBox3Offset();
				        		int hitBox_L = entity.getHitBox3Length();
				        		int hitBox_H = entity.getHitBox3Height();
					    
					    	    Paint pen = new Paint();
					    	    pen.setARGB(60, 255, 0, 0);
					    	    
					    	    int absoluteX = entry.x1+entity.getXCenter();
					    	    int absoluteY = entry.y1+entity.getYCenter();
					    	    canvas.drawRect(hitBox_offset.x+absoluteX-hitBox_L, 
					    	    				hitBox_offset.y+absoluteY-hitBox_H,
					    	    				hitBox_offset.x+absoluteX+hitBox_L, 
					    	    				hitBox_offset.y+absoluteY+hitBox_H, 
					    	    				pen);
				        	}
			        	}
	        		}
	        		else if (entry.getDrawType() == 1)
	        		{
			        	BasicEntity entity = entry.getEntity();
	        			Iterator<TrailPoint> trailiterator = entity.getTrail1List().iterator();
	        			TrailPoint tempPoint = null; 
	        			// The first point is read before the loop, and each pass draws a segment
	        			// from it to the following point. A trail with zero or one point draws
	        			// nothing.
	        			if (trailiterator.hasNext())
	        				tempPoint = trailiterator.next();
	        			while (trailiterator.hasNext())         // this is for trails
	        			{
	        				tempPoint.updateColor();
		        			// Maps a grid cell plus an in-cell offset to screen pixels with 80 px
		        			// cells, one cell back from firstGridToDraw. Example: gridX 5, first
		        			// grid X 3, point x 20, offset x 10 gives (5-3-1)*80+20-10 = 90.
		        			int thisX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
									  		  tempPoint.getX() - firstPointOffset.x);
								int thisY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
									 		  tempPoint.getY() - firstPointOffset.y);
               		        
	        				if (trailiterator.hasNext())
	        				{
	        					tempPoint = trailiterator.next();
	        					tempPoint.updateColor();
			        			int nextX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
										  		tempPoint.getX() - firstPointOffset.x);
									int nextY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
										 		tempPoint.getY() - firstPointOffset.y);
									// Each segment takes the colour of its later point.
									canvas.drawLine(thisX, thisY, nextX, nextY, tempPoint.getPaint());
	        				}
	        				
	        			}
	        		}
	        		else if (entry.getDrawType() == 2)
	        		{
			        	BasicEntity entity = entry.getEntity();
	        			Iterator<TrailPoint> trailiterator = entity.getTrail2List().iterator();
	        			TrailPoint tempPoint = null; 
	        			if (trailiterator.hasNext())
	        				tempPoint = trailiterator.next();
	        			while (trailiterator.hasNext())
	        			{
	        				tempPoint.updateColor();
		        			int thisX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
									  		  tempPoint.getX() - firstPointOffset.x);
								int thisY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
									 		  tempPoint.getY() - firstPointOffset.y);
               		        
	        				if (trailiterator.hasNext())
	        				{
	        					tempPoint = trailiterator.next();
	        					tempPoint.updateColor();
			        			int nextX = (((tempPoint.getGridX() - firstGridToDraw.getX() - 1))*80 + 
										  		tempPoint.getX() - firstPointOffset.x);
									int nextY = (((tempPoint.getGridY() - firstGridToDraw.getY() - 1))*80 + 
										 		tempPoint.getY() - firstPointOffset.y);
									canvas.drawLine(thisX, thisY, nextX, nextY, tempPoint.getPaint());
	        				}
	        				
	        			}
	        		}
	        	}
	    	}
        	}
		}
		/**
		 * Layer order is 0 to 5, then the HUD, then layer 6 on top. Each list is cleared right
		 * after drawing, so an entry is drawn for one frame only unless it is added again.
		 */
		private void drawEntities(Canvas canvas)
		{
            // draw each element on the canvas in the correct order
        	if (canvas != null)
        	{
	        	Iterator<drawEntity> iterate = drawList0.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList0.clear();
	        	iterate = drawList1.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList1.clear();
	        	iterate = drawList2.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList2.clear();
	        	iterate = drawList3.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList3.clear();
	        	// The fill covers everything from layers 0 to 3. Layers 4 and up and the HUD stay
	        	// above it.
	        	if (drawingColor)
	        	{
	            	canvas.drawColor(color);
	        	}
	        	iterate = drawList4.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList4.clear();
	        	iterate = drawList5.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList5.clear();
	            // player must be non-null whenever cinematic mode is off.
	            if (cinematicModeEnabled == false)
	            	healthSplash(canvas, player.getCurrentHealth());
	            
	            testSplash(canvas, "");
	            updateDialogue(canvas);
	            objectiveSplash(canvas, currentObjective);
	            creditsSplash(canvas, creditsText);
	            iterate = drawList6.iterator();
	        	drawFromList(iterate,canvas);
	        	drawList6.clear();
	        	
	            // indicate it's OK to add relevant items to the drawlists
	            newDrawListsNeeded = true;
	        }
        }
	
        public void testSplash(Canvas canvas, String text)
        {    
	        Paint paint = new Paint();
	        paint.setColor(Color.GREEN);
	        paint.setTextSize(24);
	        paint.setTextAlign(Align.LEFT);
	        canvas.drawText(text,400, 100, paint);
        }
		public void dialogueSplash(Canvas canvas, Dialogue dialogue)
		{
			
			String text = dialogue.getNextDialogue();
			Bitmap character = dialogue.getPortrait();
			Paint paint = new Paint();
		    paint.setTextAlign(Align.LEFT);
		    
		    // Splits on the platform line separator, while the credits split on "\n" only.
		    String[] linesep = text.split(System.getProperty("line.separator"));
		    
		    // The background and portrait sit one portrait-width left of posx, and the text starts
		    // 55 px right of it.
		    int posx = (screenWidth / 2) - 165 - 30;
			int posy = screenHeight - character.getHeight() - 60;
			
			// draw the background
			canvas.drawBitmap(dialogue.getDialogueBG(), posx - (character.getWidth()), posy - 17, null);
			
			// draw the portrait
			canvas.drawBitmap(character, posx - (character.getWidth()) + 15, posy - 4, null);
			
			// draw the name
			int greentext = ((0xFF<<24) | (0x86<<16) | (0xA7<<8) | (0x65));
			paint.setColor(greentext);
		    paint.setTextSize(26);
		    canvas.drawText(dialogue.getCharacterName(), posx - (character.getWidth()) + 145, posy + 20, paint);
			    
			// draw the dialogue
			int offwhite = ((0xFF<<24) | (0xFF<<16) | (0xFF<<8) | (0xCC));
			paint.setColor(offwhite);
		    paint.setTextSize(24);
		    for (String line: linesep)
		    {
		    	 canvas.drawText(line, posx + 55, posy + 20, paint);
		    	 // Assigning a float to the int posy by compound assignment truncates. With ascent
		    	 // about -22 and descent about 6, posy grows by about 26 px per line.
		    	 posy -= (paint.ascent() + paint.descent() - 10);
		    }
		}
		public void objectiveSplash(Canvas canvas, String text)
		{
			// Hidden while dialogue shows or after victory. text must be non-null when shown.
			if (show_objective == true && dialogueShowing == false && playerVictorious == false)
			{
				Rect bounds = new Rect();
	        	Paint paint = new Paint();
	        	// Bounds are measured before the text size is set, so height reflects the default
	        	// size, not 32 or 24.
	        	paint.getTextBounds(text, 0, text.length(), bounds);
	    	    int height = bounds.height();
	    	    int width = bounds.width();
	        	// Black text on this tile set, green on all others.
	        	if (map.getTileSet().equals("spider_nebula"))
	        	{
	        		paint.setColor(Color.BLACK);
	        	}
	        	else
	        	{
	        		paint.setColor(Color.GREEN);
	        	}
		        paint.setTextSize(32);
		        // smaller text on narrow screens
		        if (screenWidth <= 800)
		        	paint.setTextSize(24);
		        paint.setTextAlign(Align.CENTER);
		
		        canvas.drawText(text,(screenWidth/2)+50,height+50+30, paint);
			}
		}
		public void creditsSplash(Canvas canvas, String text)
		{
			// An empty creditsText draws nothing. The check reads the field, not the text
			// parameter.
			if (creditsText.equals("") == false)
			{
				Rect bounds = new Rect();
	        	Paint paint = new Paint();
	        	paint.getTextBounds(text, 0, text.length(), bounds);
	    	    int height = bounds.height();
	    	    int width = bounds.width();
	        	if (map.getTileSet().equals("spider_nebula"))
	        	{
	        		paint.setColor(Color.BLACK);
	        	}
	        	else
	        	{
	        		paint.setColor(Color.GREEN);
	        	}
		        paint.setTextSize(32);
		        // smaller text on narrow screens
		        if (screenWidth <= 800)
		        	paint.setTextSize(24);
		        paint.setTextAlign(Align.CENTER);
		
		        // Starts a quarter of the way down the screen, raised by half of a default-size
		        // text height.
		        drawMultilineText(text, screenWidth/2, (screenHeight/4)-(height/2), paint, canvas);
			}
		}
		
		// draws each line of the string below the previous one
		private void drawMultilineText(String str, int x, int y, Paint paint, Canvas canvas){
		    String[] lines = str.split("\n");
		    float mTextHeight;

		    
			Rect mBounds= new Rect();
			// Line height comes from "Ig", which covers a tall capital and a descender, plus 20%.
			// Example: 30 px bounds give a 36 px line step.
			paint.getTextBounds("Ig", 0, 2, mBounds);
		    mTextHeight = mBounds.height();
		    
		    int yoff = 0;

		    mTextHeight *= 1.2;
		    for (int i = 0; i < lines.length; i++){
		        canvas.drawText(lines[i], x, y + yoff, paint);
		        yoff += (int)mTextHeight;
		    }
		}
		
		
		
		public void currentSongSplash(Canvas canvas)
		{
			Rect bounds = new Rect();
			String text = "Current Song: "+currentSong;
        	Paint paint = new Paint();
        	paint.getTextBounds(text, 0, text.length(), bounds);
    	    int height = bounds.height();
    	    int width = bounds.width();
        	paint.setColor(Color.WHITE);
	        paint.setTextSize(20);
	        int offset = 20;
	        if (screenWidth <= 800)// narrow screen
	        {
	        	paint.setTextSize(16);
	        	offset = 235;   // yeah, it's hardcoded!
	        }
	        paint.setTextAlign(Align.CENTER);
	
	        // With centre alignment, x = width + offset puts the text's centre that far from the
	        // left edge. Width was measured at the default text size.
	        canvas.drawText(text,width+offset,screenHeight+10-height, paint);
		}

		public void healthSplash(Canvas canvas, int health)
		{
			/*
			 * the following draws a graphic representing given health and shields
			 * at the top of the screen, and the boss health bars at the right edge
			 */
			if (show_player_health == true)
			{
				int xoff = 30;
				// The bars span 498 px, from centre-249 to centre+249, with the centre 30 px right
				// of mid-screen. Fills grow outward from that centre. Example: health 3 of 5 gives
				// 298 px.
				int MAX = 498;  // this is dependent on the bar image...
				// A max health or max shields of zero makes the ratio non-finite.
				int size_health = (int)(MAX * ((float)health/(float)player.getMaxHealth()));
				int size_shields = (int)(MAX * ((float)player.getCurrentShields()/(float)player.getMaxShields()));
				Paint paint1 = new Paint();
				paint1.setColor(Color.GREEN);
				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
				Paint paint3 = new Paint();
				paint3.setColor(Color.GRAY);
				Paint paint4 = new Paint();
				paint4.setColor(Color.BLUE);
	
				// The red background under the health bar and the grey one under the shields are
				// drawn first, then the green and blue fills on top.
				Rect score1 = new Rect(screenWidth/2+xoff-249,20,screenWidth/2+xoff+249,27);
				Rect score2 = new Rect(screenWidth/2+xoff-249,9,screenWidth/2+xoff+249,16);
				Rect score3 = new Rect(screenWidth/2+xoff-(size_health/2),20,screenWidth/2+xoff+(size_health/2),27); 
				Rect score4 = new Rect(screenWidth/2+xoff-(size_shields/2),9, screenWidth/2+xoff+(size_shields/2),16);
				canvas.drawRect(score1, paint2);
				canvas.drawRect(score2, paint3);
				canvas.drawRect(score3, paint1);
				canvas.drawRect(score4, paint4);
				
				Paint paint5 = new Paint();
				
				int transparentblack = ((0x66<<24) | (0x00<<16) | (0x00<<8) | (0x00));
				paint5.setColor(transparentblack);
				// draw health lines
				int numbars = player.getMaxHealth();
				// 2 px semi-transparent ticks mark every unit of max health, the first at the
				// bar's left edge. Example: max 5 gives ticks about 99.6 px apart. A max of zero
				// draws none.
				for (int i = 0; i < numbars; i++)
				{
					Rect temp = new Rect((int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)-1,20,
										   (int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)+1,27); 
					canvas.drawRect(temp, paint5);
				}
				//draw shield lines
				numbars = player.getMaxShields();
				for (int i = 0; i < numbars; i++)
				{
					Rect temp = new Rect((int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)-1,9,
										   (int)(screenWidth/2+xoff-249+(float)MAX*i/numbars)+1,16); 
					canvas.drawRect(temp, paint5);
				}
				
				// The frame bitmap goes on last so it covers the bars, starting 1 px left of them.
				canvas.drawBitmap(healthBar, screenWidth/2 + xoff - 249 - 1, 8, new Paint());
			}
			// Boss 1 Health
			if (show_boss1_health == true && bossEntity1 != null && (bossEntity1.getIsDead() == false))
			{
				int MAX, size_health;

				// Screens 500 px high or less use a 350 px bar and the small frame, otherwise 500
				// px. The bar is 4 px wide, 10 px from the right edge, centred vertically.
				if (screenHeight <= 500) // small screen
				{
					MAX = 350;
					size_health = (int)(MAX * ((float)bossEntity1.getCurrentHealth()/(float)bossEntity1.getMaxHealth()));
				}
				else
				{
					MAX = 500;
					size_health = (int)(MAX * ((float)bossEntity1.getCurrentHealth()/(float)bossEntity1.getMaxHealth()));
				}
				
				Paint paint1 = new Paint();
				paint1.setColor(Color.GREEN);
				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
			
				Rect score1 = new Rect(screenWidth-10-4,screenHeight/2-(MAX/2),screenWidth-10,screenHeight/2+(MAX/2));
				Rect score3 = new Rect(screenWidth-10-4,screenHeight/2-(size_health/2),screenWidth-10,screenHeight/2+(size_health/2));
				
				canvas.drawRect(score1, paint2);
				canvas.drawRect(score3, paint1);
				
				// draw the health bar
				if (screenHeight <= 500) // small screen
				{
					canvas.drawBitmap(healthBar_v_small, screenWidth - 10 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
				else
				{
					canvas.drawBitmap(healthBar_v, screenWidth - 10 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
			}
			// Boss 2 Health
			if (show_boss2_health == true && bossEntity2 != null && (bossEntity2.getIsDead() == false))
			{
				int MAX, size_health;

				if (screenHeight <= 500) // small screen
				{
					int xoff = -10 - 4 - 2;
					MAX = 350;
					size_health = (int)(MAX * ((float)bossEntity2.getCurrentHealth()/(float)bossEntity2.getMaxHealth()));
				}
				else
				{
					int xoff = -10 - 4 - 2;
					MAX = 500;
					size_health = (int)(MAX * ((float)bossEntity2.getCurrentHealth()/(float)bossEntity2.getMaxHealth()));
				}
				
				Paint paint1 = new Paint();
				paint1.setColor(Color.GREEN);
				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
			
				// The second boss bar sits 6 px left of the first so both can show together.
				Rect score1 = new Rect(screenWidth-10-4-6,screenHeight/2-(MAX/2),screenWidth-10-6,screenHeight/2+(MAX/2));
				Rect score3 = new Rect(screenWidth-10-4-6,screenHeight/2-(size_health/2),screenWidth-10-6,screenHeight/2+(size_health/2));
				
				canvas.drawRect(score1, paint2);
				canvas.drawRect(score3, paint1);
				
				// draw the health bar
				if (screenHeight <= 500) // small screen
				{
					canvas.drawBitmap(healthBar_v_small, screenWidth - 16 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
				else
				{
					canvas.drawBitmap(healthBar_v, screenWidth - 16 - 4 - 1, screenHeight/2 - MAX/2, new Paint());
				}
			}
		}
	}
}
