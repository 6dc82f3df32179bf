/*
 * EditText that reports taps on its compound drawables to a DrawableClickListener set through
 * setDrawableClickListener. When a finger lifts, it tests the right, left, top and bottom edges in
 * that order and reports at most one side. The event then always goes on to the normal EditText
 * handling, so focus and typing still work.
 */
package rallalor.com.vts.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import rallalor.com.vts.interfaces.DrawableClickListener;

/** EditText that reports a tap on one of its compound drawables. */
public class CustomEditText extends AppCompatEditText {

    private DrawableClickListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift counts, and with no listener set nothing is tested.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            // drawables: left, top, right, bottom
            Drawable[] drawables = getCompoundDrawables();
            float x = event.getX(), y = event.getY();
            // getCompoundPaddingRight covers the drawable width plus padding, so the hit zone is
            // the right strip; a tap in a corner that also lies in the bottom zone reports RIGHT
            // because right is tested first.
            if (drawables[2] != null && x >= getWidth() - getCompoundPaddingRight()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
            } else if (drawables[0] != null && x <= getCompoundPaddingLeft()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
            } else if (drawables[1] != null && y <= getCompoundPaddingTop()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
            } else if (drawables[3] != null && y >= getHeight() - getCompoundPaddingBottom()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
            }
        }
        // The super result is returned whether or not a drawable was hit.
        return super.onTouchEvent(event);
    }
}
