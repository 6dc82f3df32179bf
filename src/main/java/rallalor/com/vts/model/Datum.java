package rallalor.com.vts.model;

/**
 * A moving-vehicle alert: the same fields as a trip alert.
 */
public class Datum extends TripAlertData {
}
