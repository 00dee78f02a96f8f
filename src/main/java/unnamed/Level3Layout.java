/*
 * Builds a fixed scene: a root Snapshot, then twenty-four Segments whose integer arguments link
 * them into a closed ring, each naming its predecessor and successor, with 23 leading back to 0.
 * Each segment gets Anchors and sometimes Snapshots and is added in ring order. The segment points
 * trace a loop on a 60-unit grid: up from (0,0), along y=60 and y=0 to x=540, down to y=-120, then
 * back along y=-120 and y=-60 to (0,-60). Some anchor and snapshot groups repeat on several
 * segments along the loop.
 */
package unnamed;

public class Level3Layout implements Buildable {
  public Scene build() {
    Scene scene = new Scene();
    // The three locals are reused for every new object; each object is handed to its owner right
    // after construction, so reassigning a local afterwards leaves the added objects untouched.
    Anchor myAnchor;
    Segment mySegment;
    Snapshot mySnapshot;


    // The root Snapshot sits at (0,-28), between segment 23 at (0,-60) and segment 0 at (0,0), and
    // is set before any body is added.
    scene.setRoot(new Snapshot(0, new Vec3(0.000000f,-28.000000f,0.000000f),  0, 0.0f));

    // Arguments as used here: own index, previous and next index, a unit vector pointing toward
    // the previous segment's point, a unit vector toward the next one, the segment's point, and
    // two values of 60 equal to the spacing between neighbouring points; e.g. segment 0 at (0,0)
    // points down to segment 23 at (0,-60) and up to segment 1 at (0,60).
    mySegment = new Segment(0, 23, 1, new Vec3(0.000000f,-1.000000f,0.000000f),
    new Vec3(0.000000f,1.000000f,0.000000f), new Vec3(0.000000f,0.000000f,0.000000f),
    60.000000f, 60.000000f);
    // On segments whose two vectors are opposite, the first anchor is 227297373 at the segment's
    // own point; its last argument is 0 on the vertical runs and 1 on the horizontal ones.
    myAnchor = new Anchor(227297373, new Vec3(0.000000f,0.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    mySegment = new Segment(1, 0, 2, new Vec3(0.000000f,-1.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(0.000000f,60.000000f,0.000000f),
    60.000000f, 60.000000f);
    // Segments where the path turns, whose two vectors are perpendicular, start instead with
    // anchor 131477318 at their own point.
    myAnchor = new Anchor(131477318, new Vec3(0.000000f,60.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    // The third Snapshot argument follows the direction the ring runs at that spot: 0 toward +y, 3
    // toward +x, 2 toward -y and 1 toward -x, as here at (22,60) on the stretch toward +x.
    // Snapshots whose first argument is 1 carry a nonzero last value (8 here, 12 and 22
    // elsewhere); all others carry 0.
    mySnapshot = new Snapshot(1, new Vec3(22.000000f,60.000000f,0.000000f),  3, 8.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(2, 1, 3, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(60.000000f,60.000000f,0.000000f),
    60.000000f, 60.000000f);
    // This group, 227297373 followed by 1067309080, 692529889 and 402585549 with Snapshots 2 and
    // 4, recurs on segments 9, 12, 14 and 21, each time spread within about 20 units to either
    // side of the segment point along the run.
    myAnchor = new Anchor(227297373, new Vec3(60.000000f,60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(1067309080, new Vec3(52.000000f,60.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(692529889, new Vec3(73.000000f,60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(402585549, new Vec3(60.000000f,60.000000f,0.000000f), 2);
    mySegment.addAnchor(myAnchor);
    // Snapshots 2 and 4 bracket the group along the run, here at x = 57 and x = 87.
    mySnapshot = new Snapshot(2, new Vec3(57.000000f,60.000000f,0.000000f),  3, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    mySnapshot = new Snapshot(4, new Vec3(87.000000f,60.000000f,0.000000f),  3, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(3, 2, 4, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(120.000000f,60.000000f,0.000000f),
    60.000000f, 60.000000f);
    // Segment 3 carries only its base anchor, as do segments 0, 10 and 17.
    myAnchor = new Anchor(227297373, new Vec3(120.000000f,60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    mySegment = new Segment(4, 3, 5, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(180.000000f,60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(180.000000f,60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    // Anchor 33015965 with Snapshots 5 and 6 appears only here and on segment 15; on both,
    // Snapshot 6 sits on the segment point and Snapshot 5 lies 28 units before it along the run.
    myAnchor = new Anchor(33015965, new Vec3(180.000000f,60.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(5, new Vec3(152.000000f,60.000000f,0.000000f),  3, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    mySnapshot = new Snapshot(6, new Vec3(180.000000f,60.000000f,0.000000f),  3, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(5, 4, 6, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(240.000000f,60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(240.000000f,60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    // Anchor 744532168 with Snapshot 8 appears here and on segment 16; the snapshot lies 28 units
    // past the segment point in the running direction, 268 after 240 here and 332 before 360 on
    // the run toward -x.
    myAnchor = new Anchor(744532168, new Vec3(240.000000f,60.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(8, new Vec3(268.000000f,60.000000f,0.000000f),  3, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    // Segment 6 turns the ring from +x to -y, dropping the path from y=60 to y=0 at x=300.
    mySegment = new Segment(6, 5, 7, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(0.000000f,-1.000000f,0.000000f), new Vec3(300.000000f,60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(131477318, new Vec3(300.000000f,60.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    // Segment 7 turns back to +x, so the path continues along y=0.
    mySegment = new Segment(7, 6, 8, new Vec3(0.000000f,1.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(300.000000f,0.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(131477318, new Vec3(300.000000f,0.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    mySegment = new Segment(8, 7, 9, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(360.000000f,0.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(360.000000f,0.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    // This Snapshot 1 lies 25 units before segment 8's point along the +x run.
    mySnapshot = new Snapshot(1, new Vec3(335.000000f,0.000000f,0.000000f),  3, 12.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(9, 8, 10, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(420.000000f,0.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(420.000000f,0.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(1067309080, new Vec3(410.000000f,0.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(692529889, new Vec3(435.000000f,0.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(402585549, new Vec3(418.000000f,0.000000f,0.000000f), 2);
    mySegment.addAnchor(myAnchor);
    // Segment 9 holds anchor 402585549 twice, at 418 and 421, so anchor arguments need not be
    // unique within a segment.
    myAnchor = new Anchor(402585549, new Vec3(421.000000f,0.000000f,0.000000f), 2);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(2, new Vec3(415.000000f,0.000000f,0.000000f),  3, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    mySnapshot = new Snapshot(4, new Vec3(448.000000f,0.000000f,0.000000f),  3, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(10, 9, 11, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(1.000000f,0.000000f,0.000000f), new Vec3(480.000000f,0.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(480.000000f,0.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    // Segment 11 turns from +x to -y at (540,0) and begins the descent along x=540.
    mySegment = new Segment(11, 10, 12, new Vec3(-1.000000f,0.000000f,0.000000f),
    new Vec3(0.000000f,-1.000000f,0.000000f), new Vec3(540.000000f,0.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(131477318, new Vec3(540.000000f,0.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(1, new Vec3(540.000000f,-22.000000f,0.000000f),  2, 8.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    // Segment 12 runs straight down, so both vectors lie on the y axis and its anchors and
    // snapshots are offset along y instead of x.
    mySegment = new Segment(12, 11, 13, new Vec3(0.000000f,1.000000f,0.000000f),
    new Vec3(0.000000f,-1.000000f,0.000000f), new Vec3(540.000000f,-60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(540.000000f,-60.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(1067309080, new Vec3(540.000000f,-51.000000f,0.000000f), 2);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(692529889, new Vec3(540.000000f,-73.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(402585549, new Vec3(540.000000f,-60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(2, new Vec3(540.000000f,-57.000000f,0.000000f),  2, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    mySnapshot = new Snapshot(4, new Vec3(540.000000f,-87.000000f,0.000000f),  2, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    // Segment 13 turns from -y to -x at (540,-120); from here the ring runs back toward smaller x.
    mySegment = new Segment(13, 12, 14, new Vec3(0.000000f,1.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(540.000000f,-120.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(131477318, new Vec3(540.000000f,-120.000000f,0.000000f), 2);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(1, new Vec3(518.000000f,-120.000000f,0.000000f),  1, 12.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(14, 13, 15, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(480.000000f,-120.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(480.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    // The group's last arguments change with direction: 3, 1, 2 on the +x runs, 2, 0, 1 on the -y
    // run and 1, 3, 0 on the -x runs such as this one.
    myAnchor = new Anchor(1067309080, new Vec3(491.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(692529889, new Vec3(465.000000f,-120.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(402585549, new Vec3(480.000000f,-120.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(2, new Vec3(485.000000f,-120.000000f,0.000000f),  1, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    mySnapshot = new Snapshot(4, new Vec3(452.000000f,-120.000000f,0.000000f),  1, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(15, 14, 16, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(420.000000f,-120.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(420.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(33015965, new Vec3(420.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(5, new Vec3(448.000000f,-120.000000f,0.000000f),  1, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    mySnapshot = new Snapshot(6, new Vec3(420.000000f,-120.000000f,0.000000f),  1, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(16, 15, 17, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(360.000000f,-120.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(360.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(744532168, new Vec3(360.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(8, new Vec3(332.000000f,-120.000000f,0.000000f),  1, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(17, 16, 18, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(300.000000f,-120.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(300.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    // Segment 18 turns from -x to +y at (240,-120), climbing to y=-60.
    mySegment = new Segment(18, 17, 19, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(0.000000f,1.000000f,0.000000f), new Vec3(240.000000f,-120.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(131477318, new Vec3(240.000000f,-120.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    // Segment 19 turns back to -x along y=-60.
    mySegment = new Segment(19, 18, 20, new Vec3(0.000000f,-1.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(240.000000f,-60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(131477318, new Vec3(240.000000f,-60.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    mySegment = new Segment(20, 19, 21, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(180.000000f,-60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(180.000000f,-60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    // This Snapshot 1 lies 25 units before segment 20's point along the -x run and carries the
    // largest value in the scene, 22.
    mySnapshot = new Snapshot(1, new Vec3(205.000000f,-60.000000f,0.000000f),  1, 22.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(21, 20, 22, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(120.000000f,-60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(120.000000f,-60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(1067309080, new Vec3(136.000000f,-60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(692529889, new Vec3(100.000000f,-60.000000f,0.000000f), 3);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(402585549, new Vec3(125.000000f,-60.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    // Segment 21 holds three copies of anchor 402585549, at x = 125, 119 and 114.
    myAnchor = new Anchor(402585549, new Vec3(119.000000f,-60.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    myAnchor = new Anchor(402585549, new Vec3(114.000000f,-60.000000f,0.000000f), 0);
    mySegment.addAnchor(myAnchor);
    mySnapshot = new Snapshot(2, new Vec3(130.000000f,-60.000000f,0.000000f),  1, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    mySegment = new Segment(22, 21, 23, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(-1.000000f,0.000000f,0.000000f), new Vec3(60.000000f,-60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(227297373, new Vec3(60.000000f,-60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    // Segment 22 has only Snapshot 4, 26 units behind its point, without Snapshot 2 or the anchor
    // group.
    mySnapshot = new Snapshot(4, new Vec3(86.000000f,-60.000000f,0.000000f),  1, 0.000000f);
    mySegment.addSnapshot(mySnapshot);
    scene.addBody(mySegment);

    // Segment 23 closes the ring: its next index is 0 and its second vector points up to segment 0
    // at (0,0), matching segment 0's previous index of 23.
    mySegment = new Segment(23, 22, 0, new Vec3(1.000000f,0.000000f,0.000000f),
    new Vec3(0.000000f,1.000000f,0.000000f), new Vec3(0.000000f,-60.000000f,0.000000f),
    60.000000f, 60.000000f);
    myAnchor = new Anchor(131477318, new Vec3(0.000000f,-60.000000f,0.000000f), 1);
    mySegment.addAnchor(myAnchor);
    scene.addBody(mySegment);

    // A new Scene and new bodies are built on every call; nothing is cached between calls.
    return scene;
  }
}
