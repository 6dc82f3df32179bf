package rallalor.com.vts.model;

/**
 * A trip plan; no field of it is read.
 */
public class TripPlannerList1 {
}
