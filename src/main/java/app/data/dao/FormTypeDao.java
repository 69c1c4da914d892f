/*
 * Declares the form_type operations: deleting and bulk inserting rows, reading them all, and
 * lookups by registration type, by printer enablement, or by sign-in flow together with
 * registration type.
 */
package app.data.dao;

import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

/**
 * Stores, clears and finds rows of the form_type table.
 */
public interface FormTypeDao {
    void deleteAll();

    void insertAll(List<VisitorFormType> formTypes);

    List<VisitorFormType> getAll();

    List<VisitorFormType> getPrinterEnabledNonRegistration();

    VisitorFormType findBySigninFlowAndRegistrationType(String signinFlowId, String registrationType);

    List<VisitorFormType> getByRegistrationType(String registrationType);
}
