/*
 * CrystalRangeSeekbar subclass with the two usual view constructors; its one override returns the
 * parent's bar height unchanged, so it behaves like the library widget.
 */
package rallalor.com.vts.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public class MySeekBar extends CrystalRangeSeekbar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns exactly what CrystalRangeSeekbar computes, so bar height still comes from the
     * library's attributes.
     */
    @Override
    public float getBarHeight() {
        return super.getBarHeight();
    }
}
