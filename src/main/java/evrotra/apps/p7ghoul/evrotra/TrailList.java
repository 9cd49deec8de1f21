/*
 * A list of trail points capped by add: once it holds 16, each add drops the oldest first, so it
 * stays at 16. Only add(TrailPoint) is capped.
 */
package evrotra.apps.p7ghoul.evrotra;

import java.util.LinkedList;

public class TrailList extends LinkedList<TrailPoint>{
	@Override
	public boolean add(TrailPoint object) {
		if(this.size() > 15) {
			this.remove(0);
		}
		return super.add(object);
	}
}
