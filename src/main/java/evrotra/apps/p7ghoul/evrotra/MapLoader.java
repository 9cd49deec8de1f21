package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Scanner;

public class MapLoader {
	
	private String[][] mapArray;
	private String tileset;
	private int width;
	private int height;

	public MapLoader (){
		tileset = "ancient_ruins";
		width = 0;
		height = 0;
		int[] tempInt = {1,1};
		mapArray = (String[][]) Array.newInstance(String.class, tempInt);
	}
	
	public MapLoader (String mapName, Context context) throws IOException{
		AssetManager manager = context.getResources().getAssets();
		Scanner scanner = null;
		InputStream inputStream = manager.open(mapName + ".txt");
		try{
			scanner = new Scanner(inputStream);
			if (scanner.hasNext()){
				tileset = scanner.next();
			} else { //Fallback tileset when the file is empty
				tileset = "ancient_ruins";
			}
			if (scanner.hasNextInt()){ //This is the actual integer for the WIDTH
				width = scanner.nextInt();
			} else {
				width = 1;
			}
			if (scanner.hasNextInt()){ //This is the integer for the HEIGHT.
				height = scanner.nextInt();
			} else {
				height = 1;
			}
			int[] tempInt = {width,height};
			mapArray = (String[][]) Array.newInstance(String.class, tempInt);
			//Tiles are read row by row; missing tiles become "|_|"
			for (int y = 0; y < height; y++){
				for (int x = 0; x < width; x++){
					if (scanner.hasNext()){
						mapArray[x][y] = scanner.next();
					} else {
						mapArray[x][y] = "|_|";
					}
				}
			}
			
			
		} finally {
			if (scanner != null){
				scanner.close();
			}
		}
	}
	
	/**
	 * Returns the 2d array generated on object creation. Usage mapArray[x][y].
	 * @return the map tiles
	 */
	public String[][] getMap(){
		return mapArray;
	}
	public String getTileset(){
		return tileset;
	}
	public int getWidth(){
		return width;
	}
	public int getHeight(){
		return height;
	}
	@Override
	public String toString(){
		return mapArray.toString();
	}
}
