/*
 * Builds a new scene whose 24 segments form one closed loop on a 60-unit grid, with a root
 * snapshot at (60,-155,0). Segment i names i+1 as its second argument and i-1 as its third,
 * wrapping at both ends. Every pair of consecutive positions differs by 60 along a single axis, so
 * body 23 at (0,-60) leads back to body 0 at (0,0). Each body gets an anchor at its own position,
 * and some also get extra anchors and snapshots.
 */
package unnamed;

public class Level9Layout implements Buildable {
    public Scene build() {
        //scene
        Scene scene = new Scene();
        scene.setRoot(new Snapshot(0, new Vec3(60, -155, 0), 2, 0));
        
        // The array holds exactly slots 0 to 23. Bodies 0 and 23 name each other, so inserting a
        // body means changing their links as well.
        Segment[] body = new Segment[24];
        // In every body, the first direction vector points toward the body named by the second
        // argument and the second vector toward the body named by the third. Here (0,1,0) leads to
        // body 1 at (0,60), and (0,-1,0) leads to body 23 at (0,-60).
        body[0] = new Segment(0, 1, 23, new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(0, 0, 0), 60, 60);
        // Each body's first anchor uses 227297373 where its two vectors are opposite and 131477318
        // where they are perpendicular. On the opposite-vector bodies, its last argument is 0 for
        // a run along y and 1 for a run along x.
        body[0].addAnchor(new Anchor(227297373, new Vec3(0, 0, 0), 0));
        // Bodies 0, 2, 8, 11, 15, 18 and 21 each carry this same group of 1067309080, 692529889
        // and 361162854 anchors plus snapshots 2 and 4. All of them lie on the body's axis, within
        // 28 units of its centre.
        body[0].addAnchor(new Anchor(1067309080, new Vec3(0, -10, 0), 0));
        body[0].addAnchor(new Anchor(692529889, new Vec3(0, 15, 0), 2));
        body[0].addAnchor(new Anchor(361162854, new Vec3(0, 0, 0), 0));
        body[0].addSnapshot(new Snapshot(2, new Vec3(0, -5, 0), 0, 0));
        body[0].addSnapshot(new Snapshot(4, new Vec3(0, 28, 0), 0, 0));
        scene.addBody(body[0]);

        body[1] = new Segment(1, 2, 0, new Vec3(1, 0, 0), new Vec3(0, -1, 0), new Vec3(0, 60, 0), 60, 60);
        // On perpendicular bodies, the anchor's last argument depends only on which two directions
        // meet. +x with -y gives 0 (bodies 1, 14, 22), +x with +y gives 1 (bodies 6, 12, 19), -x
        // with +y gives 2 (bodies 9, 17, 23), and -x with -y gives 3 (bodies 5, 7, 13).
        body[1].addAnchor(new Anchor(131477318, new Vec3(0, 60, 0), 0));
        // Snapshots whose first argument is 1 appear on bodies 1, 7, 10, 14, 17, 20 and 23. Each
        // one is offset 22 or 25 units from its body's centre along one axis.
        body[1].addSnapshot(new Snapshot(1, new Vec3(22, 60, 0), 3, 12));
        scene.addBody(body[1]);

        body[2] = new Segment(2, 3, 1, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(60, 60, 0), 60, 60);
        body[2].addAnchor(new Anchor(227297373, new Vec3(60, 60, 0), 1));
        body[2].addAnchor(new Anchor(1067309080, new Vec3(50, 60, 0), 3));
        body[2].addAnchor(new Anchor(692529889, new Vec3(75, 60, 0), 1));
        body[2].addAnchor(new Anchor(361162854, new Vec3(61, 60, 0), 3));
        body[2].addSnapshot(new Snapshot(2, new Vec3(55, 60, 0), 3, 0));
        body[2].addSnapshot(new Snapshot(4, new Vec3(88, 60, 0), 3, 0));
        scene.addBody(body[2]);

        body[3] = new Segment(3, 4, 2, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(120, 60, 0), 60, 60);
        body[3].addAnchor(new Anchor(227297373, new Vec3(120, 60, 0), 1));
        // Only bodies 3 and 4 carry a second anchor at their own centre, 33015965 here and
        // 744532168 on body 4, both with last argument 3. Snapshots 5, 6 and 8 also appear only on
        // these two bodies.
        body[3].addAnchor(new Anchor(33015965, new Vec3(120, 60, 0), 3));
        body[3].addSnapshot(new Snapshot(5, new Vec3(92, 60, 0), 3, 0));
        body[3].addSnapshot(new Snapshot(6, new Vec3(120, 60, 0), 3, 0));
        scene.addBody(body[3]);

        body[4] = new Segment(4, 5, 3, new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(180, 60, 0), 60, 60);
        body[4].addAnchor(new Anchor(227297373, new Vec3(180, 60, 0), 1));
        body[4].addAnchor(new Anchor(744532168, new Vec3(180, 60, 0), 3));
        body[4].addSnapshot(new Snapshot(8, new Vec3(208, 60, 0), 3, 0));
        scene.addBody(body[4]);

        body[5] = new Segment(5, 6, 4, new Vec3(0, -1, 0), new Vec3(-1, 0, 0), new Vec3(240, 60, 0), 60, 60);
        body[5].addAnchor(new Anchor(131477318, new Vec3(240, 60, 0), 3));
        scene.addBody(body[5]);

        body[6] = new Segment(6, 7, 5, new Vec3(1, 0, 0), new Vec3(0, 1, 0), new Vec3(240, 0, 0), 60, 60);
        body[6].addAnchor(new Anchor(131477318, new Vec3(240, 0, 0), 1));
        scene.addBody(body[6]);
        
        body[7] = new Segment(7, 8, 6, new Vec3(0, -1, 0), new Vec3(-1, 0, 0), new Vec3(300, 0, 0), 60, 60);
        body[7].addAnchor(new Anchor(131477318, new Vec3(300, 0, 0), 3));
        body[7].addSnapshot(new Snapshot(1, new Vec3(300, -22, 0), 2, 12));
        scene.addBody(body[7]);

        // This body runs along y, so its first anchor ends in 0, as in body 0. From here the loop
        // continues down to y -120 before body 9 turns it toward -x.
        body[8] = new Segment(8, 9, 7, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(300, -60, 0), 60, 60);
        body[8].addAnchor(new Anchor(227297373, new Vec3(300, -60, 0), 0));
        body[8].addAnchor(new Anchor(1067309080, new Vec3(300, -49, 0), 2));
        body[8].addAnchor(new Anchor(692529889, new Vec3(300, -75, 0), 0));
        body[8].addAnchor(new Anchor(361162854, new Vec3(300, -60, 0), 2));
        body[8].addSnapshot(new Snapshot(2, new Vec3(300, -55, 0), 2, 0));
        body[8].addSnapshot(new Snapshot(4, new Vec3(300, -88, 0), 2, 0));
        scene.addBody(body[8]);

        body[9] = new Segment(9, 10, 8, new Vec3(-1, 0, 0), new Vec3(0, 1, 0), new Vec3(300, -120, 0), 60, 60);
        body[9].addAnchor(new Anchor(131477318, new Vec3(300, -120, 0), 2));
        scene.addBody(body[9]);

        body[10] = new Segment(10, 11, 9, new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(240, -120, 0), 60, 60);
        body[10].addAnchor(new Anchor(227297373, new Vec3(240, -120, 0), 1));
        body[10].addSnapshot(new Snapshot(1, new Vec3(265, -120, 0), 1, 22));
        scene.addBody(body[10]);

        body[11] = new Segment(11, 12, 10, new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(180, -120, 0), 60, 60);
        body[11].addAnchor(new Anchor(227297373, new Vec3(180, -120, 0), 1));
        body[11].addAnchor(new Anchor(1067309080, new Vec3(202, -120, 0), 1));
        body[11].addAnchor(new Anchor(692529889, new Vec3(166, -120, 0), 3));
        body[11].addAnchor(new Anchor(361162854, new Vec3(186, -120, 0), 1));
        body[11].addSnapshot(new Snapshot(2, new Vec3(196, -120, 0), 1, 0));
        body[11].addSnapshot(new Snapshot(4, new Vec3(152, -120, 0), 1, 0));
        scene.addBody(body[11]);

        body[12] = new Segment(12, 13, 11, new Vec3(0, 1, 0), new Vec3(1, 0, 0), new Vec3(120, -120, 0), 60, 60);
        body[12].addAnchor(new Anchor(131477318, new Vec3(120, -120, 0), 1));
        scene.addBody(body[12]);

        body[13] = new Segment(13, 14, 12, new Vec3(-1, 0, 0), new Vec3(0, -1, 0), new Vec3(120, -60, 0), 60, 60);
        body[13].addAnchor(new Anchor(131477318, new Vec3(120, -60, 0), 3));
        scene.addBody(body[13]);

        // Body 14 at (60,-60) is 60 units from body 23 at (0,-60), yet neither names the other.
        // Only consecutive indices are linked.
        body[14] = new Segment(14, 15, 13, new Vec3(0, -1, 0), new Vec3(1, 0, 0), new Vec3(60, -60, 0), 60, 60);
        body[14].addAnchor(new Anchor(131477318, new Vec3(60, -60, 0), 0));
        body[14].addSnapshot(new Snapshot(1, new Vec3(60, -82, 0), 2, 12));
        scene.addBody(body[14]);

        body[15] = new Segment(15, 16, 14, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(60, -120, 0), 60, 60);
        body[15].addAnchor(new Anchor(227297373, new Vec3(60, -120, 0), 0));
        body[15].addAnchor(new Anchor(1067309080, new Vec3(60, -110, 0), 2));
        body[15].addAnchor(new Anchor(692529889, new Vec3(60, -135, 0), 0));
        body[15].addAnchor(new Anchor(361162854, new Vec3(60, -120, 0), 2));
        body[15].addSnapshot(new Snapshot(2, new Vec3(60, -115, 0), 2, 0));
        body[15].addSnapshot(new Snapshot(4, new Vec3(60, -148, 0), 2, 0));
        scene.addBody(body[15]);
        
        body[16] = new Segment(16, 17, 15, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(60, -180, 0), 60, 60);
        body[16].addAnchor(new Anchor(227297373, new Vec3(60, -180, 0), 0));
        scene.addBody(body[16]);

        body[17] = new Segment(17, 18, 16, new Vec3(-1, 0, 0), new Vec3(0, 1, 0), new Vec3(60, -240, 0), 60, 60);
        body[17].addAnchor(new Anchor(131477318, new Vec3(60, -240, 0), 2));
        body[17].addSnapshot(new Snapshot(1, new Vec3(38, -240, 0), 1, 12));
        scene.addBody(body[17]);

        body[18] = new Segment(18, 19, 17, new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(0, -240, 0), 60, 60);
        body[18].addAnchor(new Anchor(227297373, new Vec3(0, -240, 0), 1));
        body[18].addAnchor(new Anchor(692529889, new Vec3(-15, -240, 0), 3));
        body[18].addAnchor(new Anchor(1067309080, new Vec3(11, -240, 0), 1));
        body[18].addAnchor(new Anchor(361162854, new Vec3(0, -240, 0), 3));
        body[18].addSnapshot(new Snapshot(4, new Vec3(-28, -240, 0), 1, 0));
        body[18].addSnapshot(new Snapshot(2, new Vec3(5, -240, 0), 1, 0));
        scene.addBody(body[18]);

        body[19] = new Segment(19, 20, 18, new Vec3(0, 1, 0), new Vec3(1, 0, 0), new Vec3(-60, -240, 0), 60, 60);
        body[19].addAnchor(new Anchor(131477318, new Vec3(-60, -240, 0), 1));
        scene.addBody(body[19]);

        body[20] = new Segment(20, 21, 19, new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(-60, -180, 0), 60, 60);
        body[20].addAnchor(new Anchor(227297373, new Vec3(-60, -180, 0), 0));
        body[20].addSnapshot(new Snapshot(1, new Vec3(-60, -205, 0), 0, 22));
        scene.addBody(body[20]);

        body[21] = new Segment(21, 22, 20, new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(-60, -120, 0), 60, 60);
        body[21].addAnchor(new Anchor(227297373, new Vec3(-60, -120, 0), 0));
        body[21].addAnchor(new Anchor(1067309080, new Vec3(-60, -141, 0), 0));
        body[21].addAnchor(new Anchor(692529889, new Vec3(-60, -106, 0), 2));
        body[21].addAnchor(new Anchor(361162854, new Vec3(-60, -125, 0), 0));
        body[21].addSnapshot(new Snapshot(2, new Vec3(-60, -136, 0), 0, 0));
        body[21].addSnapshot(new Snapshot(4, new Vec3(-60, -93, 0), 0, 0));
        scene.addBody(body[21]);

        body[22] = new Segment(22, 23, 21, new Vec3(1, 0, 0), new Vec3(0, -1, 0), new Vec3(-60, -60, 0), 60, 60);
        body[22].addAnchor(new Anchor(131477318, new Vec3(-60, -60, 0), 0));
        scene.addBody(body[22]);

        // This body closes the loop: its second argument 0 returns to body 0 at (0,0), 60 above
        // it, matching its (0,1,0) vector.
        body[23] = new Segment(23, 0, 22, new Vec3(0, 1, 0), new Vec3(-1, 0, 0), new Vec3(0, -60, 0), 60, 60);
        body[23].addAnchor(new Anchor(131477318, new Vec3(0, -60, 0), 2));
        body[23].addSnapshot(new Snapshot(1, new Vec3(0, -38, 0), 0, 12));
        scene.addBody(body[23]);
        
        return scene;
    }
}
