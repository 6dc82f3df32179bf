/*
 * Click callback that receives one of four DrawablePosition values: TOP, BOTTOM, LEFT or RIGHT.
 */
package rallalor.com.vts.interfaces;

public interface DrawableClickListener {


    void onClick(DrawablePosition target);

    public static enum DrawablePosition {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }


}
