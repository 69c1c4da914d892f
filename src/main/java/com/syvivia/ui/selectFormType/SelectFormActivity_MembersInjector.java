package com.syvivia.ui.selectFormType;

import dagger.MembersInjector;

public final class SelectFormActivity_MembersInjector implements MembersInjector<SelectFormActivity> {


    /**
     * Assigns the field directly, so presenter must not be made private.
     */
    public static void injectPresenter(SelectFormActivity instance, SelectFormPresenter presenter) {
        instance.presenter = presenter;
    }

}
