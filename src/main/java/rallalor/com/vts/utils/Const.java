/*
 * Holds only compile-time constants, grouped in nested classes: endpoint strings built by
 * appending paths to one base string, integer request codes, string keys and parameter names, and
 * integer ids for vehicle types, menu entries and alerts. There are no methods and no mutable
 * state; every field is static final and initialized from a constant expression, so the compiler
 * copies each value into the classes that read it. Groups are linked only by matching field names,
 * such as ApiUrls.GET_TRIP and ServiceConstants.GET_TRIP; nothing in the code ties a path to its
 * code number.
 */
package rallalor.com.vts.utils;

/**
 * Static members of the inner classes need no enclosing instance, so every value is read by
 * qualified name, for example Const.ApiUrls.LOGIN, without creating any object.
 */
public class Const {
    public class ApiUrls{
        /**
         * GET is 0 and POST is 1; they are plain ints rather than method-name strings, and the
         * only non-String fields in ApiUrls.
         */
        public static final int GET                   =   0;
        public static final int POST                  =   1;

        /**
         * Every String below derives from this one, directly or through ALERT_URL. Because each
         * concatenation is a constant expression, its value is copied into callers at compile
         * time, so a change here reaches only classes recompiled afterwards. It must stay declared
         * above its first use, since a simple-name forward reference in a field initializer does
         * not compile.
         */
        public static final String HOST_URL = "http://vts-services.example:8080/VtsGpsTracker";

        /**
         * Paths are joined with no separator logic, so each suffix supplies its own leading slash
         * and HOST_URL must not end with one; HOST_URL + "/login" yields the base followed by
         * /login.
         */
        public static final String LOGIN = HOST_URL + "/login";
        /**
         * Version markers live inside the path strings themselves (getVehicles2, getTripHistory1,
         * getDevicesV2 and so on), so moving to another version means editing the constant.
         */
        public static final String GET_VEHICLES = HOST_URL + "/getVehicles2";
        public static final String GET_AUTH_TOKEN = HOST_URL + "/oauth/token";
        public static final String GET_LOCATION = HOST_URL + "/hub/getLocation";

