/*
 * Produces a Scene for one stage laid out as a single loop of 60-unit segments on a grid, entered
 * from a root Snapshot. One reused local holds each Segment while its Anchors and Snapshots are
 * attached, and addBody has to run before that local is reassigned. Segments that change heading
 * carry only anchor 131477318. All the others carry 227297373 at their origin, and five of them
 * (0, 7, 9, 14, 17) add one fixed group of anchors plus snapshots 2 and 4, placed according to the
 * heading.
 */
package unnamed;

/**
 * Builds a closed ring of 24 segments. The second and third Segment arguments link indices: each
 * segment names the one after it and the one before it, and segment 23 points back to 0.
 */
public class Level5Layout implements Buildable
{
    /**
     * Each call creates a new Scene and new bodies, so separate calls share none of the objects
     * made here.
     */
    public Scene build()
    {
        Scene w = new Scene();
        // The root snapshot repeats the one added to segment 2 at (35, 60).
        w.setRoot(new Snapshot(0, new Vec3(35, 60, 0), 3, 0));
        // Each next segment starts 60 units along this one's first vector. For example, (0, 0) +
        // 60 * (0, 1) gives (0, 60), the origin of segment 1. The second vector is the reverse of
        // the previous segment's first vector.
        Segment s = new Segment(0, 1, 23, new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(0, 0, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(0, 0, 0), 0));
        // 1067309080 lies behind the origin along the heading (8 units here, 9 to 20 on the other
        // group segments) and takes the heading code as its last argument, while 692529889 lies 13
        // to 15 ahead with the reverse code, 2 against heading 0.
        s.addAnchor(new Anchor(1067309080, new Vec3(0, -8, 0), 0));
        s.addAnchor(new Anchor(692529889, new Vec3(0, 13, 0), 2));
        s.addAnchor(new Anchor(335430718, new Vec3(0, 0, 0), 3));
        // In this stage a snapshot's third argument follows the segment heading: 0 on +y, 1 on -x,
        // 2 on -y, 3 on +x.
        s.addSnapshot(new Snapshot(2, new Vec3(0, -3, 0), 0, 0));
        // Snapshot 2 sits a few units behind the origin and snapshot 4 sits 27 or 28 ahead; here
        // they are at -3 and 27 around y = 0.
        s.addSnapshot(new Snapshot(4, new Vec3(0, 27, 0), 0, 0));
        w.addBody(s);
        // Turns here to +x, so the run of segments 2 to 6 continues at y = 60.
        s = new Segment(1, 2, 0, new Vec3(1, 0, 0), new Vec3(0, -1, 0), new Vec3(0, 60, 0), 60, 60);
        // Corner anchors sit at the origin, and turns of the same kind repeat the last argument:
        // +x to -y gives 3 at segments 6 and 10, and -y to -x gives 2 at segments 11, 13 and 22.
        s.addAnchor(new Anchor(131477318, new Vec3(0, 60, 0), 0));
        w.addBody(s);
        s = new Segment(2, 3, 1, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(60, 60, 0), 60, 60);
        // 227297373 takes last argument 1 on every x-running segment and 0 on y-running ones,
        // whatever the sign of the heading, as segment 7 shows.
        s.addAnchor(new Anchor(227297373, new Vec3(60, 60, 0), 1));
        s.addSnapshot(new Snapshot(0, new Vec3(35, 60, 0), 3, 0));
        w.addBody(s);
        s = new Segment(3, 4, 2, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(120, 60, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(120, 60, 0), 1));
        w.addBody(s);
        s = new Segment(4, 5, 3, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(180, 60, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(180, 60, 0), 1));
        // Segment 19 repeats this anchor and snapshots 5 and 6: 6 sits at the origin and 5 sits 28
        // units behind it, 152 = 180 - 28 here and 208 = 180 + 28 there.
        s.addAnchor(new Anchor(33015965, new Vec3(180, 60, 0), 3));
        s.addSnapshot(new Snapshot(5, new Vec3(152, 60, 0), 3, 0));
        s.addSnapshot(new Snapshot(6, new Vec3(180, 60, 0), 3, 0));
        w.addBody(s);
        s = new Segment(5, 6, 4, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(240, 60, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(240, 60, 0), 1));
        s.addAnchor(new Anchor(744532168, new Vec3(240, 60, 0), 3));
        // Snapshot 8 sits 28 ahead of the origin, 268 = 240 + 28; segment 20 mirrors it at 92 =
        // 120 - 28.
        s.addSnapshot(new Snapshot(8, new Vec3(268, 60, 0), 3, 0));
        w.addBody(s);
        // Turns to -y. Segments 7 and 8 drop from y = 60 to y = -60.
        s = new Segment(6, 7, 5, new Vec3(0, -1, 0), new Vec3(-1, 0, 0), new Vec3(300, 60, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(300, 60, 0), 3));
        // Snapshot 1 sits 22 past the corner origin, 60 - 22 = 38 here, and is placed the same way
        // on segments 8, 13 and 23.
        s.addSnapshot(new Snapshot(1, new Vec3(300, 38, 0), 2, 8));
        w.addBody(s);
        s = new Segment(7, 8, 6, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(300, 0, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(300, 0, 0), 0));
        // Heading -y flips the signs of segment 0's offsets: 1067309080 at +9 is behind, 692529889
        // at -13 is ahead, and their last arguments swap to 2 and 0.
        s.addAnchor(new Anchor(1067309080, new Vec3(300, 9, 0), 2));
        s.addAnchor(new Anchor(692529889, new Vec3(300, -13, 0), 0));
        s.addAnchor(new Anchor(335430718, new Vec3(300, 0, 0), 3));
        s.addSnapshot(new Snapshot(2, new Vec3(300, 3, 0), 2, 0));
        s.addSnapshot(new Snapshot(4, new Vec3(300, -27, 0), 2, 0));
        w.addBody(s);
        s = new Segment(8, 9, 7, new Vec3(1, 0, 0), new Vec3(0, 1, 0), new Vec3(300, -60, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(300, -60, 0), 1));
        s.addSnapshot(new Snapshot(1, new Vec3(322, -60, 0), 3, 12));
        w.addBody(s);
        s = new Segment(9, 10, 8, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(360, -60, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(360, -60, 0), 1));
        s.addAnchor(new Anchor(1067309080, new Vec3(350, -60, 0), 3));
        s.addAnchor(new Anchor(692529889, new Vec3(375, -60, 0), 1));
        // 335430718 takes last argument 2 here and on segment 14, but 3 on segments 0, 7 and 17.
        s.addAnchor(new Anchor(335430718, new Vec3(360, -60, 0), 2));
        s.addSnapshot(new Snapshot(2, new Vec3(355, -60, 0), 3, 0));
        s.addSnapshot(new Snapshot(4, new Vec3(388, -60, 0), 3, 0));
        w.addBody(s);
        // Segments 10 to 15 double back through (420, -120), (360, -180) and (300, -180) before
        // heading up again at x = 240.
        s = new Segment(10, 11, 9, new Vec3(0, -1, 0), new Vec3(-1, 0, 0), new Vec3(420, -60, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(420, -60, 0), 3));
        w.addBody(s);
        s = new Segment(11, 12, 10, new Vec3(-1, 0, 0), new Vec3(0, 1, 0), new Vec3(420, -120, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(420, -120, 0), 2));
        w.addBody(s);
        s = new Segment(12, 13, 11, new Vec3(0, -1, 0), new Vec3(1, 0, 0), new Vec3(360, -120, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(360, -120, 0), 0));
        w.addBody(s);
        s = new Segment(13, 14, 12, new Vec3(-1, 0, 0), new Vec3(0, 1, 0), new Vec3(360, -180, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(360, -180, 0), 2));
        s.addSnapshot(new Snapshot(1, new Vec3(338, -180, 0), 1, 8));
        w.addBody(s);
        s = new Segment(14, 15, 13, new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(300, -180, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(300, -180, 0), 1));
        s.addAnchor(new Anchor(692529889, new Vec3(287, -180, 0), 3));
        s.addAnchor(new Anchor(1067309080, new Vec3(309, -180, 0), 1));
        s.addAnchor(new Anchor(335430718, new Vec3(300, -180, 0), 2));
        s.addSnapshot(new Snapshot(4, new Vec3(273, -180, 0), 1, 0));
        s.addSnapshot(new Snapshot(2, new Vec3(303, -180, 0), 1, 0));
        w.addBody(s);
        s = new Segment(15, 16, 14, new Vec3(0, 1, 0), new Vec3(1, 0, 0), new Vec3(240, -180, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(240, -180, 0), 1));
        w.addBody(s);
        s = new Segment(16, 17, 15, new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(240, -120, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(240, -120, 0), 0));
        // Unlike the corner cases, snapshot 1 here lies 25 behind the origin, -120 - 25 = -145,
        // with last argument 22.
        s.addSnapshot(new Snapshot(1, new Vec3(240, -145, 0), 0, 22));
        w.addBody(s);
        s = new Segment(17, 18, 16, new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(240, -60, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(240, -60, 0), 0));
        s.addAnchor(new Anchor(1067309080, new Vec3(240, -80, 0), 0));
        s.addAnchor(new Anchor(692529889, new Vec3(240, -45, 0), 2));
        // This is the only segment in the loop with two 335430718 anchors, at y = -62 and -69.
        s.addAnchor(new Anchor(335430718, new Vec3(240, -62, 0), 3));
        s.addAnchor(new Anchor(335430718, new Vec3(240, -69, 0), 3));
        s.addSnapshot(new Snapshot(2, new Vec3(240, -75, 0), 0, 0));
        s.addSnapshot(new Snapshot(4, new Vec3(240, -32, 0), 0, 0));
        w.addBody(s);
        s = new Segment(18, 19, 17, new Vec3(-1, 0, 0), new Vec3(0, -1, 0), new Vec3(240, 0, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(240, 0, 0), 3));
        w.addBody(s);
        // Segments 19 and 20 mirror segments 4 and 5 on the y = 0 row, with the heading reversed.
        s = new Segment(19, 20, 18, new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(180, 0, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(180, 0, 0), 1));
        // Last argument 1 follows the -x heading here, where segment 4 used 3 for +x.
        s.addAnchor(new Anchor(33015965, new Vec3(180, 0, 0), 1));
        s.addSnapshot(new Snapshot(5, new Vec3(208, 0, 0), 1, 0));
        s.addSnapshot(new Snapshot(6, new Vec3(180, 0, 0), 1, 0));
        w.addBody(s);
        s = new Segment(20, 21, 19, new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(120, 0, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(120, 0, 0), 1));
        s.addAnchor(new Anchor(744532168, new Vec3(120, 0, 0), 1));
        s.addSnapshot(new Snapshot(8, new Vec3(92, 0, 0), 1, 0));
        w.addBody(s);
        s = new Segment(21, 22, 20, new Vec3(0, -1, 0), new Vec3(1, 0, 0), new Vec3(60, 0, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(60, 0, 0), 0));
        w.addBody(s);
        s = new Segment(22, 23, 21, new Vec3(-1, 0, 0), new Vec3(0, 1, 0), new Vec3(60, -60, 0), 60, 60);
        s.addAnchor(new Anchor(131477318, new Vec3(60, -60, 0), 2));
        w.addBody(s);
        // Closes the ring: (0, -60) + 60 * (0, 1) gives (0, 0), segment 0's origin, and next is 0.
        s = new Segment(23, 0, 22, new Vec3(0, 1, 0), new Vec3(1, 0, 0), new Vec3(0, -60, 0), 60, 60);
        // A -x to +y turn, given last argument 1 as at segment 15.
        s.addAnchor(new Anchor(131477318, new Vec3(0, -60, 0), 1));
        s.addSnapshot(new Snapshot(1, new Vec3(0, -38, 0), 0, 8));
        w.addBody(s);
        // The returned scene has received 24 addBody calls, ids 0 to 23.
        return w;
    }
}
