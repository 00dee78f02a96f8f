/*
 * Builds a scene made of a root snapshot and 26 segments on a 60-unit grid in the z=0 plane,
 * linked into one closed loop. Each Segment gets its own id, the ids of its two neighbours, unit
 * vectors pointing toward those neighbours and its position, and then anchors and snapshots placed
 * near that position. Segments are added in id order, 0 to 25.
 */
package unnamed;

public class Level1Layout implements Buildable
{
	public Scene build()
	{
		Scene scene = new Scene();

		// This is set before any body is added. Its position (0,-89) lies between segment 4 at
		// y=-60 and segment 22 at y=-120.
		scene.setRoot(new Snapshot(0, new Vec3(0, -89, 0), 0, 0));

		// Segment 0 names 4 and 2 as neighbours. Segment 4 sits at (0,-60) and segment 2 at
		// (0,60), which gives the vectors (0,-1) and (0,1). Every segment follows this rule: the
		// fourth and fifth arguments are unit steps toward the second-argument and third-argument
		// segments, which sit exactly 60 away along one axis, and each of those segments lists
		// this one back.
		Segment a = new Segment(0, 4, 2,
			new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 0, 0), 60, 60);
		// Anchors 1067309080 and 692529889 always appear together, in segments 0, 3, 6, 8, 10, 11,
		// 15, 16 and 18, and each of those segments also gets a snapshot whose first argument is
		// 2.
		a.addAnchor(new Anchor(1067309080, new Vec3(0, -15, 0), 0));
		a.addAnchor(new Anchor(591414339, new Vec3(0, 0, 0), 0));
		// Wherever anchor 692529889 appears, its last argument differs by 2 from the one used by
		// the 227297373 anchor in the same segment: here 2 against 0, and in segment 6 it is 1
		// against 3.
		a.addAnchor(new Anchor(692529889, new Vec3(0, 20, 0), 2));
		// Every straight segment, meaning one whose two direction vectors are opposite, carries
		// anchor 227297373 at its own position. Corner segments carry 131477318 there instead.
		a.addAnchor(new Anchor(227297373, new Vec3(0, 0, 0), 0));
		a.addSnapshot(new Snapshot(2, new Vec3(0, -10, 0), 0, 0));
		scene.addBody(a);

		// This is the first corner. Neighbour 3 is below and neighbour 5 is to the right, giving
		// (0,-1) and (1,0).
		Segment b = new Segment(1, 3, 5,
			new Vec3(0, -1, 0), new Vec3(1, 0, 0), new Vec3(0, 180, 0), 60, 60);
		b.addAnchor(new Anchor(131477318, new Vec3(0, 180, 0), 0));
		b.addSnapshot(new Snapshot(4, new Vec3(0, 154, 0), 0, 0));
		scene.addBody(b);

