package rallalor.com.vts.model;

/**
 * The alert types, in the same shape as Alerts: each Alert gives alertID and alertName.
 */
public class AlertTypeMasterModel extends Alerts {
}
