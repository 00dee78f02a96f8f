/*
 * Builds a new scene on each call: a root snapshot and six segments laid along y, 60 units apart,
 * from -180 to 120. Each segment gets an anchor at its own position. Bodies are added in index
 * order, which differs from their order along y.
 */
package unnamed;

public class Level10Layout implements Buildable {
    public Scene build() {
        //scene
        Scene scene = new Scene();
        scene.setRoot(new Snapshot(0, new Vec3(0, -151, 0), 0, 0));
        
        //body 0
        Segment[] body = new Segment[6];
        // In every body, the second argument names the body 60 below in y, toward which the first
        // vector (0,-1,0) points, and the third names the body 60 above. An end body names itself,
        // as body 0 does at y -180.
        body[0] = new Segment(0, 0, 4, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -180, 0), 60, 60);
        // The two end bodies, 0 and 5, carry a 490252009 anchor where the inner bodies carry
        // 227297373. Its last argument is 0 at the low end and 2 at the high end.
        body[0].addAnchor(new Anchor(490252009, new Vec3(0, -180, 0), 0));
        scene.addBody(body[0]);
        
        //body 1
        body[1] = new Segment(1, 3, 2, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 0, 0), 60, 60);
        body[1].addAnchor(new Anchor(227297373, new Vec3(0, 0, 0), 0));
        body[1].addAnchor(new Anchor(692529889, new Vec3(0, 20, 0), 2));
        body[1].addAnchor(new Anchor(1067309080, new Vec3(0, -24, 0), 0));
        // This anchor and the next sit at z -1, while every other position in the scene uses z 0.
        body[1].addAnchor(new Anchor(361162854, new Vec3(0, 2, -1), 0));
        body[1].addAnchor(new Anchor(361162854, new Vec3(0, -11, -1), 0));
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