        public static final String GET_TRIPHISTORYLIST = HOST_URL + "/getTripHistory1";
        public static final String GET_WAREHOUSE = HOST_URL + "/hub/getWarehouse";
       public static final String GET_ROUTE = HOST_URL + "/route/getRoute";
       public static final String GET_TRIP = HOST_URL + "/getTrip";
       public static final String GET_COMPANY_CLIENT = HOST_URL + "/getCompanyClientDetail";
       public static final String GET_VENDOR_DETAILS = HOST_URL + "/getVendorDetail";
        public static final String GET_All_VEHICLE_COUNT = HOST_URL + "/getAllVehiclesCount";
        public static final String GET_ALL_VEHICLE_GROUPS = HOST_URL + "/getAllVehicleGroup";
       public static final String GET_DEVICES = HOST_URL + "/getDevicesV2";
       public static final String GET_DRIVERS = HOST_URL + "/getDriversV2";
        public static final String GET_ALERTS_NOTIFICATION = HOST_URL + "/alert/alertsNotificationV2";
       public static final String GET_WAREHOUSE_CONTACT = HOST_URL + "/hub/getContactPerson";
        public static final String GET_lOCATION_FOR_SINGLE_VEHICLE = HOST_URL + "/hub/getLocationForSingleVehicle";
       public static final String GET_PASSWORD = HOST_URL + "/getPassword";
       /**
        * Several report paths end in /preview (this one, geofencing, daily activity, start-stop,
        * device, fleet utilization and daily fuel consumption) while others, such as
        * GET_FUEL_REFILL_REPORT, do not; the suffix is part of each constant and is not added
        * anywhere else here.
        */
       public static final String GET_SPEED_REPORT = HOST_URL + "/getOverSpeedingReportV2/preview";
        public static final String GET_GEOFENCING_REPORT = HOST_URL + "/getGeoFencingReportV2/preview";
       public static final String GET_DAILY_DATA = HOST_URL + "/getDailyData";
       public static final String GET_DAILY_ACTIVITY_REPORT = HOST_URL +"/getDailyVehicleActivityReport2V3/preview";
       public static final String GET_STARTSTOP_DETAILED = HOST_URL + "/getStartStopDetailedV2/preview";
       public static final String GET_MAP_DATA = HOST_URL + "/getMapDataV2";
       public static final String FORGOT_PASSWORD = HOST_URL + "/forgetPassword/forgotPassword";
       public static final String GET_STOPS = HOST_URL + "/route/getStop";
       public static final String GET_DEVICE_REPORT = HOST_URL + "/getDevicesReport/preview";
       public static final String GET_FUEL_REFILL_REPORT = HOST_URL + "/getFuelRefillReportV2";
       public static final String GET_FUEL_CAPACITY = HOST_URL + "/getFuelCapacity";
       public static final String GET_SPEED_DATA = HOST_URL + "/getSpeedData";
       public static final String GET_MAPPED_VEHICLES = HOST_URL + "/mappedVehicles";
       public static final String GET_FUEL_DATA = HOST_URL + "/getFuelData";
       public static final String GET_VEHICLE_DROP_DOWN_LIST = HOST_URL + "/getDropdownList";
        public static final String GET_ASSIGNED_VEHICLESV2 = HOST_URL + "/getAssignedVehiclesLisV2";
        public static final String GET_DAILY_FUEL_CONSUMPTION_REPORT = HOST_URL + "/getDailyFuelConsumptionReport/preview";
        public static final String GET_EXPENSE_SUMMARY = HOST_URL + "/getExpenseSummary";
        public static final String GET_DRIVER_EXPENSE = HOST_URL+"/getDriverExpense";
        public static final String GET_VEHICLE_EXPENSE = HOST_URL +"/getVehicleExpense";
        public static final String GET_CATEGORY_WISE_EXPENSE = HOST_URL + "/getCategoryWiseExpense";
        public static final String GET_TRAVEL_SUMMARY = HOST_URL + "/getKMSummaryV2";
        public static final String GET_VEHICLE_COUNT = HOST_URL + "/hub/getVehicleCount";
        /**
         * Second prefix, equal to HOST_URL + "/alert". VIEW_ALL_TRIP_ALERTS and
         * GET_ALERT_BASEDONTYPE build on it, so it has to stay declared above them; ALERT_MASTER,
         * GET_TRIP_ALERTS, CLEAR_TRIP_ALERTS and GET_ALERTS_NOTIFICATION spell the same prefix out
         * from HOST_URL instead, so changing this field alone leaves those four unchanged.
         */
        public static final String ALERT_URL=HOST_URL+"/alert" ;
        public static final String ALERT_MASTER=HOST_URL+"/alert/alertMaster" ;
        /**
         * Resolves to HOST_URL + "/alert/viewAllTripAlerts", the same form as GET_TRIP_ALERTS even
         * though that one is built straight from HOST_URL.
         */
        public static final String VIEW_ALL_TRIP_ALERTS = ALERT_URL+"/viewAllTripAlerts";
        public static final String GET_TRIP_ALERTS = HOST_URL+"/alert/getTripsAlerts2";
        public static final String  GET_EXPIRY_DOC_DETAILS = HOST_URL+"/ExpiryDoc/getExpiryDocDetails";
        public static final String GET_TRIP_DATE_DETAILS =  HOST_URL + "/getTripDateDetails2";
        public static final String CLEAR_TRIP_ALERTS = HOST_URL+ "/alert/clearTripAlerts";
        public static final String GET_LAT_LNG_FOR_PARKING_COUNT = HOST_URL+"/getLatLongForParkingCount";

