package rallalor.com.vts.model;

/**
 * A fleet utilisation row of the older report; no field of it is read.
 */
public class FuArr {
}
