package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Scanner;

import junit.framework.Assert;

/*
 * Provides the structure and context for dialogue sequences;
 * conversations between two or more characters at a specific
 * point in the mission.
 */
public class Dialogue 
{
	public static final int dialogueBoxHeight = 3;		// Max number of lines in the dialogue box at a time
	public static final int dialogueBoxWidth = 33;		// Max number of characters along a line before wrap
	
	private  LinkedList<String> parsedDialogue; 		// Ordered list of finalized dialogue blocks
	private  LinkedList<String> tempParsedDialogue; 	// Ordered list of temporary dialogue lines
	private  String dialogue; 							// Unparsed raw dialogue
	private  String character; 							// Name of the character talking
	private Bitmap portrait;							// Bitmap of the character talking
	private Bitmap dialogue_bg;							// Bitmap of the background for textbox
	private GridMap map;								// Required for loading bitmaps
	private Context gameContext;						// Required for loading bitmaps
	
	private String nextParagraph = "";					// String that is going to be drawn on the screen/read by the player
	
	// Constructor
	public Dialogue(GridMap newmap, Context context, String charac, String dial)
	{
		map = newmap;
		gameContext = context;
		character = charac; // Sets the name of the character who has the dialogue
		// Exact keys are checked before the "achiev_" substring test. An unlisted key keeps the
		// raw key as the speaker name.
		if (charac.equals("portrait_default"))
			character = "Hamlet - The Man Hamlet";
		else if (charac.equals("portrait_tutorial"))
			character = "Tutorial";
		else if (charac.equals("portrait_william_praught"))
			character = "First Captain William Praught";
		else if (charac.equals("portrait_william_praught_2"))
			character = "Captain William Praught";
		else if (charac.equals("portrait_consigliere_tolstoy"))
			character = "Consigliere Tolstoy";
		else if (charac.equals("portrait_liason_bin"))
			character = "Liason Bin";
		else if (charac.equals("portrait_navigator"))
			character = "Navigator Amanda Zhang";
		else if (charac.equals("portrait_sam_miko"))
			character = "Navigator Sam Miko";
		else if (charac.equals("portrait_vermeer_captain"))
			character = "Vermeer Captain";
		else if (charac.equals("portrait_vermeer_captain_holo"))
			character = "Captain Holo";
		else if (charac.equals("portrait_leo_carina"))
			character = "Second Captain Leo Carina";
		else if (charac.equals("portrait_leo_carina_2"))
			character = "First Captain Leo Carina";
		else if (charac.equals("portrait_admiral_anders"))
			character = "Admiral Anders";
		else if (charac.equals("portrait_summer_rickens"))
			character = "Lady Summer Praught-Rickens";
		else if (charac.equals("portrait_first_messenger"))
			character = "Royal Messenger";
		else if (charac.equals("portrait_second_messenger"))
			character = "Royal Messenger";
		else if (charac.equals("portrait_savage_captain"))
			character = "Savage Captain";
		else if (charac.equals("portrait_elder_praught"))
			character = "Elder Praught";
		else if (charac.equals("portrait_adhara"))
			character = "Savage Lord Adhara";

		else if (charac.contains("achiev_"))
			character = "ACHIEVEMENT UNLOCKED";

		
		dialogue = dial; // Sets the content of the dialogue in raw form

		// Instantiate the linked lists for storing the parsed dialogue
		parsedDialogue = new LinkedList<String>();
		tempParsedDialogue = new LinkedList<String>();
		
		dialogue_bg = loadBitmap("dialogue_bg"); // Loads the dialogue box background bitmap
		// The portrait is looked up by the raw key, not by the display name set above.
		portrait = loadBitmap(charac); // Loads the character portrait bitmap
		
		parseDialogue(dialogue); // Break up the dialogue in to seperate lines to comprise one "block"
		
		// The first block is taken off parsedDialogue here, so the list holds only the blocks
		// after the one being shown.
		setNextDialogue(); // Sets the first block of dialogue to be ready to be displayed on screen
	}
	