        public static final String  GET_TRIP_DATE_DETAILS_FOR_ALERTS= HOST_URL +"/getTripDateDetailsForAlerts";
        public static final String GET_GROUP =  HOST_URL + "/getGroup";
        public static final String GET_ALERT_BASEDONTYPE = ALERT_URL+"/alertsBasedOnDateAndTypeV2";
        /**
         * These two hold a bare path segment rather than a full endpoint; existing hub paths such
         * as GET_LOCATION repeat "/hub" after HOST_URL instead of building on BASE_URL_HUB.
         */
        public static final String BASE_URL_HUB = HOST_URL + "/hub";
        public static final String BASE_URL_EXPIRY_DOC = HOST_URL + "/ExpiryDoc";


        public static final String CHANGE_PASSWORD = HOST_URL +"/ChangePassword";
        public static final  String GET_PARKING_CONTACT = HOST_URL +"/getParkingContact";
        public static final String GET_PARKING_LOT = HOST_URL +"/getParkinglot";
        public static final String GET_IMEI_VALUE = HOST_URL+"/getimeivalue";
        public static final String I_MOBILIZER_STATUS = HOST_URL+"/imobilizerstatus";

        public static final String GET_DAILY_HALT_REPORTS = HOST_URL +"/daily/reports/halt";
        public static final String GET_DAILY_TRIP_REPORTS = HOST_URL +"/daily/reports/trip";

        public static final String GET_DAILY_REPORTS_VEHICLE_WISE = HOST_URL +"/viewDeviceLocationReport";

        // API to get Fleet utilization report
        public static final String GET_FLEET_UTIL_REPORT = HOST_URL + "/getFleetUtitlizationReportV2/preview";

        /**
         * Shares the /daily prefix with the halt and trip report paths and has no /preview suffix,
         * unlike GET_FLEET_UTIL_REPORT.
         */
        public static final String GET_FLEET_UTIL_REPORT_V2= HOST_URL +"/daily/reportsV2";

        public static final String GET_DISTANCE_TIME_REPORT = HOST_URL + "/viewdistanceTimeReportVehicleWise";

        // API to get followedRoute data
        public static final String GET_FOLLOWED_ROUTE = HOST_URL + "/followedRoute";

        // API to get all device data report
        public static final String GET_All_DEVICE_DATA_REPORT = HOST_URL + "/devices/reports/report";

        // API to get Monthly report data
        public static final String GET_MONTHLY_REPORTS_VEHICLE_WISE = HOST_URL + "/viewReportsVehicleWise";

        // API to get free vehicles
        public static final String GET_FREE_VEHICLES = HOST_URL + "/getFreeVehicles";
        /**
         * Differs from GET_All_DEVICE_DATA_REPORT only in its path (/devices/device/reports versus
         * /devices/reports/report), so the two are easy to swap by mistake.
         */
        public static final String GET_DEVICE_DATA_REPORT = HOST_URL + "/devices/device/reports";

    }

