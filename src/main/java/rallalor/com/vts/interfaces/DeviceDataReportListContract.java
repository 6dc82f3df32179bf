/*
 * Model-view-presenter roles for device data reports. The interactor receives the parameters, URL,
 * request type and presenter. The view and presenter each handle two report models, a
 * single-device DeviceDataReport and an AllDeviceDataReport, plus vehicle drop-down data and an
 * error.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

import rallalor.com.vts.model.DeviceDataReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.all_device_data_report.AllDeviceDataReport;

public interface DeviceDataReportListContract {

    interface DeviceDataReportListInteractor {
        void volleyHandler(Context context, DeviceDataReportListPresenter presenter, HashMap<String,
                String> address_params, String address_url, int requestType);
    }

    interface DeviceDataReportListView {
        void showProgress();

        void hideProgress();

        void showDeviceReportListData(DeviceDataReport model);
        
        void showAllDeviceDataReport(AllDeviceDataReport model);

        void showVehicleDropDownData(VehicleDropDownData model);

        void showError(int requestType, VolleyError error);
    }

    interface DeviceDataReportListPresenter {
        void onCreate();

        void processDeviceDataReport(DeviceDataReport model);

        /**
         * Pairs with the view's showAllDeviceDataReport; both take an AllDeviceDataReport.
         */
        void processAddDeviceDataReport(AllDeviceDataReport model);

        void processVehicleDropDownData(VehicleDropDownData model);

        void processError(int requestType, VolleyError error);
    }
}
