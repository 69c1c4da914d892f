/*
 * Floating hint placed in the activity's content frame over a ScrollView. The constructor removes
 * any earlier hint, adds this one hidden, and listens to the scroll view's scroll changes. update
 * shows the hint while more content lies below. Once the view is at its end, remove unregisters
 * the listener and detaches the hint for good, so scrolling back up does not bring it back.
 */
package app.media;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvivia.R;

/**
 * A "scroll for more" hint at the bottom of the screen, shown while the scroll view's content runs
 * past its bottom edge and removed once the user has scrolled to the end.
 */
public class ScrollHintView extends AppCompatTextView {

    private final ScrollView scrollView;
    private final ViewTreeObserver.OnScrollChangedListener listener = this::update;

    public ScrollHintView(Activity activity, ScrollView scrollView) {
        super(activity);
        this.scrollView = scrollView;
        setText(R.string.scroll_for_more);
        setTextColor(Color.WHITE);
        setBackgroundColor(activity.getResources().getColor(R.color.colorText));
        // The hint is sized as 8dp converted to pixels. At density 2.0 this gives 16px top and
        // bottom padding, 32px at the sides and a 32px bottom margin.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding, padding * 2, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = padding * 2;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Walks backwards because each removal shifts the indexes of later children, which keeps
        // only one hint on screen at a time.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof ScrollHintView) {
                ((ScrollHintView) content.getChildAt(i)).remove();
            }
        }
        content.addView(this, params);
        // Starts hidden, so a hint is never shown for content that turns out to fit.
        setVisibility(GONE);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
        // Posted so the first check runs after layout, when canScrollVertically knows the
        // content's real height.
        scrollView.post(this::update);
    }

    private void update() {
        // A posted or pending update may arrive after the hint was already removed, and then it
        // must do nothing.
        if (getParent() == null) {
            return;
        }
        // Direction 1 means downward, so this is true while some content still lies below the
        // visible area.
        if (scrollView.canScrollVertically(1)) {
            setVisibility(VISIBLE);
        } else {
            remove();
        }
    }

    private void remove() {
        // The listener is unregistered first, so no later scroll calls update on a detached hint.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(listener);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
