/*
 * Callback that receives a moving count as a plain int.
 */
package rallalor.com.vts.interfaces;

public interface MovingCountListener {

    void showMovingCount(int movingCount);
}
