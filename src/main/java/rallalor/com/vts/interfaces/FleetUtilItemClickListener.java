/*
 * Click callback for a FleetUtilizationReportModel item, with a boolean flag passed alongside it.
 */
package rallalor.com.vts.interfaces;

import rallalor.com.vts.adapter_models.FleetUtilizationReportModel;

public interface FleetUtilItemClickListener {

    void itemClickListener(FleetUtilizationReportModel fleetUtilizationReport, boolean type);
}
