/*
 * Animates a circuit: a loop of square wire segments around a lamp and a supply, carrying an
 * alternating current. A background thread steps a sine current and adds it up in t2. Each time t2
 * reaches ten units, the thread shifts the highlight phase fi by one and repaints. paint draws
 * into an off-screen image created on the first paint, then copies that image to the screen.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

class circuit2 extends Canvas implements java.lang.Runnable {

    Thread anim;
    int t, t2, i, di, fi;
    int x0 = 40;
    int y0 = 40;
    int d = 4; /* Base separation */

    int dx, dy;

    Image offScreen; Graphics offGR;


    public void paint(Graphics g) {
	setBackground(Color.black);

	if (offScreen == null) {
	    offScreen = createImage(getSize().width, getSize().height);
	    offGR = offScreen.getGraphics();
	}

	// The glow goes down first so the wire and lamp are drawn over it; its brightness follows the
	// size of the current, not its sign.
	drawGlow(x0 + (dx/2)*d, y0 + d/2, Math.abs(i));

	drawLineH(x0, y0, dx, d);
	drawLineV(x0 + (dx*d), y0, dy, d);
	// The bottom and left sides use a negative step and run back from the far corner, so the fi
	// highlight travels one way round the loop; Math.abs(d) keeps the square size positive.
	drawLineH(x0 + (d*(dx-1)), y0 + (d*(dy-1)), dx, -d);
	drawLineV(x0, y0 + (d*(dy-1)), dy, -d);

	drawLamp(x0 + (dx/2)*d, y0 + d/2, Math.abs(i)*25);
	drawSupply(x0 + (dx/2)*d, y0 + (d*(dy-1)) + d/2);

	g.drawImage(offScreen, 0,0, this);
    }


    public void drawLineH(int x, int y, int l, int d) {
	for (int n = 0; n < l; n++) {
	    // fi picks every fourth square to light cyan, so changing fi makes the lit squares appear
	    // to move.
	    if (n % 4 == fi) offGR.setColor(Color.cyan);
	    else offGR.setColor(Color.blue);
	    offGR.fillRect(x + d*n, y, Math.abs(d), Math.abs(d));
	}
    } /* end drawLineH */


    public void drawLineV(int x, int y, int l, int d) {
	for (int n = 0; n < l; n++) {
	    if (n % 4 == fi) offGR.setColor(Color.cyan);
	    else offGR.setColor(Color.blue);
	    offGR.fillRect(x, y + d*n, Math.abs(d), Math.abs(d));
	}
    } /* end drawLineV */


    public void drawLamp(int x, int y, int i) {
	offGR.setColor(new Color(i+5,i+5,0));
	fillCircle(x, y, 30);
	offGR.setColor(Color.yellow);
	drawCircle(x, y, 30);
    } /* end drawLamp */


    public void drawGlow(int x, int y, int i) {
	offGR.setColor(new Color(i*5,i*5,i*5));
	fillCircle(x, y, 110);
	offGR.setColor(new Color(i*10,i*10,i*10));
	fillCircle(x, y, 90);
	offGR.setColor(new Color(i*15,i*15,i*15));
	fillCircle(x, y, 70);
	offGR.setColor(new Color(i*20,i*20,i*20));
	fillCircle(x, y, 50);

    } /* end drawGlow */


    public void drawSupply(int x, int y) {
	offGR.setColor(Color.white);
	fillCircle(x, y, 30);

	offGR.setColor(Color.black);
	offGR.drawLine(x-12, y, x-8, y-6);
	offGR.drawLine(x-8, y-6, x-5, y-6);
	offGR.drawLine(x-5, y-6, x+5, y+6);
	offGR.drawLine(x+5, y+6, x+8, y+6);
	offGR.drawLine(x+8, y+6, x+12, y);

    } /* end drawSupply */


    public void fillCircle(int x, int y, int d) {
	offGR.fillOval(x-(d/2), y-(d/2), d, d);

    } /* end fillCircle */


    public void drawCircle(int x, int y, int d) {
	offGR.drawOval(x-(d/2), y-(d/2), d, d);

    } /* end drawCircle */


    public void start() {
        if (anim == null) anim = new Thread(this);
        anim.start();
    }


    public void stop() {
        anim.stop();
	anim = null;
    }


    public void run() {
        while (true) {
	    t++;
	    if (t >= 360) t = 0;
	    // The sine of t degrees, scaled; one full cycle takes 360 steps, each followed by a 5 ms
	    // sleep.
	    i = (int)(10 * Math.sin(2*t/360.0 * Math.PI)); /* 10 es i maxima */

	    // t2 adds up the current: with i at 10 the dots move on every step, with i at 1 only once
	    // in ten steps.
	    t2 = t2 + i;
	    if (i == 0) di = 0;
	    else if (i > 0) di = 1;
	    else di = -1;

	    if (t2 >= 10 || t2 <= -10) {
		// fi steps and wraps in one store, so a paint never reads it outside 0..3,
		// which n % 4 in the line painters matches.
		fi = (fi + di + 4) % 4;
		// Subtracting instead of zeroing keeps the overshoot, so t2 falls back inside -10..10
		// after a move.
		t2 = t2 - (di*10);
		repaint();
	    }

            try { Thread.currentThread().sleep(5); }
	    catch (InterruptedException e) {}
	}
    }


    /**
     * Skips the default background clear; the off-screen copy is drawn over the canvas at the
     * origin.
     */
    public void update (Graphics g) {
	paint(g);
    }

} /* end class circuit2 */








/*                    */
/* end file circuit2.java */
/*                    */
