/*
 * Builds a fixed scene in one pass: a root snapshot, then six segments. Each segment is given its
 * anchors and any snapshots before it is added to the scene. The same local s is reused for every
 * segment.
 */
package unnamed;

public class Level2Layout implements Buildable
{
    public Scene build()
    {
        Scene w = new Scene();
        w.setRoot(new Snapshot(0, new Vec3(0, -151, 0), 0, 0));
        // Segment centres lie on the y axis 60 apart (-180, -120, -60, 0, 60, 120), matching the
        // 60 passed as the last two arguments of every segment.
        Segment s = new Segment(0, 0, 4, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -180, 0), 60, 60);
        s.addAnchor(new Anchor(490252009, new Vec3(0, -180, 0), 0));
        w.addBody(s);
        // Only the segment centred at y 0 carries several anchors, at offsets from -24 to 20
        // around it; three of them share one id at 5, -5 and -15.
        s = new Segment(1, 3, 2, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 0, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(0, 0, 0), 0));
        s.addAnchor(new Anchor(591414339, new Vec3(0, 5, 0), 0));
        s.addAnchor(new Anchor(591414339, new Vec3(0, -5, 0), 0));
        s.addAnchor(new Anchor(591414339, new Vec3(0, -15, 0), 0));
        s.addAnchor(new Anchor(692529889, new Vec3(0, 20, 0), 2));
        s.addAnchor(new Anchor(1067309080, new Vec3(0, -24, 0), 0));
        s.addSnapshot(new Snapshot(2, new Vec3(0, -19, 0), 0, 0));
        w.addBody(s);
        s = new Segment(2, 1, 5, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 60, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(0, 60, 0), 0));
        s.addSnapshot(new Snapshot(4, new Vec3(0, 34, 0), 0, 0));
        w.addBody(s);
        s = new Segment(3, 4, 1, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -60, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(0, -60, 0), 0));
        w.addBody(s);
        s = new Segment(4, 0, 3, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -120, 0), 60, 60);
        s.addAnchor(new Anchor(227297373, new Vec3(0, -120, 0), 0));
        // This is the only snapshot with a nonzero last argument; all others pass 0.
        s.addSnapshot(new Snapshot(1, new Vec3(0, -148, 0), 0, 31));
        w.addBody(s);
        s = new Segment(5, 2, 5, new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 120, 0), 60, 60);
        // Like the anchor at y 20, this one passes 2 as its last argument, where the rest pass 0.
        s.addAnchor(new Anchor(490252009, new Vec3(0, 120, 0), 2));
        w.addBody(s);
        return w;
    }
}
