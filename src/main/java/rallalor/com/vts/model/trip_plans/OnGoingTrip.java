package rallalor.com.vts.model.trip_plans;

/**
 * An ongoing trip: the same fields as a completed one.
 */
public class OnGoingTrip extends CompletedTrip {
}
