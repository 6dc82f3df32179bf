// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (library not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float space) {
        // Unclamped here; MPAndroidChart limits slice space to 0–20 dp.
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
