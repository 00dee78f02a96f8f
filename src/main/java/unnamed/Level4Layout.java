/*
 * Builds one stage's Scene: a root Snapshot, then six Segments centered on x = 0 at 60-unit steps
 * from y = -180 to 120. Each segment gets Anchors at world positions, three of them also get
 * Snapshots, and then each goes through addBody. Following each segment's second argument gives 5,
 * 2, 1, 3, 4, 0, stepping 60 down in y each time, and segments 0 and 5 name themselves at the two
 * ends.
 */
package unnamed;

public class Level4Layout implements Buildable {

	public Scene build() {
		Scene scene = new Scene();
		// The root lies at y = -151, 29 units above segment 0's center at -180.
		Snapshot root = new Snapshot(0, new Vec3(0, -151, 0), 0, 0);
		scene.setRoot(root);
		// 0
		Segment s0 = new Segment(0, 0, 4, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -180, 0), 60, 60);
		s0.addAnchor(new Anchor(490252009, new Vec3(0, -180, 0), 0));
		scene.addBody(s0);
		// 1
		Segment s1 = new Segment(1, 3, 2, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 0, 0), 60, 60);
		s1.addAnchor(new Anchor(227297373, new Vec3(0, 0, 0), 0));
		s1.addAnchor(new Anchor(692529889, new Vec3(0, 20, 0), 2));
		s1.addAnchor(new Anchor(1067309080, new Vec3(0, -24, 0), 0));
		// The same anchor value is repeated at 4-unit steps from 4 down to -8.
		s1.addAnchor(new Anchor(402585549, new Vec3(0, 4, 0), 1));
		s1.addAnchor(new Anchor(402585549, new Vec3(0, 0, 0), 1));
		s1.addAnchor(new Anchor(402585549, new Vec3(0, -4, 0), 1));
		s1.addAnchor(new Anchor(402585549, new Vec3(0, -8, 0), 1));
		s1.addSnapshot(new Snapshot(2, new Vec3(0, -19, 0), 0, 0));
		scene.addBody(s1);
		// 2
		Segment s2 = new Segment(2, 1, 5, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 60, 0), 60, 60);
		s2.addAnchor(new Anchor(227297373, new Vec3(0, 60, 0), 0));
		s2.addSnapshot(new Snapshot(4, new Vec3(0, 34, 0), 0, 0));
		scene.addBody(s2);
		// 3
		Segment s3 = new Segment(3, 4, 1, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -60, 0), 60, 60);
		s3.addAnchor(new Anchor(227297373, new Vec3(0, -60, 0), 0));
		scene.addBody(s3);
		// 4
		Segment s4 = new Segment(4, 0, 3, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -120, 0), 60, 60);
		s4.addAnchor(new Anchor(227297373, new Vec3(0, -120, 0), 0));
		// Snapshot 1 is the only snapshot here with a nonzero last argument, 31.
		s4.addSnapshot(new Snapshot(1, new Vec3(0, -148, 0), 0, 31));
		scene.addBody(s4);
		// 5
		Segment s5 = new Segment(5, 2, 5, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 120, 0), 60, 60);
		// Same anchor id as segment 0 at the other end of the chain, but with last argument 2
		// instead of 0.
		s5.addAnchor(new Anchor(490252009, new Vec3(0, 120, 0), 2));
		scene.addBody(s5);
		return scene;
	}

}
