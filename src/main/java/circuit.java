/*
 * Applet that embeds the animated circuit canvas, sizes its loop to the applet, and forwards start
 * and stop to it.
 */
import java.applet.Applet;
import java.awt.BorderLayout;

public class circuit extends Applet {

    circuit2 wcir;
    int wx, wy;

    public void init() {
	wcir = new circuit2();
	wx = getSize().width;
	wy = getSize().height;

	setLayout(new BorderLayout());
        add("Center", wcir);

	// Squares per side, rounded down to a multiple of four: a width of 400 gives (400-80)/16*4 =
	// 80.
	wcir.dx = (wx - wcir.x0*2)/(wcir.d*4)*4;
	wcir.dy = (wy - wcir.y0*2)/(wcir.d*4)*4;

    } /* end init */


    public void start() {
	wcir.start();
    } /* end start */


    public void stop() {
	wcir.stop();
    } /* end stop */

} /* end circuit */







/*                    */
/* end file circuit.java */
/*                    */
