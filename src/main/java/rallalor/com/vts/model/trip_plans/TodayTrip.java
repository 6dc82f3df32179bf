package rallalor.com.vts.model.trip_plans;

/**
 * A trip of today: the same fields as a completed one.
 */
public class TodayTrip extends CompletedTrip {
}
