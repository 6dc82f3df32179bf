/*
 * Immutable pair of a legend label and an int color, fixed by the constructor and exposed only
 * through getters.
 */
package rallalor.com.vts.model;

public class ParkingLegends {

    private String legendName;
    private int legendColor;

    public String getLegendName() {
        return legendName;
    }

    public int getLegendColor() {
        return legendColor;
    }

    public ParkingLegends(String legendName, int legendColor) {
        this.legendName = legendName;
        this.legendColor = legendColor;
    }
}
