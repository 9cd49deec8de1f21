/*
 * Pairs a BasicEntity with either a render rectangle, reported as draw type 0, or a TrailList,
 * reported as the caller's trail number. getDrawType tells a renderer which form it holds.
 */
package evrotra.apps.p7ghoul.evrotra;

public class drawEntity                 //Light-weight container holding an entity or trail to be drawn, with an optional render rectangle.
{
            private BasicEntity entity;	
            private TrailList trail;
            private int type;
            public int x1;
            public int x2;
            public int y1;
            public int y2;
            
	public drawEntity (BasicEntity addEntity, int newx1, int newy1, int newx2, int newy2)
	{
                type = 0;
		x1 = newx1;
                x2 = newx2;
                y1 = newy1;
                y2 = newy2;
		entity = addEntity;
                trail = null;
	}
   
        /**
         * Zeroes the rectangle fields. A trail number of 0 makes getDrawType return the same value
         * as the rectangle form.
         */
        public drawEntity (BasicEntity addEntity, TrailList addTrail, int trailnumber)
	{
                type = trailnumber;
		x1 = 0;
                x2 = 0;
                y1 = 0;
                y2 = 0;
		entity = addEntity;
                trail = addTrail;
	}
        
        public int getDrawType()
        {
            return type;
        }
        
	public BasicEntity getEntity()
	{
		return entity;
	}		
}