		Segment c = new Segment(2, 0, 3,
			new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 60, 0), 60, 60);
		c.addAnchor(new Anchor(227297373, new Vec3(0, 60, 0), 0));
		// Only snapshots whose first argument is 1 have a nonzero fourth argument, ranging from 8
		// to 22 across the layout.
		c.addSnapshot(new Snapshot(1, new Vec3(0, 35, 0), 0, 22));
		c.addSnapshot(new Snapshot(4, new Vec3(0, 34, 0), 0, 0));
		scene.addBody(c);

		Segment d = new Segment(3, 2, 1,
			new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, 120, 0), 60, 60);
		d.addAnchor(new Anchor(227297373, new Vec3(0, 120, 0), 0));
		d.addAnchor(new Anchor(1067309080, new Vec3(0, 105, 0), 0));
		d.addAnchor(new Anchor(692529889, new Vec3(0, 140, 0), 2));
		d.addAnchor(new Anchor(650246149, new Vec3(0, 120, 0), 0));
		d.addSnapshot(new Snapshot(2, new Vec3(0, 110, 0), 0, 0));
		scene.addBody(d);

		// Segment 4 closes the loop, sitting between 22 below it and 0 above it.
		Segment e = new Segment(4, 22, 0,
			new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -60, 0), 60, 60);
		e.addAnchor(new Anchor(227297373, new Vec3(0, -60, 0), 0));
		e.addSnapshot(new Snapshot(1, new Vec3(0, -85, 0), 0, 22));
		scene.addBody(e);

		// Segments 5 to 8 run along +x at y=180. Each of them points (-1,0) back and (1,0)
		// forward.
		Segment f = new Segment(5, 1, 6,
			new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(60, 180, 0), 60, 60);
		f.addAnchor(new Anchor(227297373, new Vec3(60, 180, 0), 3));
		f.addSnapshot(new Snapshot(1, new Vec3(35, 180, 0), 3, 22));
		scene.addBody(f);

		Segment g = new Segment(6, 5, 7,
			new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(120, 180, 0), 60, 60);
		g.addAnchor(new Anchor(227297373, new Vec3(120, 180, 0), 3));
		g.addAnchor(new Anchor(1067309080, new Vec3(105, 180, 0), 3));
		g.addAnchor(new Anchor(591414339, new Vec3(120, 180, 0), 3));
		g.addAnchor(new Anchor(692529889, new Vec3(140, 180, 0), 1));
		g.addSnapshot(new Snapshot(2, new Vec3(110, 180, 0), 3, 0));
		scene.addBody(g);

		Segment h = new Segment(7, 6, 8,
			new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(180, 180, 0), 60, 60);
		h.addAnchor(new Anchor(227297373, new Vec3(180, 180, 0), 3));
		h.addSnapshot(new Snapshot(1, new Vec3(155, 180, 0), 3, 22));
		h.addSnapshot(new Snapshot(4, new Vec3(154, 180, 0), 3, 0));
		scene.addBody(h);

		Segment i = new Segment(8, 7, 9,
			new Vec3(-1, 0, 0), new Vec3(1, 0, 0), new Vec3(240, 180, 0), 60, 60);
		i.addAnchor(new Anchor(591414339, new Vec3(245, 180, 0), 3));
		i.addAnchor(new Anchor(227297373, new Vec3(240, 180, 0), 3));
		i.addAnchor(new Anchor(1067309080, new Vec3(225, 180, 0), 3));
		i.addAnchor(new Anchor(692529889, new Vec3(260, 180, 0), 1));
		i.addSnapshot(new Snapshot(2, new Vec3(230, 180, 0), 3, 0));
		scene.addBody(i);

		// Segment 9 turns the loop downward. Its next neighbour is 24 at (300,120), not 10, so the
		// ids stop following the loop order from here on.
		Segment j = new Segment(9, 8, 24,
			new Vec3(-1, 0, 0), new Vec3(0, -1, 0), new Vec3(300, 180, 0), 60, 60);
		j.addAnchor(new Anchor(131477318, new Vec3(300, 180, 0), 3));
		j.addSnapshot(new Snapshot(4, new Vec3(274, 180, 0), 3, 0));
		scene.addBody(j);

		// Segment 10 is reached from 17 at (300,0). Going down the x=300 column, the loop order is
		// 9, 24, 25, 17, 10, 11, 12.
		Segment k = new Segment(10, 17, 11,
			new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(300, -60, 0), 60, 60);
		k.addAnchor(new Anchor(591414339, new Vec3(300, -50, 0), 2));
		k.addAnchor(new Anchor(227297373, new Vec3(300, -60, 0), 2));
		k.addAnchor(new Anchor(1067309080, new Vec3(300, -35, 0), 2));
		k.addAnchor(new Anchor(692529889, new Vec3(300, -69, 0), 0));
		k.addSnapshot(new Snapshot(2, new Vec3(300, -41, 0), 2, 0));
		k.addSnapshot(new Snapshot(1, new Vec3(300, -84, 0), 2, 10));
		k.addSnapshot(new Snapshot(4, new Vec3(300, -83, 0), 2, 0));
		scene.addBody(k);

		Segment l = new Segment(11, 10, 12,
			new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(300, -120, 0), 60, 60);
		l.addAnchor(new Anchor(227297373, new Vec3(300, -120, 0), 2));
		l.addAnchor(new Anchor(1067309080, new Vec3(300, -110, 0), 2));
		l.addAnchor(new Anchor(591414339, new Vec3(300, -120, 0), 2));
		l.addAnchor(new Anchor(692529889, new Vec3(300, -134, 0), 0));
		l.addSnapshot(new Snapshot(2, new Vec3(300, -116, 0), 2, 0));
		l.addSnapshot(new Snapshot(4, new Vec3(300, -148, 0), 2, 0));
		scene.addBody(l);

		// Segments 12, 13, 20 and 21 carry only the corner anchor and add no snapshots.
		Segment m = new Segment(12, 11, 13,
			new Vec3(0, 1, 0), new Vec3(-1, 0, 0), new Vec3(300, -180, 0), 60, 60);
		m.addAnchor(new Anchor(131477318, new Vec3(300, -180, 0), 2));
		scene.addBody(m);

		Segment n = new Segment(13, 12, 14,
			new Vec3(1, 0, 0), new Vec3(0, 1, 0), new Vec3(240, -180, 0), 60, 60);
		n.addAnchor(new Anchor(131477318, new Vec3(240, -180, 0), 1));
		scene.addBody(n);

		Segment o = new Segment(14, 13, 15,
			new Vec3(0, -1, 0), new Vec3(-1, 0, 0), new Vec3(240, -120, 0), 60, 60);
		o.addAnchor(new Anchor(131477318, new Vec3(240, -120, 0), 3));
		o.addSnapshot(new Snapshot(1, new Vec3(230, -120, 0), 1, 12));
		scene.addBody(o);

		Segment p = new Segment(15, 14, 16,
			new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(180, -120, 0), 60, 60);
		p.addAnchor(new Anchor(591414339, new Vec3(180, -120, 0), 1));
		p.addAnchor(new Anchor(227297373, new Vec3(180, -120, 0), 1));
		p.addAnchor(new Anchor(1067309080, new Vec3(191, -120, 0), 1));
		p.addAnchor(new Anchor(692529889, new Vec3(165, -120, 0), 3));
		p.addSnapshot(new Snapshot(2, new Vec3(185, -120, 0), 1, 0));
		p.addSnapshot(new Snapshot(4, new Vec3(152, -120, 0), 1, 0));
		scene.addBody(p);

		// Segment 16 links forward to 19, skipping 17 and 18, which lie elsewhere in the loop.
		Segment q = new Segment(16, 15, 19,
			new Vec3(1, 0, 0), new Vec3(-1, 0, 0), new Vec3(120, -120, 0), 60, 60);
		q.addAnchor(new Anchor(227297373, new Vec3(120, -120, 0), 1));
		q.addAnchor(new Anchor(1067309080, new Vec3(131, -120, 0), 1));
		q.addAnchor(new Anchor(692529889, new Vec3(105, -120, 0), 3));
		q.addAnchor(new Anchor(764553151, new Vec3(120, -120, 0), 3));
		q.addSnapshot(new Snapshot(2, new Vec3(125, -120, 0), 1, 0));
		q.addSnapshot(new Snapshot(1, new Vec3(149, -120, 0), 1, 12));
		q.addSnapshot(new Snapshot(4, new Vec3(92, -120, 0), 1, 0));
		scene.addBody(q);

		Segment r = new Segment(17, 25, 10,
			new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(300, 0, 0), 60, 60);
		r.addAnchor(new Anchor(227297373, new Vec3(300, 0, 0), 2));
		r.addSnapshot(new Snapshot(1, new Vec3(300, 25, 0), 2, 20));
		scene.addBody(r);

		// Segments 16 and 18 are the only ones with anchor 764553151, and in both it sits at the
		// segment position.
		Segment s = new Segment(18, 19, 20,
			new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(60, -180, 0), 60, 60);
		s.addAnchor(new Anchor(227297373, new Vec3(60, -180, 0), 2));
		s.addAnchor(new Anchor(1067309080, new Vec3(60, -171, 0), 2));
		s.addAnchor(new Anchor(692529889, new Vec3(60, -193, 0), 0));
		s.addAnchor(new Anchor(764553151, new Vec3(60, -180, 0), 0));
		s.addSnapshot(new Snapshot(2, new Vec3(60, -177, 0), 2, 0));
		s.addSnapshot(new Snapshot(4, new Vec3(60, -207, 0), 2, 0));
		scene.addBody(s);

		Segment t = new Segment(19, 16, 18,
			new Vec3(1, 0, 0), new Vec3(0, -1, 0), new Vec3(60, -120, 0), 60, 60);
		t.addAnchor(new Anchor(131477318, new Vec3(60, -120, 0), 0));
		t.addSnapshot(new Snapshot(1, new Vec3(60, -130, 0), 2, 8));
		scene.addBody(t);

		Segment u = new Segment(20, 18, 21,
			new Vec3(0, 1, 0), new Vec3(-1, 0, 0), new Vec3(60, -240, 0), 60, 60);
		u.addAnchor(new Anchor(131477318, new Vec3(60, -240, 0), 2));
		scene.addBody(u);

		Segment v = new Segment(21, 20, 23,
			new Vec3(1, 0, 0), new Vec3(0, 1, 0), new Vec3(0, -240, 0), 60, 60);
		v.addAnchor(new Anchor(131477318, new Vec3(0, -240, 0), 1));
		scene.addBody(v);

		// Anchor 744532168 appears only in segments 22 and 25. Each of them has a first-argument-8
		// snapshot placed 28 units toward its next neighbour: here -120 + 28 = -92, toward segment
		// 4 at -60.
		Segment w = new Segment(22, 23, 4,
			new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -120, 0), 60, 60);
		w.addAnchor(new Anchor(227297373, new Vec3(0, -120, 0), 0));
		w.addAnchor(new Anchor(744532168, new Vec3(0, -120, 0), 0));
		w.addSnapshot(new Snapshot(8, new Vec3(0, -92, 0), 0, 0));
		scene.addBody(w);

		// Anchor 33015965 appears only in segments 23 and 24. Each pairs a first-argument-6
		// snapshot at its position with a first-argument-5 snapshot 28 units toward its previous
		// neighbour: here -180 - 28 = -208, toward segment 21 at -240.
		Segment x = new Segment(23, 21, 22,
			new Vec3(0, -1, 0), new Vec3(0, 1, 0), new Vec3(0, -180, 0), 60, 60);
		x.addAnchor(new Anchor(227297373, new Vec3(0, -180, 0), 0));
		x.addAnchor(new Anchor(33015965, new Vec3(0, -180, 0), 0));
		x.addSnapshot(new Snapshot(5, new Vec3(0, -208, 0), 0, 0));
		x.addSnapshot(new Snapshot(6, new Vec3(0, -180, 0), 0, 0));
		scene.addBody(x);

		Segment y = new Segment(24, 9, 25,
			new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(300, 120, 0), 60, 60);
		y.addAnchor(new Anchor(227297373, new Vec3(300, 120, 0), 2));
		y.addAnchor(new Anchor(33015965, new Vec3(300, 120, 0), 2));
		// Mirrors segment 23: 120 + 28 = 148, toward previous neighbour 9 at y=180.
		y.addSnapshot(new Snapshot(5, new Vec3(300, 148, 0), 2, 0));
		y.addSnapshot(new Snapshot(6, new Vec3(300, 120, 0), 2, 0));
		scene.addBody(y);

		Segment z = new Segment(25, 24, 17,
			new Vec3(0, 1, 0), new Vec3(0, -1, 0), new Vec3(300, 60, 0), 60, 60);
		z.addAnchor(new Anchor(227297373, new Vec3(300, 60, 0), 2));
		z.addAnchor(new Anchor(744532168, new Vec3(300, 60, 0), 2));
		// Mirrors segment 22: 60 - 28 = 32, toward next neighbour 17 at y=0.
		z.addSnapshot(new Snapshot(8, new Vec3(300, 32, 0), 2, 0));
		scene.addBody(z);

		return scene;
	}
}
