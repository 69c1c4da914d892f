/*
 * Lists seven named visitor form constants that carry no further data.
 */
package com.syvivia.ui.visitorForm;

public enum VisitorFormType2 {

    ADD_NEW_VISITOR,
    ADD_NEW_PRE_REGISTER,
    EDIT_PRE_REGISTER,
    SIGN_IN_PRE_REGISTER,
    VIEW_DETAILS,
    VIEW_PRE_REGISTER_DETAILS,
    SIGN_OUT

}
