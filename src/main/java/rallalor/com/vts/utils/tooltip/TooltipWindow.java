/*
 * Shows a text tooltip in a popup window placed to the left of an anchor view, and can dismiss it
 * on its own after a delay. The constructor inflates the content and sets the text once.
 * showToolTip then sizes the arrow, configures the popup, measures the content to find its left
 * edge, and shows it. A handler on the creating thread's looper receives the delayed dismiss
 * message.
 */
package rallalor.com.vts.utils.tooltip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import rallalor.com.vts.R;

public class TooltipWindow{

    public static final int DRAW_LEFT = 1;
    private Context ctx;
    private PopupWindow tipWindow;
    private LayoutInflater inflater;
    View contentView;
    TextView mInfoText;
    ImageView mImageArrow;
    private int position = 4;
    private static final int MSG_DISMISS_TOOLTIP = 100;
    /**
     * Closes the popup when the delayed dismiss message arrives; the isShowing check makes a
     * message that comes after a manual dismiss harmless.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_DISMISS_TOOLTIP && tipWindow != null && tipWindow.isShowing()){
                tipWindow.dismiss();
            }
        }
    };


    /**
     * Inflates the content once and sets the text, so repeated showToolTip calls reuse the same
     * views and popup.
     */
    public TooltipWindow(Context context, int position, String toolTipString) {
        this.ctx = context;
        this.position = position;
        this.tipWindow = new PopupWindow(context);
        inflater = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
            contentView =
                    inflater.inflate(R.layout.tooltip_left_layout, null);
        mInfoText = contentView.findViewById(R.id.tooltip_text);
        mImageArrow = contentView.findViewById(R.id.tooltip_nav_up);
        mInfoText.setText(toolTipString);
    }

    public void showToolTip(View anchor, boolean autoDismiss) {

        // Converts 25 dp to pixels for a square arrow; at density 2.0 this gives 50 px.
        int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25, ctx.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.RIGHT;
        params.setMargins(0, 0, 10, 0);
        mImageArrow.setLayoutParams(params);

        tipWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(false);
        tipWindow.setFocusable(false);
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        tipWindow.setContentView(contentView);

        Rect location = new Rect();
        anchor.getGlobalVisibleRect(location);
        int location_x = location.left;
        int location_y = location.top;

        contentView.measure(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // The measured width puts the popup's right edge 30 px left of the anchor: anchor left 500
        // and width 200 give x 270.
        int width = contentView.getMeasuredWidth();
        int offset = 30;
        // place the tooltip to the left of the anchor
        location_x = location_x - width - offset;

        // Shifts the popup 60 px down from the anchor's top edge.
        tipWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, location_x, location_y + 60);

        // Clearing any pending dismiss first stops an earlier 4000 ms timer from closing this
        // showing early.
        handler.removeMessages(MSG_DISMISS_TOOLTIP);
        if (autoDismiss) {
            handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP, 4000);
        }

    }

    public PopupWindow getView() {
        return tipWindow;
    }
}