	// Parses the dialogue according to predetermined rules of the game's rendering engine;
	// splices the contiguous dialogue into "blocks"-- buffers of text that fill up the 
	// dialogue box prior to needing to scroll
	private void parseDialogue(String text)
	{
		// Scanner splits on any whitespace, so repeated spaces and line breaks in the raw text
		// collapse into single gaps.
		Scanner s = new Scanner(text); 
		int lineCharacterCount = 0; // Tracks the number of characters along the same line for wrapping purposes
		String currentLine = ""; // The line currently in the buffer
		// Check for empty dialogue error!
		if (!s.hasNext()) {
			tempParsedDialogue.add("ERROR: EMPTY DIALOGUE");
			s.close();
			return;
		}

		// Build the dialogue
		while (s.hasNext()) {
			String w = s.next();
			// Check for word too long error!
			if (w.length() > dialogueBoxWidth) {
				tempParsedDialogue.add("ERROR: WORD IN TEXT TOO LONG");
				tempParsedDialogue.add("WORD: " + w);
				break;
			}
			// Wrap algorithm
			else if (w.length() + lineCharacterCount < dialogueBoxWidth) {
				lineCharacterCount = lineCharacterCount + w.length() + 1;
				currentLine = currentLine + w + " ";
			}
			else {
				tempParsedDialogue.add(currentLine);
				currentLine = w + " ";
				lineCharacterCount = w.length() + 1;
			}
			
			// Flushes the last partial line, which the wrap branch never adds.
			if (!s.hasNext()) {
				tempParsedDialogue.add(currentLine);
			}
		}

		//Now group the parsed lines into blocks
		s.close();
		Iterator<String> it = tempParsedDialogue.iterator();

		// Groups lines into blocks of up to dialogueBoxHeight. For example, 7 lines give blocks of
		// 3, 3 and 1.
		while (it.hasNext()) {
			String n = ""; // Block of up to dialogueBoxHeight lines
			String eol = System.getProperty("line.separator"); // Line break
			// Get the lines for the new block
			for (int i = 0; i < dialogueBoxHeight && it.hasNext(); i++) {
				String p = it.next();
				// The separator goes before each line, so every block starts with a line break.
				n = n + eol + p;
			}
			parsedDialogue.add(n); // Add the block to parsedDialogue list
		}
	}

	// Returns the portrait for the dialogue
	public Bitmap getPortrait()
	{
		return portrait;
	}
	
	// Returns the background for the dialogue
	public Bitmap getDialogueBG()
	{
		return dialogue_bg;
	}
	
	// Returns the name of the current dialogue's speaker
	public String getCharacterName()
	{
		return character;
	}
	
	// Sees if there are more blocks of dialogue to read
	public  boolean hasNextDialogue()
	{
		Iterator<String> it = parsedDialogue.iterator();
		return it.hasNext();
	}
	
	// Returns next block of dialogue
	public  String getNextDialogue()
	{
		return nextParagraph;
	}
	
	// Sets the next block of dialogue on top of the stack to be rendered (and removed)
	public void setNextDialogue()
	{
		// poll() returns null once the list is empty, so getNextDialogue returns null after the
		// last block.
		nextParagraph = parsedDialogue.poll();
	}

	// Returns the dialogue
	public  LinkedList<String> getDialogue()
	{
		return parsedDialogue;
	}
	
	// Loads a drawable by name, using the map's bitmap cache when possible
	public Bitmap loadBitmap(String name)
	{
		final String imageKey = String.valueOf(name);
		
		Bitmap bitmap = map.getBitmapFromMemCache(imageKey);
		if (bitmap == null)
		{
			Assert.assertNotNull(gameContext);
			Assert.assertNotNull(name);
			int drawable = gameContext.getResources().getIdentifier(name, "drawable", gameContext.getPackageName());
			bitmap = BitmapFactory.decodeResource(gameContext.getResources(), drawable, null);
			// Cached under the name, so later dialogues with the same key reuse this bitmap
			// instead of decoding it again.
			map.addBitmapToMemoryCache(imageKey, bitmap);
		}
		return bitmap;
	}
}
