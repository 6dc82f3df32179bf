/*
 * Click callback taking an untyped Object, which receivers must cast.
 */
package rallalor.com.vts.interfaces;

public interface ObjectViewClickListener {

    void clickedOnObjectView(Object object);
}
