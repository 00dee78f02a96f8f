/*
 * Lays out one stage as a Scene: a root Snapshot, then 24 Segments walked in id order over a
 * 60-unit grid. The path runs from (0,0) up to y = 120 and right to x = 300, then winds down to y
 * = -180, goes left to x = -60 and climbs back to (0,-60) beside segment 0. Each segment is
 * created in one shared local, given Anchors at world positions and sometimes Snapshots, and then
 * passed to addBody. Straight segments hold anchor 227297373 at their center, and a few of them
 * add a fixed group whose offsets follow the direction of travel.
 */
package unnamed;

/**
 * Builds a closed loop of 24 segments, ids 0 to 23, with centers 60 units apart.
 */
public class Level7Layout implements Buildable
{
	/**
	 * Holds no state; build keeps everything in locals, so one instance can be reused and each
	 * call returns a new Scene.
	 */
	public Level7Layout()
	{
	}

	public Scene build()
	{
		Scene track = new Scene();
		// This one local carries all 24 segments in turn; each must reach addBody before it is
		// reassigned, or that segment never enters the track.
		Segment section;

		// The root sits at (-60,-145), 25 units below the center of segment 21 at (-60,-120).
		track.setRoot(new Snapshot(0,
			new Vec3(-60.0f,
				-145.0f,
				0.0f),
			0,
			0.0f));

		// The two ids after the segment id are its neighbours; segment 0 sits between 23 and 1,
		// which closes the loop. The two vectors point from this center toward those neighbours'
		// centers, here (0,-60) and (0,60). Keep both in step when moving a segment.
		section = new Segment(0,
			23,
			1,
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(0.0f,
				0.0f,
				0.0f),
			60.0f,
			60.0f);

		// Anchor positions are world coordinates, not offsets from the center. The last argument
		// is 0 or 2 on segments running along y, and 1 or 3 on those along x.
		section.addAnchor(new Anchor(227297373, 
			new Vec3(0.0f, 0.0f, 0.0f),
			0));

		// 1067309080 lies 10 units toward the previous segment, with heading code 0 as its last
		// argument; on segments 3, 8, 11 and 13 it stays on that side, 9 to 20 units out.
		section.addAnchor(new Anchor(1067309080, 
			new Vec3(0.0f, -10.0f, 0.0f),
			0));
		
		// 692529889 lies toward the next segment, 13 to 16 units out, and takes the reverse code,
		// 2 here against heading 0.
		section.addAnchor(new Anchor(692529889, 
			new Vec3(0.0f, 15.0f, 0.0f),
			2));

		// 330668417 also takes the heading code: 3 on segment 3 (+x), 2 on segments 8 and 13 (-y),
		// and 1 on segment 11 (-x).
		section.addAnchor(new Anchor(330668417, 
			new Vec3(0.0f, 0.0f, 0.0f),
			0));

		// The third Snapshot argument matches the heading leaving the segment: 0 for +y, 1 for -x, 2
		// for -y, 3 for +x.
		section.addSnapshot(new Snapshot(2,
			new Vec3(0.0f,
				-5.0f,
				0.0f),
			0,
			0.0f));

		// Snapshot 2 lies 3 to 14 units behind the center and snapshot 4 lies 27 or 28 ahead; here
		// they are at -5 and 28 about y = 0.
		section.addSnapshot(new Snapshot(4,
			new Vec3(0.0f,
				28.0f,
				0.0f),
			0,
			0.0f));

		track.addBody(section);

		section = new Segment(1,
			0,
			2,
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(0.0f,
				60.0f,
				0.0f),
			60.0f,
			60.0f);

		// 227297373 sits at the center, with last argument 0 on segments running along y and 1 on
		// those running along x, whatever the sign of the heading.
		section.addAnchor(new Anchor(227297373, 
			new Vec3(0.0f, 60.0f, 0.0f),
			0));

		track.addBody(section);

		// Corner from +y to +x. Every corner segment carries element 131477318 and no other
		// element.
		section = new Segment(2,
			1,
			3,
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(0.0f,
				120.0f,
				0.0f),
			60.0f,
			60.0f);

		// Turns of one kind repeat this last argument: +y to +x gives 0 here and at segment 22, +x
		// to -y gives 3 at segments 7 and 15, and -y to -x gives 2 at segments 9 and 16.
		section.addAnchor(new Anchor(131477318, 
			new Vec3(0.0f, 120.0f, 0.0f),
			0));

		// Snapshot id 1 is the only snapshot given a nonzero last argument.
		section.addSnapshot(new Snapshot(1,
			new Vec3(22.0f,
				120.0f,
				0.0f),
			3,
			12.0f));

		track.addBody(section);

		// Segments 3, 8, 11 and 13 repeat segment 0's four element ids and two marker ids along
		// their own heading.
		section = new Segment(3,
			2,
			4,
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(60.0f,
				120.0f,
				0.0f),
			60.0f,
			60.0f);
			
		section.addAnchor(new Anchor(227297373, 
			new Vec3(60.0f, 120.0f, 0.0f),
			1));

		section.addAnchor(new Anchor(1067309080, 
			new Vec3(50.0f, 120.0f, 0.0f),
			3));

		section.addAnchor(new Anchor(692529889, 
			new Vec3(75.0f, 120.0f, 0.0f),
			1));

		section.addAnchor(new Anchor(330668417, 
			new Vec3(60.0f, 120.0f, 0.0f),
			3));

		section.addSnapshot(new Snapshot(2,
			new Vec3(55.0f,
				120.0f,
				0.0f),
			3,
			0.0f));

		section.addSnapshot(new Snapshot(4,
			new Vec3(88.0f,
				120.0f,
				0.0f),
			3,
			0.0f));

		track.addBody(section);

		// Segments 4 and 17 share element 33015965 and markers 5 and 6. Segments 5 and 18 share
		// element 744532168 and marker 8.
		section = new Segment(4,
			3,
			5,
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(120.0f,
				120.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(120.0f, 120.0f, 0.0f),
			1));

		// Marker 6 goes on the center and marker 5 sits 28 units toward the previous segment, 92 =
		// 120 - 28; segment 17 adds them in the other order, 6 at 120 and then 5 at 148.
		section.addAnchor(new Anchor(33015965, 
			new Vec3(120.0f, 120.0f, 0.0f),
			3));

		section.addSnapshot(new Snapshot(5,
			new Vec3(92.0f,
				120.0f,
				0.0f),
			3,
			0.0f));

		section.addSnapshot(new Snapshot(6,
			new Vec3(120.0f,
				120.0f,
				0.0f),
			3,
			0.0f));

		track.addBody(section);

		section = new Segment(5,
			4,
			6,
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(180.0f,
				120.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(180.0f, 120.0f, 0.0f),
			1));

		section.addAnchor(new Anchor(744532168, 
			new Vec3(180.0f, 120.0f, 0.0f),
			3));

		// Marker 8 lies 28 units toward the next segment, 208 = 180 + 28; segment 18 puts it at 32
		// = 60 - 28.
		section.addSnapshot(new Snapshot(8,
			new Vec3(208.0f,
				120.0f,
				0.0f),
			3,
			0.0f));

		track.addBody(section);

		section = new Segment(6,
			5,
			7,
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(240.0f,
				120.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(240.0f, 120.0f, 0.0f),
			1));

		track.addBody(section);

		// Corner from +x to -y.
		section = new Segment(7,
			6,
			8,
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(300.0f,
				120.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(131477318, 
			new Vec3(300.0f, 120.0f, 0.0f),
			3));

		// On corners snapshot 1 sits 22 units toward the next segment, 120 - 22 = 98 here, and the
		// same way on segments 2, 12 and 23.
		section.addSnapshot(new Snapshot(1,
			new Vec3(300.0f,
				98.0f,
				0.0f),
			2,
			8.0f));

		track.addBody(section);

		section = new Segment(8,
			7,
			9,
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(300.0f,
				60.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(300.0f, 60.0f, 0.0f),
			0));

		// Heading -y flips the offsets seen on segment 0: 1067309080 at 69 is 9 toward the
		// previous segment and takes code 2, while 692529889 at 47 takes 0.
		section.addAnchor(new Anchor(1067309080, 
			new Vec3(300.0f, 69.0f, 0.0f),
			2));

		section.addAnchor(new Anchor(692529889, 
			new Vec3(300.0f, 47.0f, 0.0f),
			0));

		section.addAnchor(new Anchor(330668417, 
			new Vec3(300.0f, 60.0f, 0.0f),
			2));

		section.addSnapshot(new Snapshot(2,
			new Vec3(300.0f,
				63.0f,
				0.0f),
			2,
			0.0f));

		section.addSnapshot(new Snapshot(4,
			new Vec3(300.0f,
				33.0f,
				0.0f),
			2,
			0.0f));

		track.addBody(section);

		// Corner from -y to -x.
		section = new Segment(9,
			8,
			10,
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(300.0f,
				0.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(131477318, 
			new Vec3(300.0f, 0.0f, 0.0f),
			2));

		track.addBody(section);

		section = new Segment(10,
			9,
			11,
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(240.0f,
				0.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(240.0f, 0.0f, 0.0f),
			1));

		// On this straight segment snapshot 1 lies 25 toward the previous segment instead, 240 +
		// 25 = 265, with last argument 22.
		section.addSnapshot(new Snapshot(1,
			new Vec3(265.0f,
				0.0f,
				0.0f),
			1,
			22.0f));

		track.addBody(section);

		section = new Segment(11,
			10,
			12,
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(180.0f,
				0.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(180.0f, 0.0f, 0.0f),
			1));

		// With heading -x, 1067309080 sits 20 toward the previous segment, the widest gap in this
		// group, and 692529889 sits 16 the other way.
		section.addAnchor(new Anchor(1067309080, 
			new Vec3(200.0f, 0.0f, 0.0f),
			1));

		section.addAnchor(new Anchor(692529889, 
			new Vec3(164.0f, 0.0f, 0.0f),
			3));

		// 330668417 sits 2 off center here, while the other group segments put it exactly on the
		// center.
		section.addAnchor(new Anchor(330668417, 
			new Vec3(182.0f, 0.0f, 0.0f),
			1));

		section.addSnapshot(new Snapshot(2,
			new Vec3(194.0f,
				0.0f,
				0.0f),
			1,
			0.0f));

		section.addSnapshot(new Snapshot(4,
			new Vec3(152.0f,
				0.0f,
				0.0f),
			1,
			0.0f));

		track.addBody(section);

		// Corner from -x to -y.
		section = new Segment(12,
			11,
			13,
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(120.0f,
				0.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(131477318, 
			new Vec3(120.0f, 0.0f, 0.0f),
			0));

		section.addSnapshot(new Snapshot(1,
			new Vec3(120.0f,
				-22.0f,
				0.0f),
			2,
			8.0f));

		track.addBody(section);

		section = new Segment(13,
			12,
			14,
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(120.0f,
				-60.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(120.0f, -60.0f, 0.0f),
			0));

		section.addAnchor(new Anchor(1067309080, 
			new Vec3(120.0f, -51.0f, 0.0f),
			2));

		section.addAnchor(new Anchor(692529889, 
			new Vec3(120.0f, -73.0f, 0.0f),
			0));

		section.addAnchor(new Anchor(330668417, 
			new Vec3(120.0f, -60.0f, 0.0f),
			2));

		section.addSnapshot(new Snapshot(2,
			new Vec3(120.0f,
				-57.0f,
				0.0f),
			2,
			0.0f));

		section.addSnapshot(new Snapshot(4,
			new Vec3(120.0f,
				-87.0f,
				0.0f),
			2,
			0.0f));

		track.addBody(section);

		// Corner from -y to +x.
		section = new Segment(14,
			13,
			15,
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(120.0f,
				-120.0f,
				0.0f),
			60.0f,
			60.0f);

		// Segments 14, 15 and 16 are consecutive corners stepping around (120,-120), (180,-120)
		// and (180,-180) with no straight piece between them.
		section.addAnchor(new Anchor(131477318, 
			new Vec3(120.0f, -120.0f, 0.0f),
			1));

		track.addBody(section);

		// Corner from +x to -y.
		section = new Segment(15,
			14,
			16,
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(180.0f,
				-120.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(131477318, 
			new Vec3(180.0f, -120.0f, 0.0f),
			3));

		track.addBody(section);

		// Corner from -y to -x.
		section = new Segment(16,
			15,
			17,
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(180.0f,
				-180.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(131477318, 
			new Vec3(180.0f, -180.0f, 0.0f),
			2));

		track.addBody(section);

		section = new Segment(17,
			16,
			18,
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(120.0f,
				-180.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(120.0f, -180.0f, 0.0f),
			1));

		// Last argument 1 follows the -x heading, where segment 4 gave 3 for +x.
		section.addAnchor(new Anchor(33015965, 
			new Vec3(120.0f, -180.0f, 0.0f),
			1));

		section.addSnapshot(new Snapshot(6,
			new Vec3(120.0f,
				-180.0f,
				0.0f),
			1,
			0.0f));

		section.addSnapshot(new Snapshot(5,
			new Vec3(148.0f,
				-180.0f,
				0.0f),
			1,
			0.0f));

		track.addBody(section);

		section = new Segment(18,
			17,
			19,
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(60.0f,
				-180.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(60.0f, -180.0f, 0.0f),
			1));

		section.addAnchor(new Anchor(744532168, 
			new Vec3(60.0f, -180.0f, 0.0f),
			1));

		section.addSnapshot(new Snapshot(8,
			new Vec3(32.0f,
				-180.0f,
				0.0f),
			1,
			0.0f));

		track.addBody(section);

		section = new Segment(19,
			18,
			20,
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(0.0f,
				-180.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(0.0f, -180.0f, 0.0f),
			1));

		track.addBody(section);

		// Corner from -x to +y.
		section = new Segment(20,
			19,
			21,
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(-60.0f,
				-180.0f,
				0.0f),
			60.0f,
			60.0f);

		// A -x to +y turn; its last argument 1 differs from the +x to +y turn at segment 23, which
		// uses 2.
		section.addAnchor(new Anchor(131477318, 
			new Vec3(-60.0f, -180.0f, 0.0f),
			1));

		track.addBody(section);

		section = new Segment(21,
			20,
			22,
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(-60.0f,
				-120.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(227297373, 
			new Vec3(-60.0f, -120.0f, 0.0f),
			0));

		track.addBody(section);

		// Corner from +y to +x.
		section = new Segment(22,
			21,
			23,
			new Vec3(0.0f,
				-1.0f,
				0.0f),
			new Vec3(1.0f,
				0.0f,
				0.0f),
			new Vec3(-60.0f,
				-60.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(131477318, 
			new Vec3(-60.0f, -60.0f, 0.0f),
			0));

		track.addBody(section);

		// Corner from +x to +y. The next id is 0, which closes the loop.
		section = new Segment(23,
			22,
			0,
			new Vec3(-1.0f,
				0.0f,
				0.0f),
			new Vec3(0.0f,
				1.0f,
				0.0f),
			new Vec3(0.0f,
				-60.0f,
				0.0f),
			60.0f,
			60.0f);

		section.addAnchor(new Anchor(131477318, 
			new Vec3(0.0f, -60.0f, 0.0f),
			2));

		// Snapshot 1 lies 22 toward segment 0, -60 + 22 = -38, with last argument 12 as on segment
		// 2.
		section.addSnapshot(new Snapshot(1,
			new Vec3(0.0f,
				-38.0f,
				0.0f),
			0,
			12.0f));

		track.addBody(section);

		// The returned track has received 24 addBody calls, ids 0 to 23.
		return (track);
	}
}
