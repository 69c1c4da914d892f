package ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import app.media.EmailValidator;

import com.syvivia.R;

import com.syvivia.app.locale.ContextLocalizer;

/**
 * Helper class to show and handle settings popup.
 */

public class SettingsPopup extends PopupWindow {

    /**
     * Holds at most one popup; it is set in show and cleared when the popup is dismissed.
     */
    private static SettingsPopup instance;

    private SettingsPopup(Context context) {
        super(context);
    }

    /**
     * Closes currently displayed popup, if any.
     */
    public static void dismissIfShowing() {
        if(isPopupShowing()) {
            instance.dismiss();
        }
    }

    /**
     *
     * @return true if this popup is currently displayed.
     */
    public static boolean isPopupShowing() {
        return instance != null && instance.isShowing();
    }

    private static void clearInstance() {
        instance = null;
    }

    /**
     * The popup is dismissed before the callback, so a callback that calls show again is not
     * blocked by isPopupShowing.
     */
    private static void onSyncClicked(SettingsListener listener, View view) {
        instance.dismiss();
        listener.onSync();
    }

    private static void onLockClicked(SettingsListener listener, View view) {
        instance.dismiss();
        listener.onLock();
    }

    private static void onReprintClicked(SettingsListener listener, View view) {
        instance.dismiss();
        listener.onReprint();
    }

    /**
     * Shows the settings popup.
     * @param context Application context.
     * @param viewLocation The view where the popup gets attached.
     * @param viewLocationRef Needed to display the popup as "dropdown"
     * @param isLocked Pass true to show the lock button, false otherwise.
     * @param hasLocks Pass true to show the reprint button, false otherwise.
     * @param listener Listener for handle clicks of the buttons.
     * @param selectedLocale The locale that will be used to localize the strings.
     */
    @SuppressLint("InflateParams")
    public static void show(Context context, View viewLocation, View viewLocationRef,
                            boolean isLocked, boolean hasLocks, SettingsListener listener, int selectedLocale) {

        // A call made while the popup is showing does nothing; its arguments, including the
        // listener, are dropped.
        if (isPopupShowing()) {
            return;
        }


        // This context is used only for the button texts; inflation and the width dimension use
        // the given context.
        Context localeContext = new ContextLocalizer().localize(
                context,
                selectedLocale
        );

        instance = new SettingsPopup(context);
        instance.setContentView(LayoutInflater.from(context).inflate(R.layout.popup_settings, null));
        instance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = (int) context.getResources().getDimension(R.dimen.popup_settings_width);
        instance.setWidth(width);
        instance.setOutsideTouchable(true);
        instance.setFocusable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        instance.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        viewLocation.getLocationOnScreen(location);
        Point point = new Point();
        point.x = location[0];
        point.y = location[1];

        // These offsets are raw pixels, not density-independent units. For example, a view at
        // screen x 400 on a tablet puts the popup at x 270.
        if (EmailValidator.isTablet(context)) {
            instance.showAtLocation(viewLocation,
                    Gravity.NO_GRAVITY,
                    point.x - 130,
                    point.y + 50);
        } else {
            instance.showAtLocation(viewLocation,
                    Gravity.NO_GRAVITY,
                    point.x - 145,
                    point.y + 75);
        }

        instance.showAsDropDown(viewLocationRef);
        // Clearing the instance on dismiss lets the next show create a fresh popup.
        instance.setOnDismissListener(SettingsPopup::clearInstance);

        View view = instance.getContentView();
        AppCompatTextView buttonSync = view.findViewById(R.id.textViewSync);
        AppCompatTextView buttonLock = view.findViewById(R.id.textViewLock);
        AppCompatTextView buttonReprint = view.findViewById(R.id.textViewReprint);

        // Texts come from the localized context, so they follow selectedLocale rather than the
        // device locale.
        buttonSync.setText(localeContext.getString(R.string.lm_popup_sync));
        buttonLock.setText(localeContext.getString(R.string.lm_popup_lock));
        buttonReprint.setText(localeContext.getString(R.string.lm_popup_reprint));

        buttonSync.setOnClickListener(btn -> onSyncClicked(listener, btn));
        // Hidden buttons get no click listener.
        if (isLocked) {
            buttonLock.setVisibility(View.VISIBLE);
            buttonLock.setOnClickListener(btn -> onLockClicked(listener, btn));
        } else {
            buttonLock.setVisibility(View.GONE);
        }
        if (hasLocks) {
            buttonReprint.setVisibility(View.VISIBLE);
            buttonReprint.setOnClickListener(btn -> onReprintClicked(listener, btn));
        } else {
            buttonReprint.setVisibility(View.GONE);
        }
    }

    /**
     * Settings events listener.
     */
    public interface SettingsListener {
        /**
         * Invoked on "Sync" clicked.
         */
        void onSync();

        /**
         * Invoked on "Lock" clicked.
         */
        void onLock();

        /**
         * Invoked on "Reprint" clicked.
         */
        void onReprint();
    }
}