    /**
     * Many fields share a name with an ApiUrls field, while GET_MOVING_LOCATION, GET_REFRESH_TOKEN
     * and GET_TRIP_STOP_DETAILS have no ApiUrls counterpart of that name. Values are not in
     * declaration order and skip numbers such as 6, so scan the whole class before choosing a new
     * one.
     */
    public class ServiceConstants{
        public static final int LOGIN                   =   1;
        public static final int GET_VEHICLES            =   2;
        public static final int GET_TRIPHISTORYLIST     =   3;
        public static final int GET_LOCATION            =   4;
        public static final int GET_MOVING_LOCATION     =   5;
        public static final int GET_All_VEHICLE_COUNT   =   7;
        public static final int GET_DEVICES   =   8;
        public static final int GET_DRIVERS   =   9;
        public static final int GET_ALERTS_NOTIFICATION  = 10;
        public static final int GET_WAREHOUSE = 11;
        public static final int GET_ROUTE = 12;
        public static final int GET_TRIP = 13;
        public static final int GET_COMPANY_CLIENT = 14;
        public static final int GET_VENDOR_DETAILS = 15;
        public static final int CHANGE_PASSWORD = 16;
        public static final int GET_DAILY_DATA = 17;
        public static final int GET_SPEED_REPORT = 18;
        public static final int GET_WAREHOUSE_CONTACT = 19;
        public static final int GET_PASSWORD = 20;
        public static final int GET_FLEET_UTIL_REPORT = 21;
        /**
         * Token requests have two codes, 22 here and GET_REFRESH_TOKEN at 29, yet ApiUrls holds a
         * single token path, GET_AUTH_TOKEN.
         */
        public static final int GET_AUTH_TOKEN = 22;
        public static final int GET_STARTSTOP_DETAILED = 23;
        public static final int GET_GEOFENCING_REPORT = 24;
        public static final int GET_DAILY_ACTIVITY_REPORT = 25;
        public static final int GET_MAP_DATA = 26;
        public static final int FORGOT_PASSWORD = 27;
        public static final int GET_REFRESH_TOKEN = 29;
        public static final int GET_STOPS = 30;
        public static final int GET_DEVICE_REPORT = 31;
        public static final int GET_FUEL_REFILL_REPORT = 32;
        public static final int GET_FUEL_CAPACITY = 33;
        public static final int GET_SPEED_DATA = 34;
        public static final int GET_FUEL_DATA = 35;
        public static final int GET_MAPPED_VEHICLES = 36;
        public static final int GET_VEHICLE_DROP_DOWN_LIST = 37;
        public static final int GET_ASSIGNED_VEHICLESV2 = 38;
        public static final int GET_DAILY_FUEL_CONSUMPTION_REPORT = 39;
        public static final int GET_EXPENSE_SUMMARY = 40;
        public static final int GET_DRIVER_EXPENSE = 41;
        public static final int GET_CATEGORY_WISE_EXPENSE =42;
        public static final int GET_TRAVEL_SUMMARY = 43;
        public static final int GET_VEHICLE_EXPENSE = 44;
        /**
         * 71 is the largest value in the class, even though it is declared among the low numbers.
         */
        public static final int GET_lOCATION_FOR_SINGLE_VEHICLE = 71;

        /**
         * 28 fills the gap between FORGOT_PASSWORD at 27 and GET_REFRESH_TOKEN at 29.
         */
        public static final int GET_ALERT_BASEDONTYPE = 28;
        public static final int GET_DEVICE_DATA_REPORT = 45;
        public static final int GET_DISTANCE_TIME_REPORT = 46;
        public static final int VIEW_ALL_TRIP_ALERTS = 65;

        public static final int I_MOBILIZER_STATUS = 68;
        public static final int GET_IMEI_VALUE = 69;

        public static final int GET_GROUP = 62;



        public static final int GET_MONTHLY_REPORTS_VEHICLE_WISE = 47;
        public static final int GET_PARKING_LOT = 48;
        public static final int GET_PARKING_CONTACT = 49;
        public static final int GET_TRIP_STOP_DETAILS= 50;
        public static final int GET_FOLLOWED_ROUTE= 53;
        public static final int GET_TRIP_DATE_DETAILS  = 52;

        public static final int ALERT_MASTER  = 64;


        public static final int GET_All_DEVICE_DATA_REPORT = 54;

        // Free vehicles API service constant
        public static final int GET_FREE_VEHICLES = 55;
        public static final int GET_EXPIRY_DOC_DETAILS = 58 ;
        public static final int GET_LAT_LNG_FOR_PARKING_COUNT = 56 ;
        public static final int GET_TRIP_ALERTS = 57 ;
        public static final int GET_TRIP_DATE_DETAILS_FOR_ALERTS= 60;
        public static final int GET_VEHICLE_COUNT = 59;
        public static final int CLEAR_TRIP_ALERTS = 61;

        public static final int GET_ALL_VEHICLE_GROUPS = 63;
        public static final int GET_DAILY_TRIP_REPORTS = 67;
        public static final int GET_DAILY_HALT_REPORTS = 68;
        public static final int GET_DAILY_REPORTS_VEHICLE_WISE = 70;


