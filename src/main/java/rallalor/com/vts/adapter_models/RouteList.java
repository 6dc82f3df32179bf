/*
 * Mutable bean for one route, with a numeric id and strings for its total time, name, start and
 * end addresses, source and destination coordinates, path and stops. Every value is stored and
 * returned exactly as given, with no parsing or validation.
 */
package rallalor.com.vts.adapter_models;

public class RouteList {
    /**
     * Stays 0 until setRouteId is called.
     */
    private long routeId;
    /**
     * Coordinates, path and stops are kept as plain text in whatever format the producer used.
     * Each field is null until its setter runs, and setters accept null.
     */
    private String totalTime, routeName, startAddress, endAddress, sourceLatLng, destiLatLng, poly, stops;

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getSourceLatLng() {
        return sourceLatLng;
    }

    public void setSourceLatLng(String sourceLatLng) {
        this.sourceLatLng = sourceLatLng;
    }

    public String getDestiLatLng() {
        return destiLatLng;
    }

    public void setDestiLatLng(String destiLatLng) {
        this.destiLatLng = destiLatLng;
    }

    public String getPoly() {
        return poly;
    }

    public void setPoly(String poly) {
        this.poly = poly;
    }

    public String getStops() {
        return stops;
    }

    public void setStops(String stops) {
        this.stops = stops;
    }
}
