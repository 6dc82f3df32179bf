/*
 * Holds one route record parsed by Gson from JSON, pairing a source and a destination by id,
 * address, coordinate text and a delta value, together with the route name, owning company and
 * vendor ids, a polyline string and a stop collection. Each JSON key maps to one field through
 * @SerializedName, and every accessor only reads or overwrites that field, so nothing checks that
 * the source and destination fields agree.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutePlannerList {

    /**
     * The ids are primitive longs, so a missing or null key leaves 0, which cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("sourceId")
    @Expose
    private long sourceId;
    @SerializedName("destinationId")
    @Expose
    private long destinationId;
    /**
     * Typed as Object while destinationDelta is a String, so this one accepts any JSON value, with
     * numbers arriving as Double, whereas a JSON object or array under destinationDelta makes
     * parsing fail.
     */
    @SerializedName("sourceDelta")
    @Expose
    private Object sourceDelta;
    @SerializedName("destinationDelta")
    @Expose
    private String destinationDelta;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("sourceAddress")
    @Expose
    private String sourceAddress;
    @SerializedName("destinationAddress")
    @Expose
    private String destinationAddress;
    @SerializedName("sourceLatLng")
    @Expose
    private String sourceLatLng;
    @SerializedName("destinationLatLng")
    @Expose
    private String destinationLatLng;
    @SerializedName("companyId")
    @Expose
    private long companyId;
    @SerializedName("polyline")
    @Expose
    private String polyline;
    /**
     * The JSON key uses an underscore while the field is camel case; the annotation is what links
     * them, so it must stay if the field is renamed.
     */
    @SerializedName("vendor_id")
    @Expose
    private long vendorId;
    /**
     * Untyped, so a stops array comes back as a list of maps or plain values built by Gson, and
     * callers must cast each entry themselves.
     */
    @SerializedName("stops")
    @Expose
    private Object stops;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public long getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(long destinationId) {
        this.destinationId = destinationId;
    }

    public Object getSourceDelta() {
        return sourceDelta;
    }

    public void setSourceDelta(Object sourceDelta) {
        this.sourceDelta = sourceDelta;
    }

    public String getDestinationDelta() {
        return destinationDelta;
    }

    public void setDestinationDelta(String destinationDelta) {
        this.destinationDelta = destinationDelta;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getSourceLatLng() {
        return sourceLatLng;
    }

    public void setSourceLatLng(String sourceLatLng) {
        this.sourceLatLng = sourceLatLng;
    }

    public String getDestinationLatLng() {
        return destinationLatLng;
    }

    public void setDestinationLatLng(String destinationLatLng) {
        this.destinationLatLng = destinationLatLng;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public Object getStops() {
        return stops;
    }

    public void setStops(Object stops) {
        this.stops = stops;
    }
}