        public static final int GET_FLEET_UTIL_REPORT_V2 =66;

    }



    /**
     * Lookups by these keys match on the string value, not the field name, so a field can be
     * renamed freely but changing a value breaks the match with anything stored under the old
     * value. Most values repeat their field name; ACCESS_TOKEN and REFRESH_TOKEN use lower-case
     * values, and appPref a prefixed one.
     */
    public class SharedPrefConst {
        public static final String appPref           =   "VTS_APP_PREF";
        public static final String COMPANY_NAME      =   "COMPANY_NAME";
        public static final String COMPANY_ID      =   "COMPANY_ID";
        public static final String COMPANY_ADDRESS      =   "COMPANY_ADDRESS";
        public static final String BRANCH_ID      =   "BRANCH_ID";
        public static final String IMAGE_PATH      =   "IMAGE_PATH";
        public static final String USERNAME      =   "USERNAME";
        public static final String EMAIL = "EMAIL";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String REFRESH_TOKEN = "refresh_token";
        public static final String PASSWORD = "PASSWORD";
        public static final String VENDOR_ID = "VENDOR_ID";
    }

    /**
     * Four ideas appear in two spellings with different values: BRANCHID is "branchId" but
     * BRANCH_ID is "branch_id", and likewise COMPANYID and COMAPNY_ID, VENDORID and VENDOR_ID, and
     * VEHICLEID and VEHICLE_ID, so each caller has to pick the spelling its endpoint expects.
     */
    public class UrlParamsConst {


        public static final String IMEI           =   "imei";
        public static final String INDEX           =   "index";
        public static final String CMD           =   "cmd";
        public static final String USER_NAME           =   "username";
        /**
         * The value is "vehicleid", all lower case, unlike the camel-case values of BRANCHID and
         * COMPANYID, and different from VEHICLE_ID's "vehicle_id".
         */
        public static final String VEHICLEID           =   "vehicleid";
        public static final String BRANCHID          =   "branchId";
        public static final String COMPANYID          =   "companyId";
        public static final String VENDOR_ID         =   "vendor_id";
        public static final String COMAPNY_ID         =   "company_id";
        public static final String BRANCH_ID         =   "branch_id";
        public static final String VENDORID = "vendorId";
        public static final String RECORDS_NO   = "records_no";
        public static final String VEHICLE_ID   = "vehicle_id";
    }

    /**
     * Ids run from 1 to 4 with no 0, so a zero or unset int matches none of these types.
     */
    public class VehilceTypeIdConst {
        public static final int TRUCK           =   1;
        public static final int CAR             =   2;
        public static final int BUS             =   3;
        public static final int JCB             =   4;
    }

    // For drawer menu items. Integer value indicate id of each item in the drawer
    public class MenuConst {

        /**
         * Contiguous ids 0 to 7 for top-level entries. They share no numbering with
         * ChildMenuConst, so equal numbers mean different entries: MASTER and SHOW_DEVICES are
         * both 1.
         */
        public class GroupMenuConst {
            public static final int DASHBOARD = 0;
            public static final int MASTER  = 1;
            public static final int TRACKING = 2;
            public static final int REPORTS = 3;
            public static final int HISTORY = 4;
            public static final int ALERT = 5;
            public static final int CHANGE_PASSWORD = 6;
            public static final int SIGN_OUT = 7;


        }
        /**
         * Ids are contiguous from 0 to 30 across all child entries and do not restart per group;
         * TRIP_HISTORY is 17 and the next entry, DAILY_MOVING_ACTIVITY, is 18, so an entry
         * appended at the end would take 31.
         */
        public class ChildMenuConst {
            // Constants for Master data
            public static final int SHOW_VEHICLES  = 0;
            public static final int SHOW_DEVICES = 1;
            public static final int SHOW_DRIVER = 2;
            public static final int SHOW_VENDOR = 3;
            public static final int SHOW_COMPANY_CLIENT = 4;
            public static final int SHOW_WAREHOUSE = 5;
            public static final int SHOW_ROUTE = 6;
            public static final int SHOW_TRIP_PLANS = 7;
            public static final int VEHICLE_START_STOP_REPORT = 8;

