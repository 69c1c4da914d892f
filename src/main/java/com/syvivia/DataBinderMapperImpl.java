/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object.
 * A static table first maps each layout id to a dense case number from 1 to 30. getDataBinder then
 * compares the root view's tag with the expected "layout/<name>_0" string for that case and
 * constructs the binding class. Layouts outside the table yield null, while a known layout with a
 * missing or unexpected tag throws. collectDependencies supplies two further mappers from
 * libraries the app depends on.
 */
package com.syvivia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AutoReprintBindingImpl;
import app.databinding.CalendarBindingImpl;
import app.databinding.Camera2BindingImpl;
import app.databinding.CameraCaptureBindingImpl;
import app.databinding.CameraPreviewBindingImpl;
import app.databinding.CameraViewBindingImpl;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.ForgotPasswordSuccessBindingImpl;
import app.databinding.HostFilterBindingImpl;
import app.databinding.HostProfileBindingImpl;
import app.databinding.LinkDeviceBindingImpl;
import app.databinding.LocationManagerBindingImpl;
import app.databinding.LoginBindingLandImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MobileNoBinding;
import app.databinding.NdaBinding;
import app.databinding.NotifyFrontDeskBinding;
import app.databinding.NotifyMsgViewBindingImpl;
import app.databinding.PasscodeBindingImpl;
import app.databinding.SearchInputBindingImpl;
import app.databinding.SelectFormTypeBindingImpl;
import app.databinding.SingleViewBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.UserSearchBindingImpl;
import app.databinding.VisitorDetailBindingImpl;
import app.databinding.VisitorFormBindingImpl;
import app.databinding.VisitorHistoryBinding;
import app.databinding.VisitorListingBinding2;
import app.databinding.VisitorListingBindingImpl;
import app.databinding.VisitorListingSearchBindingImpl;
import app.databinding.WelcomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's layouts to their generated bindings and collects the library mappers.
 */

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id and valued by the case number used in the switch of
     * getDataBinder. SparseIntArray.get returns 0 for an absent key, which is why case numbers
     * start at 1 and 0 can stand for a layout this mapper does not handle. The capacity of 30
     * matches the number of entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(30);

    static {
        // Each number here must match a case label in getDataBinder; a new layout needs an entry
        // with the next number, 31, and a matching case, or lookups for it end in null.
        layoutIds.put(R.layout.activity_camera, 1);
        layoutIds.put(R.layout.activity_camera2, 2);
        layoutIds.put(R.layout.activity_forgot_password, 3);
        layoutIds.put(R.layout.activity_forgot_pwd_success, 4);
        layoutIds.put(R.layout.activity_host_filter, 5);
        layoutIds.put(R.layout.activity_host_profile, 6);
        layoutIds.put(R.layout.activity_link_device, 7);
        layoutIds.put(R.layout.activity_location_manager, 8);
        layoutIds.put(R.layout.activity_login, 9);
        layoutIds.put(R.layout.activity_mobile, 10);
        layoutIds.put(R.layout.activity_nda, 11);
        layoutIds.put(R.layout.activity_notify_front_desk, 12);
        layoutIds.put(R.layout.activity_notify_msg_view, 13);
        layoutIds.put(R.layout.activity_passcode, 14);
        layoutIds.put(R.layout.activity_reprint, 15);
        layoutIds.put(R.layout.activity_scan_qr, 16);
        layoutIds.put(R.layout.activity_scan_qr2, 17);
        layoutIds.put(R.layout.activity_select_form, 18);
        layoutIds.put(R.layout.activity_splash, 19);
        layoutIds.put(R.layout.activity_user_search, 20);
        layoutIds.put(R.layout.activity_visitor_detail, 21);
        layoutIds.put(R.layout.activity_visitor_form, 22);
        layoutIds.put(R.layout.activity_visitor_history, 23);
        layoutIds.put(R.layout.activity_visitor_listing, 24);
        layoutIds.put(R.layout.activity_welcome, 25);
        layoutIds.put(R.layout.fragment_calendar, 26);
        layoutIds.put(R.layout.fragment_pre_register_list, 27);
        layoutIds.put(R.layout.fragment_visitor_list, 28);
        layoutIds.put(R.layout.layout_custom_view_start_decoration, 29);
        layoutIds.put(R.layout.layout_search, 30);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call holding the data binding base adapters mapper and the
        // signature pad library's mapper, sized for exactly those two.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an id not in the table this is 0, so the whole tag check and switch are skipped.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once and reused by both the null check and the string comparison in
            // the chosen case.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag throws here before any case runs, instead
                // of yielding null.
                throw new RuntimeException("view must have a tag");
            }
            // Every case from 1 to 30 either returns a binding or throws, so control leaves the
            // switch only for values the table never produces.
            switch (localizedLayoutId) {
                // The expected tag joins the resource folder, the layout name and the suffix _0;
                // for activity_camera that is "layout/activity_camera_0", so a tag such as
                // "layout-land/activity_camera_0" fails the check and throws below.
                case 1: {
                    if ("layout/activity_camera_0".equals(tag)) {
                        // The binding class name does not follow the layout name here, so the
                        // pairing has to be read from this switch rather than derived from names.
                        return new CameraCaptureBindingImpl(bindingComponent, view);
                    }
                    // The message carries the received tag so a mismatch between layout and root
                    // view can be traced.
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_camera2_0".equals(tag)) {
                        return new Camera2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera2 is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ForgotPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_forgot_pwd_success_0".equals(tag)) {
                        return new ForgotPasswordSuccessBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_pwd_success is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_host_filter_0".equals(tag)) {
                        return new HostFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_host_filter is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_host_profile_0".equals(tag)) {
                        return new HostProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_host_profile is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_link_device_0".equals(tag)) {
                        return new LinkDeviceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_link_device is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_location_manager_0".equals(tag)) {
                        return new LocationManagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_location_manager is invalid. Received: " + tag);
                }
                // activity_login is the one layout with two accepted tags:
                // "layout-land/activity_login_0" builds LoginBindingLandImpl and
                // "layout/activity_login_0" builds LoginBindingImpl, so the class depends on which
                // tag the root carries.
                case 9: {
                    if ("layout-land/activity_login_0".equals(tag)) {
                        return new LoginBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    // Any other tag, for example "layout/activity_login_1", falls through to this
                    // exception.
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Cases 10, 11, 12, 23, 24 and 25 construct classes without the Impl suffix, yet
                // each is built the same way, from the component and the root view.
                case 10: {
                    if ("layout/activity_mobile_0".equals(tag)) {
                        return new MobileNoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mobile is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_nda_0".equals(tag)) {
                        return new NdaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nda is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_notify_front_desk_0".equals(tag)) {
                        return new NotifyFrontDeskBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notify_front_desk is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_notify_msg_view_0".equals(tag)) {
                        return new NotifyMsgViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notify_msg_view is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/activity_passcode_0".equals(tag)) {
                        return new PasscodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/activity_reprint_0".equals(tag)) {
                        return new AutoReprintBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reprint is invalid. Received: " + tag);
                }
                // activity_scan_qr and activity_scan_qr2 map to CameraPreviewBindingImpl and
                // CameraViewBindingImpl, while activity_camera and activity_camera2 map to
                // CameraCaptureBindingImpl and Camera2BindingImpl; layouts and classes pair only
                // as written here.
                case 16: {
                    if ("layout/activity_scan_qr_0".equals(tag)) {
                        return new CameraPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_scan_qr2_0".equals(tag)) {
                        return new CameraViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_qr2 is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/activity_select_form_0".equals(tag)) {
                        return new SelectFormTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_form is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/activity_user_search_0".equals(tag)) {
                        return new UserSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_search is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/activity_visitor_detail_0".equals(tag)) {
                        return new VisitorDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_visitor_detail is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/activity_visitor_form_0".equals(tag)) {
                        return new VisitorFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_visitor_form is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/activity_visitor_history_0".equals(tag)) {
                        return new VisitorHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_visitor_history is invalid. Received: " + tag);
                }
                // activity_visitor_listing builds VisitorListingBinding2, whereas
                // fragment_visitor_list in case 28 builds VisitorListingBindingImpl; the two
                // similarly named classes belong to different layouts.
                case 24: {
                    if ("layout/activity_visitor_listing_0".equals(tag)) {
                        return new VisitorListingBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_visitor_listing is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new WelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new CalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                }
                // fragment_pre_register_list pairs with VisitorListingSearchBindingImpl, not with
                // a class named after the layout.
                case 27: {
                    if ("layout/fragment_pre_register_list_0".equals(tag)) {
                        return new VisitorListingSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pre_register_list is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/fragment_visitor_list_0".equals(tag)) {
                        return new VisitorListingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_visitor_list is invalid. Received: " + tag);
                }
                // layout_custom_view_start_decoration pairs with SingleViewBindingImpl.
                case 29: {
                    if ("layout/layout_custom_view_start_decoration_0".equals(tag)) {
                        return new SingleViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_view_start_decoration is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/layout_search_0".equals(tag)) {
                        return new SearchInputBindingImpl(bindingComponent, view);
                    }
                    // This is the last case; a layout appended to the table as 31 needs its own
                    // case after this one.
                    throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is absent from the table, since every case inside the switch
        // either returns or throws.
        return null;
    }

    /**
     * Variant for layouts inflated with several root views. For layouts in the table it only
     * checks the first view's tag: a missing tag throws, but a present one is not compared with
     * any string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before the table lookup so that views[0] below is never read from a null or
        // empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout in the table is built from multiple roots here, so every path that does not
        // throw ends with null, whether or not the id is known.
        return null;
    }
}
