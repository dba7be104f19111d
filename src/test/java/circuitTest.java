/*
 * Tests a circuit applet and the circuit2 panel it exposes as wcir, whose thread anim advances the
 * counter t, the phase fi and the value i. Each test starts from a running applet hosted in a
 * Frame, and teardown stops it and disposes the window.
 */
import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class circuitTest {

    Frame frame;
    circuit applet;
    circuit2 c;

    @Before
    public void init() {
	// As the host does: the applet gets its size, sits in a window, then init() and start() run.
	frame = new Frame();
	applet = new circuit();
	applet.setSize(400, 300);
	frame.add(applet);
	frame.addNotify();
	applet.init();
	applet.validate();
	applet.start();
	c = applet.wcir;
    }

    @After
    public void close() {
	// Stop is called only while anim is non-null, since stop and draw have already stopped the
	// applet themselves.
	if (c.anim != null) applet.stop();
	frame.dispose();
    }

    @Test
    public void start() {
	assertEquals(80, c.dx);
	assertEquals(52, c.dy);
	assertSame(applet, c.getParent());
	assertTrue(c.anim.isAlive());
    }

    @Test
    public void stop() throws Exception {
	Thread th = c.anim;
	applet.stop();
	// The bounded join makes a thread that does not end fail the next assertion instead of
	// hanging.
	th.join(1000);
	assertFalse(th.isAlive());
	int t = c.t;
	Thread.sleep(100);
	assertEquals(t, c.t);
	applet.start();
	Thread.sleep(100);
	assertNotEquals(t, c.t);
    }

    @Test
    public void animate() throws Exception {
	int t = c.t, fi = c.fi;
	boolean moved = false;
	for (int k = 0; k < 100; k++) {
	    Thread.sleep(10);
	    assertTrue(c.fi >= 0 && c.fi <= 3);
	    assertTrue(c.i >= -10 && c.i <= 10);
	    moved |= c.fi != fi;
	}
	assertNotEquals(t, c.t);
	assertTrue(moved);
    }

    @Test
    public void repaintSeesPhaseInRange() throws Exception {
	int[] seen = new int[2];
	circuit2 run = new circuit2() {
	    public void repaint() {
		if (fi < 0 || fi > 3) seen[1]++;
		// Throwing ThreadDeath on the fortieth repaint ends run, so join returns with exactly 40
		// calls counted.
		if (++seen[0] == 40) throw new ThreadDeath();
	    }
	};
	Thread th = new Thread(run);
	th.start();
	th.join(5000);
	assertEquals(40, seen[0]);
	assertEquals(0, seen[1]);
    }

    @Test
    public void draw() {
	// Stopping first keeps the animation thread from changing i and fi while the fixed state is
	// drawn.
	applet.stop();
	c.i = -6;
	c.fi = 1;
	BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
	c.update(img.getGraphics());
	assertEquals(0x9b9b00, img.getRGB(200, 42) & 0xffffff);
	// Top wire runs right from x 40, bottom wire left from x 356, both in 4-pixel cells.
	assertEquals(0x00ffff, img.getRGB(44 + 1, 41) & 0xffffff);
	assertEquals(0x0000ff, img.getRGB(40 + 1, 41) & 0xffffff);
	assertEquals(0x00ffff, img.getRGB(352 + 1, 245) & 0xffffff);
	assertEquals(0x0000ff, img.getRGB(356 + 1, 245) & 0xffffff);
    }
}