            public static final int OVERSPEED_REPORT = 9;
            public static final int DAILY_ACTIVITY_REPORT = 10;
            public static final int FLEET_UTILIZATION_REPORT = 11;
            public static final int GEOFENCING_REPORT = 12;
            public static final int INACTIVE_DEVICE_REPORT = 13;

            public static final int SPEED_AND_FUEL_REPORT = 14;
            public static final int FUEL_REFILL_REPORT = 15;
            public static final int FUEL_CAPACITY_REPORT = 16;

            public static final int TRIP_HISTORY = 17;



            public static final int DAILY_MOVING_ACTIVITY = 18;
            public static final int DAILY_FUEL_CONSUMPTION_REPORT = 19;

            // Expense report constants
            public static final int EXPENSE_SUMMARY_REPORT = 20;
            public static final int DRIVER_EXPENSE_SUMMARY_REPORT = 21;
            public static final int VEHICLE_EXPENSE_REPORT = 22;
            public static final int CATEGORY_WISE_EXPENSE_REPORT = 23;
            public static final int TRAVEL_SUMMARY_REPORT = 24;

            //Device Data Report
            public static final int DEVICE_DATA_REPORT = 25;
            // Distance Report
            public static final int DISTANCE_REPORT = 26;
            // Monthly Report
            public static final int MONTHLY_REPORT = 27;
            // Parking Report
            public static final int SHOW_PARKING=28;
            public static final int ALERTS = 29;
            public static final int MOVING_VEHICLE_ALERTS = 30;

        }
    }

    /**
     * Alert type numbers leave gaps at 2 to 4, 8 and 9, so a value between 1 and 21 is not
     * necessarily one of these types; 8, for example, matches none. IGNITION_ON is 1 but
     * IGNITION_OFF is 21, so the pair is not adjacent.
     */
    public class AlertConstants{

        public static  final int IGNITION_ON=1;
        public static  final int MAIN_POWER_DISCONNECTED =5 ;
        public static  final int RFID =6 ;
        public static  final int OVERSPEEDING =7 ;
        public static  final int TAMPERING =10 ;
        public static  final int HARSH_ACCELERATION =11 ;
        public static  final int HARSH_BREAKING =12 ;
        public static  final int GEOFENCE_IN =13 ;
        public static  final int GEOFENCE_OUT =14 ;
        public static  final int HALT =15 ;
        public static  final int EXTERNAL_BATTERY_ALERT =16 ;
        public static  final int INTERNAL_BATTERY_ALERT =17 ;
        public static  final int REFUELING =18 ;
        public static  final int FUEL_THEFT =19 ;
        public static  final int PACKET_ALERT =20 ;
        public static  final int IGNITION_OFF=21 ;


    }

    /**
     * Holds a single tag whose value differs from its field name.
     */
    public class Tags {
        public static final String DASHBOARD_LIVE_MOVING_VEHICLES   =  "DashboardMovingVehicles";

    }

    /**
     * The only nested class declared static. Since every member here is static anyway, it is
     * reached the same way as the inner classes, as Const.Keys.GROUP_OF_VEHICLES, and its
     * camel-case values, not the field names, are what any lookup matches.
     */
    public static class Keys{
        public static final String LIVE_MOVING_VEHICLES_DATA_LIST   =  "movingVehiclesDataList";
        public static final String LIVE_MOVING_VEHICLE_DETAILS_LIST =  "liveMovingVehicleDetailList";
        public static final String VEHICLE_GROUP_DETAILS = "vehicleGroupDetails";
        public static final String ALL_VEHICLE_GROUP_MODEL = "allVehicleGroupModel";
        public static final String SELECTED_GROUP_DETAIL = "selectedGroupDetail";
        public static final String GROUP_OF_VEHICLES = "groupOfVehicles";

    }
}
