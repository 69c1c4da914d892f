/*
 * A data-access contract that combines the local database, preferences and API interfaces, and
 * adds three save methods that unpack server models into preferences. LoggedInMode pairs each
 * login state with a fixed int.
 */
package com.syvivia.data;

import com.syvivia.data.local.db.VisitorLocalDataSource;
import com.syvivia.data.local.prefs.AppPreferences;
import com.syvivia.data.model.db.CommonDetail;
import com.syvivia.data.model.others.EmployeeDetail;
import com.syvivia.data.model.others.LinkDeviceDetail;

import app.network.ApiHelper;

public interface DataManager extends VisitorLocalDataSource, AppPreferences, ApiHelper {

    void saveCommonDetail(CommonDetail commonDetail);

    void saveLinkDevice(LinkDeviceDetail linkDeviceDetail, LoggedInMode loggedInMode);

    void saveEmployeeDetail(String userEmail, String userPassword, EmployeeDetail employeeDetail, LoggedInMode loggedInMode);

    enum LoggedInMode {

        LOGGED_IN_MODE_FULL_LOGOUT(0),
        LOGGED_IN_MODE_HOST(1),
        LOGGED_IN_MODE_MANUAL_CHECK_IN(2),
        LOGGED_IN_MODE_LINK_DEVICE(3),
        LOGGED_IN_MODE_SUSPEND(4);

        /**
         * A fixed code for each mode, from 0 to 4.
         */
        private final int value;

        LoggedInMode(int value) {
            this.value = value;
        }

        /**
         * Converts an int back to a mode. Both 0 and any unknown value, such as 7 or -1, give
         * LOGGED_IN_MODE_FULL_LOGOUT, and fromValue(mode.getValue()) returns the same mode for all
         * five.
         */
        public static LoggedInMode fromValue(int value) {
            switch (value) {
                case 1:
                    return LOGGED_IN_MODE_HOST;
                case 2:
                    return LOGGED_IN_MODE_MANUAL_CHECK_IN;
                case 3:
                    return LOGGED_IN_MODE_LINK_DEVICE;
                case 4:
                    return LOGGED_IN_MODE_SUSPEND;
                default:
                    return LOGGED_IN_MODE_FULL_LOGOUT;
            }
        }

        public int getValue() {
            return value;
        }
    }

}
