/*
 * Builds a new scene on each call: a root snapshot at (0,-151,0) and six segments stacked along y
 * every 60 units. The stack runs from body 0 at -180 through bodies 4, 3, 1 and 2 to body 5 at
 * 120. Each segment's first argument equals its array slot, and scene.addBody receives the
 * segments in slot order rather than position order.
 */
package unnamed;

/**
 * Matches Level10Layout in every body except body 1, where four 335430718 anchors replace the
 * two 361162854 ones.
 */
public class Level6Layout implements Buildable {
    public Scene build() {
        //scene
        Scene scene = new Scene();
        scene.setRoot(new Snapshot(0, new Vec3(0, -151, 0), 0, 0));
        
        //body 0
        Segment[] body = new Segment[6];
        // Body 0 repeats its own index in the second argument, where the other bodies name the
        // body 60 below. Body 5 does the same with its third argument at the top, and these two
        // ends take 490252009 anchors instead of 227297373.
        body[0] = new Segment(0, 0, 4, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -180, 0), 60, 60);
        body[0].addAnchor(new Anchor(490252009, new Vec3(0, -180, 0), 0));
        scene.addBody(body[0]);
        
        //body 1
        body[1] = new Segment(1, 3, 2, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 0, 0), 60, 60);
        body[1].addAnchor(new Anchor(227297373, new Vec3(0, 0, 0), 0));
        body[1].addAnchor(new Anchor(692529889, new Vec3(0, 20, 0), 2));
        body[1].addAnchor(new Anchor(1067309080, new Vec3(0, -24, 0), 0));
        // The four anchors are spaced 6 apart, from y 6 down to -12, each with last argument 1 and
        // z 0.
        body[1].addAnchor(new Anchor(335430718, new Vec3(0, 6, 0), 1));
        body[1].addAnchor(new Anchor(335430718, new Vec3(0, 0, 0), 1));
        body[1].addAnchor(new Anchor(335430718, new Vec3(0, -6, 0), 1));
        body[1].addAnchor(new Anchor(335430718, new Vec3(0, -12, 0), 1));
        body[1].addSnapshot(new Snapshot(2, new Vec3(0, -19, 0), 0, 0));
        scene.addBody(body[1]);
        
        //body 2
        body[2] = new Segment(2, 1, 5, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 60, 0), 60, 60);
        body[2].addAnchor(new Anchor(227297373, new Vec3(0, 60, 0), 0));
        body[2].addSnapshot(new Snapshot(4, new Vec3(0, 34, 0), 0, 0));
        scene.addBody(body[2]);
        
        //body 3
        body[3] = new Segment(3, 4, 1, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -60, 0), 60, 60);
        body[3].addAnchor(new Anchor(227297373, new Vec3(0, -60, 0), 0));
        scene.addBody(body[3]);
        
        //body 4
        body[4] = new Segment(4, 0, 3, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -120, 0), 60, 60);
        body[4].addAnchor(new Anchor(227297373, new Vec3(0, -120, 0), 0));
        body[4].addSnapshot(new Snapshot(1, new Vec3(0, -148, 0), 0, 31));
        scene.addBody(body[4]);
        
        //body 5
        body[5] = new Segment(5, 2, 5, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 120, 0), 60, 60);
        body[5].addAnchor(new Anchor(490252009, new Vec3(0, 120, 0), 2));
        scene.addBody(body[5]);
        
        return scene;
    }
}
