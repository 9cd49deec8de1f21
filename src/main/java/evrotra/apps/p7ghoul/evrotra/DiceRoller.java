package evrotra.apps.p7ghoul.evrotra;

import java.util.Random;

/**Allows generation and storage of unlimited numbers of random number generators
 * to be used throughout the program where numbers are needed.
 * */

public class DiceRoller 
{
	/**
	 * Defaults to one twenty-sided die.
	 */
	private int defaultDice = 1;
	private int defaultSides = 20;
	private String name = "default_diceroller";
	private Random ranGen;
	private int prevTotal;
	
	public DiceRoller()
	{
		ranGen = new Random();
		prevTotal = 0;
	}
	
	public DiceRoller(String name)
	{
		this.name = name;
		ranGen = new Random();
		prevTotal = 0;
	}
	
	public DiceRoller(String name, int defaultDice, int defaultSides)
	{
		this.name = name;
		this.defaultDice = defaultDice;
		this.defaultSides = defaultSides;
		ranGen = new Random();
		prevTotal = 0;
	}
	
	public DiceRoller(int defaultDice, int defaultSides)
	{
		this.defaultDice = defaultDice;
		this.defaultSides = defaultSides;
		ranGen = new Random();
		prevTotal = 0;
	}
	
	/**
	 * Erases previous seed and sets a new one for game play
	 */
	public void setNewSeed()
	{
		ranGen = new Random();
	}
	
	/** Rolls the given number of dice with the given number of sides
	 * and returns the sum.
	 */
	public int rollTotal(int dice, int sides)
	{
		int total = 0;
		for (int i = 0; i < dice; i++)
		{
			// nextInt(sides) gives 0 to sides-1, so each die is 1 to sides. sides must be positive
			// or Random throws. Zero or negative dice give a total of 0.
			total += ranGen.nextInt(sides) + 1;
		}
		prevTotal = total;
		return total;
	}
	
	/** Rolls the default dice and returns the sum.
	 */
	public int rollTotal()
	{
		int total = 0;
		for (int i = 0; i < defaultDice; i++)
		{
			total += ranGen.nextInt(defaultSides) + 1;
		}
		prevTotal = total;
		return total;
	}
	
	/** Rolls the given number of dice with the given number of sides
	 * and returns each result.
	 */
	public int[] rollResults(int dice, int sides)
	{
		int total = 0;
		// Negative dice throw when the array is created. Zero dice return an empty array and set
		// prevTotal to 0.
		int[] results = new int[dice];
		for (int i = 0; i < dice; i++)
		{
			results[i] = ranGen.nextInt(sides) + 1;
			total += results[i];
		}
		// prevTotal stores the sum even though the individual results are what is returned.
		prevTotal = total;
		return results;
	}
	
	/** Rolls the default dice and returns each result.
	 */
	public int[] rollResults()
	{
		int total = 0;
		int[] results = new int[defaultDice];
		for (int i = 0; i < defaultDice; i++)
		{
			results[i] = ranGen.nextInt(defaultSides) + 1;
			total += results[i];
		}
		prevTotal = total;
		return results;
	}
		
	/**Returns the sum of the totals of the dice rolled in the most recent instance
	 * where a random roll was generated. 
	 */
	public int getPreviousTotal()
	{
		return prevTotal;
	}
	
	public String getName()
	{
		return name;
	}
	
	// Getter and Setter Methods
	public int getDefaultDice() 
	{
		return defaultDice;
	}

	public int getDefaultSides() 
	{
		return defaultSides;
	}
	
	public void setDefaultDice(int newDefaultDice)
	{
		defaultDice = newDefaultDice;
	}
	
	public void setDefaultSides(int newDefaultSides)
	{
		defaultSides = newDefaultSides;
	}
}
